/*
 * Holds the result of one connection test and flattens it into an Android Bundle of string,
 * boolean and long entries. Callers fill the nested Builder in any order and call build(), which
 * passes every field to the package-private constructor. toBundle() writes some values under
 * several keys: the client IP under two keys, the server IP under three, and the latency under
 * two. Credentials and clientInfo are kept on the object but are never written to the bundle.
 */
package unified.vpn.sdk;

import android.os.Bundle;

class ConnectionTestEvent {


    /**
     * Fields the Builder never set come through as null strings, 0 for duration and time, and
     * false for optimal. The server_country value is whatever was passed to setDestCountry.
     */
    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putString("server_country", serverCountry);
        bundle.putBoolean("optimal", optimal);
        bundle.putString("session_id", sessionId);
        bundle.putString("transport", transport);
        bundle.putString("country_code", countryCode);
        bundle.putString("client_country", clientCountry);
        bundle.putString("test_name", testName);
        bundle.putString("client_ip", clientIp);
        // The same clientIp is stored again under a second key, so readers looking under either
        // "client_ip" or "user_ip" get the same value.
        bundle.putString("user_ip", clientIp);
        bundle.putString("server_ip", serverIp);
        bundle.putString("vpn_ip", serverIp);
        bundle.putString("test_ip", serverIp);
        bundle.putLong("duration", lat);
        // lat is written under both "duration" and "time", so both keys carry the same number.
        bundle.putLong("time", lat);
        return bundle;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCredentials() {
        return credentials;
    }

    public long getLat() {
        return lat;
    }

    public String getServerIp() {
        return serverIp;
    }

    public String getTestName() {
        return testName;
    }

    public boolean isOptimal() {
        return optimal;
    }

    /**
     * Each setter returns this so calls can be chained; a Builder can be reused, and each build()
     * call copies its current values into a new event.
     */
    public static class Builder {
        private String clientCountry;
        private ClientInfo clientInfo;
        private String clientIp;
        private String countryCode;
        private String credentials;
        private String destCountry;
        private long lat;
        private boolean optimal;
        private String serverIp;
        private String sessionId;
        private String testName;
        private String transport;

        public ConnectionTestEvent build() {
            // The arguments must follow the constructor's parameter order exactly, because many of
            // them share the String type and a swap would still compile; destCountry goes into the
            // serverCountry slot.
            return new ConnectionTestEvent(
                    sessionId, transport, clientIp, clientCountry, serverIp, destCountry, lat, countryCode, credentials,
                    clientInfo, optimal, testName
            );
        }

        public Builder setClientCountry(String clientCountry) {
            this.clientCountry = clientCountry;
            return this;
        }

        public Builder setClientInfo(ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        public Builder setClientIp(String clientIp) {
            this.clientIp = clientIp;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setCredentials(String credentials) {
            this.credentials = credentials;
            return this;
        }

        public Builder setDestCountry(String destCountry) {
            this.destCountry = destCountry;
            return this;
        }

        public Builder setLat(long lat) {
            this.lat = lat;
            return this;
        }

        public Builder setOptimal(boolean optimal) {
            this.optimal = optimal;
            return this;
        }

        public Builder setServerIp(String serverIp) {
            this.serverIp = serverIp;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setTestName(String testName) {
            this.testName = testName;
            return this;
        }

        public Builder setTransport(String transport) {
            this.transport = transport;
            return this;
        }

    }

    private String clientCountry;
    public final String clientIp;
    public final String countryCode;
    public final String credentials;
    public final ClientInfo clientInfo;
    public final long lat;
    public final boolean optimal;
    /**
     * Set from the Builder's destCountry and read only by toBundle().
     */
    private String serverCountry;
    public final String serverIp;
    public final String testName;

    private String sessionId;

    private String transport;

    ConnectionTestEvent(String sessionId,
                        String transport,
                        String clientIp,
                        String clientCountry,
                        String serverIp,
                        String serverCountry,
                        long lat,
                        String countryCode,
                        String credentials,
                        ClientInfo clientInfo,
                        boolean optimal,
                        String testName
    ) {
        this.clientIp = clientIp;
        this.clientCountry = clientCountry;
        this.serverIp = serverIp;
        this.serverCountry = serverCountry;
        this.lat = lat;
        this.countryCode = countryCode;
        this.credentials = credentials;
        this.clientInfo = clientInfo;
        this.optimal = optimal;
        this.testName = testName;
        this.sessionId = sessionId;
        this.transport = transport;
    }


}
