// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.os.Bundle;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Task;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds the connection reports and posts them on the SDK's EventBus: a ConnectionErrorEvent for a
 * failed start, the probe's ConnectionTestEvent for a successful one, then the start or end event.
 */
class ConnectionEventsReporter {
    interface ConnectionStatusSource {
        String getConnectionStatus();
    }

    private final NetworkFullProbe probe;
    private final ConnectionStatusSource statusSource;
    private final NetworkTypeSource typeSource;
    private final ReportingExceptionHandler exceptionHandler;
    private final ScheduledExecutorService executor;

    ConnectionEventsReporter(NetworkFullProbe probe, ConnectionStatusSource statusSource, NetworkTypeSource typeSource,
                             ReportingExceptionHandler exceptionHandler, ScheduledExecutorService executor) {
        this.probe = probe;
        this.statusSource = statusSource;
        this.typeSource = typeSource;
        this.exceptionHandler = exceptionHandler;
        this.executor = executor;
    }

    Task<EventConnectionStart> reportConnectionStart(String virtualLocation, ConnectionAttemptId attemptId,
                                                     CancellationToken token, Bundle trackingData,
                                                     Exception exception, Map<String, String> domainMap) {
        return handled(Task.call(() -> {
            if (exception != null) {
                post(new ConnectionErrorEvent.Builder()
                        .setException(exception.getClass().getName())
                        .setErrorString(exception.getMessage())
                        .setErrorData(trackingData.toString())
                        .setClientInfo(DepsLocator.instance().optional(ClientInfo.class))
                        .setCountryCode(virtualLocation)
                        .setServerIP(trackingData.getString("server_ip"))
                        .setNetworkStatus(statusSource.getConnectionStatus())
                        .setNetworkType(typeSource.getNetworkType())
                        .build());
            } else {
                post(probe.probe(virtualLocation, trackingData));
            }
            EventConnectionStart start = new EventConnectionStart(virtualLocation, attemptId, trackingData, exception, domainMap);
            post(start);
            return start;
        }, executor, token));
    }

    Task<EventConnectionEnd> reportConnectionEnd(EventConnectionStart start, String reason, TrafficStats traffic,
                                                 Exception exception) {
        return handled(Task.call(() -> {
            EventConnectionEnd end = new EventConnectionEnd(start, reason, traffic, exception);
            post(end);
            return end;
        }, executor, null));
    }

    private <T> Task<T> handled(Task<T> report) {
        return report.continueWith(task -> {
            if (task.getError() != null) {
                exceptionHandler.handle(task.getError());
            }
            return task.getResult();
        });
    }

    private static void post(Object event) {
        DepsLocator.instance().provide(EventBus.class).post(event);
    }
}
