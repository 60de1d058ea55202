package com.ixnemex.framwork.ui.activity;

import android.content.Intent;

import com.ixnemex.framwork.base.AbstractListener;

import org.parceler.Parcels;

final class ArtActivity$1 implements AbstractListener {

    final ArtActivity activity;

    ArtActivity$1(ArtActivity artactivity) {
        activity = artactivity;
    }

    @Override
    public final void onResult(Object obj) {
        Intent intent = new Intent(activity, StickerTabsActivity.class);
        intent.putExtra("stickersData", Parcels.wrap(obj));
        activity.startActivityForResult(intent, 123);
    }
}
