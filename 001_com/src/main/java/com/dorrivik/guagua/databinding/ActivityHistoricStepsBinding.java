/*
 * Binding type with no view fields; ActivityHistoricStepsBindingImpl hands the inflated root to
 * ViewDataBinding.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The step history layout; HistoricStepsActivity finds its views by id.
 */
public abstract class ActivityHistoricStepsBinding extends ViewDataBinding {

    public ActivityHistoricStepsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
