// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Geyser/dental: posterizes each channel to a levels (at least 2), giving flat bands of colour. */
public final class ae {
    public int a = 4;

    public int[] a(int[] pixels, int width, int height) {
        int steps = Math.max(2, a) - 1;
        return Px.map(pixels, width * height, p -> Px.rgb(p, level(p >> 16 & 255, steps),
                level(p >> 8 & 255, steps), level(p & 255, steps)));
    }

    private static int level(int v, int steps) {
        return Math.round(v * steps / 255f) * 255 / steps;
    }
}
