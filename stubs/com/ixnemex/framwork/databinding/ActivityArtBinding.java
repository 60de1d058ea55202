// Stand-in for the generated binding of layout activity_art (see DataBindingUtil in stubs/).
package com.ixnemex.framwork.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnemex.framwork.R;
import com.ixnemex.framwork.ui.widgets.BottomNav;

/**
 * Unlike a generated binding, this plain class has no getRoot() from ViewDataBinding.
 */
public final class ActivityArtBinding {

    public final FrameLayout canvas;
    public final ImageView photoView;
    public final RelativeLayout stickerContainer;
    public final BottomNav bottomNav;

    public ActivityArtBinding(View root) {
        canvas = root.findViewById(R.id.canvas);
        photoView = root.findViewById(R.id.photo_view);
        stickerContainer = root.findViewById(R.id.sticker_container);
        bottomNav = root.findViewById(R.id.bottom_nav);
    }
}
