// Stand-in for the generated binding of layout activity_art_home (see DataBindingUtil in stubs/).
package com.ixnemex.framwork.databinding;

import android.view.View;
import android.widget.TextView;

import com.ixnemex.framwork.R;

public final class ActivityArtHomeBinding {

    public final TextView privacyPolicy;

    public ActivityArtHomeBinding(View root) {
        privacyPolicy = root.findViewById(R.id.privacy_policy);
    }
}
