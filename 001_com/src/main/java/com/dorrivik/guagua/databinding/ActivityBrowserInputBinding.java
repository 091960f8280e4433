/*
 * Holds the browser input screen's edit text and go text view. inflate builds
 * activity_browser_input and wraps it in ActivityBrowserInputBindingImpl.
 */
package com.dorrivik.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.wtjs.R;

public abstract class ActivityBrowserInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText etInput;
    @NonNull
    public final TextView tvGo;

    public ActivityBrowserInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etInput
        , TextView tvGo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.tvGo = tvGo;
    }

    /**
     * Parentless inflation means the XML root's layout params are not resolved against a parent,
     * and the caller attaches getRoot() itself.
     */
    @NonNull
    public static ActivityBrowserInputBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityBrowserInputBindingImpl(null, inflater.inflate(R.layout.activity_browser_input, null, false));
    }
}
