/*
 * A Parceler-serialisable pair of a tab title and its sticker list, as PhotoArtService builds it
 * and StickerAdapter shows it as one page.
 */
package com.ixnemex.framwork.model;

import org.parceler.Parcel;

import java.util.List;

/**
 * A titled page of stickers in StickerTabsActivity.
 */
@Parcel
public class StickerTab {

    public String title;
    public List<StickerItem> stickers;

    public StickerTab() {
    }

    public StickerTab(String title, List<StickerItem> stickers) {
        this.title = title;
        this.stickers = stickers;
    }
}
