/*
 * Exposes the item's one mapped view, a RecyclerView, as a final field set by this constructor.
 * The binding sets no adapter or data on it; callers do.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the live-index item: its grid.
 */
public abstract class ItemWeatherLiveBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerLiveView;

    public ItemWeatherLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerLiveView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerLiveView = recyclerLiveView;
    }

}
