/*
 * The static table gives each of twelve view ids a slot, and mapBindings fills a thirteen-slot
 * array from the inflated tree. The constructor casts slots 1 to 12 into the parent's fields and
 * slot 0 into the RelativeLayout root. No variables are declared and nothing is observed, so
 * mDirtyFlags only records a queued pass. executeBindings clears it without writing to any view,
 * and the xhdpi subclass reuses this table and constructor unchanged.
 */
package com.dorrivik.guagua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.wtjs.R;

/** Id-only binding for layout_charge: slot 0 is the root, slots 1 to 12 the views with ids. */
public class LayoutChargeBindingImpl extends LayoutChargeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coinView1, 1);
        sViewsWithIds.put(R.id.coinView2, 2);
        sViewsWithIds.put(R.id.coinView3, 3);
        sViewsWithIds.put(R.id.coinView4, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.ivChargingRing, 6);
        sViewsWithIds.put(R.id.tvBatteryLevel, 7);
        sViewsWithIds.put(R.id.tvBonus, 8);
        sViewsWithIds.put(R.id.tvChargeRule, 9);
        sViewsWithIds.put(R.id.tvExchange, 10);
        sViewsWithIds.put(R.id.tvRemainingTime, 11);
        // Adding a view needs a new slot here, a matching cast in the constructor and a larger
        // count passed to mapBindings.
        sViewsWithIds.put(R.id.tvTotalChargeTime, 12);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public long mDirtyFlags = -1;

    public LayoutChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots means the twelve ids plus the root at 0; for example tvTotalChargeTime lands at
        // index 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LayoutChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrivik.guagua.activity.view.ChargeCoinView) bindings[1]
            , (com.dorrivik.guagua.activity.view.ChargeCoinView) bindings[2]
            , (com.dorrivik.guagua.activity.view.ChargeCoinView) bindings[3]
            , (com.dorrivik.guagua.activity.view.ChargeCoinView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and queues a pass, so hasPendingBindings stays true until
        // executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and dropped, and true is returned.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
