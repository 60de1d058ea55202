// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Black and white: grey only, with the darkest tone stretched to black and the lightest to white. */
public final class c {

    public int[] a(int[] pixels, int width, int height) {
        int n = width * height, lo = 255, hi = 0;
        for (int i = 0; i < n; i++) {
            lo = Math.min(lo, Px.lum(pixels[i]));
            hi = Math.max(hi, Px.lum(pixels[i]));
        }
        int min = hi > lo ? lo : 0, span = hi > lo ? hi - lo : 255;
        return Px.map(pixels, n, p -> Px.grey(p, (Px.lum(p) - min) * 255 / span));
    }
}
