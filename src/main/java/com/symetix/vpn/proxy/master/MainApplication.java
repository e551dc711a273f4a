/*
 * Initialises the VPN SDK with the carrier id and base URL from string resources, then registers
 * AppOpenManager for the lifecycle of every activity in the app.
 */
package com.symetix.vpn.proxy.master;

import android.app.Application;

import com.symetix.vpn.proxy.master.ads.AppOpenManager;

import unified.vpn.sdk.VpnSdk;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        VpnSdk.init(this, getString(R.string.carrier_id), getString(R.string.baseurl));
        registerActivityLifecycleCallbacks(new AppOpenManager());
    }
}
