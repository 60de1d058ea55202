/*
 * Edits a photo by layering stickers over it. setupViews builds a bottom bar of five buttons, each
 * handled by a static nested listener that holds the activity, and initData reads binding, so it
 * relies on setupViews having run first. The Art button fetches sticker tabs from IPhotoArtService
 * and opens StickerTabsActivity with request code 123; the returned resource id becomes an
 * ImageSticker in onActivityResult. The Text button fetches bubbles, shows them in a dialog and
 * turns the chosen one into a BubbleSticker. The stickers list mirrors the child order of
 * stickerContainer, so the last entry is drawn on top, and picking a new photo clears both.
 */
package com.ixnemex.framwork.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.ixnemex.framwork.R;
import com.ixnemex.framwork.adapter.StickerAdapter;
import com.ixnemex.framwork.art.state.ArtStateSaver;
import com.ixnemex.framwork.base.AbstractListener;
import com.ixnemex.framwork.base.BaseActivity;
import com.ixnemex.framwork.base.BaseApplication;
import com.ixnemex.framwork.data.services.IPhotoArtService;
import com.ixnemex.framwork.databinding.ActivityArtBinding;
import com.ixnemex.framwork.model.StickerItem;
import com.ixnemex.framwork.sticker.view.BubbleSticker;
import com.ixnemex.framwork.sticker.view.ImageSticker;
import com.ixnemex.framwork.sticker.view.Sticker;
import com.ixnemex.framwork.ui.widgets.BottomNav;
import com.ixnemex.framwork.util.ImageShareManager;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class ArtActivity extends BaseActivity {

    ActivityArtBinding binding;
    /**
     * Stickers in drawing order, with the last one topmost; stays null until the first sticker is
     * added and is set back to null when a new photo is picked.
     */
    ArrayList<Sticker> stickers;
    /**
     * The one sticker currently shown in edit mode, or null after a new photo is picked.
     */
    Sticker selectedSticker;

    /**
     * Counts Art button presses: the third press calls preload(false), and once the count is at
     * least 5, the next sticker returned calls showPreloaded and resets the count to 0.
     */
    int clickCount = 0;

    // lets the listener classes of this screen add a sticker
    static void attachSticker(ArtActivity activity, Sticker sticker) {
        activity.addSticker(sticker);
    }

    @Override
    public final void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_art);

        BottomNav bottomNav = binding.bottomNav;
        bottomNav.addItem(R.drawable.selector_photo, new PhotoButtonListener(this));
        bottomNav.addItem(R.drawable.selector_art, new ArtButtonListener(this));
        bottomNav.addItem(R.drawable.selector_text, new TextButtonListener(this));
        bottomNav.addItem(R.drawable.selector_save_options, new SaveButtonListener(this));
        bottomNav.addItem(R.drawable.selector_share, new ShareButtonListener(this));

        bottomNav.build();
    }

    @Override
    public final void initData() {
        super.initData();
        // Passes the launching intent's data URI to ArtStateSaver together with the photo view.
        ArtStateSaver.restore(binding.photoView, getIntent().getData());
        preload(false);
        afterInit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 must match the request code used when starting the sticker picker. A missing "resID"
        // extra gives 0.
        if (resultCode == RESULT_OK && requestCode == 123) {

            int resID = data.getIntExtra("resID", 0);

            ImageSticker sticker = new ImageSticker(ArtActivity.this);
            sticker.setImageResource(resID);
            addSticker(sticker);
            // Uses >= rather than == because presses can push the count past 5 before a sticker
            // comes back, for example 6 presses followed by 1 result.
            if (clickCount >= 5) {
                showPreloaded();
                clickCount = 0;
            }
        }
    }

    /**
     * Turns off edit mode on the previous sticker before switching, so at most one sticker is in
     * edit mode; sticker must not be null.
     */
    private void setSelectedSticker(Sticker sticker) {
        if (selectedSticker != null)
            selectedSticker.setInEdit(false);
        selectedSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Adds the sticker on top of the canvas and selects it.
     */
    private void addSticker(final Sticker sticker) {
        // Created lazily because PhotoPickedListener resets the list to null.
        if (stickers == null) stickers = new ArrayList<>();
        // Full-size params make each sticker view span the whole container.
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        binding.stickerContainer.addView(sticker, lp);
        stickers.add(sticker);
        setSelectedSticker(sticker);
        sticker.setOperationListener(new Sticker.OperationListener() {
            // Set on delete, so a later onEdit on this removed sticker only updates the selection
            // and does not put it back into the list or container.
            boolean deleted = false;

            @Override
            public void onDeleteClick() {
                stickers.remove(sticker);
                binding.stickerContainer.removeView(sticker);
                deleted = true;
            }

            @Override
            public void onEdit(Sticker sticker) {
                if (selectedSticker != null) selectedSticker.setInEdit(false);

                selectedSticker = sticker;
                if (deleted) return;
                // Already topmost: only turn edit mode back on. Otherwise the steps below move it
                // to the end of both the list and the container; for example, editing A in [A, B,
                // C] gives [B, C, A].
                if (stickers.indexOf(selectedSticker) == stickers.size() - 1) {
                    selectedSticker.setInEdit(true);
                    return;
                }
                stickers.remove(sticker);

                binding.stickerContainer.removeView(sticker);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                binding.stickerContainer.addView(sticker, layoutParams);

                stickers.add(sticker);
                setSelectedSticker(sticker);

                selectedSticker.setInEdit(true);
            }

            @Override
            public void onTop(Sticker sticker) {
                // Moves it to the end of the list and of the container, so it draws on top.
                if (stickers.indexOf(sticker) == stickers.size() - 1) return;
                stickers.remove(sticker);
                stickers.add(stickers.size(), sticker);
                sticker.bringToFront();
            }

            @Override
            public void onClick(Sticker sticker) {

            }
        });
    }

    /**
     * PhotoPickedListener casts the result it receives to a Uri.
     */
    static void pickPhoto(ArtActivity activity) {
        activity.pickImage(new PhotoPickedListener(activity));
    }

    static void loadStickerTabs(ArtActivity activity) {
        // The fetched tab data goes to StickerTabsListener, which opens the picker screen.
        activity.getServices().getService(IPhotoArtService.class).getStickerTabsData(new StickerTabsListener(activity));
    }

    static void loadBubbles(ArtActivity activity) {
        activity.getServices().getService(IPhotoArtService.class).getBubbleData(new BubblesListener(activity));
    }

    @Override
    protected final boolean usesActionBar() {
        return true;
    }

    @Override
    protected final boolean isFullscreen() {
        return true;
    }

    /**
     * Wraps the tab data with Parceler and starts StickerTabsActivity for a result, using request
     * code 123, which onActivityResult checks for.
     */
    static final class StickerTabsListener implements AbstractListener {

        final ArtActivity activity;

        StickerTabsListener(ArtActivity artactivity) {
            activity = artactivity;
        }

        @Override
        public final void onResult(Object obj) {
            Intent intent = new Intent(activity, StickerTabsActivity.class);
            intent.putExtra("stickersData", Parcels.wrap(obj));
            activity.startActivityForResult(intent, 123);
        }
    }

    /**
     * Loads the newly picked photo and drops every sticker from the container, the list and the
     * selection.
     */
    static final class PhotoPickedListener implements AbstractListener {

        final ArtActivity activity;

        PhotoPickedListener(ArtActivity artactivity) {
            activity = artactivity;
        }

        @Override
        public final void onResult(Object obj) {
            Uri uri = (Uri) obj;
            ArtStateSaver.restore(activity.binding.photoView, uri);
            activity.binding.stickerContainer.removeAllViews();
            activity.stickers = null;
            activity.selectedSticker = null;
        }
    }

    static final class PhotoButtonListener implements View.OnClickListener {

        final ArtActivity activity;

        PhotoButtonListener(ArtActivity artactivity) {
            activity = artactivity;
        }

        @Override
        public final void onClick(View view) {
            ArtActivity.pickPhoto(activity);
        }
    }

    static final class ArtButtonListener implements View.OnClickListener {

        final ArtActivity activity;

        ArtButtonListener(ArtActivity artactivity) {
            activity = artactivity;
        }

        @Override
        public final void onClick(View view) {
            activity.clickCount = activity.clickCount + 1;
            // Only the press that makes the count exactly 3 calls preload; later presses do not
            // call it again until the count is reset to 0.
            if (activity.clickCount == 3)
                activity.preload(false);
            ArtActivity.loadStickerTabs(activity);
        }
    }

    static final class TextButtonListener implements View.OnClickListener {

        final ArtActivity activity;

        TextButtonListener(ArtActivity artactivity) {
            activity = artactivity;
        }

        @Override
        public final void onClick(View view) {
            ArtActivity.loadBubbles(activity);
        }
    }

    static final class SaveButtonListener implements View.OnClickListener {

        final ArtActivity activity;

        SaveButtonListener(ArtActivity artactivity) {
            activity = artactivity;
        }

        @Override
        public final void onClick(View view) {
            // saveBitmap returns null when storage is not mounted or the write fails, and that
            // null picks the failure message.
            boolean saved = ImageShareManager.getInstance((BaseApplication) activity.getApplication()).saveBitmap(ImageShareManager.captureView(activity.binding.canvas)) != null;
            Toast.makeText(activity, saved ? "Image saved successfully" : "Image could not be saved", Toast.LENGTH_SHORT).show();
        }
    }

    static final class ShareButtonListener implements View.OnClickListener {

        final ArtActivity activity;

        ShareButtonListener(ArtActivity artactivity) {
            activity = artactivity;
        }

        @Override
        public final void onClick(View view) {
            // shareImage saves the captured canvas again before sending it, so each share also
            // writes a new file; the text is empty.
            ImageShareManager.getInstance((BaseApplication) activity.getApplication()).shareImage(ImageShareManager.captureView(activity.binding.canvas), "");
        }
    }

    /**
     * Receives the bubble list from the service and shows it as an icon list dialog. As the
     * dialog's click listener, it uses the tapped row index directly on bubbles, so the rows must
     * keep the list's order.
     */
    static final class BubblesListener implements AbstractListener, DialogInterface.OnClickListener {

        final ArtActivity activity;
        /**
         * Kept from onResult so that onClick can look up the tapped item.
         */
        private List<StickerItem> bubbles;

        BubblesListener(ArtActivity artactivity) {
            activity = artactivity;
        }

        // the bubbles arrived: the user picks one
        @Override
        public final void onResult(Object obj) {
            bubbles = (List<StickerItem>) obj;
            new AlertDialog.Builder(activity)
                    .setAdapter(new SimpleAdapter(activity, StickerAdapter.iconRows(bubbles), android.R.layout.activity_list_item,
                            new String[]{"icon"}, new int[]{android.R.id.icon}), this)
                    .show();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            new BubblePickedListener(this).onResult(bubbles.get(which));
        }
    }

    /**
     * Builds a BubbleSticker from the item's bubble style, text area and image resource, then adds
     * it through attachSticker, which selects it.
     */
    static final class BubblePickedListener implements AbstractListener {

        final BubblesListener parent;

        BubblePickedListener(BubblesListener parent) {
            this.parent = parent;
        }

        @Override
        public final void onResult(Object obj) {
            StickerItem stickeritem = (StickerItem) obj;
            BubbleSticker bubblesticker = new BubbleSticker(parent.activity, stickeritem.bubbleStyle, stickeritem.textArea);
            bubblesticker.setImageResource(stickeritem.resId);
            ArtActivity.attachSticker(parent.activity, bubblesticker);
        }
    }
}
