package com.ixnemex.framwork.model;

import android.graphics.RectF;

import org.parceler.Parcel;

/**
 * One sticker or speech bubble: its drawable and, for a bubble, its text style and the part of
 * the image (fractions of width and height) that holds the text.
 */
@Parcel
public class StickerItem {

    public int resId;
    public int bubbleStyle;
    public RectF textArea;

    public StickerItem() {
    }

    public StickerItem(int resId, int bubbleStyle, RectF textArea) {
        this.resId = resId;
        this.bubbleStyle = bubbleStyle;
        this.textArea = textArea;
    }
}
