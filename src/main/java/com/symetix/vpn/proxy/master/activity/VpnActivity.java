/*
 * Drives the main screen from the VPN SDK singleton. The connect button starts or stops the
 * tunnel, and state and traffic callbacks repaint the status texts, colours, flags and a
 * once-a-second duration ticker. The activity listens only between onStart and onStop, and onStart
 * replays the current state so the screen catches up on changes it missed while stopped. The
 * country comes back from RegionChooserDialog through onRegionSelected. The next connect uses it
 * together with the package list that appList stores in shared preferences.
 */
package com.symetix.vpn.proxy.master.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.symetix.vpn.proxy.master.R;
import com.symetix.vpn.proxy.master.appList;
import com.symetix.vpn.proxy.master.databinding.ActivityMainBinding;
import com.symetix.vpn.proxy.master.dialog.RegionChooserDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unified.vpn.sdk.CompletableCallback;
import unified.vpn.sdk.Country;
import unified.vpn.sdk.TrafficStats;
import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.VpnSdk;
import unified.vpn.sdk.VpnState;

/**
 * The main screen: VPN status, the selected server, connect / disconnect, traffic and duration.
 */
public class VpnActivity extends AppCompatActivity implements VpnSdk.Listener {

    private ActivityMainBinding binding;
    /**
     * Bound to the main looper, so the ticker always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The chosen country code; empty for the optimal server. */
    private String selectedCountry = "";

    /**
     * Reschedules itself every second until it is removed. A start timestamp of 0 shows 00:00;
     * otherwise the elapsed seconds are formatted, e.g. 65 s gives 01:05 and 3725 s gives 1:02:05.
     */
    private final Runnable durationTicker = new Runnable() {
        @Override
        public void run() {
            long start = VpnSdk.getInstance().getStartVpnTimestamp();
            binding.tvDuration.setText(getString(R.string.duration) + " " + (start == 0
                    ? "00:00" : DateUtils.formatElapsedTime((System.currentTimeMillis() - start) / 1000)));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.chooseServerRl.setOnClickListener(v -> new RegionChooserDialog(this, this::onRegionSelected).show());
        binding.moreBtn.setOnClickListener(v -> startActivity(new Intent(this, appList.class)));
        // Every state other than IDLE, the connecting states included, goes to stop, so the button
        // also cancels a connection in progress.
        binding.serveriConnect.setOnClickListener(v -> {
            VpnState state = VpnSdk.getInstance().getState();
            if (state == VpnState.IDLE) {
                connect();
            } else {
                VpnSdk.getInstance().stop(callback());
            }
        });
        // Shows the optimal-server label and the world flag at first, because selectedCountry
        // starts empty.
        showSelectedServer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        VpnSdk.getInstance().addListener(this);
        // Replays the current state, because changes made while the activity was stopped were not
        // delivered to it.
        vpnStateChanged(VpnSdk.getInstance().getState());
    }

    @Override
    protected void onStop() {
        super.onStop();
        VpnSdk.getInstance().removeListener(this);
        // Stops the ticker from updating a hidden screen; the replay in onStart restarts it if the
        // VPN is still connected.
        handler.removeCallbacks(durationTicker);
    }

    private void onRegionSelected(Country country) {
        selectedCountry = country.getCountry();
        showSelectedServer();
    }

    /** Connects with the apps saved by appList (JSON list "Set" in preferences "USER"). */
    private void connect() {
        // A missing key reads as "" and gives an empty list. Otherwise the JSON array, e.g.
        // ["com.example.beta"], becomes the package list passed to start.
        String json = getSharedPreferences("USER", MODE_PRIVATE).getString("Set", "");
        List<String> apps = json.isEmpty() ? new ArrayList<>()
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() { }.getType());
        VpnSdk.getInstance().start(selectedCountry, apps, callback());
    }

    /**
     * Each call builds a fresh callback. Success does nothing and leaves the screen to the state
     * listener. An error puts its message both in tvServerinfo and in a long toast.
     */
    private CompletableCallback callback() {
        return new CompletableCallback() {
            @Override
            public void complete() {
            }

            @Override
            public void error(VpnException exception) {
                binding.tvServerinfo.setText(exception.getMessage());
                Toast.makeText(VpnActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        };
    }

    private void showSelectedServer() {
        binding.tvselectedServerG.setText(countryName(selectedCountry));
        binding.serverFlag.setImageResource(flag(selectedCountry));
    }

    private String countryName(String code) {
        // Turns a country code into its name in the device locale, e.g. "de" gives "Germany" in
        // English; an empty code gives the optimal-server string.
        return code.isEmpty() ? getString(R.string.optimal_server) : new Locale("", code).getDisplayCountry();
    }

    private int flag(String code) {
        // Looks the code up as a drawable name, e.g. "de" finds R.drawable.de. An empty or unknown
        // code yields 0 and falls back to ic_world.
        int id = code.isEmpty() ? 0 : getResources().getIdentifier(code, "drawable", getPackageName());
        return id != 0 ? id : R.drawable.ic_world;
    }

    @Override
    public void vpnStateChanged(VpnState state) {
        int status;
        int colour;
        // CONNECTED maps to green, IDLE to red, and every other state to yellow with the
        // connecting text; the colour resource itself is set as the button image.
        if (state == VpnState.CONNECTED) {
            status = R.string.connected;
            colour = R.color.green;
            binding.swRegion.setText(countryName(selectedCountry));
            binding.countFlag.setImageResource(flag(selectedCountry));
            binding.tvServerinfo.setText("");
            // Starts the ticker only on CONNECTED, so the duration line stays blank while
            // connecting.
            handler.post(durationTicker);
        } else if (state == VpnState.IDLE) {
            status = R.string.disconnected;
            colour = R.color.red;
            binding.swRegion.setText("");
            binding.countFlag.setImageDrawable(null);
            // IDLE clears the connected country, stops the ticker and blanks the duration.
            handler.removeCallbacks(durationTicker);
            binding.tvDuration.setText("");
        } else {
            status = R.string.connecting;
            colour = R.color.yellow;
            binding.tvServerinfo.setText("");
        }
        binding.TopStatus.setText(status);
        binding.serverStatus.setText(status);
        binding.serveriConnect.setImageResource(colour);
        // Traffic is refreshed from the SDK totals on every state change, not only on traffic
        // callbacks.
        TrafficStats traffic = VpnSdk.getInstance().getTrafficStats();
        vpnTrafficUpdate(traffic.getBytesRx(), traffic.getBytesTx());
    }

    @Override
    public void vpnTrafficUpdate(long rxBytes, long txBytes) {
        // Both counters are shown in short human-readable size units after their download and
        // upload labels.
        binding.serverTrafficIn.setText(getString(R.string.download) + " " + Formatter.formatShortFileSize(this, rxBytes));
        binding.serverTrafficOut.setText(getString(R.string.upload) + " " + Formatter.formatShortFileSize(this, txBytes));
    }
}
