// Stand-in for Fabric API's right-click on a block.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = new Event<>(listeners -> (player, level, hand, hit) ->
            Event.until(listeners, listener -> listener.interact(player, level, hand, hit), InteractionResult.PASS));

    /**
     * Untyped level and hit, unlike Fabric API's typed ones.
     */
    InteractionResult interact(Player player, Object level, InteractionHand hand, Object hit);
}
