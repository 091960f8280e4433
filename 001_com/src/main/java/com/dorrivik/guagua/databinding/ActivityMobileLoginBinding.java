/*
 * Declares typed view fields for the phone login layout and a protected slot for its
 * LoginViewModel. A concrete subclass passes in the view instances and sets and binds the model.
 * The view fields are final and assigned once in the constructor, so callers can read them
 * directly without looking views up.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.guagua.login.LoginViewModel;

/**
 * The phone login views; the phone and code inputs are bound both ways to phoneLoginData's phone and
 * verifyCode.
 */
public abstract class ActivityMobileLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView sendCodeButton;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView titleText;
    /**
     * Null until a subclass assigns it. Subclasses read it on every binding pass and inside text
     * watchers, so a null value has to be tolerated there.
     */
    @Nullable
    protected LoginViewModel mPhoneLoginData;

    public ActivityMobileLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton,
                                      ImageView clearButton, EditText codeInput, Button loginButton, EditText phoneInput,
                                      TextView sendCodeButton, View statusBar, TextView titleText) {
        // The base class is set up first. _localFieldCount tells it how many observable slots the
        // subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.codeInput = codeInput;
        this.loginButton = loginButton;
        this.phoneInput = phoneInput;
        this.sendCodeButton = sendCodeButton;
        this.statusBar = statusBar;
        this.titleText = titleText;
    }
}
