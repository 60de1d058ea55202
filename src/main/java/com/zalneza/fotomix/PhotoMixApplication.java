/*
 * Supplies the application-wide settings BaseApplication asks for: the ad ids, app name and
 * privacy policy link are read from string resources, while the tag and preferences file name are
 * fixed literals. Activities reach it through getApplication(), casting to this type or to
 * BaseApplication.
 */
package com.zalneza.fotomix;

import com.zalneza.photomix.R;
import com.ixnemex.framwork.base.BaseApplication;

public class PhotoMixApplication extends BaseApplication
{
    @Override
    public final String getAdmobAppId()
    {
        return getString(R.string.admob_app_id);
    }

    @Override
    public final String getAppName()
    {
        return getString(R.string.app_name);
    }

    @Override
    public final String getBannerAdId()
    {
        return getString(R.string.admob_banner_id);
    }

    @Override
    public final String getInterstitialAdId()
    {
        return getString(R.string.admob_interstitial_id);
    }

    @Override
    public final String getPrivacyPolicyUrl()
    {
        return getString(R.string.privacy_policy_url);
    }

    @Override
    public final String getAppTag()
    {
        return "laPixPhotoMix";
    }

    @Override
    public final String getPreferencesName()
    {
        // EffectsActivity keeps its skipCount counter in the preferences file with this name.
        return "com.zalneza.photomix";
    }
}
