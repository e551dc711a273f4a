// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

class NoCredsSourceException extends VpnException {
    private NoCredsSourceException(String message) {
        super(message);
    }

    static NoCredsSourceException returnNull() {
        return new NoCredsSourceException("Credentials source returned null");
    }

    static NoCredsSourceException returnEmpty() {
        return new NoCredsSourceException("Credentials source returned no response");
    }
}
