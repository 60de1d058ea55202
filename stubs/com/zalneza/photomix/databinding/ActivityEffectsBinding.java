// Stand-in for the generated binding of layout activity_effects (see DataBindingUtil in stubs/).
package com.zalneza.photomix.databinding;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ixnemex.framwork.ui.widgets.BottomNav;
import com.zalneza.photomix.R;

/**
 * Unlike generated data bindings, this does not extend ViewDataBinding, so lacks getRoot().
 */
public final class ActivityEffectsBinding {

    public final Toolbar toolbar;
    public final ImageView imgviewEffects;
    public final Gallery effectsGallery;
    public final Gallery masksGallery;
    public final BottomNav bottomNav;

    public ActivityEffectsBinding(View root) {
        toolbar = root.findViewById(R.id.toolbar);
        imgviewEffects = root.findViewById(R.id.imgview_effects);
        effectsGallery = root.findViewById(R.id.effects_gallery);
        masksGallery = root.findViewById(R.id.masks_gallery);
        bottomNav = root.findViewById(R.id.bottom_nav);
    }
}
