// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.anchorfree.bolts.CancellationTokenSource;
import com.anchorfree.bolts.Task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import unified.vpn.sdk.service.R;

/**
 * The SDK's small entry for the app: created with the carrier id and backend URL, it lists the
 * backend's countries and starts and stops the VPN, running the SDK's own classes in order:
 * network check, state, credentials from the provider, config options, tunnel, notification, reports.
 */
public final class VpnSdk {
    public interface Callback<T> {
        void success(T value);

        void failure(VpnException e);
    }

    public interface Listener {
        void vpnStateChanged(VpnState state);

        void vpnTrafficUpdate(long rxBytes, long txBytes);
    }

    static final String SDK_VERSION = "1.0";
    static final int NOTIFICATION_ID = 1;
    private static final String REASON = "m_ui";
    private static VpnSdk instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Backend backend;
    private final StateHolder stateHolder = new StateHolder();
    final VpnTunnel tunnel = new VpnTunnel();
    private final ServiceCredentials credentials;
    private final ServiceReporter reporter;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private CancellationTokenSource connectToken = new CancellationTokenSource();
    private Task<EventConnectionStart> startReport = Task.forResult(null);
    volatile SectionListImpl configSections;

    private VpnSdk(Context context, String carrierId, String baseUrl) {
        this.context = context;
        DepsLocator deps = DepsLocator.instance();
        KeyValueStorage storage = new KeyValueStorage(context);
        ClientInfo clientInfo = new ClientInfo(carrierId, baseUrl);
        deps.register(KeyValueStorage.class, storage);
        deps.register(EventBus.class, new EventBus());
        deps.register(ClientInfo.class, clientInfo);
        deps.register(DeviceIDProvider.class, new DeviceIDProvider(storage));
        deps.register(UrlRotatorFactory.class, new UrlRotatorFactory());
        deps.register(SdkExternalReportingContract.class, (path, success) -> { });
        deps.register(RetryService.class, new RetryService(3));
        backend = CarrierFactory.createBackend(context, clientInfo, SDK_VERSION, SDK_VERSION, tunnel,
                Executors.newSingleThreadExecutor());
        deps.register(Backend.class, backend);
        credentials = new ServiceCredentials(context, tunnel);
        reporter = new ServiceReporter(stateHolder, Executors.newSingleThreadScheduledExecutor(), credentials,
                throwable -> android.util.Log.w("VpnSdk", "report failed", throwable));

        Map<String, String> params = new HashMap<>();
        params.put("carrier_id", carrierId);
        params.put("device_id", deps.provide(DeviceIDProvider.class).getDeviceId());
        params.put("sdk_version", SDK_VERSION);
        ConfigFetcherUseCase fetcher = RemoteConfig.fetcher(storage, backend);
        Executors.newSingleThreadExecutor().execute(() -> configSections = RemoteConfig.load(fetcher, params));
    }

    public static synchronized VpnSdk init(Context context, String carrierId, String baseUrl) {
        instance = new VpnSdk(context.getApplicationContext(), carrierId, baseUrl);
        return instance;
    }

    public static synchronized VpnSdk getInstance() {
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public VpnState getState() {
        return stateHolder.getState();
    }

    public long getStartVpnTimestamp() {
        return stateHolder.getStartVpnTimestamp();
    }

    public TrafficStats getTrafficStats() {
        return stateHolder.getTrafficStats();
    }

    public void countries(Callback<List<Country>> callback) {
        backend.countries().continueWith(task -> {
            main.post(() -> {
                if (task.getError() != null) {
                    callback.failure(asVpnException(task.getError()));
                } else {
                    callback.success(task.getResult());
                }
            });
            return null;
        });
    }

    /** Starts the VPN to a country ("" for the optimal one), carrying only the given apps (all when empty). */
    public void start(String virtualLocation, List<String> apps, CompletableCallback callback) {
        if (stateHolder.isStarting() || stateHolder.isStarted()) {
            callback.error(new VpnException("VPN is already " + stateHolder.getState()));
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectionInfo info = new ConnectionInfoCompat(cm.getActiveNetworkInfo());
        reporter.onTransportChanged(
                (location, tracking) -> new ConnectionTestEvent.Builder()
                        .setSessionId(stateHolder.getConnectionAttemptId().id)
                        .setTransport("hydra")
                        .setServerIp(tracking.getString("server_ip"))
                        .setDestCountry(tracking.getString("server_country"))
                        .setCountryCode(location)
                        .setOptimal(location.isEmpty())
                        .setTestName("connection")
                        .setLat(System.currentTimeMillis() - stateHolder.getStartVpnTimestamp())
                        .build(),
                () -> String.valueOf(info.getNetworkType()),
                () -> info.isConnected() ? "connected" : "disconnected");
        Bundle startParams = new Bundle();
        startParams.putString("reason", REASON);
        stateHolder.startConnection();
        connectToken = new CancellationTokenSource();
        if (!info.isConnected()) {
            fail(startParams, virtualLocation, Task.forError(new VpnException(context.getString(R.string.no_network))), callback);
            return;
        }
        setState(VpnState.CONNECTING_CREDENTIALS);
        AppPolicy policy = apps.isEmpty() ? AppPolicy.forAll() : AppPolicy.forSet(apps);
        credentials.loadCredentials(context, virtualLocation, REASON, stateHolder.getConnectionAttemptId(), policy,
                startParams, false, connectToken.getToken()).continueWith(task -> {
            main.post(() -> onCredentials(startParams, virtualLocation, task, callback));
            return null;
        });
    }

    private void onCredentials(Bundle startParams, String virtualLocation, Task<VpnServiceCredentials> task,
                               CompletableCallback callback) {
        if (task.isCancelled() || stateHolder.getState() != VpnState.CONNECTING_CREDENTIALS) {
            return;
        }
        if (task.getError() != null) {
            fail(startParams, virtualLocation, task, callback);
            return;
        }
        VpnServiceCredentials creds = task.getResult();
        setState(VpnState.CONNECTING_VPN);
        HydraConfigOptions options = new ConfigOptionsBuilder()
                .setSessionConfig(new SessionConfig(virtualLocation, creds.appPolicy))
                .setProxies(creds.vpnParams)
                .createConfigOptions();
        tunnel.start(options, new VpnTunnel.Listener() {
            @Override
            public void onConnected() {
                stateHolder.onVpnConnected();
                setState(VpnState.CONNECTED);
                notificationManager().notify(NOTIFICATION_ID, new ServiceNotification(context).create(new NotificationData(
                        "vpn", context.getString(R.string.connected), creds.trackingData.getString("server_country"),
                        R.drawable.ic_world)));
                startReport = reporter.reportConnectionStart(startParams, virtualLocation, task, creds);
                credentials.requestPreloadCredentialsAfterSuccessfulConnect(task, virtualLocation, startParams);
                callback.complete();
            }

            @Override
            public void onTraffic(long rxBytes, long txBytes) {
                stateHolder.updateTraffic(rxBytes, txBytes);
                for (Listener listener : listeners) {
                    listener.vpnTrafficUpdate(rxBytes, txBytes);
                }
            }
        });
    }

    private void fail(Bundle startParams, String virtualLocation, Task<VpnServiceCredentials> task,
                      CompletableCallback callback) {
        reporter.reportConnectionStart(startParams, virtualLocation, task, null);
        setState(VpnState.IDLE);
        callback.error(asVpnException(task.getError()));
    }

    public void stop(CompletableCallback callback) {
        VpnState state = stateHolder.getState();
        if (state == VpnState.IDLE) {
            callback.complete();
            return;
        }
        if (state != VpnState.CONNECTED) {
            connectToken.cancel();
            credentials.cancelLoad();
        }
        tunnel.stop();
        notificationManager().cancel(NOTIFICATION_ID);
        if (state == VpnState.CONNECTED) {
            startReport.continueWithTask(t -> reporter.reportConnectionEnd(true, t.getResult(), REASON, null));
        }
        reporter.stopVpn();
        stateHolder.resetTimer();
        setState(VpnState.IDLE);
        callback.complete();
    }

    private void setState(VpnState state) {
        stateHolder.setState(state);
        for (Listener listener : listeners) {
            listener.vpnStateChanged(state);
        }
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static VpnException asVpnException(Exception e) {
        return e instanceof VpnException ? (VpnException) e : new VpnException(e);
    }
}
