// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Smooth: box blur reaching a pixels each side across and b pixels each side down. */
public final class b {
    public float a = 2f, b = 2f;

    public int[] a(int[] pixels, int width, int height) {
        return Px.convolve(Px.convolve(pixels, width, height, Px.box(a), false), width, height, Px.box(b), true);
    }
}
