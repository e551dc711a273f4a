// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the SDK's events (connection reports) to whoever listens. */
class EventBus {
    interface Listener {
        void onEvent(Object event);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    void register(Listener listener) {
        listeners.add(listener);
    }

    void post(Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
