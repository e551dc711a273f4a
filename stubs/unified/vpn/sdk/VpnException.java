// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.os.Bundle;

import java.util.HashMap;

public class VpnException extends Exception {
    /** Reporting params that travel with the error to the connection report. */
    final HashMap<String, String> trackingParams = new HashMap<>();

    public VpnException(String message) {
        super(message);
    }

    public VpnException(Throwable cause) {
        super(cause);
    }

    static Exception addTrackingParamsToException(Exception exception, Bundle params) {
        if (exception instanceof VpnException && params != null) {
            for (String key : params.keySet()) {
                ((VpnException) exception).trackingParams.put(key, String.valueOf(params.get(key)));
            }
        }
        return exception;
    }

    static Exception handleTrackingException(Exception exception, Bundle trackingParams) {
        if (exception instanceof VpnException) {
            for (java.util.Map.Entry<String, String> e : ((VpnException) exception).trackingParams.entrySet()) {
                trackingParams.putString(e.getKey(), e.getValue());
            }
        }
        return exception;
    }
}
