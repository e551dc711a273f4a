/*
 * Runs as a Robolectric JUnit method, so it gets an emulated Android with native graphics and a
 * 360x640dp screen, and then walks through the app by script. Each step finds a view by its
 * resource entry name or visible text and climbs to a clickable ancestor. It clicks that view and
 * lets posted and background work settle. Then it follows any activity the click started, and
 * prints and renders whatever window is in front. The print and find methods count only visible
 * views, and front must lay out the root before save can draw it.
 */
package com.symetix.vpn.proxy.master;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.symetix.vpn.proxy.master.activity.VpnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start on this host (README): opens the launcher activity under Robolectric as a user
 * opens it, prints what the main screen shows and saves it as target/main-screen.png. With
 * -Dtaps=a,b,... it then taps each view in turn, named by its id or its text, as a user would, and
 * prints and saves the screen in front after each tap; the name "background" sends the app to the
 * background and back. Not a test: it asserts nothing, and the test
 * run leaves it out (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup() takes the activity to resumed, so VpnActivity's onStart has already registered
        // its listener and replayed the state.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(VpnActivity.class).setup().visible();
        Activity activity = controller.get();
        View root = front(activity);
        print(root, "");
        save(root, "target/main-screen.png");
        int step = 0;
        // An unset property gives "", which splits into one empty name that is skipped. For
        // example, -Dtaps=more_btn,,background yields three names, and the middle one is skipped.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            if (tap.equals("background")) {
                System.out.println("\n== the app goes to the background and comes back");
                // Stopping and then restarting makes AppOpenManager's started count fall to 0 and
                // rise again, which is what brings up its loading dialog.
                controller.pause().stop();
                controller.restart().resume();
                System.out.println("dialog in front: " + frontDialog());
                settle();
                System.out.println("dialog in front after the ad service answers: " + frontDialog());
                root = front(activity);
                continue;
            }
            View target = find(root, tap);
            if (target == null) {
                System.out.println("Nothing to tap named " + tap);
                // Ends the run at the first unknown name, so later taps are not performed.
                break;
            }
            // Text or an id often sits on a child of the clickable row, so the click goes to the
            // nearest clickable ancestor; if none is clickable, the loop stops at the window's
            // root view.
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            System.out.println("\n== tap " + tap);
            target.performClick();
            settle();
            // Robolectric records a started activity instead of launching it, so the intent is
            // read back here, the named class is built and set up, and the tracked activity
            // switches to it.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().visible();
                activity = controller.get();
                settle();
            }
            root = front(activity);
            print(root, "");
            save(root, "target/screen-" + ++step + ".png");
        }
    }

    /** Lets the SDK's threads and the main looper's posted work run for about a second. */
    static void settle() throws InterruptedException {
        // Each round advances the main looper's clock by 20 ms and sleeps 10 ms of real time. Over
        // 100 rounds, posts delayed up to 2 s of looper time run, and SDK threads get about 1 s to
        // deliver results.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Reports only the most recent dialog, and only while it is showing; an older dialog still
     * open behind it is not named.
     */
    static String frontDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getClass().getSimpleName() : "none";
    }

    /** The showing dialog, else the activity, laid out at the screen's size. */
    static View front(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog's window is used only while it is showing; otherwise the activity's
        // own window is measured.
        View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs force the root to the display's pixel size. Without this layout pass the
        // root would have zero size, and save could not create its bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        return root;
    }

    static View find(View view, String name) {
        // An invisible or gone view hides its whole subtree from matching.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The id checks come first, so an entry name is looked up only for a positive id whose top
        // byte is 0x7f; otherwise the exact current text decides. The search is depth-first, so
        // the first match in child order wins.
        if (view.getId() > 0 && view.getId() >>> 24 == 0x7f && view.getResources().getResourceEntryName(view.getId()).equals(name)
                || view instanceof TextView && ((TextView) view).getText().toString().equals(name)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        // A view is printed only if it has text or a named id, but its children are walked anyway,
        // each level indented two more spaces; CompoundButtons show [x] or [ ].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 || !id.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "")
                    + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    static void save(View view, String path) throws Exception {
        // The view must be laid out first, because createBitmap throws on a width or height of 0.
        // PNG is lossless, so the quality 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
