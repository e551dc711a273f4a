/*
 * Holds a snapshot of one connection failure: exception text, client info, client and server
 * addresses, country, and the network's status, type, name and IP type. It also carries the hydra
 * version plus an error code, hydra code, error version, error string and error data. All fifteen
 * values are final and set once through the constructor, normally reached via the nested Builder,
 * whose chained setters fill matching fields before build copies them across. The first nine are
 * public fields as well as having getters; the last six are reachable only through getters.
 */
package unified.vpn.sdk;

class ConnectionErrorEvent {
    /**
     * These public final fields return the same values as their getters, so either way of reading
     * is equivalent.
     */
    public final String exception;
    public final ClientInfo clientInfo;
    public final String clientIP;
    public final String serverIP;
    public final String countryCode;
    public final String networkStatus;
    public final String networkType;
    public final String networkName;
    public final String networkIPType;
    /**
     * These six fields have no public access; read them through their getters.
     */
    private final String hydraVersion;
    private final String errorString;
    private final int errorCode;
    private final int hydraCode;
    private final int errorVersion;
    private final String errorData;

    /**
     * Parameters are positional and most share a type: eleven are String and three are int.
     * Swapping two of the same type compiles and silently stores values in the wrong fields.
     */
    ConnectionErrorEvent(final String exception,
                         final ClientInfo clientInfo,
                         final String clientIP,
                         final String serverIP,
                         final String countryCode,
                         final String networkStatus,
                         final String networkType,
                         final String networkName,
                         final String networkIPType,
                         final String hydraVersion,
                         final String errorString,
                         final int errorCode,
                         final int hydraCode,
                         final int errorVersion,
                         final String errorData
    ) {
        this.exception = exception;
        this.clientInfo = clientInfo;
        this.clientIP = clientIP;
        this.serverIP = serverIP;
        this.countryCode = countryCode;
        this.networkStatus = networkStatus;
        this.networkType = networkType;
        this.networkName = networkName;
        this.networkIPType = networkIPType;
        this.hydraVersion = hydraVersion;
        this.errorString = errorString;
        this.errorCode = errorCode;
        this.hydraCode = hydraCode;
        this.errorVersion = errorVersion;
        this.errorData = errorData;
    }

    public String getClientIP() {
        return clientIP;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns 0 when the builder never set an error code, since that is the int default; hydraCode
     * and errorVersion behave the same.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorData() {
        return errorData;
    }

    public String getErrorString() {
        return errorString;
    }

    public int getErrorVersion() {
        return errorVersion;
    }

    public String getException() {
        return exception;
    }

    public int getHydraCode() {
        return hydraCode;
    }

    public String getHydraVersion() {
        return hydraVersion;
    }

    public String getNetworkIPType() {
        return networkIPType;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkStatus() {
        return networkStatus;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getServerIP() {
        return serverIP;
    }

    /**
     * Mutable collector for the event's fields. Anything never set stays null, or 0 for the three
     * int codes, and is passed on that way.
     */
    public static class Builder {
        private String exception;
        private ClientInfo clientInfo;
        private String clientIP;
        private String serverIP;
        private String countryCode;
        private String networkStatus;
        private String networkType;
        private String networkName;
        private String networkIPType;
        private String hydraVersion;
        private String errorString;
        private int errorCode;
        private int hydraCode;
        private int errorVersion;
        private String errorData;

        /**
         * Each call builds a new event from the current values, so one builder can produce several
         * events. Later setter calls do not change events already built, though those events share
         * the same ClientInfo reference.
         */
        public ConnectionErrorEvent build() {
            // The argument order here must follow the constructor's parameter list exactly; the
            // compiler cannot catch swapped Strings or ints.
            return new ConnectionErrorEvent(exception, clientInfo, clientIP, serverIP, countryCode, networkStatus, networkType,
                    networkName, networkIPType, hydraVersion, errorString, errorCode, hydraCode, errorVersion, errorData);
        }

        /**
         * Every setter only assigns and returns this, so calls can be chained in any order and
         * repeated calls overwrite earlier values.
         */
        public Builder setClientIP(String clientIP) {
            this.clientIP = clientIP;
            return this;
        }

        public Builder setClientInfo(ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setErrorData(String errorData) {
            this.errorData = errorData;
            return this;
        }

        public Builder setErrorString(String errorString) {
            this.errorString = errorString;
            return this;
        }

        public Builder setErrorVersion(int errorVersion) {
            this.errorVersion = errorVersion;
            return this;
        }

        public Builder setException(String exception) {
            this.exception = exception;
            return this;
        }

        public Builder setHydraCode(int hydraCode) {
            this.hydraCode = hydraCode;
            return this;
        }

        public Builder setHydraVersion(String hydraVersion) {
            this.hydraVersion = hydraVersion;
            return this;
        }

        public Builder setNetworkIPType(String networkIPType) {
            this.networkIPType = networkIPType;
            return this;
        }

        public Builder setNetworkName(String networkName) {
            this.networkName = networkName;
            return this;
        }

        public Builder setNetworkStatus(String networkStatus) {
            this.networkStatus = networkStatus;
            return this;
        }

        public Builder setNetworkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder setServerIP(String serverIP) {
            this.serverIP = serverIP;
            return this;
        }
    }
}
