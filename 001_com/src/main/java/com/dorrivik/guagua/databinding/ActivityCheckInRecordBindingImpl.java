/*
 * Builds an ActivityCheckInRecordBinding from an inflated root. mapBindings collects the root and
 * the eight views with ids into a nine-slot array. The second constructor hands slots 1 to 8 to
 * the parent in field order, keeps the LinearLayout root as mboundView0, attaches itself to the
 * root and requests a first pass. No variable or observable is bound.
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
 * Id-only binding for activity_check_in_record; the flag word only tracks whether one pass is pending.
 */
public class ActivityCheckInRecordBindingImpl extends ActivityCheckInRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered in the same order as the parent's constructor arguments, so slot n
        // feeds the n-th argument; ivBack is 1 and tvWithdraw is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivCheckInTips, 2);
        sViewsWithIds.put(R.id.rvCheckInRecord, 3);
        sViewsWithIds.put(R.id.tvActiveTip, 4);
        sViewsWithIds.put(R.id.tvGetActive, 5);
        sViewsWithIds.put(R.id.tvRemindCheckIn, 6);
        sViewsWithIds.put(R.id.tvTotalCheckIn, 7);
        sViewsWithIds.put(R.id.tvWithdraw, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public ActivityCheckInRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is slot 0 for the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityCheckInRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root is cast to LinearLayout; a different root type throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1 before the
            // constructor resets it to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value while storing none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Zeroing the flag is the whole pass; no view property is set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
