package com.ixnemex.framwork.ui.activity;

import com.ixnemex.framwork.base.AbstractListener;
import com.ixnemex.framwork.model.StickerItem;
import com.ixnemex.framwork.sticker.view.BubbleSticker;

final class ArtActivity$8$1 implements AbstractListener {

    final ArtActivity$8 parent;

    ArtActivity$8$1(ArtActivity$8 parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(Object obj) {
        StickerItem stickeritem = (StickerItem) obj;
        BubbleSticker bubblesticker = new BubbleSticker(parent.activity, stickeritem.bubbleStyle, stickeritem.textArea);
        bubblesticker.setImageResource(stickeritem.resId);
        ArtActivity.attachSticker(parent.activity, bubblesticker);
    }
}
