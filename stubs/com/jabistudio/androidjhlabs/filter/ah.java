// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Sphere: a glass-ball bulge over the largest centred circle, magnifying its middle twice. */
public final class ah {

    public int[] a(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        float cx = width / 2f, cy = height / 2f, radius = Math.max(1f, Math.min(width, height) / 2f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = x - cx, dy = y - cy, n = (float) Math.sqrt(dx * dx + dy * dy) / radius;
                int i = y * width + x;
                if (n >= 1f || n == 0f) {
                    out[i] = pixels[i];
                } else {
                    float s = (n + 1f - (float) Math.sqrt(1f - n * n)) / 2f / n;
                    out[i] = Px.sample(pixels, width, height, cx + dx * s, cy + dy * s);
                }
            }
        }
        return out;
    }
}
