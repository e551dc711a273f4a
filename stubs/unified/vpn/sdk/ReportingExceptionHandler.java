// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

/** Told when a connection report itself fails. */
interface ReportingExceptionHandler {
    void handle(Throwable throwable);
}
