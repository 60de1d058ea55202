/*
 * Builds one GridView page per sticker tab for a ViewPager and ends the hosting Activity with the
 * chosen sticker's drawable id. Each grid stores its StickerTab as its tag, so one shared
 * onItemClick can find which tab was tapped. The grid's cells come from iconRows, wrapped in a
 * SimpleAdapter.
 */
package com.ixnemex.framwork.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.ixnemex.framwork.model.StickerItem;
import com.ixnemex.framwork.model.StickerTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One page per sticker tab, a grid of that tab's stickers. Tapping a sticker finishes the screen
 * with RESULT_OK and the sticker's drawable id as "resID".
 */
public final class StickerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {

    private final List<StickerTab> tabs;

    public StickerAdapter(List<StickerTab> tabs) {
        this.tabs = tabs;
    }

    /**
     * Rows for a SimpleAdapter that shows each item's drawable in android.R.id.icon.
     */
    public static List<Map<String, Integer>> iconRows(List<StickerItem> items) {
        // Each item becomes a one-entry map keyed "icon", which matches the from array in
        // instantiateItem; an empty list gives an empty grid.
        List<Map<String, Integer>> rows = new ArrayList<>();
        for (StickerItem item : items) {
            rows.add(Collections.singletonMap("icon", item.resId));
        }
        return rows;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView grid = new GridView(container.getContext());
        grid.setNumColumns(3);
        // onItemClick reads this tag back, so it must be the same StickerTab whose stickers fill
        // this grid's rows; grid positions then match list positions.
        grid.setTag(tabs.get(position));
        grid.setAdapter(new SimpleAdapter(container.getContext(), iconRows(tabs.get(position).stickers),
                android.R.layout.activity_list_item, new String[]{"icon"}, new int[]{android.R.id.icon}));
        grid.setOnItemClickListener(this);
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the GridView itself as the page key.
        return view == object;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerItem item = ((StickerTab) parent.getTag()).stickers.get(position);
        // The grid was built from the container's context, which has to be an Activity for this
        // cast to succeed.
        Activity activity = (Activity) parent.getContext();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("resID", item.resId));
        activity.finish();
    }
}
