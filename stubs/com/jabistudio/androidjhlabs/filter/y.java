// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

import java.util.Random;

/** Noise: adds colour grain of up to 24 per channel, the same grain on every run (fixed seed). */
public final class y {

    public int[] a(int[] pixels, int width, int height) {
        Random rnd = new Random(20240501L);
        return Px.map(pixels, width * height, p -> Px.rgb(p, (p >> 16 & 255) + rnd.nextInt(49) - 24,
                (p >> 8 & 255) + rnd.nextInt(49) - 24, (p & 255) + rnd.nextInt(49) - 24));
    }
}
