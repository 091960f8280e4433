package com.lanxi.base.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view used as a message badge or a rounded label.
 */
public class MsgView extends TextView {

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
