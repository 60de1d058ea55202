package com.ixnemex.framwork.ui.activity;

import android.view.View;

final class ArtActivity$3 implements android.view.View.OnClickListener {

    final ArtActivity activity;

    ArtActivity$3(ArtActivity artactivity) {
        activity = artactivity;
    }

    @Override
    public final void onClick(View view) {
        ArtActivity.pickPhoto(activity);
    }
}
