// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final ItemStack[] hands;
    private Component overlayMessage;

    /**
     * Only two hand stacks, unlike Minecraft's player, which has an inventory.
     */
    public Player(ItemStack mainHand, ItemStack offHand) {
        hands = new ItemStack[] {mainHand, offHand};
    }

    public ItemStack getMainHandItem() {
        return hands[0];
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void sendOverlayMessage(Component message) {
        overlayMessage = message;
    }

    public Component getOverlayMessage() {
        return overlayMessage;
    }
}
