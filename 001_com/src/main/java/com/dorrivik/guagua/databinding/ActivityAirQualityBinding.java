/*
 * Base binding type for the air quality screen; its constructor only passes the component, root
 * and field count on.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The screen reads its views by id, so the binding exposes none.
 */
public abstract class ActivityAirQualityBinding extends ViewDataBinding {

    public ActivityAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
