// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.content.Context;

import java.util.Collections;

class UrlRotatorFactory {
    UrlRotator create(Context context, ClientInfo clientInfo) {
        return new UrlRotator(Collections.singletonList(clientInfo.getBaseUrl()));
    }
}
