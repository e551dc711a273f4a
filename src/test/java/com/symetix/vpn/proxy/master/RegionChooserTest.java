/*
 * Opens the region chooser from the main screen and waits for the country list, which the SDK
 * delivers from its own threads, by polling the main looper. It then checks that the list has five
 * rows, including United States and Japan, and that Germany's row has the de flag. Tapping that
 * row must close the dialog and carry the code back into VpnActivity's selected-server label and
 * flag.
 */
package com.symetix.vpn.proxy.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.vpn.proxy.master.activity.VpnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RegionChooserTest {

    @Test
    public void chooseACountryOfTheBackendFromTheMainScreen() throws Exception {
        VpnActivity main = Robolectric.buildActivity(VpnActivity.class).setup().visible().get();
        main.findViewById(R.id.chooseServerRl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.regions_recycler_view);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.regions_progress).getVisibility());

        // The spinner shown before the answer and gone after it covers both sides of the dialog's
        // loading state; polling stops once the adapter reports any item.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, dialog.findViewById(R.id.regions_progress).getVisibility());
        // Laying out at a fixed 1080x1920 makes the RecyclerView create its row views before they
        // are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        View germany = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            String title = ((TextView) list.getChildAt(i).findViewById(R.id.region_title)).getText().toString();
            titles.add(title);
            // Germany's row is found by the display name built the same way
            // VpnActivity.countryName builds it.
            if (title.equals(new Locale("", "de").getDisplayCountry())) {
                germany = list.getChildAt(i);
            }
        }
        assertEquals(5, titles.size());
        assertTrue(titles.toString(), titles.contains("United States") && titles.contains("Japan"));
        // getCreatedFromResId tells which resource the ImageView's drawable came from, so the flag
        // is checked as R.drawable.de rather than by its pixels.
        assertEquals(R.drawable.de, shadowOf(((ImageView) germany.findViewById(R.id.countryIv)).getDrawable())
                .getCreatedFromResId());

        // The tap must both dismiss the dialog and update the main screen, through
        // onCountrySelected and then VpnActivity.onRegionSelected.
        germany.performClick();
        assertTrue(!dialog.isShowing());
        assertEquals("Germany", ((TextView) main.findViewById(R.id.tvselectedServerG)).getText().toString());
        assertEquals(R.drawable.de, shadowOf(((ImageView) main.findViewById(R.id.serverFlag)).getDrawable())
                .getCreatedFromResId());
    }
}
