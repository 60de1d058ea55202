// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/**
 * Channel inverter: red, green, blue are inverted from values a, c, b_4 up and scaled to ceilings
 * f, e, d. The defaults give a plain negative.
 */
public final class d {
    public int a, c, b_4;
    public int f = 255, e = 255, d = 255;

    public int[] a(int[] pixels, int width, int height) {
        return Px.map(pixels, width * height, p -> Px.rgb(p, ch(p >> 16 & 255, a, f),
                ch(p >> 8 & 255, c, e), ch(p & 255, b_4, d)));
    }

    private static int ch(int v, int from, int ceiling) {
        return (v >= from ? 255 - v : v) * ceiling / 255;
    }
}
