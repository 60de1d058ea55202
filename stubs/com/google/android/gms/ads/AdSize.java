// Stand-in for the AdMob SDK, which no registry serves: no ad is ever filled.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
