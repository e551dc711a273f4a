// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Signs the login request with the app's package name, so the backend can tell which app asks. */
class PartnerCelpher {
    private final String packageName;

    PartnerCelpher(Context context) {
        packageName = context.getPackageName();
    }

    String sign(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((packageName + ":" + value).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
