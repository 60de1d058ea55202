// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Contrast a around mid grey (1 leaves it), then brightness b (0 leaves it, 0.5 is 50% brighter). */
public final class k {
    public float a = 1f, b;

    public int[] a(int[] pixels, int width, int height) {
        return Px.map(pixels, width * height, p -> Px.rgb(p, ch(p >> 16 & 255), ch(p >> 8 & 255), ch(p & 255)));
    }

    private int ch(int v) {
        return Math.round(((v - 127.5f) * a + 127.5f) * (1f + b));
    }
}
