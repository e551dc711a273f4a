// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

class ClientInfo {
    private final String carrierId;
    private final String baseUrl;

    ClientInfo(String carrierId, String baseUrl) {
        this.carrierId = carrierId;
        this.baseUrl = baseUrl;
    }

    String getCarrierId() {
        return carrierId;
    }

    String getBaseUrl() {
        return baseUrl;
    }
}
