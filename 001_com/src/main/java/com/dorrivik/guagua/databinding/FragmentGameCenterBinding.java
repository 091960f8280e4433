/*
 * Base binding with no views or variables of its own; it only forwards the root and slot count to
 * ViewDataBinding.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The GAME tab holds the task wall in its root, which it finds by id.
 */
public abstract class FragmentGameCenterBinding extends ViewDataBinding {

    public FragmentGameCenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
