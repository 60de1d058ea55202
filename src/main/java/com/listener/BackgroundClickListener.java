/*
 * Click listener for a background grid that maps the tapped position to a full-size background
 * drawable and passes that id to its AbstractListener.
 */
package com.listener;

import android.view.View;
import android.widget.AdapterView;

import com.ixnemex.framwork.base.AbstractListener;
import com.zalneza.photomix.R;

/**
 * Hands on the full-size background for the tapped thumbnail; the order follows
 * BackgroundAdapter's thumbIds.
 */
public final class BackgroundClickListener implements AdapterView.OnItemClickListener {

    private AbstractListener<Integer> listener;
    /**
     * Index p holds bg_(p+1), so position 0 gives bg_1. The grid must show its thumbnails in this
     * same order and have at most 22 items.
     */
    private int[] backgroundIds = {R.drawable.bg_1,
            R.drawable.bg_2,
            R.drawable.bg_3,
            R.drawable.bg_4,
            R.drawable.bg_5,
            R.drawable.bg_6,
            R.drawable.bg_7,
            R.drawable.bg_8,
            R.drawable.bg_9,
            R.drawable.bg_10,
            R.drawable.bg_11,
            R.drawable.bg_12,
            R.drawable.bg_13,
            R.drawable.bg_14,
            R.drawable.bg_15,
            R.drawable.bg_16,
            R.drawable.bg_17,
            R.drawable.bg_18,
            R.drawable.bg_19,
            R.drawable.bg_20,
            R.drawable.bg_21,
            R.drawable.bg_22
    };

    public BackgroundClickListener(AbstractListener<Integer> listener) {
        this.listener = listener;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id comes from this table, not from the adapter, so the adapter's items play no part
        // in it.
        listener.onResult(backgroundIds[position]);
    }
}
