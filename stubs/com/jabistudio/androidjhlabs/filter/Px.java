// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

import java.util.function.IntUnaryOperator;

/** Shared pixel helpers for the stand-in filters. Pixels are ARGB ints. */
final class Px {

    private Px() {
    }

    static int clamp(int v) {
        return v < 0 ? 0 : v > 255 ? 255 : v;
    }

    /** Packs r, g, b (clamped) with the alpha of src. */
    static int rgb(int src, int r, int g, int b) {
        return (src & 0xFF000000) | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    static int grey(int src, int v) {
        return rgb(src, v, v, v);
    }

    /** Perceptual brightness 0..255. */
    static int lum(int p) {
        return ((p >> 16 & 255) * 77 + (p >> 8 & 255) * 150 + (p & 255) * 29) >> 8;
    }

    static int at(int[] px, int w, int h, int x, int y) {
        return px[Math.max(0, Math.min(h - 1, y)) * w + Math.max(0, Math.min(w - 1, x))];
    }

    /** Bilinear sample of all four channels at (x, y), edges clamped. */
    static int sample(int[] px, int w, int h, float x, float y) {
        int x0 = (int) Math.floor(x), y0 = (int) Math.floor(y);
        float fx = x - x0, fy = y - y0;
        int p00 = at(px, w, h, x0, y0), p10 = at(px, w, h, x0 + 1, y0);
        int p01 = at(px, w, h, x0, y0 + 1), p11 = at(px, w, h, x0 + 1, y0 + 1);
        int out = 0;
        for (int s = 0; s < 32; s += 8) {
            float top = (p00 >>> s & 255) * (1 - fx) + (p10 >>> s & 255) * fx;
            float bottom = (p01 >>> s & 255) * (1 - fx) + (p11 >>> s & 255) * fx;
            out |= clamp(Math.round(top * (1 - fy) + bottom * fy)) << s;
        }
        return out;
    }

    /** Convolves r, g, b along one axis with a normalised kernel; alpha is kept per pixel. */
    static int[] convolve(int[] px, int w, int h, float[] k, boolean vertical) {
        int[] out = new int[w * h];
        int half = k.length / 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float r = 0, g = 0, b = 0;
                for (int i = 0; i < k.length; i++) {
                    int p = vertical ? at(px, w, h, x, y + i - half) : at(px, w, h, x + i - half, y);
                    r += (p >> 16 & 255) * k[i];
                    g += (p >> 8 & 255) * k[i];
                    b += (p & 255) * k[i];
                }
                int i = y * w + x;
                out[i] = rgb(px[i], Math.round(r), Math.round(g), Math.round(b));
            }
        }
        return out;
    }

    /** Applies op to every pixel of a new width * height array. */
    static int[] map(int[] px, int n, IntUnaryOperator op) {
        int[] out = new int[n];
        for (int i = 0; i < n; i++) {
            out[i] = op.applyAsInt(px[i]);
        }
        return out;
    }

    /** Flat kernel covering radius pixels each side. */
    static float[] box(float radius) {
        float[] k = new float[2 * Math.max(0, Math.round(radius)) + 1];
        java.util.Arrays.fill(k, 1f / k.length);
        return k;
    }
}
