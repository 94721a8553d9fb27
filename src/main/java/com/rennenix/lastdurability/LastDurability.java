package com.rennenix.lastdurability;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The one decision every gated action asks: may this stack be spent one more time?
 *
 * The thresholds live in {@link #blocks} and nowhere else.
 */
public final class LastDurability {
    public static final String MOD_ID = "lastdurability";

    /** How a warning reaches the player's action bar. */
    @FunctionalInterface
    public interface ActionBar {
        void send(Player player, Component message);
    }

    /** Shortest time between two warnings. */
    private static final long WARN_INTERVAL_MS = 1500L;

    /**
     * Starts as a no-op so that stop works, without a message, before any loader has set a sender.
     */
    private static ActionBar actionBar = (player, message) -> {
    };
    /**
     * One timestamp shared by all players, so a warning to anyone silences warnings to everyone
     * for the interval.
     */
    private static long lastWarned;

    private LastDurability() {
    }

    /** Wired from each loader's entrypoint. */
    public static void setActionBar(ActionBar bar) {
        actionBar = bar;
    }

    /**
     * Is this item down to its own last bit of durability?
     *
     * True once the remaining durability is at or below the reserve. A stack
     * that cannot take damage is never blocked.
     */
    public static boolean blocks(ItemStack stack) {
        if (!Config.enabled() || stack == null || stack.isEmpty()) {
            return false;
        }

        // Checked before remaining(), whose figure only means something for stacks that take
        // damage.
        if (!stack.isDamageableItem()) {
            return false;
        }

        // For example, with max 250 and damage 249, remaining is 1. With reserve 1 this blocks the
        // hit that would reach 0.
        return remaining(stack) <= Config.reserve();
    }

    /** The durability still left on this stack. */
    public static int remaining(ItemStack stack) {
        return stack.getMaxDamage() - stack.getDamageValue();
    }

    /**
     * Gate an action: returns {@code true} when it must be stopped.
     *
     * The caller cancels the event itself, so this class never learns which
     * event it is deciding about.
     */
    public static boolean stop(Player player, ItemStack stack) {
        // The action is stopped even when the warning itself is rate-limited or switched off.
        if (!blocks(stack)) {
            return false;
        }

        warn(player, stack);
        return true;
    }

    private static void warn(Player player, ItemStack stack) {
        if (player == null || !Config.warn()) {
            return;
        }

        long now = System.currentTimeMillis();
        if (now - lastWarned < WARN_INTERVAL_MS) {
            return;
        }
        lastWarned = now;

        actionBar.send(player, Component.translatable("message.lastdurability.protected", stack.getHoverName()));
    }
}
