/*
 * Three smoke checks under Robolectric. The first checks that the main activity comes up showing
 * the disconnected status and a navigation header. The second checks that every listed view
 * binding inflates with each of its public view fields attached under its root. The third checks
 * that the generated R constants equal the identifiers the packaged resources resolve to. The
 * binding test finds classes by name through reflection, so a renamed or removed layout fails at
 * Class.forName and not at compile time.
 */
package com.symetix.vpn.proxy.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.symetix.vpn.proxy.master.activity.VpnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BuildAndStartTest {

    @Test
    public void launcherStartsAndShowsMainScreen() {
        VpnActivity activity = Robolectric.buildActivity(VpnActivity.class).setup().get();
        View root = activity.findViewById(R.id.activity_main);
        assertNotNull(root);
        // Reads disconnected only if the state replayed in onStart is IDLE, which the freshly
        // started SDK must report here.
        assertEquals(activity.getString(R.string.disconnected),
                ((android.widget.TextView) activity.findViewById(R.id.TopStatus)).getText().toString());
        assertNotNull(((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nv)).getHeaderView(0));
    }

    @Test
    public void everyBindingInflatesAndBindsAllItsViews() throws Exception {
        // Inflating through a context themed with AppTheme lets the layouts resolve their theme
        // attributes.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String[] names = {"ActivityAppList", "ActivityMain", "ActivitySplash", "ApplistactivityMain", "Applistrow",
                "DialogLogin", "DialogRegionChooser", "DialogResumeLoading", "ExitDialogLayout", "NavHeader",
                "RegionListItem", "RowItem"};
        for (String name : names) {
            Class<?> type = Class.forName("com.symetix.vpn.proxy.master.databinding." + name + "Binding");
            // Every generated binding has a static inflate(LayoutInflater), so it is invoked with
            // a null receiver.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
            // getFields lists only public fields, the bound views. A null or detached view fails
            // with Name.field as the message.
            for (Field field : type.getFields()) {
                View view = (View) field.get(binding);
                assertNotNull(name + "." + field.getName(), view);
                assertTrue(name + "." + field.getName(), view == binding.getRoot() || isInside(view, binding.getRoot()));
            }
        }
    }

    @Test
    public void resourceNumbersOfRJavaResolveToTheirNames() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int resolved = 0;
        // Walks every nested R class and each static field in it. Fields whose name resolves to 0
        // are skipped, so getInt runs only on fields that have a resource to compare with.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String kind = type.getSimpleName();
                // Style names use dots in resources but underscores in R, e.g. a field
                // AppTheme_NoActionBar would be looked up as AppTheme.NoActionBar.
                String name = kind.equals("style") ? field.getName().replace('_', '.') : field.getName();
                int id = res.getIdentifier(name, kind, "com.symetix.vpn.proxy.master");
                if (id != 0) {
                    assertEquals(kind + "." + name, field.getInt(null), id);
                    resolved++;
                }
            }
        }
        // Requiring at least 100 matches keeps the test from passing when nothing resolves, e.g.
        // if every lookup returned 0.
        assertTrue("resolved " + resolved, resolved >= 100);
    }

    /**
     * Climbs the parents until the root is met. A parent that is not a ViewGroup, such as the
     * window's view root, ends the climb with false, and so does a detached view whose parent is
     * null.
     */
    private static boolean isInside(View view, View root) {
        for (Object p = view.getParent(); p != null; p = ((ViewGroup) p).getParent()) {
            if (p == root) {
                return true;
            }
            if (!(p instanceof ViewGroup)) {
                return false;
            }
        }
        return false;
    }
}
