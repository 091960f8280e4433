/*
 * Declares typed handles for the body data screen: four text inputs, a gender radio group, a back
 * image and a save button. ActivityBodyDataBindingImpl finds these views in the inflated layout
 * and passes them to the constructor. Screen code then reads the public final fields directly.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The body data views.
 */
public abstract class ActivityBodyDataBinding extends ViewDataBinding {
    @NonNull
    public final EditText ageInput;
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final RadioGroup genderGroup;
    @NonNull
    public final EditText heightInput;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText targetStepsInput;
    @NonNull
    public final EditText weightInput;

    public ActivityBodyDataBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText ageInput, ImageView backImg, RadioGroup genderGroup, EditText heightInput, Button saveButton, EditText targetStepsInput, EditText weightInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageInput = ageInput;
        this.backImg = backImg;
        this.genderGroup = genderGroup;
        this.heightInput = heightInput;
        this.saveButton = saveButton;
        this.targetStepsInput = targetStepsInput;
        this.weightInput = weightInput;
    }
}
