/*
 * Holds the feedback screen's back image, text input and submit button.
 * ActivityFeedbackBindingImpl locates them, and the constructor stores them for callers to read.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The feedback views.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final EditText feedbackInput;
    @NonNull
    public final Button submitButton;

    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImg, EditText feedbackInput, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImg = backImg;
        this.feedbackInput = feedbackInput;
        this.submitButton = submitButton;
    }
}
