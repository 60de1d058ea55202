package com.ixnemex.framwork.ui.activity;

import android.view.View;

final class ArtActivity$5 implements android.view.View.OnClickListener {

    final ArtActivity activity;

    ArtActivity$5(ArtActivity artactivity) {
        activity = artactivity;
    }

    @Override
    public final void onClick(View view) {
        ArtActivity.loadBubbles(activity);
    }
}
