// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

/** What one connection asks for: the country ("" for optimal) and the apps it carries. */
class SessionConfig {
    final String virtualLocation;
    final AppPolicy appPolicy;

    SessionConfig(String virtualLocation, AppPolicy appPolicy) {
        this.virtualLocation = virtualLocation;
        this.appPolicy = appPolicy;
    }
}
