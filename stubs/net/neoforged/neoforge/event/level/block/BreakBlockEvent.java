// Stand-in for NeoForge's block break event.
package net.neoforged.neoforge.event.level.block;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public final class BreakBlockEvent extends Event implements ICancellableEvent {
    /**
     * No level, pos or state, unlike NeoForge.
     */
    private final Player player;

    public BreakBlockEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
