// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Credentials as the VPN service uses them: the backend's answer plus the app policy and attempt. */
class VpnServiceCredentials {
    final AppPolicy appPolicy;
    final List<CredentialsProxy> vpnParams;
    final String config;
    final int connectionTimeout;
    final Bundle customParams;
    final ConnectionAttemptId connectionAttemptId;
    final Bundle trackingData;
    private final Map<String, String> domainMap;
    final String pkiCert;

    VpnServiceCredentials(AppPolicy appPolicy, List<CredentialsProxy> vpnParams, String config, int connectionTimeout,
                          Bundle customParams, ConnectionAttemptId connectionAttemptId, Bundle trackingData,
                          Map<String, String> domainMap, String pkiCert) {
        this.appPolicy = appPolicy;
        this.vpnParams = vpnParams;
        this.config = config;
        this.connectionTimeout = connectionTimeout;
        this.customParams = customParams;
        this.connectionAttemptId = connectionAttemptId;
        this.trackingData = trackingData;
        this.domainMap = domainMap;
        this.pkiCert = pkiCert;
    }

    Map<String, String> getDomainMap() {
        return domainMap;
    }
}
