/*
 * Wires the mod into Forge when it is constructed: it loads the config from Forge's config
 * directory, gives LastDurability a way to show action-bar messages, then sends block breaks,
 * entity attacks and right-clicks on blocks or with items through LastDurability.stop, handing its
 * boolean back as each listener's result.
 */
package com.rennenix.lastdurability.forge;

import com.rennenix.lastdurability.Config;
import com.rennenix.lastdurability.LastDurability;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod(LastDurability.MOD_ID)
public class LastDurabilityForge {

    public LastDurabilityForge(final FMLJavaModLoadingContext context) {
        // The config is read once, here, before any listener is registered.
        Config.load(FMLPaths.CONFIGDIR.get());

        // The player's overlay message is the callback LastDurability uses for action-bar text.
        LastDurability.setActionBar(Player::sendOverlayMessage);

        // This listener alone gets an explicit priority, and because a break can have no player,
        // it returns false in that case without calling stop.
        BlockEvent.BreakEvent.BUS.addListener((byte) -127, event -> {
            Player player = event.getPlayer();
            if (player == null)
                return false;
            return LastDurability.stop(player, player.getMainHandItem());
        });

        // Breaks and attacks test the main-hand item, while both right-click listeners pass the
        // event's own item stack.
        AttackEntityEvent.BUS.addListener(event -> {
            Player player = event.getEntity();
            return LastDurability.stop(player, player.getMainHandItem());
        });

        PlayerInteractEvent.RightClickBlock.BUS.addListener(event -> {
            return LastDurability.stop(event.getEntity(), event.getItemStack());
        });

        PlayerInteractEvent.RightClickItem.BUS.addListener(event -> {
            return LastDurability.stop(event.getEntity(), event.getItemStack());
        });
    }

}
