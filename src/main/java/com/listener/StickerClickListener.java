package com.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.ixnemex.framwork.base.AbstractListener;

/**
 * Hands on the drawable id of the tapped sticker (the adapter's item at that position).
 */
public final class StickerClickListener implements AdapterView.OnItemClickListener {

    private AbstractListener<Integer> listener;

    public StickerClickListener(Context context, AbstractListener<Integer> listener) {
        this.listener = listener;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onResult((Integer) parent.getItemAtPosition(position));
    }
}
