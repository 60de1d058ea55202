/*
 * Click listener for a mask grid that redraws the effects preview. It copies the source bitmap
 * into a new ARGB bitmap, then draws the chosen mask stretched over it with DST_IN, which keeps
 * source pixels only where the mask is opaque. Each tap starts again from the stored source
 * bitmap, so masks never stack on top of earlier ones.
 */
package com.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zalneza.fotomix.EffectsActivity;
import com.zalneza.photomix.R;

/**
 * Position 0 shows the source unmasked; position n shows the source cut by mask n, whose
 * thumbnail is MaskAdapter's thumb_mask_n. Outside the mask the picture is transparent.
 */
public final class MaskClickListener implements AdapterView.OnItemClickListener {

    private EffectsActivity activity;
    private Bitmap sourceBitmap;
    private int[] maskIds = {R.drawable.mask_1, R.drawable.mask_2, R.drawable.mask_3, R.drawable.mask_4,
            R.drawable.mask_5, R.drawable.mask_6, R.drawable.mask_7, R.drawable.mask_8, R.drawable.mask_9,
            R.drawable.mask_10, R.drawable.mask_11, R.drawable.mask_12, R.drawable.mask_13, R.drawable.mask_14,
            R.drawable.mask_15, R.drawable.mask_16, R.drawable.mask_17, R.drawable.mask_18, R.drawable.mask_19,
            R.drawable.mask_20, R.drawable.mask_21, R.drawable.mask_22, R.drawable.mask_23, R.drawable.mask_24,
            R.drawable.mask_25, R.drawable.mask_26, R.drawable.mask_27, R.drawable.mask_28, R.drawable.mask_29,
            R.drawable.mask_30, R.drawable.mask_31, R.drawable.mask_32, R.drawable.mask_33, R.drawable.mask_34,
            R.drawable.mask_35};

    public MaskClickListener(EffectsActivity activity, Bitmap sourceBitmap) {
        this.activity = activity;
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageView preview = activity.findViewById(R.id.imgview_effects);
        if (position == 0) {
            preview.setImageBitmap(sourceBitmap);
            return;
        }
        // Position n uses mask_n at index n-1, so only positions 1 to 35 have a mask.
        Bitmap mask = BitmapFactory.decodeResource(activity.getResources(), maskIds[position - 1]);
        // ARGB_8888 keeps an alpha channel, which DST_IN needs so that the cut-out areas come out
        // transparent.
        Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // A null source rect with this destination stretches the whole mask to the picture's size;
        // for example, a 100x100 mask over an 800x600 photo is scaled by 8 across and 6 down.
        canvas.drawBitmap(mask, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        preview.setImageBitmap(result);
    }
}
