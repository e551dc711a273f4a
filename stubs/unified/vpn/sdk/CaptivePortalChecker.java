// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.content.Context;
import android.os.Bundle;

interface CaptivePortalChecker {
    void checkCaptivePortal(Context context, VpnRouter vpnRouter, CompletableCallback callback, Bundle extra);
}
