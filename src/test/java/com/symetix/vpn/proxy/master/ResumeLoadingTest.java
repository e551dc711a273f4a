/*
 * Sends the main activity to the background and back, so AppOpenManager's started count passes
 * through zero. It then checks that ResumeLoadingDialog is showing with a LinearLayout as its
 * content, and that it is gone after one main-looper idle.
 */
package com.symetix.vpn.proxy.master;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.symetix.vpn.proxy.master.activity.VpnActivity;
import com.symetix.vpn.proxy.master.ads.ResumeLoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResumeLoadingTest {

    @Test
    public void returningToTheAppShowsTheDialogUntilTheAdServiceAnswers() {
        ActivityController<VpnActivity> main = Robolectric.buildActivity(VpnActivity.class).setup();
        // No dialog appears at first launch, because AppOpenManager acts only after it has seen a
        // stop to the background.
        assertNull(ShadowDialog.getLatestDialog());

        main.pause().stop();
        main.restart().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ResumeLoadingDialog);
        assertTrue(dialog.isShowing());
        // android.R.id.content is the dialog window's content frame; its first child is the root
        // of the inflated layout.
        assertTrue(((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)
                instanceof android.widget.LinearLayout);

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
