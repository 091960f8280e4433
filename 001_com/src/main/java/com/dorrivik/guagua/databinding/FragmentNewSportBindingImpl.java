/*
 * Maps the root LinearLayout and six id-bearing views, then schedules one initial pass. There are
 * no variables or observed fields, so mDirtyFlags only records whether a pass is pending, and
 * executeBindings just clears it.
 */
package com.dorrivik.guagua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.wtjs.R;

/** Id-only binding for fragment_new_sport: slot 0 is the root, slots 1 to 6 the views with ids. */
public class FragmentNewSportBindingImpl extends FragmentNewSportBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets the slot number its view takes in the array from mapBindings. Changing a
        // number here means changing the matching index in the constructor as well.
        sViewsWithIds.put(R.id.tabBar, 1);
        sViewsWithIds.put(R.id.tabSport, 2);
        sViewsWithIds.put(R.id.tabSportIndicator, 3);
        sViewsWithIds.put(R.id.tabWalk, 4);
        sViewsWithIds.put(R.id.tabWalkIndicator, 5);
        sViewsWithIds.put(R.id.tvSportTips, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public FragmentNewSportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six id-bearing views plus the root give an array size of 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentNewSportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. Arguments are passed in slot order 1 to 6, which matches the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is only needed while mapping, so it is cleared once the root is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit only forces the first, empty pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is made under the same lock that guards every write of the flag word.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted, and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the pending bit.
            mDirtyFlags = 0;
        }
    }
}
