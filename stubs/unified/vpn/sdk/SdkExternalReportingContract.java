// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

/** Where the SDK's backend reports its requests to an outside analytics service. */
interface SdkExternalReportingContract {
    void reportRequest(String path, boolean success);
}
