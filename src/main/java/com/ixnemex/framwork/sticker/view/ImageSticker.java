/*
 * Sticker whose bitmap comes from a resource or from a given Bitmap; both paths end in
 * setStickerBitmap, which centres the image again.
 */
package com.ixnemex.framwork.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Sticker that shows a bitmap or a drawable resource.
 */
public class ImageSticker extends Sticker {

    public ImageSticker(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        setStickerBitmap(bitmap);
    }
}
