/*
 * Adds no behaviour to AppCompatTextView. Its only constructor takes XML attributes, so it is
 * built by layout inflation.
 */
package com.lanxi.base.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A plain label view with its own background, as the layouts style it.
 */
public class MsgView extends AppCompatTextView {

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
