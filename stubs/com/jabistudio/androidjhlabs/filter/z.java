// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

import java.util.Random;

/** Crystal: b cells around seeded random points, each in its average colour, with darker borders a pixels wide. */
public final class z {
    public int b = 100, a = 2;

    public int[] a(int[] pixels, int width, int height) {
        int n = width * height, cells = Math.max(1, b);
        float[] sx = new float[cells], sy = new float[cells];
        Random rnd = new Random(7L);
        for (int c = 0; c < cells; c++) {
            sx[c] = rnd.nextFloat() * width;
            sy[c] = rnd.nextFloat() * height;
        }
        int[] owner = new int[n], count = new int[cells];
        long[] sum = new long[cells * 3];
        boolean[] border = new boolean[n];
        for (int i = 0; i < n; i++) {
            int x = i % width, y = i / width, best = 0, p = pixels[i];
            float d1 = Float.MAX_VALUE, d2 = Float.MAX_VALUE;
            for (int c = 0; c < cells; c++) {
                float dx = x - sx[c], dy = y - sy[c], d = dx * dx + dy * dy;
                if (d < d1) {
                    d2 = d1;
                    d1 = d;
                    best = c;
                } else if (d < d2) {
                    d2 = d;
                }
            }
            owner[i] = best;
            border[i] = Math.sqrt(d2) - Math.sqrt(d1) < a;
            count[best]++;
            sum[best * 3] += p >> 16 & 255;
            sum[best * 3 + 1] += p >> 8 & 255;
            sum[best * 3 + 2] += p & 255;
        }
        int[] out = new int[n];
        for (int i = 0; i < n; i++) {
            int c = owner[i], k = border[i] ? 2 * count[c] : count[c];
            out[i] = Px.rgb(pixels[i], (int) (sum[c * 3] / k), (int) (sum[c * 3 + 1] / k),
                    (int) (sum[c * 3 + 2] / k));
        }
        return out;
    }
}
