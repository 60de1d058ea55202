/*
 * Screen that loads the application's privacy policy URL in a WebView and keeps the title bar,
 * because BaseActivity removes it only when usesActionBar is false.
 */
package com.ixnemex.framwork.ui.activity.privacy;

import android.webkit.WebView;

import com.ixnemex.framwork.base.BaseActivity;
import com.ixnemex.framwork.base.BaseApplication;

/**
 * Shows the app's privacy policy page.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public final void setupViews() {
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(((BaseApplication) getApplication()).getPrivacyPolicyUrl());
    }

    @Override
    protected final boolean usesActionBar() {
        return true;
    }
}
