/*
 * Bridges the VPN service to a credentials content provider and a captive-portal checker. Each
 * provider request goes through ContentResolver.call on the provider URI with a method name
 * ("load_credentials", "get_credentials", "preload_credentials", "cancel_credentials",
 * "reporting_params") and a Bundle copied from the start parameters. loadCredentials turns the
 * reply into VpnServiceCredentials and adds tracking fields. Errors come back as a serialized
 * exception and are rethrown. The captive-portal check adapts a callback into a bolts Task, and
 * setCaptivePortal swaps the checker that later checks use.
 */
package unified.vpn.sdk;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.TaskCompletionSource;

class ServiceCredentials {

    private final VpnRouter vpnRouter;
    private final Context context;
    /**
     * Defaults to DefaultCaptivePortalChecker until setCaptivePortal replaces it.
     */
    private CaptivePortalChecker captivePortalChecker = new DefaultCaptivePortalChecker();

    public ServiceCredentials(Context context, VpnRouter vpnRouter) {
        this.context = context;
        this.vpnRouter = vpnRouter;
    }

    @NonNull
    public Task<Void> checkCaptivePortal(Bundle data, CancellationToken cancellationToken) {
        TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        // The token is registered before the check starts. Cancel, complete and error all use
        // trySet*, so whichever comes first settles the task and the others are ignored.
        cancellationToken.register(tcs::trySetCancelled);
        try {
            captivePortalChecker.checkCaptivePortal(
                    context,
                    vpnRouter,
                    new CompletableCallback() {
                        @Override
                        public void complete() {
                            tcs.trySetResult(null);
                        }

                        @Override
                        public void error(VpnException exception) {
                            tcs.trySetError(exception);
                        }
                    },
                    data
            );
            return tcs.getTask();
        } catch (Throwable throwable) {
            // If the checker throws synchronously, the returned task succeeds with null, so the
            // connection flow carries on as if no portal were found.
            return Task.forResult(null);
        }
    }

    public void cancelLoad() {
        context.getContentResolver().call(
                CredentialsContentProvider.getContentProviderUri(context),
                "cancel_credentials",
                null,
                Bundle.EMPTY
        );
    }


    @NonNull
    public Task<VpnServiceCredentials> loadCredentials(
            final Context context,
            final String virtualLocation,
            final String reason,
            ConnectionAttemptId connectionAttemptId,
            AppPolicy selectedPolicy,
            Bundle startParam,
            boolean isAuthToken,
            CancellationToken cancellationToken) {
        // Runs on the bolts background executor with the caller's token, so the blocking provider
        // call stays off the calling thread.
        return Task.call(() -> {
            // Copies startParam so the keys added here do not change the caller's bundle.
            Bundle credsArgs = new Bundle(startParam);
            credsArgs.putString("virtualLocation", virtualLocation);
            credsArgs.putParcelable("connectionAttemptId", connectionAttemptId);
            Bundle result = context.getContentResolver().call(
                    CredentialsContentProvider.getContentProviderUri(context),
                    isAuthToken ? "get_credentials" :
                            "load_credentials",
                    null,
                    credsArgs
            );
            if (result == null) {
                // A null reply from the provider becomes NoCredsSourceException.returnNull, a
                // failure distinct from a reply with no response and no exception.
                throw NoCredsSourceException.returnNull();
            }

            // The reply Bundle must use this class's loader before getParcelable, or the
            // CredentialsResponse parcelable cannot be rebuilt.
            result.setClassLoader(getClass().getClassLoader());
            final CredentialsResponse data = result.getParcelable("response");
            if (data != null) {
                VpnServiceCredentials vpnServiceCredentials = new VpnServiceCredentials(
                        selectedPolicy,
                        data.vpnParams,
                        data.config,
                        data.connectionTimeout,
                        data.customParams,
                        connectionAttemptId,
                        data.trackingData,
                        data.domainMap,
                        data.pkiCert
                );
                // The reason is always written. vl_code and parent_caid below are only added when
                // the provider's tracking data lacks them.
                vpnServiceCredentials.trackingData.putString("reason", reason);
                if (!vpnServiceCredentials.trackingData.containsKey("vl_code")) {
                    // Example: virtualLocation "de" gives vl_code "de", and an empty string gives
                    // "OPT".
                    if (!virtualLocation.isEmpty()) {
                        vpnServiceCredentials.trackingData.putString(
                                "vl_code",
                                virtualLocation
                        );
                    } else {
                        // no explicit location requested: report the optimal one
                        vpnServiceCredentials.trackingData.putString(
                                "vl_code",
                                "OPT"
                        );
                    }
                }

                if (!vpnServiceCredentials.trackingData.containsKey("parent_caid")) {
                    vpnServiceCredentials.trackingData.putString(
                            "parent_caid",
                            startParam.getString("parent_caid")
                    );
                }

                return vpnServiceCredentials;
            }

            // With no response, the provider is expected to send an "exception" entry. If it is
            // missing, NoCredsSourceException.returnEmpty is used instead.
            Throwable exception = (Throwable) result.getSerializable("exception");
            if (exception == null) {
                exception = NoCredsSourceException.returnEmpty();
            }

            // VpnException subclasses pass through unchanged. Any other Throwable is wrapped in
            // CredentialsLoadException, so callers only see those types.
            if (exception instanceof VpnException) {
                throw (VpnException) exception;
            }

            throw new CredentialsLoadException(exception);
        }, Task.BACKGROUND_EXECUTOR, cancellationToken);
    }

    public Task<VpnServiceCredentials> requestPreloadCredentialsAfterSuccessfulConnect(
            Task<VpnServiceCredentials> connect,
            String virtualLocation,
            Bundle startParam) {
        Bundle credsArgs = new Bundle(startParam);
        credsArgs.putString("virtualLocation", virtualLocation);
        // Makes the provider call synchronously on the calling thread and ignores its reply. The
        // connect task is returned unchanged, so callers can chain this into their flow.
        context.getContentResolver().call(
                CredentialsContentProvider.getContentProviderUri(context),
                "preload_credentials",
                null,
                credsArgs
        );
        return connect;
    }

    public Task<Exception> handleReportingException(Bundle startParam, final Exception exception) {
        return Task.call(() -> {
            // The bundle holds the start parameters as top-level keys and also nested under
            // "start_params", plus the exception being reported.
            Bundle b = new Bundle(startParam);
            b.putSerializable("exception", exception);
            b.putParcelable("start_params", startParam);
            Bundle result = context.getContentResolver().call(
                    CredentialsContentProvider.getContentProviderUri(context),
                    "reporting_params",
                    null,
                    b
            );

            // The provider's reply, which may be null, is handed to addTrackingParamsToException
            // together with the original exception.
            return VpnException.addTrackingParamsToException(exception, result);
        });
    }

    public void setCaptivePortal(CaptivePortalChecker captivePortalChecker) {
        this.captivePortalChecker = captivePortalChecker;
    }
}
