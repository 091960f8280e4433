/*
 * Builds an ActivityBodyDataBinding from an inflated root. mapBindings walks the view tree, puts
 * the root in slot 0 and puts each id listed in sViewsWithIds in its own slot. The second
 * constructor then casts those slots into the parent's fields. A single dirty flag, guarded by the
 * instance lock, marks whether a pass is pending: invalidateAll sets it and executeBindings clears
 * it.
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
 * Id-only binding of the body data layout.
 */
public class ActivityBodyDataBindingImpl extends ActivityBodyDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots run from 1 to 7 because slot
        // 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 1);
        sViewsWithIds.put(R.id.gender_group, 2);
        sViewsWithIds.put(R.id.age_input, 3);
        sViewsWithIds.put(R.id.height_input, 4);
        sViewsWithIds.put(R.id.weight_input, 5);
        sViewsWithIds.put(R.id.target_steps_input, 6);
        sViewsWithIds.put(R.id.save_button, 7);
    }

    /**
     * Starts at -1, with every bit set, so it is non-zero and reads as pending; the constructor's
     * invalidateAll lowers it to 0x1.
     */
    public long mDirtyFlags = -1;

    public ActivityBodyDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is slot 0 for the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityBodyDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order while slots follow the id map, so
        // ageInput takes bindings[3] and saveButton takes bindings[7]. A view of another type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Keeps nothing and returns true for any id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flag; no view is written, so a pass leaves the screen as it was.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
