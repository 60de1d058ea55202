package com.ixnemex.framwork.ui.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.SimpleAdapter;

import com.ixnemex.framwork.adapter.StickerAdapter;
import com.ixnemex.framwork.base.AbstractListener;
import com.ixnemex.framwork.model.StickerItem;

import java.util.List;

final class ArtActivity$8 implements AbstractListener, DialogInterface.OnClickListener {

    final ArtActivity activity;
    private List<StickerItem> bubbles;

    ArtActivity$8(ArtActivity artactivity) {
        activity = artactivity;
    }

    // the bubbles arrived: the user picks one
    @Override
    public final void onResult(Object obj) {
        bubbles = (List<StickerItem>) obj;
        new AlertDialog.Builder(activity)
                .setAdapter(new SimpleAdapter(activity, StickerAdapter.iconRows(bubbles), android.R.layout.activity_list_item,
                        new String[]{"icon"}, new int[]{android.R.id.icon}), this)
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new ArtActivity$8$1(this).onResult(bubbles.get(which));
    }
}
