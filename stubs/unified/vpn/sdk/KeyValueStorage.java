// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's persistent key-value store, kept in its own preferences file. */
class KeyValueStorage {
    private final SharedPreferences prefs;

    KeyValueStorage(Context context) {
        prefs = context.getSharedPreferences("vpn_sdk", Context.MODE_PRIVATE);
    }

    String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
