package com.ixnemex.framwork.art.state;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

/**
 * Puts the canvas state on screen: its background and its photo.
 */
public final class ArtStateSaver {

    private ArtStateSaver() {
    }

    public static void applyBackground(View view, @DrawableRes int drawable) {
        view.setBackgroundResource(drawable);
    }

    public static void restore(ImageView photoView, Uri uri) {
        photoView.setImageURI(uri);
    }
}
