// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Opaque: sets alpha to 255 within the top-left area given to a(width, height), or everywhere. */
public final class q {
    private int areaWidth = Integer.MAX_VALUE, areaHeight = Integer.MAX_VALUE;

    public void a(int width, int height) {
        areaWidth = width;
        areaHeight = height;
    }

    public int[] a(int[] pixels, int width, int height) {
        int[] out = pixels.clone();
        for (int y = 0; y < Math.min(height, areaHeight); y++) {
            for (int x = 0; x < Math.min(width, areaWidth); x++) {
                out[y * width + x] |= 0xFF000000;
            }
        }
        return out;
    }
}
