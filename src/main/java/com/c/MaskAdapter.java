/*
 * Supplies an AdapterView with 36 mask thumbnails held as drawable resource ids, creating a new
 * ImageView from the stored context for each position. Index 0 holds the no-mask thumbnail, and
 * each index from 1 to 35 holds the thumbnail with that same number, so a selected position lines
 * up with the mask number. The position also serves as the item and its id.
 */
package com.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalneza.photomix.R;

public final class MaskAdapter extends BaseAdapter {

    private Context context;
    /**
     * Each index i from 1 to 35 holds thumb_mask_i, which is why getCount returns 36. Inserting an
     * entry shifts every later position by one and breaks the match between position and mask
     * number.
     */
    private int[] maskIds = {R.drawable.thumb_no_mask,
            R.drawable.thumb_mask_1,
            R.drawable.thumb_mask_2,
            R.drawable.thumb_mask_3,
            R.drawable.thumb_mask_4,
            R.drawable.thumb_mask_5,
            R.drawable.thumb_mask_6,
            R.drawable.thumb_mask_7,
            R.drawable.thumb_mask_8,
            R.drawable.thumb_mask_9,
            R.drawable.thumb_mask_10,
            R.drawable.thumb_mask_11,
            R.drawable.thumb_mask_12,
            R.drawable.thumb_mask_13,
            R.drawable.thumb_mask_14,
            R.drawable.thumb_mask_15,
            R.drawable.thumb_mask_16,
            R.drawable.thumb_mask_17,
            R.drawable.thumb_mask_18,
            R.drawable.thumb_mask_19,
            R.drawable.thumb_mask_20,
            R.drawable.thumb_mask_21,
            R.drawable.thumb_mask_22,
            R.drawable.thumb_mask_23,
            R.drawable.thumb_mask_24,
            R.drawable.thumb_mask_25,
            R.drawable.thumb_mask_26,
            R.drawable.thumb_mask_27,
            R.drawable.thumb_mask_28,
            R.drawable.thumb_mask_29,
            R.drawable.thumb_mask_30,
            R.drawable.thumb_mask_31,
            R.drawable.thumb_mask_32,
            R.drawable.thumb_mask_33,
            R.drawable.thumb_mask_34,
            R.drawable.thumb_mask_35
    };

    public MaskAdapter(Context context) {
        this.context = context;
    }

    public final int getCount() {
        return maskIds.length;
    }

    public final Object getItem(int position) {
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * Valid positions are 0 to 35, and any other value throws ArrayIndexOutOfBoundsException. Each
     * call returns a new view showing the thumbnail with no layout parameters set, unlike the
     * fixed 150-pixel cells of the filter previews.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(maskIds[position]);

        return imageView;
    }
}
