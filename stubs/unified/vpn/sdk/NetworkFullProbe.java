// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.os.Bundle;

/** Tests a fresh connection and describes the result. */
interface NetworkFullProbe {
    ConnectionTestEvent probe(String virtualLocation, Bundle trackingData);
}
