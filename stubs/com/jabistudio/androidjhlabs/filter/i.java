// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Minimum of each channel within c pixels, along rows if b_3 and along columns if a. */
public final class i {
    public boolean b_3 = true, a = true;
    public int c = 1;

    public int[] a(int[] pixels, int width, int height) {
        int[] out = pixels;
        if (b_3) {
            out = pass(out, width, height, false);
        }
        if (a) {
            out = pass(out, width, height, true);
        }
        return out == pixels ? pixels.clone() : out;
    }

    private int[] pass(int[] px, int w, int h, boolean vertical) {
        int[] out = new int[w * h];
        int reach = Math.max(0, c);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 255, g = 255, b = 255;
                for (int k = -reach; k <= reach; k++) {
                    int p = vertical ? Px.at(px, w, h, x, y + k) : Px.at(px, w, h, x + k, y);
                    r = Math.min(r, p >> 16 & 255);
                    g = Math.min(g, p >> 8 & 255);
                    b = Math.min(b, p & 255);
                }
                out[y * w + x] = Px.rgb(px[y * w + x], r, g, b);
            }
        }
        return out;
    }
}
