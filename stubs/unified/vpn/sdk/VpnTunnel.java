// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the VPN device (the tunnel interface and its transport), which the host here does
 * not have: a plain tunnel that keeps the options it is started with, reports connected, and then
 * counts traffic once a second until it is stopped.
 */
class VpnTunnel implements VpnRouter, RouterProvider {
    interface Listener {
        void onConnected();

        void onTraffic(long rxBytes, long txBytes);
    }

    static final long TICK_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private HydraConfigOptions options;
    private long rxBytes;
    private long txBytes;

    HydraConfigOptions getOptions() {
        return options;
    }

    void start(HydraConfigOptions options, Listener listener) {
        this.options = options;
        rxBytes = 0;
        txBytes = 0;
        handler.post(new Runnable() {
            boolean connected;

            @Override
            public void run() {
                if (!connected) {
                    connected = true;
                    listener.onConnected();
                } else {
                    rxBytes += 4096L * options.proxies.size();
                    txBytes += 1024L * options.proxies.size();
                    listener.onTraffic(rxBytes, txBytes);
                }
                handler.postDelayed(this, TICK_MS);
            }
        });
    }

    void stop() {
        handler.removeCallbacksAndMessages(null);
        options = null;
    }
}
