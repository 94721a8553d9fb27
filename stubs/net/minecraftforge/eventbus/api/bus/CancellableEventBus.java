// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class CancellableEventBus<E> {
    private final List<Map.Entry<Byte, Predicate<E>>> listeners = new ArrayList<>();

    public void addListener(Predicate<E> listener) {
        addListener((byte) 0, listener);
    }

    /** A higher priority runs first. */
    public void addListener(byte priority, Predicate<E> listener) {
        listeners.add(Map.entry(priority, listener));
        listeners.sort(Map.Entry.comparingByKey(Comparator.reverseOrder()));
    }

    /** Whether a listener cancelled the event. */
    public boolean post(E event) {
        return listeners.stream().anyMatch(listener -> listener.getValue().test(event));
    }
}
