/*
 * Horizontal bar that records icon and click-listener pairs in two parallel lists and turns them
 * into views only when build runs.
 */
package com.ixnemex.framwork.ui.widgets;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom bar of equal tappable items, added with addItem() and shown by build() in call order.
 */
public class BottomNav extends LinearLayout {

    private final List<Integer> drawables = new ArrayList<>();
    private final List<View.OnClickListener> listeners = new ArrayList<>();

    public BottomNav(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(@DrawableRes int drawable, View.OnClickListener listener) {
        drawables.add(drawable);
        // Both lists grow together, so index i of each belongs to the same item.
        listeners.add(listener);
    }

    public void build() {
        // Clearing first lets build be called again after more addItem calls without duplicating
        // items.
        removeAllViews();
        for (int i = 0; i < drawables.size(); i++) {
            ImageView item = new ImageView(getContext());
            item.setImageResource(drawables.get(i));
            item.setScaleType(ImageView.ScaleType.FIT_CENTER);
            item.setOnClickListener(listeners.get(i));
            // Width 0 with weight 1 splits the bar evenly: three items on a 300 px bar get 100 px
            // each.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
