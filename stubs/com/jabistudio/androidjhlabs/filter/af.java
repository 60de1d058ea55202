// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Mirror: the left half is reflected onto the right half. */
public final class af {

    public int[] a(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[y * width + x] = pixels[y * width + Math.min(x, width - 1 - x)];
            }
        }
        return out;
    }
}
