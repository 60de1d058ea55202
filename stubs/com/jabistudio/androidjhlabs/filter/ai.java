// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/**
 * Light from one side: a(float) is its direction in degrees (0 from the left, 90 from the top),
 * b_3 its reach in percent of the picture, field a the brightness added at the lit edge.
 */
public final class ai {
    public float b_3 = 50f, a = 100f;
    private double angle;

    public void a(float degrees) {
        angle = Math.toRadians(degrees);
    }

    public int[] a(int[] pixels, int width, int height) {
        double ux = Math.cos(angle), uy = Math.sin(angle);
        double lo = Math.min(0, ux * (width - 1)) + Math.min(0, uy * (height - 1));
        double span = Math.max(1, Math.abs(ux) * (width - 1) + Math.abs(uy) * (height - 1));
        double reach = Math.max(0.001, b_3 / 100.0);
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x, p = pixels[i];
                int add = (int) Math.round(a * Math.max(0, 1 - (x * ux + y * uy - lo) / span / reach));
                out[i] = Px.rgb(p, (p >> 16 & 255) + add, (p >> 8 & 255) + add, (p & 255) + add);
            }
        }
        return out;
    }
}
