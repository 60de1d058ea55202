/*
 * Robolectric tests of FirstActivity, the launcher screen: its tabs and background gallery,
 * sticker gestures (drag, scale handle, raise, delete), saving a PNG with the recent-list cap,
 * sharing, the privacy link, exit on a double back press, and the FotoMixActivity layout. Results
 * are checked on screen by drawing canvasLayout through AppLauncher.screenshot and comparing
 * pixels with the colours of drawable resources. Touches are sent straight to stickerContainer,
 * and the main looper is idled after each one, so a gesture's effect is visible before the next
 * event.
 */
package com.zalneza.fotomix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixnemex.framwork.sticker.view.ImageSticker;
import com.ixnemex.framwork.sticker.view.Sticker;
import com.ixnemex.framwork.store.RecentListStore;
import com.ixnemex.framwork.ui.activity.privacy.PrivacyPolicyActivity;
import com.zalneza.photomix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    private FirstActivity activity;

    @Before
    public void start() throws Exception {
        // Reset before launching, so the recent-list size checked in the save test counts only
        // this test's saves.
        TestSupport.resetSingletons();
        activity = (FirstActivity) AppLauncher.launch();
    }

    private void tab(int index) {
        // Unlike ArtActivityTest's helper, this one does not idle the looper; the assertions that
        // follow read state the click sets at once.
        activity.binding.bottomNav.getChildAt(index).performClick();
    }

    private int canvasPixel(int x, int y) {
        // Draws the whole canvas on every call, so the pixel includes the background and every
        // sticker as they are at that moment.
        return AppLauncher.screenshot(activity.binding.canvasLayout).getPixel(x, y);
    }

    private static int colorOf(int drawable) {
        // Only the top-left pixel of the decoded drawable is used; comparing it with canvas pixel
        // (10, 10) expects the background to match there.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }

    private void touch(int action, float x, float y) {
        // A single-pointer event with no meta state; its down time equals its event time.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        activity.binding.stickerContainer.dispatchTouchEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One move step is enough: the sticker follows the full distance between down and move.
     */
    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private ImageSticker addSticker(int position) {
        activity.stickersGallery.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.binding.stickerContainer;
        // The newest sticker is expected as the last child of the container.
        return (ImageSticker) container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void startsWithFiveTabsBackgroundOneAndPanelsHidden() {
        assertEquals(5, activity.binding.bottomNav.getChildCount());
        assertEquals(colorOf(R.drawable.bg_1), canvasPixel(10, 10));
        assertEquals(View.GONE, activity.stickerLayout.getVisibility());
        assertEquals(View.GONE, activity.backgroundGallery.getVisibility());
    }

    @Test
    public void backgroundTabTogglesAndAThumbSetsItsBackground() {
        tab(0);
        assertEquals(View.VISIBLE, activity.stickerLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.backgroundGallery.getVisibility());
        // Gallery positions are zero-based: position 2 sets bg_3.
        assertEquals(22, activity.backgroundGallery.getAdapter().getCount());

        activity.backgroundGallery.performItemClick(null, 2, 2);
        assertEquals(colorOf(R.drawable.bg_3), canvasPixel(10, 10));

        // A second click on tab 0 hides the panel; opening it again and clicking tab 2 swaps the
        // background gallery for the sticker gallery.
        tab(0);
        assertEquals(View.GONE, activity.stickerLayout.getVisibility());
        tab(0);
        tab(2);
        assertEquals(View.GONE, activity.backgroundGallery.getVisibility());
        assertEquals(View.VISIBLE, activity.stickersGallery.getVisibility());
    }

    @Test
    public void stickersAreAddedMovedScaledRaisedAndDeleted() {
        ImageSticker first = addSticker(0);
        ImageSticker second = addSticker(1);
        assertEquals(2, activity.stickers.size());
        assertEquals(second, activity.selectedSticker);
        // the container is 320 x 379: each 128 px sticker sits centred at (160, 189.5), 160 px wide
        int color = canvasPixel(160, 190);
        // The box of a centred sticker runs from 160 - 80 = 80 to 240 across and from 189.5 - 80 =
        // 109.5 to 269.5 down, so (80, 110) is its top-left corner, where red must show.
        assertEquals(Color.RED, canvasPixel(80, 110));

        // a drag moves the selected sticker
        assertNotEquals(color, canvasPixel(160, 110));
        // Moving 80 px up puts the selected sticker's centre at (160, 110), so its box now spans
        // 80 to 240 across and 30 to 190 down.
        drag(160, 190, 160, 110);
        assertEquals(color, canvasPixel(160, 110));

        // a drag on its scale handle (bottom-right) makes it larger about its centre
        assertNotEquals(color, canvasPixel(160, 20));
        // (240, 190) is the moved box's bottom-right corner; dragging it 40 px outward grows the
        // half-size from 80 to 120 about the centre, to rows -10 to 230, which covers row 20.
        drag(240, 190, 280, 230);
        assertEquals(color, canvasPixel(160, 20));

        // a touch on the lower one brings it to the top of the container and the list
        touch(MotionEvent.ACTION_DOWN, 160, 250);
        touch(MotionEvent.ACTION_UP, 160, 250);
        assertEquals(first, activity.binding.stickerContainer.getChildAt(1));
        assertEquals(first, activity.stickers.get(1));

        // its delete handle removes it
        touch(MotionEvent.ACTION_DOWN, 80, 110);
        assertEquals(1, activity.binding.stickerContainer.getChildCount());
        assertEquals(List.of(second), activity.stickers);
    }

    @Test
    public void theToTopHandleRaisesALowerStickerOnScreenToo() throws Exception {
        ImageSticker first = addSticker(0);
        ImageSticker second = addSticker(1);
        ((Sticker.OperationListener) TestSupport.field(first, Sticker.class, "listener")).onTop(first);
        assertEquals(List.of(second, first), activity.stickers);
        assertEquals(first, activity.binding.stickerContainer.getChildAt(1));
    }

    @Test
    public void saveWritesTheCanvasAsPngAndKeepsTheLastEightInTheRecentList() {
        addSticker(0);
        tab(3);
        // This toast text is checked case for case; ArtActivity shows a differently capitalised
        // one.
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Photo Mix Images").listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The PNG must be as wide as the canvas, and its pixels must match both the background and
        // the sticker drawn on screen.
        assertEquals(activity.binding.canvasLayout.getWidth(), png.getWidth());
        assertEquals(colorOf(R.drawable.bg_1), png.getPixel(10, 10));
        assertEquals(canvasPixel(160, 190), png.getPixel(160, 190));

        // Nine more saves make ten in all, but the recent list must keep only 8 entries, each a
        // content Uri of the app's provider.
        for (int i = 0; i < 9; i++) {
            tab(3);
        }
        List<String> recent = RecentListStore.getInstance(activity).getRecentList(false);
        assertEquals(8, recent.size());
        assertTrue(recent.get(7).startsWith("content://com.zalneza.photomix.provider/"));
    }

    @Test
    public void shareOffersTheSavedPictureToSendApps() {
        // No save comes before this share, and a provider Uri must still be offered.
        tab(4);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.zalneza.photomix.provider",
                ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        activity.binding.privacyPolicy.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        // The policy screen's only content view is a WebView, which must load the
        // privacy_policy_url string.
        WebView webView = (WebView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The hint is searched for in the window's view tree, so the test expects it as a view on
        // screen.
        assertTrue(hasText(activity.getWindow().getDecorView(), "Press back again to exit"));

        // After 2100 ms, past the two-second window, the next press counts as a first press again,
        // and only the press right after it exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fotoMixScreenShowsItsLayout() {
        FotoMixActivity screen = Robolectric.buildActivity(FotoMixActivity.class).setup().get();
        assertTrue(hasText(screen.getWindow().getDecorView(), screen.getString(R.string.app_name)));
    }

    /**
     * Searches depth first; contentEquals compares the text whatever CharSequence type the
     * TextView holds.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
