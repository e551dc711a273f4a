/*
 * An end-to-end check of choosing the apps the VPN covers. Fake packages are installed into
 * Robolectric's package manager, and the main screen's more button opens appList. Each checkbox
 * action is checked against the JSON string under "Set" in the "USER" preferences, the value that
 * VpnActivity.connect reads. The helpers force a RecyclerView layout at a fixed size, so that rows
 * exist as children before they are read or clicked.
 */
package com.symetix.vpn.proxy.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.vpn.proxy.master.activity.VpnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProxiedAppsTest {

    /**
     * Only the flags mark a system app here; the test expects appList to leave FLAG_SYSTEM
     * packages out of its rows.
     */
    private static void install(String pkg, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void chooseProxiedAppsFromTheMainScreen() {
        install("com.example.alpha", "Alpha", false);
        install("com.example.beta", "Beta", false);
        install("com.example.system", "System Thing", true);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("USER", 0);
        // A stale value is planted so the test can see appList overwrite it with [] when it opens.
        prefs.edit().putString("Set", "[\"stale\"]").commit();

        VpnActivity main = Robolectric.buildActivity(VpnActivity.class).setup().get();
        main.findViewById(R.id.more_btn).performClick();
        // The intent is read back because Robolectric records a started activity instead of
        // launching it.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(appList.class.getName(), open.getComponent().getClassName());

        appList screen = Robolectric.buildActivity(appList.class, open).setup().visible().get();
        assertEquals("[]", prefs.getString("Set", null));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        List<String> names = rowNames(list);
        assertTrue(names.toString(), names.contains("Alpha") && names.contains("Beta"));
        assertTrue(names.toString(), !names.contains("System Thing"));

        CheckBox alpha = row(list, "Alpha").findViewById(R.id.chk_selected);
        // A single box saves at once: checked gives its package alone, and unchecked gives an
        // empty array again.
        alpha.performClick();
        assertEquals("[\"com.example.alpha\"]", prefs.getString("Set", null));
        alpha.performClick();
        assertEquals("[]", prefs.getString("Set", null));

        CheckBox all = screen.findViewById(R.id.chk_select_all);
        // Each select-all click is followed by a layout pass, so the rebound rows show the new
        // checked state before they are read.
        all.performClick();
        layout(list);
        String saved = prefs.getString("Set", null);
        assertTrue(saved, saved.contains("\"com.example.alpha\"") && saved.contains("\"com.example.beta\"")
                && !saved.contains("system"));
        // Counting comma-separated parts checks one saved entry per visible row, e.g. two rows
        // give ["a","b"], which splits into 2 parts.
        assertEquals(names.size(), saved.split(",").length);
        for (String name : names) {
            assertTrue(name, ((CheckBox) row(list, name).findViewById(R.id.chk_selected)).isChecked());
        }
        all.performClick();
        layout(list);
        assertEquals("[]", prefs.getString("Set", null));
        assertTrue(!((CheckBox) row(list, "Beta").findViewById(R.id.chk_selected)).isChecked());

        row(list, "Beta").findViewById(R.id.chk_selected).performClick();
        // Connect must show the reconnect toast, start VpnActivity and finish, leaving only Beta
        // saved.
        screen.findViewById(R.id.btn_connect).performClick();
        assertEquals("Saved proxied apps reconnect to apply", ShadowToast.getTextOfLatestToast());
        assertEquals(VpnActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("[\"com.example.beta\"]", prefs.getString("Set", null));
    }

    private static void layout(RecyclerView list) {
        // Idling the main looper first runs posted adapter updates; the 1080x1920 exact size gives
        // room for the few rows installed here.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static List<String> rowNames(RecyclerView list) {
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_Name)).getText().toString());
        }
        return names;
    }

    /**
     * Matches the txt_Name text exactly and fails the test when no laid-out row has it.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_Name)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
