// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Pixelate: centred grid of average-colour squares; a(width, height) sizes them at 1/40 of the shorter side. */
public final class r {
    private int size = 8;

    public void a(int width, int height) {
        size = Math.max(2, Math.min(width, height) / 40);
    }

    public int[] a(int[] pixels, int width, int height) {
        int[] out = new int[width * height];
        for (int by = (height / 2 - size / 2) % size - size; by < height; by += size) {
            for (int bx = (width / 2 - size / 2) % size - size; bx < width; bx += size) {
                int sy = Math.max(0, by), sx = Math.max(0, bx);
                int ey = Math.min(height, by + size), ex = Math.min(width, bx + size);
                if (ey <= sy || ex <= sx) {
                    continue;
                }
                int r = 0, g = 0, b = 0, n = (ey - sy) * (ex - sx);
                for (int y = sy; y < ey; y++) {
                    for (int x = sx; x < ex; x++) {
                        int p = pixels[y * width + x];
                        r += p >> 16 & 255;
                        g += p >> 8 & 255;
                        b += p & 255;
                    }
                }
                for (int y = sy; y < ey; y++) {
                    for (int x = sx; x < ex; x++) {
                        out[y * width + x] = Px.rgb(pixels[y * width + x], r / n, g / n, b / n);
                    }
                }
            }
        }
        return out;
    }
}
