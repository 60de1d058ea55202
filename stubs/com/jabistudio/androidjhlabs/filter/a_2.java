// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Sharpen: adds a/4 times the difference between each pixel and the mean of its 3x3 neighbourhood. */
public final class a_2 {
    public int a = 4;

    public int[] a(int[] pixels, int width, int height) {
        float[] k = Px.box(1);
        int[] mean = Px.convolve(Px.convolve(pixels, width, height, k, false), width, height, k, true);
        int[] out = new int[width * height];
        for (int j = 0; j < out.length; j++) {
            int p = pixels[j], m = mean[j];
            out[j] = Px.rgb(p, ch(p >> 16 & 255, m >> 16 & 255), ch(p >> 8 & 255, m >> 8 & 255), ch(p & 255, m & 255));
        }
        return out;
    }

    private int ch(int v, int mean) {
        return v + (v - mean) * a / 4;
    }
}
