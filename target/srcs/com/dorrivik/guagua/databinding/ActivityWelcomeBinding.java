package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the three welcome-layout views that have ids. They arrive already looked up, and the final
 * fields keep them fixed for the life of the binding.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final TextView skipView;
    @NonNull
    public final FrameLayout splashContainer;

    public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout footer
        , TextView skipView
        , FrameLayout splashContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.skipView = skipView;
        this.splashContainer = splashContainer;
    }

}
