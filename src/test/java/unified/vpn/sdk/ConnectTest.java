/*
 * Drives the VPN activity end to end under Robolectric. It covers choosing a country and
 * connecting, connecting with no network, asking for a country the backend refuses, and loading
 * service credentials directly. setUp registers a listener that appends every EventBus event to a
 * list, and the event helper returns the first event of a given type, so tests check both what was
 * published and what is on screen. Background work is awaited with Wait.until, while timed UI
 * updates are driven by idling the main looper.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.anchorfree.bolts.CancellationTokenSource;
import com.anchorfree.bolts.Task;
import com.symetix.vpn.proxy.master.R;
import com.symetix.vpn.proxy.master.Wait;
import com.symetix.vpn.proxy.master.activity.VpnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every event posted on the EventBus, in order of arrival.
     */
    private final List<Object> events = new ArrayList<>();
    private VpnActivity main;

    @Before
    public void setUp() {
        // Registered before the activity is built, so events published while it starts are also
        // captured.
        DepsLocator.instance().provide(EventBus.class).register(events::add);
        main = Robolectric.buildActivity(VpnActivity.class).setup().visible().get();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Searches in arrival order and matches subtypes too; returns null when no such event was
     * posted.
     */
    private <T> T event(Class<T> type) {
        for (Object e : events) {
            if (type.isInstance(e)) {
                return type.cast(e);
            }
        }
        return null;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void connectWithSavedAppsAndChosenCountryThenDisconnect() throws Exception {
        // Saves two package names as a JSON array under the "Set" key of the USER preferences;
        // later the tunnel's app policy is expected to list them in this order.
        app.getSharedPreferences("USER", 0).edit().putString("Set", "[\"com.example.a\",\"com.example.b\"]").commit();
        // Opens the region dialog. Its list fills in the background, hence the wait on the
        // adapter's item count.
        main.findViewById(R.id.chooseServerRl).performClick();
        androidx.recyclerview.widget.RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.regions_recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        ((com.symetix.vpn.proxy.master.adapter.RegionListAdapter.RegionListAdapterInterface) ShadowDialog.getLatestDialog())
                .onCountrySelected(new Country("gb"));

        // The status changes to connecting right after the click, before the tunnel is up.
        main.findViewById(R.id.serveriConnect).performClick();
        assertEquals(app.getString(R.string.connecting), text(R.id.TopStatus));
        VpnSdk sdk = VpnSdk.getInstance();
        // Both conditions are needed because the assertions below read the tunnel options and the
        // start event's tracking data.
        Wait.until(() -> sdk.getState() == VpnState.CONNECTED && event(EventConnectionStart.class) != null);
        assertEquals(app.getString(R.string.connected), text(R.id.TopStatus));
        // The chosen code gb is shown by its display name.
        assertEquals("United Kingdom", text(R.id.swRegion));
        HydraConfigOptions options = sdk.tunnel.getOptions();
        assertEquals(Arrays.asList("com.example.a", "com.example.b"), options.sessionConfig.appPolicy.getApps());
        assertEquals("gb", options.sessionConfig.virtualLocation);
        assertEquals("gb1.vpn.test", options.proxies.get(0).getSni());
        assertEquals(8443, options.proxies.get(0).getPort());
        // One notification shows while connected; after disconnecting, the count is 0.
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        ConnectionTestEvent test = event(ConnectionTestEvent.class);
        assertEquals("198.51.100.31", test.getServerIp());
        assertEquals("gb", event(EventConnectionStart.class).trackingData.getString("vl_code"));
        assertNull(event(ConnectionErrorEvent.class));

        Thread.sleep(1100); // the connection's start time is wall-clock time
        // Advances the main looper by three seconds so the periodic traffic and duration updates
        // run. The expected 3 * 4096 = 12288 bytes ties the count to those three seconds. The
        // traffic label is only checked to contain "12", so the exact formatting of 12288 is left
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3 * 4096L, sdk.getTrafficStats().getBytesRx());
        assertTrue(text(R.id.serverTrafficIn), text(R.id.serverTrafficIn).contains("12"));
        // Because of the 1.1 s sleep, more than one second of wall-clock time has passed, so the
        // duration shows 00:01.
        assertTrue(text(R.id.tvDuration), text(R.id.tvDuration).contains("00:01"));

        // A second click on the same button disconnects. State, status text and notification
        // change at once, but the end event has to be awaited.
        main.findViewById(R.id.serveriConnect).performClick();
        assertEquals(app.getString(R.string.disconnected), text(R.id.TopStatus));
        assertEquals(VpnState.IDLE, sdk.getState());
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
        Wait.until(() -> event(EventConnectionEnd.class) != null);
        // The end event reports the same received total that was read while connected.
        assertEquals(3 * 4096L, event(EventConnectionEnd.class).traffic.getBytesRx());
    }

    @Test
    public void noNetworkShowsAnErrorAndStaysIdle() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connect click fails at once with the no_network message.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.findViewById(R.id.serveriConnect).performClick();
        assertEquals(app.getString(R.string.no_network), text(R.id.tvServerinfo));
        assertEquals(VpnState.IDLE, VpnSdk.getInstance().getState());
        Wait.until(() -> event(ConnectionErrorEvent.class) != null);
        ConnectionErrorEvent error = event(ConnectionErrorEvent.class);
        assertEquals("disconnected", error.getNetworkStatus());
        // The error data is expected to mention carrier_id, a key that
        // CarrierBackend.reportingParams puts in every bundle it returns.
        assertTrue(error.getErrorData(), error.getErrorData().contains("carrier_id"));
        assertNull(event(ConnectionTestEvent.class));
    }

    @Test
    public void aCountryTheBackendRefusesShowsAnErrorAndStaysIdle() throws Exception {
        // Starts the SDK directly with code zz and an empty app list. The callback fails the test
        // on success and, on error, writes the exception message into the info view.
        VpnSdk.getInstance().start("zz", new ArrayList<>(), new CompletableCallback() {
            @Override
            public void complete() {
                fail();
            }

            @Override
            public void error(VpnException exception) {
                ((TextView) main.findViewById(R.id.tvServerinfo)).setText(exception.getMessage());
            }
        });
        Wait.until(() -> event(ConnectionErrorEvent.class) != null);
        assertEquals(VpnState.IDLE, VpnSdk.getInstance().getState());
        assertEquals(app.getString(R.string.disconnected), text(R.id.TopStatus));
        // The refused code appears in the exception message that the callback copied into the
        // view.
        assertTrue(text(R.id.tvServerinfo), text(R.id.tvServerinfo).contains("zz"));
        assertEquals("zz", event(ConnectionErrorEvent.class).getCountryCode());
        // No tunnel options were set, so the tunnel was never configured for zz.
        assertNull(VpnSdk.getInstance().tunnel.getOptions());
    }

    /**
     * Loads credentials directly through ServiceCredentials with reason "test", a fresh attempt
     * id, all apps and a start bundle holding parent_caid p1. It blocks until the task finishes;
     * the returned task holds either a result or an error.
     */
    private Task<VpnServiceCredentials> load(String location) throws Exception {
        Bundle start = new Bundle();
        start.putString("parent_caid", "p1");
        Task<VpnServiceCredentials> task = new ServiceCredentials(app, VpnSdk.getInstance().tunnel).loadCredentials(
                app, location, "test", ConnectionAttemptId.generateId(), AppPolicy.forAll(), start, false,
                new CancellationTokenSource().getToken());
        task.waitForCompletion();
        return task;
    }

    @Test
    public void serviceCredentialsReadTheProvidersAnswers() throws Exception {
        // An empty location yields the tracking code OPT, and the start bundle's parent_caid and
        // the reason are copied into the tracking data.
        VpnServiceCredentials creds = load("").getResult();
        assertEquals("OPT", creds.trackingData.getString("vl_code"));
        assertEquals("p1", creds.trackingData.getString("parent_caid"));
        assertEquals("test", creds.trackingData.getString("reason"));
        assertEquals("us1.vpn.test", creds.vpnParams.get(0).getSni());

        // Location zz does not throw from load; it completes the task with a VpnException whose
        // message names the code.
        Exception refused = load("zz").getError();
        assertTrue(String.valueOf(refused), refused instanceof VpnException && refused.getMessage().contains("zz"));

        // A provider whose call always answers with an empty bundle is registered under the app's
        // provider authority, so loading for us finds no credentials source.
        ContentProvider empty = new CredentialsContentProvider() {
            @Override
            public Bundle call(String method, String arg, Bundle extras) {
                return new Bundle();
            }
        };
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(
                app.getString(R.string.vpn_provider_authorities), empty);
        assertTrue(load("us").getError() instanceof NoCredsSourceException);
    }
}
