// Stand-in for Minecraft's item stack; max damage 0 takes no damage.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public record ItemStack(String name, int maxDamage, int damage) {
    public static final ItemStack EMPTY = new ItemStack("Air", 0, 0);

    /**
     * Identity only; Minecraft also checks air and count.
     */
    public boolean isEmpty() {
        return this == EMPTY;
    }

    public boolean isDamageableItem() {
        return maxDamage > 0;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getDamageValue() {
        return damage;
    }

    public Component getHoverName() {
        return new Component(name);
    }
}
