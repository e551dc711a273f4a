// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import java.util.UUID;

/** A per-install device id, made once and kept in the SDK's storage. */
class DeviceIDProvider {
    private final KeyValueStorage storage;

    DeviceIDProvider(KeyValueStorage storage) {
        this.storage = storage;
    }

    synchronized String getDeviceId() {
        String id = storage.getString("sdk:device:id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            storage.putString("sdk:device:id", id);
        }
        return id;
    }
}
