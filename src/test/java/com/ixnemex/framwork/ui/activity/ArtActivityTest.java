/*
 * Robolectric tests that drive ArtActivity through its bottom navigation and check what each tab
 * leaves behind: replacing the photo, adding image and text stickers, saving and sharing the
 * canvas, and reordering stickers, plus the home screen's title and privacy link. Before each
 * test, start() resets TestSupport's singletons, mounts external storage and builds a fresh
 * ArtActivity around a 200 x 120 test photo. The helpers tab() and openStickerTabs() share the
 * stickerTabsRequest field: openStickerTabs() stores the intent ArtActivity started, so that a
 * later receiveResult can answer that same request.
 */
package com.ixnemex.framwork.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;

import com.ixnemex.framwork.R;
import com.ixnemex.framwork.base.BaseActivity;
import com.ixnemex.framwork.sticker.view.BubbleSticker;
import com.ixnemex.framwork.sticker.view.ImageSticker;
import com.ixnemex.framwork.sticker.view.Sticker;
import com.ixnemex.framwork.store.RecentListStore;
import com.ixnemex.framwork.ui.activity.privacy.PrivacyPolicyActivity;
import com.zalneza.fotomix.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArtActivityTest {

    /**
     * Rebuilt before every test, so no sticker, save or click count carries over from one test to
     * the next.
     */
    private ArtActivity activity;
    /**
     * Written only by openStickerTabs(); it must run before any receiveResult that answers the
     * sticker screen.
     */
    private Intent stickerTabsRequest;

    @Before
    public void start() throws Exception {
        // Runs first, so shared stores such as RecentListStore start empty; the failed-save test
        // relies on this when it expects a null recent list.
        TestSupport.resetSingletons();
        // The save and share tabs write under the external storage directory, which needs mounted
        // storage; one test unmounts it later on purpose.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The photo is 200 px wide, and the first assertion of the photo test reads that width
        // back from the shown drawable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtActivity.class)
                .setData(TestSupport.photo("art.png", 200, 120));
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before any click.
        activity = Robolectric.buildActivity(ArtActivity.class, intent).setup().get();
    }

    /**
     * Tab indexes as these tests use them: 0 picks a photo, 1 opens the sticker screen, 2 the text
     * dialog, 3 saves and 4 shares.
     */
    private void tab(int index) {
        activity.binding.bottomNav.getChildAt(index).performClick();
        // Idling the main looper runs the work a click posts, so the next assertion sees its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StickerTabsActivity openStickerTabs() {
        tab(1);
        // The sticker screen is started for a result, so it is read from the for-result queue; the
        // test pins the request code it expects.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(123, request.requestCode);
        stickerTabsRequest = request.intent;
        // The result the caller reads back comes from this separate StickerTabsActivity, which is
        // built from the very intent ArtActivity sent.
        return Robolectric.buildActivity(StickerTabsActivity.class, request.intent).setup().get();
    }

    @Test
    public void photoIsShownAndThePhotoTabReplacesItAndClearsTheStickers() throws Exception {
        // A width of 200 shows the test photo was shown at full size.
        assertEquals(200, activity.binding.photoView.getDrawable().getIntrinsicWidth());
        // The sticker is added directly, so the final child count of 0 proves that replacing the
        // photo removes it.
        ArtActivity.attachSticker(activity, new ImageSticker(activity));

        tab(0);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri other = TestSupport.photo("other.png", 80, 60);
        // Delivers the picked Uri to ArtActivity's result handling, as the system picker would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(other));
        assertEquals(80, activity.binding.photoView.getDrawable().getIntrinsicWidth());
        assertEquals(0, activity.binding.stickerContainer.getChildCount());
    }

    @Test
    public void pickedStickerIsAddedAndTheAdPreloadedAtTheThirdTapShowsAtTheFifth() throws Exception {
        // Read by reflection from BaseActivity, so the test can compare ad object identity across
        // taps.
        Object firstAd = TestSupport.field(activity, BaseActivity.class, "interstitial");
        for (int tap = 1; tap <= 5; tap++) {
            StickerTabsActivity tabs = openStickerTabs();
            assertEquals(2, ((TabLayout) tabs.findViewById(R.id.tabs)).getTabCount());
            ViewPager pager = tabs.findViewById(R.id.view_pager);
            ((GridView) pager.getChildAt(0)).performItemClick(null, 0, 0);
            assertEquals(Activity.RESULT_OK, shadowOf(tabs).getResultCode());
            Intent result = shadowOf(tabs).getResultIntent();
            assertEquals(R.drawable.sticker_1, result.getIntExtra("resID", 0));

            Object ad = TestSupport.field(activity, BaseActivity.class, "interstitial");
            // The ad object stays the same for taps 1 and 2 and is a different one from tap 3 on,
            // which is the preload that the test name describes.
            if (tap < 3) {
                assertSame(firstAd, ad);
            } else {
                assertNotSame(firstAd, ad);
            }
            shadowOf(activity).receiveResult(stickerTabsRequest, Activity.RESULT_OK, result);
            // Each answered request adds exactly one sticker, so after tap n the container holds n
            // children and the newest is the last one.
            assertEquals(tap, activity.binding.stickerContainer.getChildCount());
            assertTrue(activity.binding.stickerContainer.getChildAt(tap - 1) instanceof ImageSticker);
        }
        // After the fifth pick the test expects no ad held and the click count back at 0.
        assertNull(TestSupport.field(activity, BaseActivity.class, "interstitial"));
        assertEquals(0, activity.clickCount);
    }

    @Test
    public void stickerTabsUpFinishesWithoutAPick() {
        StickerTabsActivity tabs = openStickerTabs();
        // android.R.id.home is the action bar's up button; the screen must finish without setting
        // RESULT_OK.
        shadowOf(tabs).clickMenuItem(android.R.id.home);
        assertTrue(tabs.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(tabs).getResultCode());
    }

    @Test
    public void textTabAddsThePickedBubble() {
        tab(2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog offers 4 bubble styles; picking position 1 must put a BubbleSticker first in
        // the container.
        assertEquals(4, dialog.getListView().getCount());
        dialog.getListView().performItemClick(null, 1, 1);
        assertTrue(activity.binding.stickerContainer.getChildAt(0) instanceof BubbleSticker);
    }

    @Test
    public void saveWritesTheCanvasAndShareOffersIt() {
        tab(3);
        // This toast text is checked case for case; FirstActivityTest expects a differently
        // capitalised message.
        assertEquals("Image saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Photo Mix Images").listFiles().length);

        tab(4);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Sharing starts a chooser through the application context, so it is read from the
        // application's shadow, and the SEND intent sits inside it as EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void nothingIsSavedOrSharedWhenThePictureCannotBeWritten() throws Exception {
        // a file holds the folder's name
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Mix Images");
        // A plain file under the folder's name keeps the folder from being created, so the save
        // must fail and leave the recent list null.
        assertTrue(folder.createNewFile());
        tab(3);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(RecentListStore.getInstance(activity).getRecentList(false));

        // saved once, then the storage goes away: the share offers no picture
        assertTrue(folder.delete());
        // With the blocking file gone, this save succeeds and adds exactly one recent entry, which
        // is still the only entry at the end.
        tab(3);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        tab(4);
        // With storage unmounted, the share tab must start nothing at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, RecentListStore.getInstance(activity).getRecentList(false).size());
    }

    @Test
    public void theToTopHandleRaisesALowerStickerOnScreenToo() throws Exception {
        ImageSticker lower = new ImageSticker(activity);
        ImageSticker upper = new ImageSticker(activity);
        ArtActivity.attachSticker(activity, lower);
        ArtActivity.attachSticker(activity, upper);
        ((Sticker.OperationListener) TestSupport.field(lower, Sticker.class, "listener")).onTop(lower);
        // The list order must become [upper, lower], and lower must be container child 1, the last
        // one drawn, so it shows on top.
        assertEquals(List.of(upper, lower), activity.stickers);
        assertSame(lower, activity.binding.stickerContainer.getChildAt(1));
    }

    @Test
    public void homeShowsTheTitleAndOpensThePrivacyPolicy() {
        ArtHomeActivity home = Robolectric.buildActivity(ArtHomeActivity.class).setup().get();
        // The home screen's action bar title must equal the app_name string.
        assertEquals(home.getString(R.string.app_name), home.getSupportActionBar().getTitle());
        home.findViewById(R.id.privacy_policy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
