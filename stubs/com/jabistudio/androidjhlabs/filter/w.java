// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Equalize: one tone curve, built from the brightness histogram, spreads tones evenly over r, g, b. */
public final class w {

    public int[] a(int[] pixels, int width, int height) {
        int n = width * height;
        int[] lut = new int[256];
        for (int i = 0; i < n; i++) {
            lut[Px.lum(pixels[i])]++;
        }
        long sum = 0;
        for (int v = 0; v < 256; v++) {
            sum += lut[v];
            lut[v] = (int) (sum * 255 / Math.max(1, n));
        }
        return Px.map(pixels, n, p -> Px.rgb(p, lut[p >> 16 & 255], lut[p >> 8 & 255], lut[p & 255]));
    }
}
