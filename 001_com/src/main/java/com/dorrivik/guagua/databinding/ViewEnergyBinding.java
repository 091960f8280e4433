/*
 * Holds the bubble's three TextViews and its view model. The subclass maps the views and
 * implements setViewModel, which stores the model here and schedules a rebind. getViewModel
 * returns whatever was last set, possibly null.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.guagua.walk.widgets.EnergyViewViewModel;

/**
 * Binding of a coin bubble: the coin count shows the view model's energyCount.
 */
public abstract class ViewEnergyBinding extends ViewDataBinding {

    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView energyCountText;
    @NonNull
    public final TextView labelText;

    /**
     * Written by the subclass's setViewModel and read in its bind pass.
     */
    protected EnergyViewViewModel mViewModel;

    public ViewEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView countdownText
        , TextView energyCountText
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownText = countdownText;
        this.energyCountText = energyCountText;
        this.labelText = labelText;
    }

    /**
     * Implementations store the model and mark it dirty. Null is allowed; the coin text then keeps
     * its old value at the next pass.
     */
    public abstract void setViewModel(@Nullable EnergyViewViewModel viewModel);

    @Nullable
    public EnergyViewViewModel getViewModel() {
        return mViewModel;
    }

}
