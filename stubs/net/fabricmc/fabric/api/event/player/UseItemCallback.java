// Stand-in for Fabric API's right-click with an item.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface UseItemCallback {
    Event<UseItemCallback> EVENT = new Event<>(listeners -> (player, level, hand) ->
            Event.until(listeners, listener -> listener.interact(player, level, hand), InteractionResult.PASS));

    /**
     * Untyped level, unlike Fabric API's Level.
     */
    InteractionResult interact(Player player, Object level, InteractionHand hand);
}
