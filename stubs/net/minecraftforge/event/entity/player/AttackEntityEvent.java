// Stand-in for Forge's attack event.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.bus.CancellableEventBus;

public final class AttackEntityEvent {
    public static final CancellableEventBus<AttackEntityEvent> BUS = new CancellableEventBus<>();

    private final Player player;

    /**
     * No target entity, unlike Forge's getTarget.
     */
    public AttackEntityEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }
}
