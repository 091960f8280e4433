/*
 * Holds the browser screen's back text view and its WebView, which is the com.tencent.smtt.sdk
 * WebView rather than android.webkit's. inflate builds the layout and wraps it in
 * ActivityBrowserBindingImpl.
 */
package com.dorrivik.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.wtjs.R;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityBrowserBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvBack;
    @NonNull
    public final WebView webView;

    public ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvBack
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBack = tvBack;
        this.webView = webView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must attach the returned
     * getRoot() itself.
     */
    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityBrowserBindingImpl(null, inflater.inflate(R.layout.activity_browser, null, false));
    }
}
