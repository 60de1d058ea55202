// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Newspaper look: grey halftone dots of ink on off-white paper, one dot per 5-pixel cell. */
public final class ag {
    private static final int CELL = 5;

    public int[] a(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int cx = x / CELL * CELL + CELL / 2, cy = y / CELL * CELL + CELL / 2;
                float dark = 1f - Px.lum(Px.at(pixels, width, height, cx, cy)) / 255f;
                float r = CELL * 0.7f * (float) Math.sqrt(dark);
                int i = y * width + x, dx = x - cx, dy = y - cy;
                out[i] = dx * dx + dy * dy < r * r ? Px.rgb(pixels[i], 35, 35, 40) : Px.rgb(pixels[i], 238, 232, 218);
            }
        }
        return out;
    }
}
