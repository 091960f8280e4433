/*
 * Builds the fragment_walk_new binding by mapping the inflated tree into a five-slot array through
 * sViewsWithIds. It casts slots 1 to 4 into the parent's fields and slot 0 into the LinearLayout
 * root. With no variables, the single dirty bit set by invalidateAll only marks a pass as pending.
 * executeBindings clears it without touching any view.
 */
package com.dorrivik.guagua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.wtjs.R;

/** Id-only binding for fragment_walk_new: slot 0 is the root, slots 1 to 4 the views with ids. */
public class FragmentWalkNewBindingImpl extends FragmentWalkNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot is its index in the constructor's bindings array. The 5 given to
        // mapBindings is these four plus the root, so adding an id means raising that count and
        // adding a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.entryList, 1);
        sViewsWithIds.put(R.id.stepBubbles, 2);
        sViewsWithIds.put(R.id.tvCollectLadder, 3);
        sViewsWithIds.put(R.id.tvSteps, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public FragmentWalkNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentWalkNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the dirty word from its initial -1 to 0x1 and queues the first pass, so
        // hasPendingBindings reports true until that pass runs.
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
