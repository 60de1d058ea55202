// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Grey-scale: moves each pixel towards its grey by amount a (0 keeps the colour, 1 is fully grey). */
public final class f {
    public float a = 1f;

    public int[] a(int[] pixels, int width, int height) {
        return Px.map(pixels, width * height, p -> {
            int l = Px.lum(p), r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
            return Px.rgb(p, Math.round(r + (l - r) * a), Math.round(g + (l - g) * a), Math.round(b + (l - b) * a));
        });
    }
}
