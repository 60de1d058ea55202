package com.ixnemex.framwork.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.ixnemex.framwork.base.BaseApplication;
import com.ixnemex.framwork.util.ImageShareManager;

final class ArtActivity$6 implements android.view.View.OnClickListener {

    final ArtActivity activity;

    ArtActivity$6(ArtActivity artactivity) {
        activity = artactivity;
    }

    @Override
    public final void onClick(View view) {
        boolean saved = ImageShareManager.getInstance((BaseApplication) activity.getApplication()).saveBitmap(ImageShareManager.captureView(activity.binding.canvas)) != null;
        Toast.makeText(activity, saved ? "Image saved successfully" : "Image could not be saved", 0).show();
    }
}
