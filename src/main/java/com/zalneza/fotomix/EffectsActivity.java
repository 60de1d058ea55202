/*
 * Lets the user apply effects or masks to one picked image and hand the result back. initData
 * loads the image from the launching intent's data Uri, scales it to a screen-wide square, and
 * fills two galleries, 90×90 effect previews and masks, each toggled by a bottom-nav item so at
 * most one shows. Effect taps run an EffectTask and mask taps go through MaskClickListener, both
 * on the full-size bitmap. The done menu item saves what the preview image shows and returns its
 * Uri with RESULT_OK. Each opening also advances a stored counter that controls the interstitial.
 */
package com.zalneza.fotomix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.c.FilterPreviewAdapter;
import com.c.MaskAdapter;
import com.listener.MaskClickListener;
import com.zalneza.photomix.R;
import com.zalneza.photomix.databinding.ActivityEffectsBinding;
import com.ixnemex.framwork.base.BaseActivity;
import com.ixnemex.framwork.base.BaseApplication;
import com.ixnemex.framwork.util.ImageShareManager;
import com.ixnemex.framwork.store.RecentListStore;
import com.ixnemex.framwork.ui.widgets.BottomNav;

import java.io.IOException;

public class EffectsActivity extends BaseActivity
{
    /**
     * Square copy of the picked image, width and height both equal to the screen width; assigned
     * once in initData and shared by the preview, the effect task and the mask listener.
     */
    private Bitmap sourceBitmap;
    private ImageView previewImage;

    Gallery effectsGallery;
    Gallery masksGallery;
    private ActivityEffectsBinding binding;
    RecentListStore recentListStore;

    private BottomNav bottomNav;

    /**
     * Which panel the last nav tap left open; each click handler clears the other flag, so at most
     * one is true.
     */
    boolean effectsShown;
    boolean masksShown;

    /**
     * Register the bottom-nav items before build(). The galleries used by the listeners are
     * assigned further down, so the listeners only work once initData has finished.
     */
    @Override
    public final void initData()
    {
        // initData reads binding, so setupViews must already have run.
        bottomNav = binding.bottomNav;
        bottomNav.addItem(R.drawable.selector_effects, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Hides both panels first, then reopens this one only if it was closed, so a
                // second tap on the same item leaves everything hidden and flips the flag back to
                // false.
                hidePanels();
                if (!effectsShown)
                {
                    effectsGallery.setVisibility(View.VISIBLE);
                }
                effectsShown = !effectsShown;
                masksShown = false;
            }
        });
        bottomNav.addItem(R.drawable.selector_mask, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hidePanels();
                if (!masksShown)
                {
                    masksGallery.setVisibility(View.VISIBLE);
                }
                masksShown = !masksShown;
                effectsShown = false;
            }
        });
        bottomNav.build();
        try
        {
            // The image Uri comes from the launching intent, where the caller set it with setData.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), getIntent().getData());
            int w = getResources().getDisplayMetrics().widthPixels;

            // Stretched, not cropped, to w×w with filtering off; on a 1080 px wide screen the
            // result is 1080×1080 whatever the input's shape.
            sourceBitmap = Bitmap.createScaledBitmap(bitmap, w, w, false);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // Nothing to edit: closes, so FirstActivity gets RESULT_CANCELED.
            finish();
            return;
        }

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        previewImage = binding.imgviewEffects;
        previewImage.setImageBitmap(sourceBitmap);

        effectsGallery = binding.effectsGallery;
        masksGallery = binding.masksGallery;

        // Small copy used only to render the effect thumbnails, so the previews don't work on the
        // full-size image.
        Bitmap filterSource = Bitmap.createScaledBitmap(sourceBitmap, 90, 90, false);

        FilterPreviewAdapter adapter = new FilterPreviewAdapter(filterSource);

        effectsGallery.setAdapter(adapter);
        effectsGallery.setSpacing(6);

        MaskAdapter maskAdapter = new MaskAdapter(EffectsActivity.this);

        masksGallery.setAdapter(maskAdapter);
        masksGallery.setSpacing(6);

        effectsGallery.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l)
            {
                // A new task per tap, given the full-size sourceBitmap and the tapped index rather
                // than the thumbnail.
                EffectTask task = new EffectTask(EffectsActivity.this);

                task.execute(sourceBitmap, position);
            }
        });

        // Captures the sourceBitmap reference as it stands now; the field is not reassigned later.
        masksGallery.setOnItemClickListener(new MaskClickListener(this, sourceBitmap));

        // Starts with both galleries hidden, matching the false flags, so the first nav tap opens
        // its panel.
        hidePanels();

        recentListStore = RecentListStore.getInstance(this);

        // The preferences file name comes from the application's getPreferencesName, so the
        // counter persists between openings.
        SharedPreferences sharedPreferences = getSharedPreferences(((BaseApplication) getApplication()).getPreferencesName(), MODE_PRIVATE);

        // Counts openings; on every third one the counter restarts and an interstitial is shown.
        int skipCount = sharedPreferences.getInt("skipCount", 0);
        boolean shouldShowAd = false;

        // Stored 0 or anything above 2 resets to 1 and shows the ad; 1 becomes 2 and 2 becomes 3
        // silently. With a fresh store, ads come on openings 1, 4, 7 and so on.
        if (skipCount != 0 && skipCount <= 2)
        {
            shouldShowAd = false;
            sharedPreferences.edit().putInt("skipCount", ++skipCount).apply();
        }
        else
        {
            skipCount = 1;
            shouldShowAd = true;
            sharedPreferences.edit().putInt("skipCount", skipCount).apply();
        }

        if (shouldShowAd)
        {
            showInterstitial(true);
        }
    }

    @Override
    public final void setupViews()
    {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_effects);
    }

    /**
     * Changes visibility only; callers keep effectsShown and masksShown in step themselves.
     */
    final void hidePanels()
    {
        effectsGallery.setVisibility(View.GONE);
        masksGallery.setVisibility(View.GONE);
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
    public boolean onSupportNavigateUp()
    {
        // The toolbar's up arrow behaves like the back key.
        onBackPressed();

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.effects_activity_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_close:
            {
                // Finishes without setResult, so the caller receives the default RESULT_CANCELED
                // and ignores it.
                finish();

                return true;
            }

            case R.id.menu_done:
            {
                ImageShareManager manager = ImageShareManager.getInstance((PhotoMixApplication) getApplication());
                // Saves whatever previewImage currently shows; a null Uri means the save failed.
                Uri resultUri = manager.saveView(previewImage);

                // Nothing was saved: the screen stays open, so the edit is not lost.
                if (resultUri == null)
                {
                    Toast.makeText(getApplicationContext(), "Image could not be saved", Toast.LENGTH_SHORT).show();

                    return true;
                }

                Intent result = new Intent();

                // The caller reads this Uri with getData to load the edited image.
                result.setData(resultUri);

                setResult(RESULT_OK, result);
                finish();

                return true;
            }

            default:
            {
                return super.onOptionsItemSelected(item);
            }
        }
    }
}
