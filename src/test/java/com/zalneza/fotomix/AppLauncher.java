/*
 * Launches the app's launcher activity under Robolectric, draws a view tree into a bitmap and
 * prints the visible view hierarchy. launch() and screenshot() are also used by FirstActivityTest
 * and EffectsFlowTest, which build their screens through launch() and check pixels through
 * screenshot(). The start() test chains the three steps: launch, print from the decor view, then
 * save a PNG of the screen.
 */
package com.zalneza.fotomix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a launcher does, under Robolectric with real graphics, prints the views on
 * screen and writes target/screen.png. Run with: mvn -B test -Dtest=AppLauncher
 * (the suite leaves it out: its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * The activity the manifest's launch intent names, created, started, resumed and laid out.
     */
    public static Activity launch() throws Exception {
        // Set before the activity is built, so any storage check it makes while being created
        // already sees mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The launcher activity is looked up through the package manager, as a home screen would;
        // a manifest with no launcher entry gives null here and a NullPointerException on the next
        // line.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Bitmap screenshot(View view) {
        // The view must already be laid out: Bitmap.createBitmap throws IllegalArgumentException
        // for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view and all its children at the view's own origin, so bitmap pixel (x, y)
        // matches view coordinate (x, y).
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getName());
        print(root, "");
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            screenshot(root).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id (NO_ID is -1) print an empty name; an id made in code with no
        // resource entry would make getResourceEntryName throw.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // One line per view, for example `  TextView title "Photo" [0,24 320x56]`, where the
        // indent grows two spaces per level.
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text
                + " [" + view.getLeft() + "," + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
