// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

/** Keeps the backend's access token per carrier. */
class AccessTokenRepository {
    private final KeyValueStorage storage;
    private final String key;

    AccessTokenRepository(KeyValueStorage storage, String carrierId) {
        this.storage = storage;
        this.key = "sdk:access_token:" + carrierId;
    }

    String load() {
        return storage.getString(key, "");
    }

    void save(String token) {
        storage.putString(key, token);
    }
}
