// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import java.util.List;
import java.util.Map;

/** The backend's API; each call throws VpnException for an error answer. */
interface IPartnerApi {
    List<Country> countries() throws Exception;

    CredentialsResponse credentials(String virtualLocation) throws Exception;

    void preloadCredentials(String virtualLocation) throws Exception;

    void cancelCredentials();

    String configToken() throws Exception;

    String config(String token, Map<String, String> versions) throws Exception;

    String section(String token, String name, String version) throws Exception;
}
