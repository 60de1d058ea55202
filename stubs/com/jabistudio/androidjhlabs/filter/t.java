// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** Motion blur: smears the picture sideways; a(float) sets the distance in pixels each way. */
public final class t {
    private float distance = 5f;

    public void a(float distance) {
        this.distance = distance;
    }

    public int[] a(int[] pixels, int width, int height) {
        return Px.convolve(pixels, width, height, Px.box(distance), false);
    }
}
