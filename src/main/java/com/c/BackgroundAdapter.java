/*
 * Supplies an AdapterView with the 22 background thumbnails held as drawable resource ids, one new
 * ImageView per position in array order. The view asks getCount for the number of positions and
 * getView for each cell, and the position doubles as the item and its id.
 */
package com.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalneza.photomix.R;

public final class BackgroundAdapter extends BaseAdapter {

    private Context context;
    /**
     * The position order in the view follows this array, so reordering entries changes which
     * thumbnail a given position shows and which index a selection reports.
     */
    private int[] thumbIds = {R.drawable.thumb_bg_1,
            R.drawable.thumb_bg_2,
            R.drawable.thumb_bg_3,
            R.drawable.thumb_bg_4,
            R.drawable.thumb_bg_5,
            R.drawable.thumb_bg_6,
            R.drawable.thumb_bg_7,
            R.drawable.thumb_bg_8,
            R.drawable.thumb_bg_9,
            R.drawable.thumb_bg_10,
            R.drawable.thumb_bg_11,
            R.drawable.thumb_bg_12,
            R.drawable.thumb_bg_13,
            R.drawable.thumb_bg_14,
            R.drawable.thumb_bg_15,
            R.drawable.thumb_bg_16,
            R.drawable.thumb_bg_17,
            R.drawable.thumb_bg_18,
            R.drawable.thumb_bg_19,
            R.drawable.thumb_bg_20,
            R.drawable.thumb_bg_21,
            R.drawable.thumb_bg_22
    };

    public BackgroundAdapter(Context context) {
        this.context = context;
    }

    public final int getCount() {
        return thumbIds.length;
    }

    public final Object getItem(int position) {
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * Valid positions are 0 to 21; the view only asks for positions below getCount, and any other
     * value throws ArrayIndexOutOfBoundsException.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(thumbIds[position]);

        return imageView;
    }
}
