// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Monochrome: grey from the channel average; b() uses perceptual brightness, a() adds sepia toning. */
public final class n {
    private boolean sepia, perceptual;

    public void a() {
        sepia = true;
    }

    public void b() {
        perceptual = true;
    }

    public int[] a(int[] pixels, int width, int height) {
        return Px.map(pixels, width * height, p -> {
            int l = perceptual ? Px.lum(p) : ((p >> 16 & 255) + (p >> 8 & 255) + (p & 255)) / 3;
            return sepia ? Px.rgb(p, l + 28, l + 8, l - 22) : Px.grey(p, l);
        });
    }
}
