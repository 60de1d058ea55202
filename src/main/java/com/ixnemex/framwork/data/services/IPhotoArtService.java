/*
 * Contract for loading sticker tabs and speech bubbles, each delivered to a listener instead of
 * being returned.
 */
package com.ixnemex.framwork.data.services;

import com.ixnemex.framwork.base.AbstractListener;
import com.ixnemex.framwork.model.StickerItem;
import com.ixnemex.framwork.model.StickerTab;

import java.util.List;

/**
 * Sticker and bubble art of the art screens.
 */
public interface IPhotoArtService {

    void getStickerTabsData(AbstractListener<List<StickerTab>> listener);

    void getBubbleData(AbstractListener<List<StickerItem>> listener);
}
