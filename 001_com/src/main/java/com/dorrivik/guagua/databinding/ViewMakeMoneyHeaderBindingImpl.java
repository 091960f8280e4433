/*
 * Maps the header layout into twelve slots via the id table, casting slots 1 to 11 into the
 * parent's fields and slot 0 into the LinearLayout root. It then records this binding on the root
 * and queues a pass. No variables or observed fields exist: setVariable accepts and drops
 * anything, onFieldChange ignores every change, and executeBindings only clears the dirty word.
 */
package com.dorrivik.guagua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.wtjs.R;

/**
 * Id-only binding for view_make_money_header; the flag word only tracks whether one pass is pending.
 */
public class ViewMakeMoneyHeaderBindingImpl extends ViewMakeMoneyHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSignDays, 1);
        sViewsWithIds.put(R.id.tvBalance, 2);
        sViewsWithIds.put(R.id.tvCheckIn, 3);
        sViewsWithIds.put(R.id.tvCoins, 4);
        sViewsWithIds.put(R.id.tvExchange, 5);
        sViewsWithIds.put(R.id.tvNickname, 6);
        sViewsWithIds.put(R.id.tvPrerogative, 7);
        sViewsWithIds.put(R.id.tvSign, 8);
        sViewsWithIds.put(R.id.tvSignDays, 9);
        sViewsWithIds.put(R.id.tvSignRemind, 10);
        // Slots follow the parent's field order, from llSignDays at 1 to tvWithdrawLog at 11. Each
        // must match the cast at the same index in the constructor.
        sViewsWithIds.put(R.id.tvWithdrawLog, 11);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public ViewMakeMoneyHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven ids plus the root in slot 0. It must stay one above the highest slot in
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ViewMakeMoneyHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so the binding
        // can be found again from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Reads under the same lock executeBindings takes to clear the word, so a running pass and
        // a new invalidateAll don't interleave on mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
