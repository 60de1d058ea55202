// Stand-in for the generated binding of layout activity_first (see DataBindingUtil in stubs/).
package com.zalneza.photomix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnemex.framwork.ui.widgets.BottomNav;
import com.zalneza.photomix.R;

/**
 * Unlike generated data bindings, this does not extend ViewDataBinding and has no static inflate()
 * or bind(); it lacks getRoot().
 */
public final class ActivityFirstBinding {

    public final RelativeLayout rootLayout;
    public final BottomNav bottomNav;
    public final FrameLayout canvasLayout;
    public final View backgroundView;
    public final RelativeLayout stickerContainer;
    public final RelativeLayout stickerLayout;
    public final LinearLayout toolLayout;
    public final ImageButton addImageButton;
    public final ImageButton cameraButton;
    public final TextView privacyPolicy;

    public ActivityFirstBinding(View root) {
        rootLayout = (RelativeLayout) root;
        bottomNav = root.findViewById(R.id.bottom_nav);
        canvasLayout = root.findViewById(R.id.canvas_layout);
        backgroundView = root.findViewById(R.id.background_view);
        stickerContainer = root.findViewById(R.id.sticker_container);
        stickerLayout = root.findViewById(R.id.sticker_layout);
        toolLayout = root.findViewById(R.id.tool_layout);
        addImageButton = root.findViewById(R.id.add_image_button);
        cameraButton = root.findViewById(R.id.camera_button);
        privacyPolicy = root.findViewById(R.id.privacy_policy);
    }
}
