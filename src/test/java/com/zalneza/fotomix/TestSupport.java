package com.zalneza.fotomix;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.ixnemex.framwork.store.RecentListStore;
import com.ixnemex.framwork.util.ImageShareManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: photos to pick, waiting for the main looper, fresh singletons.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * A w x h PNG, red on the left half and blue on the right.
     */
    public static Uri photo(String name, int w, int h) throws Exception {
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % w < w / 2 ? Color.RED : Color.BLUE;
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Runs the main looper until the condition holds (background work such as Glide or an
     * AsyncTask posts back to it), for at most 20 s.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * The app and FileProvider keep these for the life of the process; each test is a new one.
     */
    public static void resetSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{ImageShareManager.class, RecentListStore.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ((Map<?, ?>) field(null, FileProvider.class, "sCache")).clear();
    }

    public static Object field(Object owner, Class<?> declaring, String name) throws Exception {
        Field field = declaring.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
