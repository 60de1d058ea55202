// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Gamma: lifts the mid-tones with a fixed gamma of 1.6; black and white stay put. */
public final class aa {

    public int[] a(int[] pixels, int width, int height) {
        int[] lut = new int[256];
        for (int v = 0; v < 256; v++) {
            lut[v] = (int) Math.round(255 * Math.pow(v / 255.0, 1 / 1.6));
        }
        return Px.map(pixels, width * height, p -> Px.rgb(p, lut[p >> 16 & 255], lut[p >> 8 & 255], lut[p & 255]));
    }
}
