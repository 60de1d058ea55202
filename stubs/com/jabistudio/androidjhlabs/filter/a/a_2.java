// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter.a;

import android.graphics.Bitmap;

/** Bitmap to pixel-array bridge used before every filter call. */
public final class a_2 {

    private a_2() {
    }

    /** Returns the bitmap's width * height ARGB pixels, row by row. */
    public static int[] a(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        return px;
    }
}
