// Stand-in for Forge's right-click events.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.bus.CancellableEventBus;

public abstract class PlayerInteractEvent {
    private final Player player;
    /**
     * No getHand, position or face accessors, unlike Forge's event, which exposes all three.
     */
    private final InteractionHand hand;

    protected PlayerInteractEvent(Player player, InteractionHand hand) {
        this.player = player;
        this.hand = hand;
    }

    public Player getEntity() {
        return player;
    }

    public ItemStack getItemStack() {
        return player.getItemInHand(hand);
    }

    public static final class RightClickBlock extends PlayerInteractEvent {
        public static final CancellableEventBus<RightClickBlock> BUS = new CancellableEventBus<>();

        public RightClickBlock(Player player, InteractionHand hand) {
            super(player, hand);
        }
    }

    public static final class RightClickItem extends PlayerInteractEvent {
        public static final CancellableEventBus<RightClickItem> BUS = new CancellableEventBus<>();

        public RightClickItem(Player player, InteractionHand hand) {
            super(player, hand);
        }
    }
}
