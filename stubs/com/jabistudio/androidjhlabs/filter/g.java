// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Invert: a() flips lightness keeping hue, b() turns hue to its complement; both give the plain negative. */
public final class g {
    private boolean lightness, hue;

    public void a() {
        lightness = true;
    }

    public void b() {
        hue = true;
    }

    public int[] a(int[] pixels, int width, int height) {
        return Px.map(pixels, width * height, p -> {
            int r = p >> 16 & 255, gr = p >> 8 & 255, bl = p & 255;
            int sum = Math.max(r, Math.max(gr, bl)) + Math.min(r, Math.min(gr, bl));
            if (hue) {
                r = sum - r;
                gr = sum - gr;
                bl = sum - bl;
            }
            int shift = lightness ? 255 - sum : 0;
            return Px.rgb(p, r + shift, gr + shift, bl + shift);
        });
    }
}
