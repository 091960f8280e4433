/*
 * Concrete two-way binding for the phone login screen. Construction maps the inflated views into a
 * slot array, hands them to the parent, attaches a text watcher to each input and schedules a full
 * first pass. Changes going from model to view run through mDirtyFlags: setPhoneLoginData and
 * LiveData callbacks set bits, and executeBindings consumes them to push values into the inputs
 * and move the LiveData observers. Changes going from view to model run through the watchers,
 * which write into the same LiveData. The flag word is only read or written under the instance
 * lock.
 */
package com.dorrivik.guagua.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dorrivik.guagua.login.LoginViewModel;
import com.dorrivik.wtjs.R;

/**
 * android:text="@={phoneLoginData.phone}" on phoneInput and "@={phoneLoginData.verifyCode}" on codeInput:
 * the LiveData values are written to the inputs, and what is typed is written back to the LiveData.
 */
public class ActivityMobileLoginBindingImpl extends ActivityMobileLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array built by mapBindings. Slots 1 and 2 are the two inputs and
        // 3 to 8 are the id-only views. Slot 0 is the root, which is why the array size is 9.
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.clearButton, 6);
        sViewsWithIds.put(R.id.sendCodeButton, 7);
        sViewsWithIds.put(R.id.loginButton, 8);
        sViewsWithIds.put(R.id.phoneInput, 1);
        sViewsWithIds.put(R.id.codeInput, 2);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with just the
     * full-refresh bit.
     */
    public long mDirtyFlags = -1;

    public ActivityMobileLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityMobileLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: slot 0 for the phone LiveData and slot 1 for the
        // verify-code LiveData, matching updateLiveDataRegistration and onFieldChange. The casts
        // must follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Each watcher is attached once per binding instance. true selects the phone LiveData and
        // false selects the verify-code LiveData.
        phoneInput.addTextChangedListener(textAttrChanged(true));
        codeInput.addTextChangedListener(textAttrChanged(false));
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns a watcher that copies the edited text into the chosen LiveData after each edit. It
     * does nothing while no model is set.
     */
    private TextWatcher textAttrChanged(boolean phone) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reading the field into a local once means the null check and the write always
                // use the same model, even if the field is reassigned.
                LoginViewModel phoneLoginData = mPhoneLoginData;
                if (phoneLoginData != null) {
                    (phone ? phoneLoginData.getPhone() : phoneLoginData.getVerifyCode()).setValue(s.toString());
                }
            }
        };
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit. Both masks in executeBindings, 0xd and 0xe, contain it,
            // so one pass updates both inputs.
            mDirtyFlags = 0x8L;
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
        // 5 is phoneLoginData
        if (5 == variableId) {
            // A value that is not a LoginViewModel throws ClassCastException here instead of
            // returning false.
            setPhoneLoginData((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    public void setPhoneLoginData(@Nullable LoginViewModel phoneLoginData) {
        this.mPhoneLoginData = phoneLoginData;
        synchronized (this) {
            // 0x4 marks that the model itself changed. Both masks include it, so both inputs
            // rebind and both LiveData registrations move to the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 (the LiveData value itself) from slot 0 or 1 is handled. Anything else
        // returns false, so no rebind follows.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0 maps to bit 0x1 (phone) and slot 1 to bit 0x2 (verify code).
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel phoneLoginData = mPhoneLoginData;
        // 0xd is 0x1 | 0x4 | 0x8, so the phone input rebinds when its LiveData, the model or
        // everything is dirty. For example, after setPhoneLoginData the flags are 0x4, and 0x4 &
        // 0xd is nonzero.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<String> phone = phoneLoginData != null ? phoneLoginData.getPhone() : null;
            // Moves the slot-0 observer to the current phone LiveData, or drops it when the model
            // is null.
            updateLiveDataRegistration(0, phone);
            TextViewBindingAdapter.setText(this.phoneInput, phone != null ? phone.getValue() : null);
        }
        // 0xe is 0x2 | 0x4 | 0x8, the verify-code counterpart of the phone mask.
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<String> verifyCode = phoneLoginData != null ? phoneLoginData.getVerifyCode() : null;
            updateLiveDataRegistration(1, verifyCode);
            TextViewBindingAdapter.setText(this.codeInput, verifyCode != null ? verifyCode.getValue() : null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): phoneLoginData.phone
        flag 1 (0x2L): phoneLoginData.verifyCode
        flag 2 (0x4L): phoneLoginData
        flag 3 (0x8L): null
    flag mapping end*/
}
