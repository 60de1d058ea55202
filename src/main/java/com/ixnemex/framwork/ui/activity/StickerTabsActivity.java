/*
 * Shows the sticker data passed in by ArtActivity as tabs. initData unwraps the "stickersData"
 * Parceler extra into the list behind StickerAdapter, which the view pager displays, and the tab
 * layout is linked to that pager. Tapping the toolbar's up arrow finishes the screen.
 */
package com.ixnemex.framwork.ui.activity;

import android.databinding.DataBindingUtil;
import android.view.MenuItem;

import com.ixnemex.framwork.R;
import com.ixnemex.framwork.adapter.StickerAdapter;
import com.ixnemex.framwork.base.BaseActivity;
import com.ixnemex.framwork.databinding.ActivityStickerTabsBinding;

import java.util.List;

import org.parceler.Parcels;

public class StickerTabsActivity extends BaseActivity {

    private ActivityStickerTabsBinding binding;

    @Override
    public final void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sticker_tabs);
    }

    @Override
    public final void initData() {
        super.initData();
        setSupportActionBar(binding.toolbar);
        // Not null here, because the toolbar was set as the action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Passing false for autoRefresh means the tabs are not rebuilt when the adapter's data
        // changes.
        binding.tabs.setupWithViewPager(binding.viewPager, false);

        List stickersData = Parcels.unwrap(getIntent().getParcelableExtra("stickersData"));
        StickerAdapter stickerAdapter = new StickerAdapter(stickersData);
        binding.viewPager.setAdapter(stickerAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        // Any menu item other than up is left unhandled.
        return false;
    }

    @Override
    protected final boolean usesActionBar() {
        return true;
    }

    @Override
    protected final boolean isFullscreen() {
        return false;
    }
}
