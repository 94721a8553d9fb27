// Stand-in for NeoForge's attack event.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public final class AttackEntityEvent extends Event implements ICancellableEvent {
    private final Player player;

    /**
     * No target entity, unlike NeoForge's getTarget.
     */
    public AttackEntityEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }
}
