// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Gaussian blur; a(float) sets the radius in pixels, which spans three standard deviations. */
public final class o {
    private float radius = 2f;

    public void a(float radius) {
        this.radius = radius;
    }

    public int[] a(int[] pixels, int width, int height) {
        int half = (int) Math.ceil(radius);
        if (half < 1) {
            return pixels.clone();
        }
        float[] k = new float[2 * half + 1];
        float sigma = radius / 3f, sum = 0;
        for (int j = 0; j < k.length; j++) {
            k[j] = (float) Math.exp(-(j - half) * (j - half) / (2 * sigma * sigma));
            sum += k[j];
        }
        for (int j = 0; j < k.length; j++) {
            k[j] /= sum;
        }
        return Px.convolve(Px.convolve(pixels, width, height, k, false), width, height, k, true);
    }
}
