/*
 * Reports connection start and end events through a ConnectionEventsReporter. That reporter only
 * exists after onTransportChanged has been called, so both report methods fail via requireNonNull
 * if it has not run. A single CancellationTokenSource guards the start report. Each new start
 * cancels the previous one, and stopVpn and cancelReport cancel the current one. When no
 * credentials were obtained, the start report first asks ServiceCredentials for reporting
 * parameters for the connect error, then passes the resulting exception on.
 */
package unified.vpn.sdk;

import android.os.Bundle;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.CancellationTokenSource;
import com.anchorfree.bolts.Task;
import com.anchorfree.toolkit.utils.ObjectHelper;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

class ServiceReporter {

    private ConnectionEventsReporter connectionEventsReporter;

    private ScheduledExecutorService executorService;

    /**
     * Replaced on every reportConnectionStart. The token captured for a report stays bound to the
     * source that was current when that report began.
     */
    private CancellationTokenSource awaitReportingToken = new CancellationTokenSource();

    private final StateHolder stateHolder;
    private final ServiceCredentials serviceCredentials;
    private final ReportingExceptionHandler reportingExceptionHandler;

    public ServiceReporter(
            StateHolder stateHolder,
            ScheduledExecutorService executorService,
            ServiceCredentials serviceCredentials,
            ReportingExceptionHandler reportingExceptionHandler) {
        this.stateHolder = stateHolder;
        this.executorService = executorService;
        this.serviceCredentials = serviceCredentials;
        this.reportingExceptionHandler = reportingExceptionHandler;
    }

    private Task<Exception> reportingException(
            Bundle startParam,
            Exception exception,
            Bundle trackingParams) {
        return serviceCredentials.handleReportingException(startParam, exception)
                .continueWith(task -> VpnException.handleTrackingException(task.getResult(), trackingParams));
    }

    public Task<EventConnectionStart> reportConnectionStart(
            Bundle startParam, String requestedVirtualLocation,
            Task<VpnServiceCredentials> task, VpnServiceCredentials serviceCredentials
    ) {
        // Cancels any start report still waiting from an earlier attempt before this one gets its
        // own token.
        awaitReportingToken.cancel();
        awaitReportingToken = new CancellationTokenSource();
        Map<String, String> domainMap = null;
        Bundle trackingData;
        Task<Exception> exceptionTask;

        // With credentials, their tracking data and domain map are used, and the connect task's
        // error is reported as is. Without them, the tracking bundle starts empty, is passed along
        // while the error is enriched, and the domain map stays null.
        if (serviceCredentials != null) {
            trackingData = serviceCredentials.trackingData;
            exceptionTask = Task.forResult(task.getError());
            domainMap = serviceCredentials.getDomainMap();
        } else {
            trackingData = new Bundle();
            exceptionTask = reportingException(
                    startParam,
                    task.getError(),
                    trackingData
            );
        }
        CancellationToken token = awaitReportingToken.getToken();
        // Checked here, before chaining, so a missing reporter fails this call directly instead of
        // inside the task.
        ConnectionEventsReporter reporter = ObjectHelper.requireNonNull(connectionEventsReporter);
        Bundle finalTrackingData = trackingData;
        Map<String, String> finalDomainMap = domainMap;
        return exceptionTask.continueWithTask(
                task2 -> reporter.reportConnectionStart(
                        requestedVirtualLocation,
                        stateHolder.getConnectionAttemptId(),
                        token,
                        finalTrackingData,
                        task2.getResult(),
                        finalDomainMap
                )
        );
    }

    public void stopVpn() {
        try {
            // Any failure from cancelling is ignored so that stopping the VPN goes ahead.
            awaitReportingToken.cancel();
        } catch (Throwable ignored) {

        }
    }

    public void onTransportChanged(NetworkFullProbe probe,
                                   NetworkTypeSource typeSource,
                                   ConnectionEventsReporter.ConnectionStatusSource connectionStatusSource) {
        // Builds a fresh reporter for each transport, so later start and end reports use the
        // latest probe, network type source and status source.
        connectionEventsReporter = new ConnectionEventsReporter(probe,
            connectionStatusSource,
            typeSource,
            reportingExceptionHandler,
            executorService);
    }

    public Task<EventConnectionEnd> reportConnectionEnd(
            boolean shouldReport,
            EventConnectionStart eventConnectionStart,
            String reason,
            Exception exception
    ) {
        // There are three outcomes. Reporting off gives a failed task with a bare
        // RuntimeException. Reporting on with no start event gives null. Otherwise, the end is
        // reported with the current traffic stats.
        if (shouldReport) {
            if (eventConnectionStart != null) {
                return ObjectHelper.requireNonNull(connectionEventsReporter)
                        .reportConnectionEnd(
                                eventConnectionStart,
                                reason,
                                stateHolder.getTrafficStats(),
                                exception
                        );
            } else {
                return Task.forResult(null);
            }
        } else {
            return Task.forError(new RuntimeException());
        }
    }

    public void cancelReport() {
        awaitReportingToken.cancel();
    }
}
