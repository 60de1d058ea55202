// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Lens light: a warm flare glow with a faint halo ring, centred a third of the way in from the top left. */
public final class x {

    public int[] a(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        float cx = width / 3f, cy = height / 3f, radius = Math.max(1f, Math.min(width, height) / 2f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = x - cx, dy = y - cy, d = (float) Math.sqrt(dx * dx + dy * dy) / radius;
                float ring = (d - 0.6f) * 12f, s = (float) (Math.exp(-8 * d * d) + 0.35 * Math.exp(-ring * ring));
                int i = y * width + x, p = pixels[i], r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
                out[i] = Px.rgb(p, Math.round(r + (255 - r) * s), Math.round(g + (255 - g) * s * 0.9f),
                        Math.round(b + (255 - b) * s * 0.7f));
            }
        }
        return out;
    }
}
