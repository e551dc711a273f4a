// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

/** Keeps preloaded VPN credentials (the backend's answer) per carrier and country. */
class CredentialsStorage {
    private final KeyValueStorage storage;
    private final String prefix;

    CredentialsStorage(KeyValueStorage storage, String carrierId) {
        this.storage = storage;
        this.prefix = "sdk:credentials:" + carrierId + ":";
    }

    void save(String virtualLocation, String credentialsJson) {
        storage.putString(prefix + "location", virtualLocation);
        storage.putString(prefix + "json", credentialsJson);
    }

    /** Returns and forgets the stored answer when it was preloaded for this country. */
    String take(String virtualLocation) {
        String json = storage.getString(prefix + "json", "");
        if (json.isEmpty() || !virtualLocation.equals(storage.getString(prefix + "location", ""))) {
            return null;
        }
        clear();
        return json;
    }

    void clear() {
        storage.remove(prefix + "location");
        storage.remove(prefix + "json");
    }
}
