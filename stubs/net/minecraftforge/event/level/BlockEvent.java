// Stand-in for Forge's block break event.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.bus.CancellableEventBus;

public final class BlockEvent {
    public static final class BreakEvent {
        public static final CancellableEventBus<BreakEvent> BUS = new CancellableEventBus<>();

        /**
         * No level, pos or state, unlike Forge.
         */
        private final Player player;

        public BreakEvent(Player player) {
            this.player = player;
        }

        public Player getPlayer() {
            return player;
        }
    }
}
