/*
 * Reuses the parent's id table, slot count and casts for the xhdpi layout. That layout therefore
 * needs the same twelve ids on views of the same types, or the constructor's casts fail.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for the xhdpi variant of layout_charge, which holds the same views. */
public class LayoutChargeBindingXhdpiImpl extends LayoutChargeBindingImpl {
    public LayoutChargeBindingXhdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
