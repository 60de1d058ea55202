package com.ixnemex.framwork.sticker.view;

import android.content.Context;
import android.graphics.RectF;

/**
 * Speech bubble sticker. It keeps the bubble style and the text area given by its caller.
 */
public class BubbleSticker extends ImageSticker {

    private final int bubbleStyle;
    private final RectF textArea;

    public BubbleSticker(Context context, int bubbleStyle, RectF textArea) {
        super(context);
        this.bubbleStyle = bubbleStyle;
        this.textArea = textArea;
    }
}
