package com.ixnemex.framwork.ui.activity;

import android.view.View;

final class ArtActivity$4 implements android.view.View.OnClickListener {

    final ArtActivity activity;

    ArtActivity$4(ArtActivity artactivity) {
        activity = artactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.clickCount = activity.clickCount + 1;
        if (activity.clickCount == 3)
            activity.preload(false);
        ArtActivity.loadStickerTabs(activity);
    }
}
