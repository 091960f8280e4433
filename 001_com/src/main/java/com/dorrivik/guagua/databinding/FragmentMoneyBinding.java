/*
 * Base binding for fragment_money that exposes only the task RecyclerView. It declares no
 * variables, and the reference is fixed in the constructor.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of fragment_money that have ids.
 */
public abstract class FragmentMoneyBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTask;

    public FragmentMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvTask
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTask = rvTask;
    }
}
