package com.ixnemex.framwork.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixnemex.framwork.data.services.Services;

import java.io.File;

/**
 * Base screen: sets the window up, then calls setupViews() (content) and initData() (the rest).
 * It also picks images, takes photos and runs the banner and interstitial ads.
 */
public abstract class BaseActivity extends AppCompatActivity {

    // request codes of the base; subclasses use 4, 69 and 123
    private static final int REQUEST_PICK_IMAGE = 1001;
    private static final int REQUEST_TAKE_PHOTO = 1002;

    private AbstractListener<Uri> imageListener;
    private Uri photoUri;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!usesActionBar()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (isFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setupViews();
        initData();
    }

    /**
     * Sets the content view.
     */
    public abstract void setupViews();

    /**
     * Fills the screen once its content is set.
     */
    public void initData() {
    }

    protected boolean usesActionBar() {
        return false;
    }

    protected boolean isFullscreen() {
        return false;
    }

    protected boolean isBannerEnabled() {
        return false;
    }

    protected boolean isInterstitialEnabled() {
        return false;
    }

    public Services getServices() {
        return ((BaseApplication) getApplication()).getServices();
    }

    /**
     * Lets the user pick an image; its Uri goes to the listener.
     */
    public void pickImage(AbstractListener<Uri> listener) {
        imageListener = listener;
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
    }

    /**
     * Takes a photo with the camera into a file of the app; that file's Uri goes to the listener.
     */
    public void takePhotoWithCamera(AbstractListener<Uri> listener) {
        imageListener = listener;
        File photo = new File(getFilesDir(), "camera_photo.jpg");
        photoUri = FileProvider.getUriForFile(this, ((BaseApplication) getApplication()).getAppId() + ".provider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || imageListener == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE && data != null && data.getData() != null) {
            imageListener.onResult(data.getData());
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            imageListener.onResult(photoUri);
        }
    }

    /**
     * Adds a banner at the bottom of the screen when the screen enables banners.
     */
    protected void loadBanner() {
        if (!isBannerEnabled()) {
            return;
        }
        AdView banner = new AdView(this);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(((BaseApplication) getApplication()).getBannerAdId());
        addContentView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        banner.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an interstitial when the screen enables them; showNow shows it as soon as it loads,
     * otherwise it waits for showPreloaded().
     */
    protected void showInterstitial(boolean showNow) {
        if (isInterstitialEnabled()) {
            preload(showNow);
        }
    }

    /**
     * Loads an interstitial; showWhenLoaded shows it as soon as it loads.
     */
    public void preload(final boolean showWhenLoaded) {
        final InterstitialAd ad = new InterstitialAd(this);
        ad.setAdUnitId(((BaseApplication) getApplication()).getInterstitialAdId());
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (showWhenLoaded) {
                    ad.show();
                }
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
        interstitial = ad;
    }

    /**
     * Shows the interstitial that preload() got ready, once.
     */
    protected void showPreloaded() {
        if (interstitial != null) {
            interstitial.show();
            interstitial = null;
        }
    }

    /**
     * Runs when the screen is filled: loads its banner.
     */
    protected void afterInit() {
        loadBanner();
    }
}
