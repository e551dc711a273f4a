// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.os.Bundle;

import com.anchorfree.bolts.Task;

import java.util.List;
import java.util.Map;

/** What the SDK asks of its VPN backend. */
interface Backend {
    Task<List<Country>> countries();

    CredentialsResponse credentials(String virtualLocation) throws Exception;

    void preloadCredentials(String virtualLocation) throws Exception;

    void cancelCredentials();

    Bundle reportingParams(Exception exception);

    String configToken() throws Exception;

    String config(String token, Map<String, String> versions) throws Exception;

    String section(String token, String name, String version) throws Exception;
}
