// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Melt: the picture runs down in wavering drips; at the bottom a column drops by up to a/2 of the height. */
public final class j {
    public float a = 0.3f;

    public int[] a(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        for (int x = 0; x < width; x++) {
            float drop = a * 0.5f * (0.5f + 0.25f * (float) (Math.sin(x * 0.11) + Math.sin(x * 0.037 + 1.3)));
            for (int y = 0; y < height; y++) {
                out[y * width + x] = Px.sample(pixels, width, height, x + a * 4 * (float) Math.sin(y * 0.07),
                        y - drop * y);
            }
        }
        return out;
    }
}
