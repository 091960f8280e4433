/*
 * Adds nothing to ViewDataBinding; its constructor forwards the component, root and observed-field
 * count unchanged.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** view_charging holds no views with ids. */
public abstract class ViewChargingBinding extends ViewDataBinding {
    public ViewChargingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
