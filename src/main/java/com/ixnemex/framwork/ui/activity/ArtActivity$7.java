package com.ixnemex.framwork.ui.activity;

import android.view.View;

import com.ixnemex.framwork.base.BaseApplication;
import com.ixnemex.framwork.util.ImageShareManager;

final class ArtActivity$7 implements android.view.View.OnClickListener {

    final ArtActivity activity;

    ArtActivity$7(ArtActivity artactivity) {
        activity = artactivity;
    }

    @Override
    public final void onClick(View view) {
        ImageShareManager.getInstance((BaseApplication) activity.getApplication()).shareImage(ImageShareManager.captureView(activity.binding.canvas), "");
    }
}
