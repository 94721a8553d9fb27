/*
 * Hooks the shared LastDurability check into Fabric's player events, so that breaking a block,
 * attacking an entity, using a block or using an item is cancelled whenever LastDurability.stop
 * returns true for the relevant held stack.
 */
package com.rennenix.lastdurability.fabric;

import com.rennenix.lastdurability.Config;
import com.rennenix.lastdurability.LastDurability;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

public final class LastDurabilityFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // The config is loaded from Fabric's config directory before any event handler is
        // registered.
        Config.load(FabricLoader.getInstance().getConfigDir());
        LastDurability.setActionBar(Player::sendOverlayMessage);

        // Returning false cancels the block break
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, entity) ->
                !LastDurability.stop(player, player.getMainHandItem()));

        // FAIL cancels the action, while PASS lets other handlers and normal processing continue.
        // These three callbacks check the hand that triggered the event, but block breaking always
        // checks the main hand.
        AttackEntityCallback.EVENT.register((player, level, hand, entity, hit) ->
                LastDurability.stop(player, player.getItemInHand(hand)) ? InteractionResult.FAIL : InteractionResult.PASS);

        UseBlockCallback.EVENT.register((player, level, hand, hit) ->
                LastDurability.stop(player, player.getItemInHand(hand)) ? InteractionResult.FAIL : InteractionResult.PASS);

        UseItemCallback.EVENT.register((player, level, hand) ->
                LastDurability.stop(player, player.getItemInHand(hand)) ? InteractionResult.FAIL : InteractionResult.PASS);
    }
}
