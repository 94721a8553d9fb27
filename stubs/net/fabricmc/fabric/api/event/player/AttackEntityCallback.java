// Stand-in for Fabric API's attack callback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface AttackEntityCallback {
    Event<AttackEntityCallback> EVENT = new Event<>(listeners -> (player, level, hand, entity, hit) ->
            Event.until(listeners, listener -> listener.interact(player, level, hand, entity, hit), InteractionResult.PASS));

    /**
     * Untyped level, entity and hit, unlike Fabric API's typed ones.
     */
    InteractionResult interact(Player player, Object level, InteractionHand hand, Object entity, Object hit);
}
