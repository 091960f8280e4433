/*
 * Binding type with no view fields; ActivityGuaguakaBindingImpl passes the root up to
 * ViewDataBinding.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The card screen reads its views by id, so the binding holds none.
 */
public abstract class ActivityGuaguakaBinding extends ViewDataBinding {

    public ActivityGuaguakaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
