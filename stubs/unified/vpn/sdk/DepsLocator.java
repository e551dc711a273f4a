// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import java.util.HashMap;
import java.util.Map;

/** The SDK's registry of shared dependencies. */
class DepsLocator {
    private static final DepsLocator INSTANCE = new DepsLocator();

    private final Map<Class<?>, Object> deps = new HashMap<>();

    static DepsLocator instance() {
        return INSTANCE;
    }

    synchronized <T> void register(Class<T> type, T value) {
        deps.put(type, value);
    }

    synchronized <T> T optional(Class<T> type) {
        return type.cast(deps.get(type));
    }

    <T> T provide(Class<T> type) {
        T value = optional(type);
        if (value == null) {
            throw new IllegalStateException("No " + type.getSimpleName() + " registered");
        }
        return value;
    }
}
