// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Colour shift: red is scaled by c, green by b_4 and blue by a (1 leaves a channel as it is). */
public final class ad {
    public float c = 1f, b_4 = 1f, a = 1f;

    public int[] a(int[] pixels, int width, int height) {
        return Px.map(pixels, width * height, p -> Px.rgb(p, Math.round((p >> 16 & 255) * c),
                Math.round((p >> 8 & 255) * b_4), Math.round((p & 255) * a)));
    }
}
