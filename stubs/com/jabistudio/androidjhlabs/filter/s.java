// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Colouring: tones the grey picture with red share c, green share a and blue share b (0.5 = neutral). */
public final class s {
    public float c = 0.5f, a = 0.5f, b = 0.5f;

    public int[] a(int[] pixels, int width, int height) {
        return Px.map(pixels, width * height, p -> {
            float l = 2f * Px.lum(p);
            return Px.rgb(p, Math.round(l * c), Math.round(l * a), Math.round(l * b));
        });
    }
}
