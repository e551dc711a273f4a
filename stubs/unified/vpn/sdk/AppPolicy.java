// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Which apps the tunnel carries: all of them, or only the listed packages. */
public class AppPolicy {
    private final List<String> apps;

    private AppPolicy(List<String> apps) {
        this.apps = apps;
    }

    public static AppPolicy forAll() {
        return new AppPolicy(Collections.emptyList());
    }

    public static AppPolicy forSet(List<String> apps) {
        return new AppPolicy(new ArrayList<>(apps));
    }

    public List<String> getApps() {
        return apps;
    }
}
