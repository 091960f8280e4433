/*
 * sViewsWithIds gives each view id a slot, and mapBindings fills a five-slot array from the
 * inflated tree. The constructor casts slots 1 to 4 into the parent's fields and slot 0 into the
 * LinearLayout root. After that the only state is mDirtyFlags, which invalidateAll sets to 0x1 and
 * executeBindings clears without updating any view.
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
 * Id-only binding for the item_weather_hom2 layout, with no variables.
 */
public class ItemWeatherHom2BindingImpl extends ItemWeatherHom2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.min_temp_tv, 1);
        sViewsWithIds.put(R.id.max_temp_tv, 2);
        sViewsWithIds.put(R.id.hour_scroll_view, 3);
        // These slot numbers must match the bindings indexes cast in the constructor. A layout
        // view of another class in a slot would throw ClassCastException there.
        sViewsWithIds.put(R.id.today_24_hour_view, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public ItemWeatherHom2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemWeatherHom2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.dorrivik.guagua.weather.view.HourScrollView) bindings[3]
            , (com.dorrivik.guagua.weather.view.Today24HourView) bindings[4]
            );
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, ignores both and returns true; no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, as the binding observes no fields (_localFieldCount is
        // 0).
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
