// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Warp: swirls the picture around its centre, most strongly in the middle. */
public final class l {

    public int[] a(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        float cx = width / 2f, cy = height / 2f, radius = Math.max(1f, Math.min(width, height) / 2f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = x - cx, dy = y - cy;
                float t = Math.max(0f, 1f - (float) Math.sqrt(dx * dx + dy * dy) / radius);
                double turn = 2.5 * t * t, cos = Math.cos(turn), sin = Math.sin(turn);
                out[y * width + x] = Px.sample(pixels, width, height, (float) (cx + dx * cos - dy * sin),
                        (float) (cy + dx * sin + dy * cos));
            }
        }
        return out;
    }
}
