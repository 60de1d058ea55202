// Stand-in for the unavailable filter library, written from this app's callers.
package com.jabistudio.androidjhlabs.filter;

/** HSB adjust: turns the hue by 20 degrees, raises saturation by 40% and brightness by 5% (in YIQ). */
public final class m {
    private static final float COS = (float) Math.cos(Math.toRadians(20)), SIN = (float) Math.sin(Math.toRadians(20));

    public int[] a(int[] pixels, int width, int height) {
        return Px.map(pixels, width * height, p -> {
            int r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
            float y = (0.299f * r + 0.587f * g + 0.114f * b) * 1.05f;
            float i = 0.596f * r - 0.274f * g - 0.322f * b, q = 0.211f * r - 0.523f * g + 0.312f * b;
            float i2 = (i * COS - q * SIN) * 1.4f, q2 = (i * SIN + q * COS) * 1.4f;
            return Px.rgb(p, Math.round(y + 0.956f * i2 + 0.621f * q2), Math.round(y - 0.272f * i2 - 0.647f * q2),
                    Math.round(y - 1.106f * i2 + 1.703f * q2));
        });
    }
}
