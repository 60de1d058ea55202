// Stand-in for the AdMob SDK, which no registry serves: no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
    }
}
