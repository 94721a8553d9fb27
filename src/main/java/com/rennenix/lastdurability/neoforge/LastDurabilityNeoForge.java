/*
 * Gates block breaking, attacking and right-click use behind LastDurability on NeoForge. The
 * constructor loads the config, points warnings at the player's overlay message, then registers
 * the static handlers on the game bus. Each handler passes the relevant stack to
 * LastDurability.stop and cancels its event when that returns true.
 */
package com.rennenix.lastdurability.neoforge;

import com.rennenix.lastdurability.Config;
import com.rennenix.lastdurability.LastDurability;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

@Mod(LastDurability.MOD_ID)
public class LastDurabilityNeoForge {

    public LastDurabilityNeoForge(IEventBus modBus) {
        // Loaded before the handlers are registered, so the first event already sees the file's
        // values; a missing file is created with defaults.
        Config.load(FMLPaths.CONFIGDIR.get());
        // Until this runs, warnings go to a bar that discards them.
        LastDurability.setActionBar(Player::sendOverlayMessage);
        NeoForge.EVENT_BUS.register(Handlers.class);
    }

    @EventBusSubscriber(modid = LastDurability.MOD_ID)
    public static final class Handlers {
        private Handlers() {
        }

        /**
         * LOWEST so that a break another handler already refused is left alone.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void onBreak(BreakBlockEvent event) {
            // Skipping canceled events also means no warning is sent for them.
            if (event.isCanceled()) {
                return;
            }

            Player player = event.getPlayer();
            // Breaking checks only the main hand, and an event without a player is let through.
            if (player != null && LastDurability.stop(player, player.getMainHandItem())) {
                event.setCanceled(true);
            }
        }

        @SubscribeEvent
        public static void onAttack(AttackEntityEvent event) {
            Player player = event.getEntity();
            // With reserve 1, a sword of max 250 at damage 249 has 1 left; 1 <= 1, so the swing is
            // canceled.
            if (LastDurability.stop(player, player.getMainHandItem())) {
                event.setCanceled(true);
            }
        }

        /** Right click on a block with the item in the event's hand. */
        @SubscribeEvent
        public static void onUseOnBlock(PlayerInteractEvent.RightClickBlock event) {
            if (LastDurability.stop(event.getEntity(), event.getItemStack())) {
                event.setCanceled(true);
            }
        }

        /** Right click with an item, not aimed at a block. */
        @SubscribeEvent
        public static void onUseItem(PlayerInteractEvent.RightClickItem event) {
            if (LastDurability.stop(event.getEntity(), event.getItemStack())) {
                event.setCanceled(true);
            }
        }
    }
}
