/*
 * Builds the concrete binding for a layout of three plain views, a drawer and three included
 * layouts, and keeps it in step with those nested bindings. The static tables tell mapBindings
 * where each view and include lands in a 7-slot array, and the constructor casts the slots into
 * the parent's fields before calling invalidateAll. mDirtyFlags records a full invalidation and
 * which child reported a change. hasPendingBindings checks the flags and then each child, and
 * executeBindings clears the flags and runs every child.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrivik.wtjs.R;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One slot per view the constructor reads: plain views in slots 0 to 2, included bindings
        // in 3 to 5 and the drawer at 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Each call names the slot of the view that holds the include, then the slot its binding
        // fills. dialog_home_permission inside slot 0 goes to slot 5, fragment_weather_main inside
        // slot 1 goes to slot 3, and fragment_weather_left inside slot 2 goes to slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"dialog_home_permission"},
            new int[] {5},
            new int[] {R.layout.dialog_home_permission});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_weather_main"},
            new int[] {3},
            new int[] {R.layout.fragment_weather_main});
        sIncludes.setIncludes(2, 
            new String[] {"fragment_weather_left"},
            new int[] {4},
            new int[] {R.layout.fragment_weather_left});
        sViewsWithIds = new android.util.SparseIntArray();
        // The drawer is located by its resource id and stored in slot 6, which the constructor
        // casts to DrawerLayout.
        sViewsWithIds.put(R.id.drawer_layout, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;

    public FragmentWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching ids 0 to 2 in onFieldChange. The slot
        // indexes in these casts must match the static tables; a wrong one either fails the cast
        // or binds the wrong view.
        super(bindingComponent, root, 3
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[6]
            , (com.dorrivik.guagua.databinding.FragmentWeatherLeftBinding) bindings[4]
            , (com.dorrivik.guagua.databinding.FragmentWeatherMainBinding) bindings[3]
            , (com.dorrivik.guagua.databinding.DialogHomePermissionBinding) bindings[5]
            );
        // Registers the include as a child of this binding; executeBindings later runs it through
        // executeBindingsOn.
        setContainedBinding(this.left);
        setContainedBinding(this.main);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.permission);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full rebind redoes them and not just this
        // binding's own bit.
        main.invalidateAll();
        left.invalidateAll();
        permission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (main.hasPendingBindings()) {
            return true;
        }
        if (left.hasPendingBindings()) {
            return true;
        }
        if (permission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        main.setLifecycleOwner(lifecycleOwner);
        left.setLifecycleOwner(lifecycleOwner);
        permission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag table: 0 is permission, 1 is main and 2 is left. Any
        // other id returns false and changes no flag.
        switch (localFieldId) {
            case 0 :
                return onChangePermission((com.dorrivik.guagua.databinding.DialogHomePermissionBinding) object, fieldId);
            case 1 :
                return onChangeMain((com.dorrivik.guagua.databinding.FragmentWeatherMainBinding) object, fieldId);
            case 2 :
                return onChangeLeft((com.dorrivik.guagua.databinding.FragmentWeatherLeftBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePermission(com.dorrivik.guagua.databinding.DialogHomePermissionBinding Permission, int fieldId) {
        // Only fieldId 0 sets the bit; for example, flags of 0x8 become 0x9. Other ids leave the
        // flags unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMain(com.dorrivik.guagua.databinding.FragmentWeatherMainBinding Main, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLeft(com.dorrivik.guagua.databinding.FragmentWeatherLeftBinding Left, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared before the children run and are never read, so each call
            // executes all three children whatever was flagged.
            mDirtyFlags = 0;
        }
        executeBindingsOn(main);
        executeBindingsOn(left);
        executeBindingsOn(permission);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8. Each
     * method here reads or writes it inside synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permission
        flag 1 (0x2L): Main
        flag 2 (0x4L): Left
        flag 3 (0x8L): null
    flag mapping end*/
}
