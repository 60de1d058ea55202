package com.ixnemex.framwork.ui.activity;

import android.net.Uri;

import com.ixnemex.framwork.art.state.ArtStateSaver;
import com.ixnemex.framwork.base.AbstractListener;

final class ArtActivity$2 implements AbstractListener {

    final ArtActivity activity;

    ArtActivity$2(ArtActivity artactivity) {
        activity = artactivity;
    }

    @Override
    public final void onResult(Object obj) {
        Uri uri = (Uri) obj;
        ArtStateSaver.restore(activity.binding.photoView, uri);
        activity.binding.stickerContainer.removeAllViews();
        activity.stickers = null;
        activity.selectedSticker = null;
    }
}
