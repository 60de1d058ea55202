/*
 * Robolectric tests of the path from FirstActivity through the UCrop crop screen into
 * EffectsActivity and back: the crop request, filters and masks on the preview, the edited photo
 * returning as a sticker, the failure paths and the interstitial schedule. RealImageMedia is
 * installed as a shadow so that the photo is decoded with its real pixels, which the colour checks
 * need. Each test starts from the launcher screen that AppLauncher builds, with its second tab
 * clicked. pickFromGallery() and crop() answer each started request in turn and hand back the
 * EffectsActivity intent, which the tests use to build that screen themselves.
 */
package com.zalneza.fotomix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ixnemex.framwork.base.BaseActivity;
import com.ixnemex.framwork.sticker.view.ImageSticker;
import com.ixnemex.framwork.sticker.view.Sticker;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zalneza.photomix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealImageMedia.class)
public class EffectsFlowTest {

    /**
     * The launcher activity of every test; results from the crop and effects screens are fed back
     * into it.
     */
    private FirstActivity first;

    @Before
    public void start() throws Exception {
        TestSupport.resetSingletons();
        // The cast expects FirstActivity to be the manifest's launcher activity.
        first = (FirstActivity) AppLauncher.launch();
        // Every test begins after a click on the second bottom tab, before any add-image or camera
        // button is pressed.
        first.binding.bottomNav.getChildAt(1).performClick();
    }

    /**
     * Answers the crop screen that FirstActivity started with a square crop of the given picture,
     * and returns the EffectsActivity intent that FirstActivity then starts.
     */
    private Intent crop(Uri picked) throws Exception {
        // The crop screen must be the next activity started for a result; the test pins its class
        // and its request code.
        ShadowActivity.IntentForResult cropRequest = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), cropRequest.intent.getComponent().getClassName());
        assertEquals(69, cropRequest.requestCode);
        assertEquals(picked, cropRequest.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The crop is fixed to a 1:1 ratio with a maximum width of 320, which matches the 320 px
        // preview width checked later.
        assertEquals(1f, cropRequest.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, cropRequest.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        assertEquals(320, cropRequest.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));

        // The output Uri is a file Uri, since its path is opened directly; the test writes a 120 x
        // 120 picture there, as the crop screen would.
        Uri output = cropRequest.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(TestSupport.photo("crop.png", 120, 120));
             FileOutputStream out = new FileOutputStream(output.getPath())) {
            in.transferTo(out);
        }
        // Answering with RESULT_OK and the output Uri must make FirstActivity start
        // EffectsActivity with that same Uri as its data.
        shadowOf(first).receiveResult(cropRequest.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        ShadowActivity.IntentForResult effects = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(EffectsActivity.class.getName(), effects.intent.getComponent().getClassName());
        assertEquals(4, effects.requestCode);
        assertEquals(output, effects.intent.getData());
        return effects.intent;
    }

    private Intent pickFromGallery() throws Exception {
        first.binding.addImageButton.performClick();
        Intent pick = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = TestSupport.photo("picked.png", 200, 120);
        shadowOf(first).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        return crop(picked);
    }

    private static Bitmap preview(EffectsActivity effects) {
        // Throws ClassCastException if the preview's drawable is not a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) effects.findViewById(R.id.imgview_effects)).getDrawable()).getBitmap();
    }

    private static Bitmap applyEffect(EffectsActivity effects, int position) throws Exception {
        // The filter result arrives later, so the helper waits until the preview holds a different
        // Bitmap object, compared by reference and not by pixels.
        Bitmap before = preview(effects);
        effects.effectsGallery.performItemClick(null, position, position);
        TestSupport.waitUntil(() -> preview(effects) != before);
        return preview(effects);
    }

    @Test
    public void galleryPhotoIsCroppedFilteredAndComesBackAsASticker() throws Exception {
        Intent intent = pickFromGallery();
        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class, intent).setup().get();
        Bitmap source = preview(effects);
        // The 120 px crop is shown 320 px wide; the colour checks expect red at the left edge and
        // blue at the right.
        assertEquals(320, source.getWidth());
        assertEquals(Color.RED, source.getPixel(10, 10));
        assertEquals(Color.BLUE, source.getPixel(310, 10));
        assertEquals(43, effects.effectsGallery.getAdapter().getCount());
        // Adapter position 41 is the sketch entry; its 90 px thumbnail must differ from a plain 90
        // x 90 scale of the source, so each thumbnail shows its effect.
        ImageView sketchPreview = (ImageView) effects.effectsGallery.getAdapter().getView(41, null, effects.effectsGallery);
        Bitmap thumb = ((BitmapDrawable) sketchPreview.getDrawable()).getBitmap();
        assertEquals(90, thumb.getWidth());
        assertFalse(thumb.sameAs(Bitmap.createScaledBitmap(source, 90, 90, false)));

        ((ViewGroup) effects.findViewById(R.id.bottom_nav)).getChildAt(0).performClick();
        // The bottom_nav click just before this selects the effects panel on the effects screen.
        Bitmap sketch = applyEffect(effects, 41);
        assertFalse(sketch.sameAs(source));

        shadowOf(effects).clickMenuItem(R.id.menu_done);
        assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
        Intent result = shadowOf(effects).getResultIntent();
        // Done must return a content Uri, not the file Uri the screen was opened with.
        assertEquals("content", result.getData().getScheme());

        shadowOf(first).receiveResult(intent, Activity.RESULT_OK, result);
        // Adding the sticker happens asynchronously, so the test polls until the container holds
        // exactly one child.
        TestSupport.waitUntil(() -> first.binding.stickerContainer.getChildCount() == 1);
        assertTrue(first.binding.stickerContainer.getChildAt(0) instanceof ImageSticker);

        // a gallery sticker covers it; its to-top handle lifts it back on screen
        Sticker edited = (Sticker) first.binding.stickerContainer.getChildAt(0);
        // A gallery sticker becomes child 1 and covers the edited one; onTop must make the edited
        // sticker child 1 again.
        first.stickersGallery.performItemClick(null, 0, 0);
        ((Sticker.OperationListener) TestSupport.field(edited, Sticker.class, "listener")).onTop(edited);
        assertEquals(edited, first.binding.stickerContainer.getChildAt(1));
    }

    @Test
    public void blackWhiteLeavesOnlyGreysAndGaussSoftensTheColourEdge() throws Exception {
        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class, pickFromGallery()).setup().get();

        // For position 16, every seventh pixel across row 100 must have equal red, green and blue
        // values.
        Bitmap blackWhite = applyEffect(effects, 16);
        for (int x = 0; x < blackWhite.getWidth(); x += 7) {
            int pixel = blackWhite.getPixel(x, 100);
            assertEquals(Color.red(pixel), Color.green(pixel));
            assertEquals(Color.green(pixel), Color.blue(pixel));
        }

        Bitmap gauss = applyEffect(effects, 28);
        // x = 158 lies just left of the middle of the 320 px preview, where the red and blue parts
        // meet; after the blur its red and blue channels must both be strictly between 0 and 255.
        int edge = gauss.getPixel(158, 100);
        assertTrue(Color.red(edge) > 0 && Color.red(edge) < 255);
        assertTrue(Color.blue(edge) > 0 && Color.blue(edge) < 255);
        // x = 100 lies far enough from that edge that the blur leaves it pure red.
        assertEquals(Color.RED, gauss.getPixel(100, 100));
    }

    @Test
    public void maskZeroRestoresTheSourceAndAMaskCutsItOut() throws Exception {
        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class, pickFromGallery()).setup().get();
        Bitmap source = preview(effects);
        ((ViewGroup) effects.findViewById(R.id.bottom_nav)).getChildAt(1).performClick();
        Gallery masks = effects.masksGallery;
        // The masks gallery holds 36 entries; it is used after the second bottom_nav item has been
        // clicked.
        assertEquals(36, masks.getAdapter().getCount());

        masks.performItemClick(null, 1, 1);
        Bitmap masked = preview(effects);
        // Mask 1 must make the corner pixel fully transparent while keeping the centre at (120,
        // 160) red.
        assertEquals(0, Color.alpha(masked.getPixel(2, 2)));
        assertEquals(Color.RED, masked.getPixel(120, 160));

        masks.performItemClick(null, 0, 0);
        // Mask 0 must give back a preview whose pixels equal the source, undoing the earlier mask.
        assertTrue(preview(effects).sameAs(source));
    }

    @Test
    public void aDoneThatCannotSaveStaysAndCloseReturnsCancelled() throws Exception {
        Intent intent = pickFromGallery();
        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class, intent).setup().get();
        // Storage is unmounted after the screen is built, so only the save on done fails.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        shadowOf(effects).clickMenuItem(R.id.menu_done);
        // A failed save must keep the screen open and show the failure toast.
        assertFalse(effects.isFinishing());
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());

        shadowOf(effects).clickMenuItem(R.id.menu_close);
        assertTrue(effects.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(effects).getResultCode());

        // A cancelled result with null data must leave FirstActivity with no sticker.
        shadowOf(first).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, first.binding.stickerContainer.getChildCount());
    }

    @Test
    public void anUnreadablePhotoClosesTheScreenAsCancelled() {
        // The file is never created, so decoding the Uri fails and the screen must finish itself
        // as cancelled during setup().
        File deleted = new File(RuntimeEnvironment.getApplication().getCacheDir(), "deleted.png");
        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class, new Intent().setData(Uri.fromFile(deleted))).setup().get();
        assertTrue(effects.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(effects).getResultCode());
    }

    @Test
    public void cameraPhotoGoesToTheCrop() throws Exception {
        first.binding.cameraButton.performClick();
        Intent capture = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera intent must carry an output Uri from the app's file provider authority.
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.zalneza.photomix.provider", photo.getAuthority());

        // The capture result carries null data, since the photo goes to the output Uri; that Uri
        // must then be the crop's input.
        shadowOf(first).receiveResult(capture, Activity.RESULT_OK, null);
        crop(photo);
    }

    @Test
    public void interstitialComesOnOpeningsOneFourAndSeven() throws Exception {
        Intent intent = new Intent().setData(TestSupport.photo("open.png", 50, 50));
        for (int opening = 1; opening <= 7; opening++) {
            EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class, intent).setup().get();
            Object ad = TestSupport.field(effects, BaseActivity.class, "interstitial");
            // skipCount is kept in shared preferences, so it survives from one EffectsActivity
            // instance to the next.
            int skipCount = effects.getSharedPreferences("com.zalneza.photomix", 0).getInt("skipCount", 0);
            // (opening - 1) % 3 + 1 cycles through 1, 2, 3; for example opening 4 gives 3 % 3 + 1
            // = 1.
            assertEquals((opening - 1) % 3 + 1, skipCount);
            // An ad must exist exactly when opening % 3 == 1, which is openings 1, 4 and 7.
            if (opening % 3 == 1) {
                assertNotNull(ad);
            } else {
                assertNull(ad);
            }
        }
    }
}
