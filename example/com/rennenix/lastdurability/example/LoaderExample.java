// Plays the loader's part: starts the mod as Fabric, Forge or NeoForge does and fires its events.
package com.rennenix.lastdurability.example;

import static net.minecraft.world.InteractionResult.FAIL;

import com.google.gson.JsonParser;
import com.rennenix.lastdurability.forge.LastDurabilityForge;
import com.rennenix.lastdurability.neoforge.LastDurabilityNeoForge;

import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

/**
 * fire only posts to static events and buses, so what it returns depends on the listeners there
 * when it runs; main and the tests call start before fire.
 */
public final class LoaderExample {
    public static void main(String[] args) throws Exception {
        // Arguments from the fifth on are the actions; Math.min keeps subList in range, so two
        // arguments give subList(2, 2), an empty list, and then the usage text.
        List<String> actions = List.of(args).subList(Math.min(4, args.length), args.length);
        // The checks short-circuit, so start runs only once the actions are known and non-empty; a
        // non-empty list also means args[0] to args[3] exist.
        if (actions.isEmpty() || !List.of("break", "attack", "useblock", "useitem").containsAll(actions)
                || !start(args[0])) {
            System.out.println("usage: fabric|forge|neoforge '<item>' <max damage> <damage> <action>...");
            System.exit(2);
        }
        // A non-number for max damage or damage throws NumberFormatException out of main.
        Player player = new Player(new ItemStack(args[1], Integer.parseInt(args[2]), Integer.parseInt(args[3])), ItemStack.EMPTY);
        for (String action : actions) {
            // Clearing first means a message still set after fire was sent by this action.
            player.sendOverlayMessage(null);
            System.out.println(action + (fire(args[0], action, player, InteractionHand.MAIN_HAND) ? ": stopped" : ": allowed"));
            if (player.getOverlayMessage() != null) {
                System.out.println("action bar: " + player.getOverlayMessage());
            }
        }
    }

    /** Starts the mod as the loader does; false for a loader it doesn't know. */
    public static boolean start(String loader) throws Exception {
        switch (loader) {
            case "fabric" -> {
                // Fabric creates the main entrypoint that fabric.mod.json names.
                var json = JsonParser.parseReader(new InputStreamReader(LoaderExample.class.getResourceAsStream("/fabric.mod.json")));
                // Only the first class in entrypoints.main is created; a missing fabric.mod.json
                // makes getResourceAsStream return null and the reader constructor throw
                // NullPointerException.
                String main = json.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
                ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
            }
            // The instance is not kept, so anything it sets up happens in its constructor.
            case "forge" -> new LastDurabilityForge(new FMLJavaModLoadingContext());
            // The mod gets a bus built here, not NeoForge.EVENT_BUS, which fire posts to.
            case "neoforge" -> new LastDurabilityNeoForge(BusBuilder.builder().build());
            default -> {
                return false;
            }
        }
        return true;
    }

    /** Fires the loader's event for the action; true when it was stopped. */
    public static boolean fire(String loader, String action, Player player, InteractionHand hand) {
        // Fabric and Forge pairs match exactly; any other key, such as "neoforge break" or an
        // unknown loader's, goes to the NeoForge branch.
        return switch (loader + " " + action) {
            // Fabric's before-break answer is true to let the break go on, hence the negation.
            case "fabric break" -> !PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(null, player, null, null, null);
            // Only FAIL counts as stopped; PASS, the answer when no listener objects, counts as
            // allowed.
            case "fabric attack" -> AttackEntityCallback.EVENT.invoker().interact(player, null, hand, null, null) == FAIL;
            case "fabric useblock" -> UseBlockCallback.EVENT.invoker().interact(player, null, hand, null) == FAIL;
            case "fabric useitem" -> UseItemCallback.EVENT.invoker().interact(player, null, hand) == FAIL;
            case "forge break" -> BlockEvent.BreakEvent.BUS.post(new BlockEvent.BreakEvent(player));
            case "forge attack" -> AttackEntityEvent.BUS.post(new AttackEntityEvent(player));
            case "forge useblock" -> PlayerInteractEvent.RightClickBlock.BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand));
            case "forge useitem" -> PlayerInteractEvent.RightClickItem.BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
            // NeoForge's post returns the event it was given, whose cancel flag is the answer.
            default -> NeoForge.EVENT_BUS.post(switch (action) {
                case "break" -> new BreakBlockEvent(player);
                case "attack" -> new net.neoforged.neoforge.event.entity.player.AttackEntityEvent(player);
                case "useblock" -> new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock(player, hand);
                // Any action other than the three above, useitem included, becomes a right-click
                // with the item.
                default -> new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickItem(player, hand);
            }).isCanceled();
        };
    }
}
