/*
 * sunAnim animates progress from 0 to the clamped fraction over one second and invalidates on
 * every frame. onDraw turns progress into a point on a dashed upper half-circle, so the sun
 * travels left to right along the arc.
 */
package com.dorrivik.guagua.weather.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The sun's arc from sunrise (left) to sunset (right); sunAnim moves the sun to the share of the
 * day that has passed (kept within 0..1).
 */
public class SunriseView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public SunriseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStrokeWidth(3);
        arcPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        sunPaint.setColor(Color.YELLOW);
    }

    public void sunAnim(float fraction) {
        // Clamping keeps the sun on the arc: 1.3 becomes 1 and -0.2 becomes 0. Every call starts
        // the animation again from 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.max(0, Math.min(1, fraction)));
        animator.setDuration(1000);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 12 px margin equals the sun's radius, so when the width limits the arc the sun's
        // disk stays inside the view; cy sits 6 px above the bottom.
        float radius = Math.min(getWidth() / 2f, getHeight()) - 12;
        float cx = getWidth() / 2f, cy = getHeight() - 6;
        canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), 180, 180, false, arcPaint);
        // A progress of 0 gives angle PI (left end), 0.5 gives PI/2 (top) and 1 gives 0 (right
        // end).
        double angle = Math.PI * (1 - progress);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy - (float) (radius * Math.sin(angle)), 12, sunPaint);
    }
}
