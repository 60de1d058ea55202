package com.ixnemex.framwork.base;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.ixnemex.framwork.data.services.IPhotoArtService;
import com.ixnemex.framwork.data.services.PhotoArtService;
import com.ixnemex.framwork.data.services.Services;

/**
 * Application base of the framework. The app supplies its ids, names and URL; the framework
 * creates its services here and hands them out through getServices().
 */
public abstract class BaseApplication extends Application {

    private final Services services = new Services();

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, getAdmobAppId());
        services.register(IPhotoArtService.class, new PhotoArtService());
    }

    public abstract String getAdmobAppId();

    public abstract String getAppName();

    public abstract String getBannerAdId();

    public abstract String getInterstitialAdId();

    public abstract String getPrivacyPolicyUrl();

    public abstract String getAppTag();

    public abstract String getPreferencesName();

    /**
     * Name for saved pictures and titles. Empty by default, in which case callers use getAppName().
     */
    public String getDisplayName() {
        return "";
    }

    /**
     * The application id; the FileProvider authority is this plus ".provider".
     */
    public String getAppId() {
        return getPackageName();
    }

    public Services getServices() {
        return services;
    }
}
