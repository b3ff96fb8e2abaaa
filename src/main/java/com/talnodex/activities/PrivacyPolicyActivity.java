/*
 * Shows either the privacy policy or the terms of use in a WebView. The choice follows the static
 * flag ConstantManager.isPrivacyPolicy, which must be set before this screen starts. The same flag
 * picks the toolbar title, and the progress bar is hidden once a page finishes loading.
 */
package com.talnodex.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.talnodex.R;
import com.talnodex.base.BaseActivity;
import com.talnodex.databinding.ActivityPrivacyPolicyBinding;
import com.talnodex.util.ConstantManager;

public class PrivacyPolicyActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
        initializeWidgets();
    }

    @Override
    public void initializeWidgets() {
        onClickListener();
        openPrivacyPolicy();
    }

    @Override
    public void onClickListener() {
        // The settings icon is hidden here, as this screen has no separate toolbar setup.
        binding.mToolbar.mIvSetting.setVisibility(View.INVISIBLE);
        binding.mToolbar.mIvBack.setOnClickListener(this);
    }

    private void openPrivacyPolicy() {
        String url;
        // Title and page are chosen together, so they always agree.
        if (ConstantManager.isPrivacyPolicy) {
            binding.mToolbar.mTvTitle.setText(getResources().getString(R.string.privacy_policy));
            url = "https://app.example/privacypolicy.php";
        } else {
            binding.mToolbar.mTvTitle.setText(getResources().getString(R.string.terms));
            url = "https://app.example/termsofuse.php";
        }

        // The client and settings are applied before loadUrl, so they already govern the first
        // page.
        binding.mWebView.setWebViewClient(new AppWebViewClients());
        binding.mWebView.getSettings().setJavaScriptEnabled(true);
        binding.mWebView.getSettings().setUseWideViewPort(true);
        binding.mWebView.loadUrl(url);
    }

    /**
     * Keeps link navigation inside this WebView: loading the URL here and returning true stops the
     * system from passing the link to another app.
     */
    public class AppWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, including ones reached through links; nothing shows
            // the bar again.
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mIvBack) {
            finish();
        }
    }
}
