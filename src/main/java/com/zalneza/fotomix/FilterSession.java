package com.zalneza.fotomix;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * State of one filter preview: the cell it fills, its source, the source pixels and the result.
 */
public final class FilterSession {

    public final ImageView imageView;
    public Bitmap sourceBitmap;
    public int[] pixels;
    public Bitmap resultBitmap;

    public FilterSession(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * EffectTask's colour-dodge blend of front over back.
     */
    public static Bitmap combine(Bitmap back, Bitmap front) {
        return EffectTask.blendBitmaps(back, front);
    }
}
