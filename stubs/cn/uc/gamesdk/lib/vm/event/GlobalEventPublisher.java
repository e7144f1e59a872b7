package cn.uc.gamesdk.lib.vm.event;

import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement for the SDK library's global event bus: hands each published event to the listeners
 * on the page side.
 */
public class GlobalEventPublisher {
    private static final GlobalEventPublisher INSTANCE = new GlobalEventPublisher();

    public interface Listener {
        void onEvent(int eventId, Pair<String, Object> data);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    public static GlobalEventPublisher instance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void publish(int eventId, Pair<String, Object> data) {
        for (Listener listener : listeners) {
            listener.onEvent(eventId, data);
        }
    }
}
