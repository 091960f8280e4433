package com.lanxi.base.customview;

import android.content.Context;
import android.util.AttributeSet;
<<<<<<< HEAD
import android.widget.TextView;

/**
 * A text view used as a message badge or a rounded label.
 */
public class MsgView extends TextView {
=======

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A plain label view with its own background, as the layouts style it.
 */
public class MsgView extends AppCompatTextView {
>>>>>>> main

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
