// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.os.Bundle;

import java.util.Map;

/** The report of one connection start, successful or failed. */
public class EventConnectionStart {
    final String virtualLocation;
    final ConnectionAttemptId attemptId;
    final Bundle trackingData;
    final Exception error;
    final Map<String, String> domainMap;
    final long time = System.currentTimeMillis();

    EventConnectionStart(String virtualLocation, ConnectionAttemptId attemptId, Bundle trackingData, Exception error,
                         Map<String, String> domainMap) {
        this.virtualLocation = virtualLocation;
        this.attemptId = attemptId;
        this.trackingData = trackingData;
        this.error = error;
        this.domainMap = domainMap;
    }
}
