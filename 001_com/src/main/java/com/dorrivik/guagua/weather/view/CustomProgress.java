/*
 * Draws a full-size track, then a green bar from the left whose width is value/maxValue of the
 * view, capped at the full width.
 */
package com.dorrivik.guagua.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled to value out of maxValue.
 */
public class CustomProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Defaults to 100; because this field is a float, value / maxValue is a float division.
     */
    private float maxValue = 100;
    private int value;

    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0x33FFFFFF);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.GREEN);
        // With maxValue 100, value 40 fills 40% of the width, and value 150 is capped by Math.min
        // at 100%.
        canvas.drawRect(0, 0, getWidth() * Math.min(1, value / maxValue), getHeight(), paint);
    }
}
