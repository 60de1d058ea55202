// Stand-in for the AdMob SDK, which no registry serves: onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
