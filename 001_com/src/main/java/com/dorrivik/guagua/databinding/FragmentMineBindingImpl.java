/*
 * Concrete binding that pushes three String LiveData values from a MineViewModel into three text
 * views. The views sit in an array indexed like the observable slots and flag bits 0 to 2, so a
 * single loop in executeBindings handles all three. setMineInfo and LiveData callbacks set bits in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, then rebinds each text
 * whose own bit, the model bit or the full-refresh bit is set.
 */
package com.dorrivik.guagua.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dorrivik.guagua.mine.MineViewModel;
import com.dorrivik.wtjs.R;

/**
 * Binds mineInfo's loginStateLiveData, coinsLiveData and valuationLiveData to mboundView1 to 3.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids place the unbound views in slots 4 to 6. Slots 1 to 3 are the bound text views,
        // which mapBindings finds without entries here, and slot 0 is the root, giving an array
        // size of 7.
        sViewsWithIds.put(R.id.mine_header, 4);
        sViewsWithIds.put(R.id.mine_avatar, 5);
        sViewsWithIds.put(R.id.mine_settings, 6);
    }
    @NonNull
    public final TextView[] mboundViews;

    public long mDirtyFlags = -1;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one per LiveData. Slot i matches mboundViews[i] and flag bit 1
        // << i.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Order matters: index 0 shows login state, 1 the coins and 2 the valuation, as selected
        // in executeBindings.
        mboundViews = new TextView[]{(TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]};
        for (TextView view : mboundViews) {
            view.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit. It lies inside the 0x18 mask, so the first pass sets
            // all three texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 3 is mineInfo
        if (3 == variableId) {
            setMineInfo((MineViewModel) variable);
            return true;
        }
        return false;
    }

    public void setMineInfo(@Nullable MineViewModel mineInfo) {
        this.mMineInfo = mineInfo;
        synchronized (this) {
            // 0x8 marks a new model. It is also in the 0x18 mask, so every text rebinds and every
            // registration moves to the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 2 are ever registered, so the shift sets 0x1, 0x2 or 0x4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel mineInfo = mMineInfo;
        for (int i = 0; i < 3; i++) {
            // 0x18 covers the model bit 0x8 and the full-refresh bit 0x10. For example, a coins
            // change sets 0x2; for i = 1 the mask is 0x1a, so only the coins text is rewritten.
            if ((dirtyFlags & (0x18L | 1L << i)) != 0) {
                // A null model yields null data, which drops the slot's observer and passes null
                // text.
                MutableLiveData<String> data = mineInfo == null ? null
                        : i == 0 ? mineInfo.getLoginStateLiveData() : i == 1 ? mineInfo.getCoinsLiveData() : mineInfo.getValuationLiveData();
                // Moves slot i's observer to the chosen LiveData, so later changes to it come back
                // through onFieldChange.
                updateLiveDataRegistration(i, data);
                TextViewBindingAdapter.setText(mboundViews[i], data != null ? data.getValue() : null);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): mineInfo.loginStateLiveData
        flag 1 (0x2L): mineInfo.coinsLiveData
        flag 2 (0x4L): mineInfo.valuationLiveData
        flag 3 (0x8L): mineInfo
        flag 4 (0x10L): null
    flag mapping end*/
}
