// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import java.io.IOException;
import java.util.Map;

/** Sends one request to the backend and returns the JSON it answers. */
interface INetworkLayer {
    String get(String url, Map<String, String> params) throws IOException;
}
