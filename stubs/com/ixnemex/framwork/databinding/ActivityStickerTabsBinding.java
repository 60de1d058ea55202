// Stand-in for the generated binding of layout activity_sticker_tabs (see DataBindingUtil in stubs/).
package com.ixnemex.framwork.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ixnemex.framwork.R;

/**
 * Unlike a generated binding, this class has no getRoot() from ViewDataBinding.
 */
public final class ActivityStickerTabsBinding {

    public final Toolbar toolbar;
    public final TabLayout tabs;
    public final ViewPager viewPager;

    public ActivityStickerTabsBinding(View root) {
        toolbar = root.findViewById(R.id.toolbar);
        tabs = root.findViewById(R.id.tabs);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
