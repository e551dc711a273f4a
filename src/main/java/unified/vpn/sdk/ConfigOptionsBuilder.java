/*
 * Collects options for a HydraConfigOptions. SNIs and routes accumulate per transport key, the
 * proxy and traffic-rule lists are replaced as a whole by their setters, and scalar settings are
 * plain assignments. Every mutator returns the builder for chaining. createConfigOptions reads the
 * current state, so it can be called again after further changes.
 */
package unified.vpn.sdk;

import com.anchorfree.toolkit.utils.ObjectHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ConfigOptionsBuilder {

    /**
     * Maps a transport key to its SNI list; entries are created lazily by the add methods and
     * never removed.
     */
    private final Map<String, List<String>> snis = new HashMap<>();

    private final Map<String, List<String>> routes = new HashMap<>();

    /**
     * These three lists are final and only cleared and refilled, never reassigned.
     */
    final List<TrafficRule> dnsRules = new ArrayList<>();

    final List<TrafficRule> proxyRules = new ArrayList<>();

    final List<CredentialsProxy> proxies = new ArrayList<>();

    SessionConfig sessionConfig;

    //CHECKSTYLE:OFF ImplicitString
    private String type = "";
    //CHECKSTYLE:ON

    private String patchData;

    private FireshieldConfig fireshieldConfig;

    String hydraRoutes = null;

    public ConfigOptionsBuilder() {
    }

    /**
     * Appends to any list already held for the key and keeps duplicates: addSNI("k", "a") followed
     * by addSNIs("k", ["b", "a"]) leaves ["a", "b", "a"] under "k". A null collection makes
     * ArrayList.addAll throw NullPointerException.
     */
    public ConfigOptionsBuilder addSNIs(final String transportKey, final Collection<String> snis) {
        List<String> current = this.snis.get(transportKey);
        if (current == null) {
            current = new ArrayList<>();
        }
        current.addAll(snis);
        // The put matters only when the list was just created; for an existing list it replaces
        // the entry with itself.
        this.snis.put(transportKey, current);
        return this;
    }

    public ConfigOptionsBuilder addSNIs(final String transportKey, final String[] snis) {
        List<String> current = this.snis.get(transportKey);
        if (current == null) {
            current = new ArrayList<>();
        }
        // Arrays.asList throws on a null array, so callers must pass at least an empty one.
        current.addAll(Arrays.asList(snis));
        this.snis.put(transportKey, current);
        return this;
    }

    public ConfigOptionsBuilder addSNI(final String transportKey, final String sni) {
        List<String> current = this.snis.get(transportKey);
        if (current == null) {
            current = new ArrayList<>();
        }
        current.add(sni);
        this.snis.put(transportKey, current);
        return this;
    }

    /**
     * Same accumulate-per-key rule as addSNIs, applied to the routes map, with duplicates kept.
     */
    public ConfigOptionsBuilder addRoutes(final String transportKey, final Collection<String> routes) {
        List<String> current = this.routes.get(transportKey);
        if (current == null) {
            current = new ArrayList<>();
        }
        current.addAll(routes);
        this.routes.put(transportKey, current);
        return this;
    }

    public ConfigOptionsBuilder addRoute(final String transportKey, final String route) {
        List<String> current = this.routes.get(transportKey);
        if (current == null) {
            current = new ArrayList<>();
        }
        current.add(route);
        this.routes.put(transportKey, current);
        return this;
    }

    /**
     * The builder's own maps and lists are passed as they are. Only sessionConfig goes through
     * ObjectHelper.requireNonNull; every other value is whatever its setter left, including null.
     */
    public HydraConfigOptions createConfigOptions() {
        return new HydraConfigOptions(
                type,
                snis,
                routes,
                proxies,
                fireshieldConfig,
                patchData,
                dnsRules,
                proxyRules,
                ObjectHelper.requireNonNull(sessionConfig),
                hydraRoutes
        );
    }

    /**
     * Replaces the current proxies with the given ones. The argument must be non-null, since
     * addAll throws after clear has already emptied the field.
     */
    public ConfigOptionsBuilder setProxies(List<CredentialsProxy> proxies) {
        this.proxies.clear();
        this.proxies.addAll(proxies);
        return this;
    }

    /**
     * A null argument simply leaves the rule list empty; the same holds for setProxyRules.
     */
    public ConfigOptionsBuilder setDnsRules(List<TrafficRule> dnsRules) {
        this.dnsRules.clear();
        if (dnsRules != null) {
            this.dnsRules.addAll(dnsRules);
        }
        return this;
    }

    public ConfigOptionsBuilder setProxyRules(List<TrafficRule> proxyRules) {
        this.proxyRules.clear();
        if (proxyRules != null) {
            this.proxyRules.addAll(proxyRules);
        }
        return this;
    }

    public ConfigOptionsBuilder setFireshieldConfig(FireshieldConfig fireshieldConfig) {
        this.fireshieldConfig = fireshieldConfig;
        return this;
    }

    public ConfigOptionsBuilder setHydraRoutes(String hydraRoutes) {
        this.hydraRoutes = hydraRoutes;
        return this;
    }

    public ConfigOptionsBuilder setPatchData(String patchData) {
        this.patchData = patchData;
        return this;
    }

    public ConfigOptionsBuilder setSessionConfig(SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
        return this;
    }

    public ConfigOptionsBuilder setType(String type) {
        this.type = type;
        return this;
    }
}
