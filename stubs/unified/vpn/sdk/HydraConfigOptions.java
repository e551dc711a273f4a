// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import java.util.List;
import java.util.Map;

/** The options the tunnel is started with. */
class HydraConfigOptions {
    final String type;
    final Map<String, List<String>> snis;
    final Map<String, List<String>> routes;
    final List<CredentialsProxy> proxies;
    final FireshieldConfig fireshieldConfig;
    final String patchData;
    final List<TrafficRule> dnsRules;
    final List<TrafficRule> proxyRules;
    final SessionConfig sessionConfig;
    final String hydraRoutes;

    HydraConfigOptions(String type, Map<String, List<String>> snis, Map<String, List<String>> routes,
                       List<CredentialsProxy> proxies, FireshieldConfig fireshieldConfig, String patchData,
                       List<TrafficRule> dnsRules, List<TrafficRule> proxyRules, SessionConfig sessionConfig,
                       String hydraRoutes) {
        this.type = type;
        this.snis = snis;
        this.routes = routes;
        this.proxies = proxies;
        this.fireshieldConfig = fireshieldConfig;
        this.patchData = patchData;
        this.dnsRules = dnsRules;
        this.proxyRules = proxyRules;
        this.sessionConfig = sessionConfig;
        this.hydraRoutes = hydraRoutes;
    }
}
