// Stand-in for the StartApp ad SDK, which no registry serves: no splash, no ad on Back.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppAd {

    private StartAppAd() {
    }

    public static void disableSplash() {
    }

    public static void onBackPressed(Context context) {
    }
}
