// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

import java.util.Arrays;

/** Median: each pixel takes the colour ranked i by brightness in its 5x5 window (0.5 = median). */
public final class p {
    public float i = 0.5f;

    public int[] a(int[] pixels, int width, int height) {
        int[] lum = new int[width * height], out = new int[width * height];
        for (int j = 0; j < lum.length; j++) {
            lum[j] = Px.lum(pixels[j]);
        }
        long[] keys = new long[25];
        int rank = Math.round(Math.max(0f, Math.min(1f, i)) * 24);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int k = 0;
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        int j = Math.max(0, Math.min(height - 1, y + dy)) * width
                                + Math.max(0, Math.min(width - 1, x + dx));
                        keys[k++] = (long) lum[j] << 32 | j;
                    }
                }
                Arrays.sort(keys);
                int self = y * width + x;
                out[self] = pixels[self] & 0xFF000000 | pixels[(int) keys[rank]] & 0xFFFFFF;
            }
        }
        return out;
    }
}
