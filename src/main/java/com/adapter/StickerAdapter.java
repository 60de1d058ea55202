/*
 * Feeds a grid with the twelve sticker thumbnails in a fixed order. getItem returns the drawable
 * id at a position, so a click listener that reads the adapter's item gets that id, and getView
 * builds a new ImageView for each call.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalneza.photomix.R;

/**
 * Adapter over the sticker thumbnails. The item at a position is that sticker's drawable id,
 * which StickerClickListener hands on.
 */
public final class StickerAdapter extends BaseAdapter {

    private Context context;
    /**
     * The order here is both the display order and the order of ids handed out on a tap: position
     * 0 gives sticker_1 and position 11 gives sticker_12.
     */
    private int[] stickerIds = {R.drawable.sticker_1,
            R.drawable.sticker_2,
            R.drawable.sticker_3,
            R.drawable.sticker_4,
            R.drawable.sticker_5,
            R.drawable.sticker_6,
            R.drawable.sticker_7,
            R.drawable.sticker_8,
            R.drawable.sticker_9,
            R.drawable.sticker_10,
            R.drawable.sticker_11,
            R.drawable.sticker_12
    };

    public StickerAdapter(Context context) {
        this.context = context;
    }

    public final int getCount() {
        return stickerIds.length;
    }

    public final Object getItem(int position) {
        return stickerIds[position];
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(stickerIds[position]);

        return imageView;
    }
}
