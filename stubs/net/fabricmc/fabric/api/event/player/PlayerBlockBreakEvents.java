// Stand-in for Fabric API's block break events.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.entity.player.Player;

public final class PlayerBlockBreakEvents {
    public static final Event<Before> BEFORE = new Event<>(listeners -> (level, player, pos, state, blockEntity) ->
            Event.until(listeners, listener -> listener.beforeBlockBreak(level, player, pos, state, blockEntity), true));

    @FunctionalInterface
    public interface Before {
        /**
         * Untyped level, pos, state, block entity, unlike Fabric API.
         */
        boolean beforeBlockBreak(Object level, Player player, Object pos, Object state, Object blockEntity);
    }
}
