// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Colour levels: stretches each channel so that value a becomes black and value b_4 white. */
public final class aj {
    public int a, b_4 = 255;

    public int[] a(int[] pixels, int width, int height) {
        int span = Math.max(1, b_4 - a);
        return Px.map(pixels, width * height, p -> Px.rgb(p, ((p >> 16 & 255) - a) * 255 / span,
                ((p >> 8 & 255) - a) * 255 / span, ((p & 255) - a) * 255 / span));
    }
}
