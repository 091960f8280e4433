/*
 * Shows a static about page; the only dynamic text is the version line, built from the app name,
 * then a space and v, then the version name from UserSession.
 */
package com.dorrivik.guagua.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivik.wtjs.R;

import app.util.UserSession;

/**
 * The about page: the app's logo, name and version.
 */
public class AboutUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.app_name) + " v" + UserSession.getVersionName());
    }
}
