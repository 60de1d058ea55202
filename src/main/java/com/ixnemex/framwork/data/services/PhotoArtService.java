/*
 * Builds the framework's built-in art from fixed resource tables and hands it to the listener
 * before returning. Sticker tabs pair each TAB_TITLES entry with the TAB_STICKERS row at the same
 * index. Bubbles carry a Typeface style and a text area given in fractions of the image size.
 */
package com.ixnemex.framwork.data.services;

import android.graphics.RectF;
import android.graphics.Typeface;

import com.ixnemex.framwork.R;
import com.ixnemex.framwork.base.AbstractListener;
import com.ixnemex.framwork.model.StickerItem;
import com.ixnemex.framwork.model.StickerTab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves the framework's own sticker tabs and speech bubbles.
 */
public final class PhotoArtService implements IPhotoArtService {

    private static final String[] TAB_TITLES = {"Shapes", "More"};
    /**
     * Row t holds the stickers of tab t, so there must be one row for each entry of TAB_TITLES.
     */
    private static final int[][] TAB_STICKERS = {
            {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4,
                    R.drawable.sticker_5, R.drawable.sticker_6},
            {R.drawable.sticker_7, R.drawable.sticker_8, R.drawable.sticker_9, R.drawable.sticker_10,
                    R.drawable.sticker_11, R.drawable.sticker_12}};

    @Override
    public void getStickerTabsData(AbstractListener<List<StickerTab>> listener) {
        List<StickerTab> tabs = new ArrayList<>();
        for (int t = 0; t < TAB_TITLES.length; t++) {
            List<StickerItem> stickers = new ArrayList<>();
            for (int resId : TAB_STICKERS[t]) {
                // Plain stickers get style 0 and a null text area.
                stickers.add(new StickerItem(resId, 0, null));
            }
            tabs.add(new StickerTab(TAB_TITLES[t], stickers));
        }
        listener.onResult(tabs);
    }

    @Override
    public void getBubbleData(AbstractListener<List<StickerItem>> listener) {
        listener.onResult(Arrays.asList(
                new StickerItem(R.drawable.bubble_1, Typeface.NORMAL, new RectF(0.2f, 0.25f, 0.8f, 0.75f)),
                new StickerItem(R.drawable.bubble_2, Typeface.BOLD, new RectF(0.2f, 0.25f, 0.8f, 0.75f)),
                new StickerItem(R.drawable.bubble_3, Typeface.ITALIC, new RectF(0.15f, 0.3f, 0.85f, 0.7f)),
                new StickerItem(R.drawable.bubble_4, Typeface.BOLD_ITALIC, new RectF(0.15f, 0.3f, 0.85f, 0.7f))));
    }
}
