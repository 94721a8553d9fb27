// Stand-in for Fabric API's event.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerFactory) {
        invoker = invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }

    /** The first answer other than pass; the listeners after it are not asked. */
    public static <T, R> R until(List<T> listeners, Function<T, R> ask, R pass) {
        for (T listener : listeners) {
            R answer = ask.apply(listener);
            if (!pass.equals(answer)) {
                return answer;
            }
        }
        return pass;
    }
}
