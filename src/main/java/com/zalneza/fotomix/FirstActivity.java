/*
 * Runs the main collage screen: a background image, a container of movable stickers, and five
 * bottom-nav items that toggle three panels or save and share the composed canvasLayout. Drawable
 * stickers come from the sticker gallery. Photos come from the add-image or camera buttons, go
 * through a square UCrop crop, then to EffectsActivity under request code 4, and the returned
 * image is loaded with Glide and added as a sticker. The stickers list mirrors the child order of
 * stickerContainer, its last entry being the topmost view, and selectedSticker marks the one in
 * edit mode.
 */
package com.zalneza.fotomix;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.c.BackgroundAdapter;
import com.adapter.StickerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.listener.BackgroundClickListener;
import com.listener.StickerClickListener;
import com.zalneza.photomix.R;
import com.zalneza.photomix.databinding.ActivityFirstBinding;
import com.ixnemex.framwork.art.state.ArtStateSaver;
import com.ixnemex.framwork.base.AbstractListener;
import com.ixnemex.framwork.base.BaseActivity;
import com.ixnemex.framwork.util.ImageShareManager;
import com.ixnemex.framwork.sticker.view.ImageSticker;
import com.ixnemex.framwork.sticker.view.Sticker;
import com.ixnemex.framwork.ui.activity.privacy.PrivacyPolicyActivity;
import com.ixnemex.framwork.ui.widgets.BottomNav;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class FirstActivity extends BaseActivity
{
    /**
     * Made visible together with whichever panel opens and hidden along with all of them in
     * hidePanels.
     */
    RelativeLayout stickerLayout;
    LinearLayout toolLayout;
    Gallery stickersGallery;
    Gallery backgroundGallery;

    Snackbar exitSnackbar;
    ActivityFirstBinding binding;

    private BottomNav bottomNav;

    /**
     * Open state of each panel; a nav tap toggles its own flag and clears the other two, so at
     * most one is true.
     */
    boolean stickersOpen = false;
    boolean backgroundOpen = false;
    boolean toolsOpen = false;

    private ImageButton addImageButton;
    private ImageButton cameraButton;

    /**
     * Destination of every crop, chosen once in initData.
     */
    File tempPhotoFile;

    /**
     * Null until the first sticker is added. Kept in the same order as stickerContainer's
     * children, so the last entry is the one drawn on top.
     */
    ArrayList<Sticker> stickers;
    /**
     * The one sticker in edit mode, or null before any sticker exists.
     */
    Sticker selectedSticker;

    /**
     * True for two seconds after a first back press; see onBackPressed.
     */
    boolean backPressedOnce;

    @Override
    public final void initData()
    {
        bottomNav = binding.bottomNav;

        // Same toggle pattern for each panel: hide everything without clearing flags, show this
        // panel and stickerLayout only if it was closed, then flip its flag. Example: with
        // background open, tapping stickers shows stickers and clears backgroundOpen; tapping
        // stickers again leaves everything hidden.
        bottomNav.addItem(R.drawable.selector_background, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hidePanels(false);

                if (!backgroundOpen)
                {
                    stickerLayout.setVisibility(View.VISIBLE);
                    backgroundGallery.setVisibility(View.VISIBLE);
                }
                backgroundOpen = !backgroundOpen;
                stickersOpen = false;
                toolsOpen = false;
            }
        });

        bottomNav.addItem(R.drawable.selector_addimage, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hidePanels(false);

                if (!toolsOpen)
                {
                    stickerLayout.setVisibility(View.VISIBLE);
                    toolLayout.setVisibility(View.VISIBLE);
                }
                toolsOpen = !toolsOpen;
                stickersOpen = false;
                backgroundOpen = false;
            }
        });

        bottomNav.addItem(R.drawable.selector_stickers, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hidePanels(false);

                if (!stickersOpen)
                {
                    stickerLayout.setVisibility(View.VISIBLE);
                    stickersGallery.setVisibility(View.VISIBLE);
                }

                stickersOpen = !stickersOpen;
                backgroundOpen = false;
                toolsOpen = false;
            }
        });

        // Saves the canvasLayout view; a null Uri counts as failure, and either way only the toast
        // text differs while the screen stays as it is.
        bottomNav.addItem(R.drawable.selector_save, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ImageShareManager manager = ImageShareManager.getInstance((PhotoMixApplication) getApplication());

                boolean saved = manager.saveView(binding.canvasLayout) != null;
                Toast.makeText(getApplicationContext(), saved ? "Image Saved Successfully" : "Image could not be saved", Toast.LENGTH_SHORT).show();
            }
        });

        bottomNav.addItem(R.drawable.selector_share, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ImageShareManager manager = ImageShareManager.getInstance((PhotoMixApplication) getApplication());

                // Captures canvasLayout to an image and passes it to shareImage; nothing goes
                // through saveView here.
                manager.shareImage(ImageShareManager.captureView(binding.canvasLayout), "");
            }
        });

        // build runs only after all five addItem calls.
        bottomNav.build();

        // The galleries are assigned here, after the nav handlers that use them were registered,
        // so those handlers only work once initData has finished.
        stickersGallery = findViewById(R.id.stickers_gallery);
        backgroundGallery = findViewById(R.id.back_gallery);

        stickerLayout = binding.stickerLayout;
        toolLayout = binding.toolLayout;
        addImageButton = binding.addImageButton;
        cameraButton = binding.cameraButton;

        // bg_1 is the background until a gallery item is picked.
        ArtStateSaver.applyBackground(binding.backgroundView, R.drawable.bg_1);

        StickerAdapter adapter = new StickerAdapter(this);

        stickersGallery.setAdapter(adapter);
        stickersGallery.setSpacing(6);
        // StickerClickListener reports the drawable resource of the tapped item; each result
        // becomes a new ImageSticker.
        stickersGallery.setOnItemClickListener(new StickerClickListener(this, new AbstractListener<Integer>()
        {
            @Override
            public void onResult(@DrawableRes final Integer result)
            {
                ImageSticker imageSticker = new ImageSticker(FirstActivity.this);

                imageSticker.setImageResource(result);

                if (stickers == null)
                {
                    stickers = new ArrayList<>();
                }

                // Each sticker fills the container; addView appends it as the last child, so a new
                // sticker is drawn above all older ones and then becomes the selected one.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                binding.stickerContainer.addView(imageSticker, params);
                stickers.add(imageSticker);
                selectSticker(imageSticker);

                // One listener per sticker; its deleted flag belongs to that sticker alone.
                imageSticker.setOperationListener(new Sticker.OperationListener()
                {
                    boolean deleted = false;
                    @Override
                    public void onDeleteClick()
                    {
                        // Removed from the list and the container together so both keep the same
                        // order.
                        stickers.remove(imageSticker);
                        binding.stickerContainer.removeView(imageSticker);
                        deleted = true;
                    }

                    @Override
                    public void onEdit(Sticker sticker)
                    {
                        // Edit mode is handed over: the previous selection leaves edit mode before
                        // the new one is recorded.
                        if (selectedSticker != null)
                        {
                            selectedSticker.setInEdit(false);
                        }
                        selectedSticker = sticker;

                        // A deleted sticker still becomes selectedSticker but is neither put into
                        // edit mode nor re-added.
                        if (deleted)
                        {
                            return;
                        }

                        // A sticker that is not last is moved to the end of both the list and the
                        // container, which puts it on top. Example: stickers [A, B, C], editing A
                        // gives [B, C, A] with A drawn above C.
                        if (stickers.indexOf(selectedSticker) == stickers.size() - 1)
                        {
                            selectedSticker.setInEdit(true);
                        }
                        else
                        {
                            stickers.remove(sticker);
                            binding.stickerContainer.removeView(sticker);

                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                            binding.stickerContainer.addView(sticker, params);
                            stickers.add(sticker);
                            selectSticker(sticker);

                            selectedSticker.setInEdit(true);
                        }
                    }

                    @Override
                    public void onClick(Sticker sticker)
                    {

                    }

                    @Override
                    public void onTop(Sticker sticker)
                    {
                        // Moves the sticker to the end of the list and of stickerContainer, so
                        // it is drawn on top.
                        if (stickers.indexOf(sticker) == stickers.size() - 1)
                        {
                            return;
                        }

                        stickers.remove(sticker);

                        // Adding at index size appends, so the list's last entry matches the view
                        // that bringToFront moves to the front.
                        stickers.add(stickers.size(), sticker);
                        sticker.bringToFront();
                    }
                });
            }
        }));

        BackgroundAdapter backAdapter = new BackgroundAdapter(this);

        backgroundGallery.setAdapter(backAdapter);
        backgroundGallery.setSpacing(6);
        // BackgroundClickListener reports a drawable resource that replaces the current
        // background.
        backgroundGallery.setOnItemClickListener(new BackgroundClickListener(new AbstractListener<Integer>()
        {
            @Override
            public void onResult(@DrawableRes Integer result)
            {
                ArtStateSaver.applyBackground(binding.backgroundView, result);
            }
        }));

        // Clears visibility and all three flags, so the screen opens with no panel shown.
        hidePanels(true);

        // Uses external storage when it is mounted, otherwise the app's files directory; either
        // way every crop writes to this same path.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        }
        else
        {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        addImageButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // hidePanels(true) also resets the flags, so the next nav tap opens its panel
                // instead of acting as a close.
                hidePanels(true);

                // pickImage is handed a listener that receives the chosen image's Uri.
                pickImage(new AbstractListener<Uri>()
                {
                    @Override
                    public void onResult(Uri result)
                    {
                        int w = getResources().getDisplayMetrics().widthPixels;

                        // Crops to a 1:1 square no larger than the screen width, the size
                        // EffectsActivity scales to; on a 1080 px screen the output is at most
                        // 1080×1080. The result arrives in onActivityResult under
                        // UCrop.REQUEST_CROP.
                        UCrop.of(result, Uri.fromFile(tempPhotoFile))
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(w, w)
                                .start(FirstActivity.this);
                    }
                });

            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hidePanels(true);

                // Same crop path as the add-image button, starting from the camera photo's Uri.
                takePhotoWithCamera(new AbstractListener<Uri>()
                {
                    @Override
                    public void onResult(Uri result)
                    {
                        int w = getResources().getDisplayMetrics().widthPixels;

                        UCrop.of(result, Uri.fromFile(tempPhotoFile))
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(w, w)
                                .start(FirstActivity.this);
                    }
                });
            }
        });

        binding.privacyPolicy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent privacyIntent = new Intent(FirstActivity.this, PrivacyPolicyActivity.class);

                startActivity(privacyIntent);
            }
        });

        // Ad calls come last, after every view and listener is set up.
        showInterstitial(false);
        loadBanner();
    }

    @Override
    public final void setupViews()
    {
        // The StartApp SDK is set up before the layout inflates and before initData runs.
        // initData dereferences binding, so setContentView must run here first.
        StartAppSDK.init(this, getString(R.string.start_app_id), true);
        StartAppAd.disableSplash();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_first);
    }

    /**
     * Always hides all four views; resetOpen also clears the flags. Nav handlers pass false
     * because they set the flags themselves right after.
     */
    private void hidePanels(boolean resetOpen)
    {
        stickersGallery.setVisibility(View.GONE);
        backgroundGallery.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
        toolLayout.setVisibility(View.GONE);

        if (resetOpen)
        {
            backgroundOpen = false;
            stickersOpen = false;
            toolsOpen = false;
        }
    }

    @Override
    protected final boolean isBannerEnabled()
    {
        return true;
    }

    @Override
    protected final boolean isInterstitialEnabled()
    {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled crop, or an EffectsActivity closed without saving, returns here and changes
        // nothing.
        if (resultCode != RESULT_OK)
        {
            return;
        }

        // Two-step chain: the crop result starts EffectsActivity with the cropped Uri, and its
        // RESULT_OK under code 4 brings back the saved image's Uri.
        if (requestCode == UCrop.REQUEST_CROP)
        {
            Uri resultUri = UCrop.getOutput(data);
            Intent intent = new Intent(this, EffectsActivity.class);

            intent.setData(resultUri);

            startActivityForResult(intent, 4);
        }
        else if (requestCode == 4)
        {
            // The Uri EffectsActivity put on its result intent.
            Uri imageUri = data.getData();

            // Glide loads asynchronously; the sticker is added only when onResourceReady runs. The
            // cast assumes the decoded resource is a BitmapDrawable.
            Glide.with(this).load(imageUri).into(new SimpleTarget<Drawable>()
            {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition)
                {
                    final BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                    ImageSticker imageSticker = new ImageSticker(FirstActivity.this);

                    // Photo stickers take a bitmap where gallery stickers take a resource id; from
                    // here on both are handled the same way.
                    imageSticker.setBitmap(bitmapDrawable.getBitmap());

                    if (stickers == null)
                    {
                        stickers = new ArrayList<>();
                    }

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    binding.stickerContainer.addView(imageSticker, params);
                    stickers.add(imageSticker);
                    selectSticker(imageSticker);

                    // Same operation handling as gallery stickers: delete from list and container,
                    // move to the top on edit, and reorder on onTop.
                    imageSticker.setOperationListener(new Sticker.OperationListener()
                    {
                        boolean deleted = false;
                        @Override
                        public void onDeleteClick()
                        {
                            stickers.remove(imageSticker);
                            binding.stickerContainer.removeView(imageSticker);
                            deleted = true;
                        }

                        @Override
                        public void onEdit(Sticker sticker)
                        {
                            if (selectedSticker != null)
                            {
                                selectedSticker.setInEdit(false);
                            }
                            selectedSticker = sticker;

                            if (deleted)
                            {
                                return;
                            }

                            if (stickers.indexOf(selectedSticker) == stickers.size() - 1)
                            {
                                selectedSticker.setInEdit(true);
                            }
                            else
                            {
                                stickers.remove(sticker);
                                binding.stickerContainer.removeView(sticker);

                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                binding.stickerContainer.addView(sticker, params);
                                stickers.add(sticker);
                                selectSticker(sticker);

                                selectedSticker.setInEdit(true);
                            }
                        }

                        @Override
                        public void onClick(Sticker sticker)
                        {

                        }

                        @Override
                        public void onTop(Sticker sticker)
                        {
                            if (stickers.indexOf(sticker) == stickers.size() - 1)
                            {
                                return;
                            }

                            stickers.remove(sticker);

                            stickers.add(stickers.size(), sticker);
                            sticker.bringToFront();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onBackPressed()
    {
        // Second press within the window: the ad SDK gets the back event before the activity
        // closes.
        if (backPressedOnce)
        {
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
        else
        {
            // Indefinite length keeps the snackbar up until the delayed task dismisses it.
            exitSnackbar = Snackbar.make(binding.rootLayout, "Press back again to exit", Snackbar.LENGTH_INDEFINITE);
            exitSnackbar.show();

            backPressedOnce = true;

            // After 2000 ms the flag resets. Example: presses at 0 s and 1.5 s exit; presses at 0
            // s and 2.5 s only show the snackbar again and start a new window.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    backPressedOnce = false;
                    exitSnackbar.dismiss();
                }
            }, 2000);
        }
    }

    /**
     * Keeps a single sticker in edit mode: the old selection is turned off before the new one is
     * turned on. The sticker passed in must not be null.
     */
    private void selectSticker(Sticker sticker)
    {
        if (selectedSticker != null)
        {
            selectedSticker.setInEdit(false);
        }

        selectedSticker = sticker;
        selectedSticker.setInEdit(true);
    }
}
