// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.content.Context;
import android.os.Bundle;

/** The tunnel stand-in has no outside network to probe, so no captive portal is ever found. */
class DefaultCaptivePortalChecker implements CaptivePortalChecker {
    @Override
    public void checkCaptivePortal(Context context, VpnRouter vpnRouter, CompletableCallback callback, Bundle extra) {
        callback.complete();
    }
}
