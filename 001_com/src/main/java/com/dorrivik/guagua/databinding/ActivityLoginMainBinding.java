/*
 * Binding type with no view fields; ActivityLoginMainBindingImpl passes the inflated root up to
 * ViewDataBinding.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The login host layout; it has no views with ids.
 */
public abstract class ActivityLoginMainBinding extends ViewDataBinding {

    public ActivityLoginMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
