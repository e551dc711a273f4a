/*
 * Counts started activities across the whole app, to tell a return from the background apart from
 * a move between screens. The flag wasInBackground is set on the first real background stop and is
 * not cleared afterwards. So the first launch shows nothing, and every later return calls
 * showAdIfAvailable.
 */
package com.symetix.vpn.proxy.master.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.symetix.vpn.proxy.master.R;

/**
 * When the app comes back to the foreground, shows ResumeLoadingDialog while an app-open ad loads,
 * and closes it when the ad service answers (showing the ad if there is one).
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private int startedActivities;
    private boolean wasInBackground;

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old count, so the check fires only on the 0 to 1 step,
        // when the first activity starts after all of them had stopped.
        if (startedActivities++ == 0 && wasInBackground) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A rotation or other configuration change stops and restarts the activity, so it is not
        // counted as a trip to the background.
        if (--startedActivities == 0 && !activity.isChangingConfigurations()) {
            wasInBackground = true;
        }
    }

    private void showAdIfAvailable(Activity activity) {
        ResumeLoadingDialog dialog = new ResumeLoadingDialog(activity);
        dialog.show();
        // The dialog is shown before the load starts. Each of the two callbacks dismisses it, and
        // on success the ad is shown over the activity that triggered the load.
        AppOpenAd.load(activity, activity.getString(R.string.app_open_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        dialog.dismiss();
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d("AppOpenManager", "no app-open ad: " + error.getMessage());
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
