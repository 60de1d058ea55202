/*
 * Home screen that titles the action bar with the application's display name and opens
 * PrivacyPolicyActivity when the privacy policy view is tapped.
 */
package com.ixnemex.framwork.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.ixnemex.framwork.R;
import com.ixnemex.framwork.base.BaseActivity;
import com.ixnemex.framwork.base.BaseApplication;
import com.ixnemex.framwork.databinding.ActivityArtHomeBinding;
import com.ixnemex.framwork.ui.activity.privacy.PrivacyPolicyActivity;

public class ArtHomeActivity extends BaseActivity {

    private ActivityArtHomeBinding binding;

    @Override
    public final void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_art_home);
    }

    @Override
    public final void initData() {
        // The action bar can be absent, so the title is set only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(((BaseApplication) getApplication()).getDisplayName());
            // An empty display name falls back to the app name.
            if (((BaseApplication) getApplication()).getDisplayName().equals("")) {
                getSupportActionBar().setTitle(getString(R.string.app_name));
            }
        }

        // An anonymous listener is used here because it needs the activity as the Intent's
        // context.
        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ArtHomeActivity.this, PrivacyPolicyActivity.class));
            }
        });
    }

    @Override
    protected final boolean usesActionBar() {
        return true;
    }

    @Override
    protected final boolean isFullscreen() {
        // Unlike the editing screen, this one is not fullscreen.
        return false;
    }
}
