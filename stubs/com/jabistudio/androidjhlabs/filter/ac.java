// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Erode: dark areas grow; b(int) sets the number of 3x3 passes, each taking the darkest neighbour. */
public final class ac {
    private int passes = 1;

    public void b(int passes) {
        this.passes = passes;
    }

    public int[] a(int[] pixels, int width, int height) {
        int[] cur = pixels;
        for (int n = 0; n < passes; n++) {
            int[] lum = new int[cur.length], next = new int[cur.length];
            for (int j = 0; j < cur.length; j++) {
                lum[j] = Px.lum(cur[j]);
            }
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int best = y * width + x;
                    for (int j = 0; j < 9; j++) {
                        int cand = Math.max(0, Math.min(height - 1, y + j / 3 - 1)) * width
                                + Math.max(0, Math.min(width - 1, x + j % 3 - 1));
                        best = lum[cand] < lum[best] ? cand : best;
                    }
                    next[y * width + x] = cur[y * width + x] & 0xFF000000 | cur[best] & 0xFFFFFF;
                }
            }
            cur = next;
        }
        return cur == pixels ? pixels.clone() : cur;
    }
}
