// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Emboss: grey relief lit from the top left; flat areas become mid grey. */
public final class e {

    public int[] a(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int before = Px.lum(Px.at(pixels, width, height, x - 1, y - 1));
                out[i] = Px.grey(pixels[i], 128 + 2 * (before - Px.lum(Px.at(pixels, width, height, x + 1, y + 1))));
            }
        }
        return out;
    }
}
