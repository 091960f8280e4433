/*
 * Binds the my-info screen's three text views to the nickname, phone and WeChat status LiveData of
 * a MyInfoViewModel, and keeps references to the other views found by id. setViewModel and the
 * three onChange handlers only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * reads and clears those bits under the object's lock, re-reads only the LiveData whose bits are
 * set, and pushes the values into the text views. Observers are re-registered on each such read,
 * so the views follow whatever LiveData the current view model returns.
 */
package com.dorrivik.guagua.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.wtjs.R;

public class ActivityMyInfoCenterBindingImpl extends ActivityMyInfoCenterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are absent because
        // those views are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.back_img, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.phone_view, 7);
        sViewsWithIds.put(R.id.phone_jump_arrow, 8);
        sViewsWithIds.put(R.id.wechat_view, 9);
        sViewsWithIds.put(R.id.wechat_jump_arrow, 10);
    }
    /**
     * These are the root and the three TextViews that executeBindings writes: mboundView1 gets the
     * nickname, mboundView2 the phone and mboundView3 the WeChat status.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    /**
     * Starts with every bit set; the constructor's invalidateAll call overwrites it with 0x10.
     */
    public long mDirtyFlags = -1;

    public ActivityMyInfoCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array in one walk of the view tree, so the length must
        // exceed the highest slot used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityMyInfoCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one per LiveData registered under ids 0 to 2.
        // The casts read slots from sViewsWithIds, so bindings[6] is the view with id avatar.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // invalidateAll schedules the first full pass, so the text views are set even before any
        // setViewModel call; with no view model they receive null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x10 alone matches every mask in
                // executeBindings (0x19, 0x1a, 0x1c), so all three views are recomputed.
                mDirtyFlags = 0x10L;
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
        // Any id other than the view model's returns false, so the caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        // 7 is the view model variable id
        if (7 == variableId) {
            setViewModel((com.dorrivik.guagua.mine.MyInfoViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dorrivik.guagua.mine.MyInfoViewModel ViewModel) {
        // Bit 0x8 is in all three masks, so a new view model makes executeBindings re-read and
        // re-register all three LiveData objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is nickname, 1 is WeChat
        // status, 2 is phone. Other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNicknameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWechatStatusLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNicknameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNicknameLiveData, int fieldId) {
        // Only fieldId 0, the whole-object change sent on a LiveData update, sets the bit.
        // Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWechatStatusLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWechatStatusLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneLiveData, int fieldId) {
        // Bit 0x4 is tested only by the 0x1c mask, so a phone update rewrites mboundView2 alone.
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
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives while the views
        // are being set raises a new bit and a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNicknameLiveDataGetValue = null;
        java.lang.String viewModelWechatStatusLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNicknameLiveData = null;
        com.dorrivik.guagua.mine.MyInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWechatStatusLiveData = null;
        java.lang.String viewModelPhoneLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneLiveData = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines nickname (0x1), view model (0x8) and full refresh (0x10). For example,
            // a nickname update alone gives dirtyFlags 0x1, which passes this mask but fails 0x1a
            // and 0x1c, so only mboundView1 is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.getNicknameLiveData() : null
                    viewModelNicknameLiveData = ((viewModel != null) ? viewModel.getNicknameLiveData() : null);

                    // Registering under id 0 replaces the previous nickname observer. A null view
                    // model passes null here.
                    updateLiveDataRegistration(0, viewModelNicknameLiveData);


                    // A missing LiveData or an unset value leaves the string null, and setText
                    // then receives null.
                    if (viewModelNicknameLiveData != null) {
                        // read viewModelNicknameLiveData.getValue()
                        viewModelNicknameLiveDataGetValue = viewModelNicknameLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel != null ? viewModel.getWechatStatusLiveData() : null
                    viewModelWechatStatusLiveData = ((viewModel != null) ? viewModel.getWechatStatusLiveData() : null);

                    updateLiveDataRegistration(1, viewModelWechatStatusLiveData);


                    if (viewModelWechatStatusLiveData != null) {
                        // read viewModelWechatStatusLiveData.getValue()
                        viewModelWechatStatusLiveDataGetValue = viewModelWechatStatusLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel != null ? viewModel.getPhoneLiveData() : null
                    viewModelPhoneLiveData = ((viewModel != null) ? viewModel.getPhoneLiveData() : null);

                    updateLiveDataRegistration(2, viewModelPhoneLiveData);


                    if (viewModelPhoneLiveData != null) {
                        // read viewModelPhoneLiveData.getValue()
                        viewModelPhoneLiveDataGetValue = viewModelPhoneLiveData.getValue();
                    }
            }
        }
        // Each setText uses the same mask as its read block, so a view is written exactly when its
        // value was re-read.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNicknameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelWechatStatusLiveDataGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nicknameLiveData
        flag 1 (0x2L): viewModel.wechatStatusLiveData
        flag 2 (0x4L): viewModel.phoneLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
