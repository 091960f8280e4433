/*
 * Concrete binding for the Guaguaka fragment layout. It maps the root FrameLayout and six
 * id-bearing views, then schedules one initial pass that has nothing to bind. There are no
 * variables or observed fields, so mDirtyFlags only tracks whether that pass is still pending.
 */
package com.dorrivik.guagua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.wtjs.R;

public class FragmentGuaguakaBindingImpl extends FragmentGuaguakaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 index the array from mapBindings. Slot 0 is the root FrameLayout, which
        // gives the array size of 7.
        sViewsWithIds.put(R.id.tv_user_coin, 1);
        sViewsWithIds.put(R.id.tv_user_cash, 2);
        sViewsWithIds.put(R.id.btn_web_entry, 3);
        sViewsWithIds.put(R.id.rv_winners, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.guide_ll, 6);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public long mDirtyFlags = -1;

    public FragmentGuaguakaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentGuaguakaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken out of slot order to match the parent's parameters: button slot 3,
        // guide 6, list 5, winners 4, cash 2, coin 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The binding tag is only needed while mapping, so it is cleared once the root is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit exists, and setting it only forces the first, empty pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported and no rebind is requested.
        return false;
    }
    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the pending bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
