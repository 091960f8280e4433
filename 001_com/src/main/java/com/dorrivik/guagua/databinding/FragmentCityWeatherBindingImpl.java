/*
 * Builds the weather fragment's binding from a root FrameLayout whose inner LinearLayout includes
 * four layouts, each with its own nested binding. The class binds no expressions itself; it
 * forwards invalidation, pending-binding checks, lifecycle owner and binding passes to the four
 * nested bindings. A change reported under local field ids 0 to 3 sets one of bits 0x1 to 0x8 and
 * makes hasPendingBindings return true. The next executeBindings clears all bits and runs
 * executeBindingsOn on every nested binding, whichever bit was set.
 */
package com.dorrivik.guagua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrivik.wtjs.R;

public class FragmentCityWeatherBindingImpl extends FragmentCityWeatherBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven matches the slot count given to mapBindings. setIncludes places the four layouts
        // inside the view at slot 1 and puts their bindings in slots 2 to 5, in the listed order:
        // item_weather_hom1 at 2, hom2 at 3, hom_15day at 4 and live at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"item_weather_hom1", "item_weather_hom2", "item_weather_hom_15day", "item_weather_live"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_weather_hom1,
                R.layout.item_weather_hom2,
                R.layout.item_weather_hom_15day,
                R.layout.item_weather_live});
        // Views found by id take slots 6 to 10. Slot 0 is the root, and slot 1 is the tagged
        // LinearLayout that holds the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_layout, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.ad_banner_layout1, 8);
        sViewsWithIds.put(R.id.ad_banner_layout2, 9);
        sViewsWithIds.put(R.id.notify_iv, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1;

    public FragmentCityWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentCityWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves local field ids 0 to 3, which onFieldChange maps to the nested bindings.
        // bindings[3] is the hom2 binding that becomes item24Hours, and slot 0, the root itself,
        // becomes rootLayout.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (com.dorrivik.guagua.databinding.ItemWeatherHom1Binding) bindings[2]
            , (com.dorrivik.guagua.databinding.ItemWeatherHom15dayBinding) bindings[4]
            , (com.dorrivik.guagua.databinding.ItemWeatherHom2Binding) bindings[3]
            , (com.dorrivik.guagua.databinding.ItemWeatherLiveBinding) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.dorrivik.guagua.weather.view.CustNestedScrollView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // rootLayout is slot 0, so clearing its tag does for the root what the line above does for
        // slot 1.
        this.rootLayout.setTag(null);
        // Links each nested binding to this one as its container. This runs before invalidateAll,
        // which calls into all four.
        setContainedBinding(this.home1);
        setContainedBinding(this.item15Days);
        setContainedBinding(this.item24Hours);
        setContainedBinding(this.live);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Besides setting 0x10, each nested binding is invalidated, so a full refresh also
                // covers the included layouts.
                mDirtyFlags = 0x10L;
        }
        home1.invalidateAll();
        item24Hours.invalidateAll();
        item15Days.invalidateAll();
        live.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any bit set or any nested binding reports pending work.
        // Checks run in that order and stop at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (home1.hasPendingBindings()) {
            return true;
        }
        if (item24Hours.hasPendingBindings()) {
            return true;
        }
        if (item15Days.hasPendingBindings()) {
            return true;
        }
        if (live.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner, so LiveData in the included layouts is observed
        // under the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        home1.setLifecycleOwner(lifecycleOwner);
        item24Hours.setLifecycleOwner(lifecycleOwner);
        item15Days.setLifecycleOwner(lifecycleOwner);
        live.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the flag mapping below: 0 is item24Hours (hom2), 1 is home1, 2 is item15Days
        // and 3 is live. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemWeatherHom2((com.dorrivik.guagua.databinding.ItemWeatherHom2Binding) object, fieldId);
            case 1 :
                return onChangeItemWeatherHom1((com.dorrivik.guagua.databinding.ItemWeatherHom1Binding) object, fieldId);
            case 2 :
                return onChangeItemWeatherHom15day((com.dorrivik.guagua.databinding.ItemWeatherHom15dayBinding) object, fieldId);
            case 3 :
                return onChangeItemWeatherLive((com.dorrivik.guagua.databinding.ItemWeatherLiveBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemWeatherHom2(com.dorrivik.guagua.databinding.ItemWeatherHom2Binding ItemWeatherHom2, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true lets the base class schedule a rebind, and
        // the other three handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemWeatherHom1(com.dorrivik.guagua.databinding.ItemWeatherHom1Binding ItemWeatherHom1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemWeatherHom15day(com.dorrivik.guagua.databinding.ItemWeatherHom15dayBinding ItemWeatherHom15day, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemWeatherLive(com.dorrivik.guagua.databinding.ItemWeatherLiveBinding ItemWeatherLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are cleared without being tested, so any set bit leads to the same pass over
        // all four nested bindings. For example, a change in live alone (0x8) still runs
        // executeBindingsOn for home1, item24Hours and item15Days.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(home1);
        executeBindingsOn(item24Hours);
        executeBindingsOn(item15Days);
        executeBindingsOn(live);
    }
    /* flag mapping
        flag 0 (0x1L): item24Hours
        flag 1 (0x2L): home1
        flag 2 (0x4L): item15Days
        flag 3 (0x8L): live
        flag 4 (0x10L): null
    flag mapping end*/
}
