// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Grey-scale invert: the negative of each pixel's brightness, in grey (a pencil-sketch stage). */
public final class u {

    public int[] a(int[] pixels, int width, int height) {
        return Px.map(pixels, width * height, p -> Px.grey(p, 255 - Px.lum(p)));
    }
}
