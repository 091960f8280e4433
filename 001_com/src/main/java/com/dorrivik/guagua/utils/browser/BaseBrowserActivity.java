/*
 * Picks one of two screens from the start intent: with a url it hosts a WebView, without one an
 * address box that relaunches this activity with the typed address. binding stays null on the
 * address screen, which is why back handling and teardown check it.
 */
package com.dorrivik.guagua.utils.browser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivik.guagua.databinding.ActivityBrowserBinding;
import com.dorrivik.guagua.databinding.ActivityBrowserInputBinding;
import com.tencent.smtt.sdk.WebView;

import app.scheme.CustomWebViewClient;

/**
 * The in-app browser: loads the "url" extra, with the app's scheme urls routed back into the app.
 * Without a url it shows the address screen.
 */
public class BaseBrowserActivity extends AppCompatActivity {

    public ActivityBrowserBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            ActivityBrowserInputBinding input = ActivityBrowserInputBinding.inflate(getLayoutInflater());
            setContentView(input.getRoot());
            input.tvGo.setOnClickListener(v -> go(input.etInput.getText().toString().trim()));
            return;
        }
        binding = ActivityBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Returns the launching intent as the result.
        setResult(RESULT_OK, getIntent());
        binding.tvBack.setOnClickListener(v -> onBackPressed());
        WebView webView = binding.webView;
        // Pages get JavaScript and DOM storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient(this));
        webView.loadUrl(url);
    }

    private void go(String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        String url = address.contains("://") ? address : "https://" + address;
        startActivity(new Intent(this, BaseBrowserActivity.class).putExtra("url", url));
        // Finishing the address screen means back from the page does not return to it.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when none is left.
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            // Frees the WebView along with the activity.
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
