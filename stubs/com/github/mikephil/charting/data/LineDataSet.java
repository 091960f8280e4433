// Stand-in for MPAndroidChart (not served): the points and style of one line; kept, not drawn.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class LineDataSet {
    public enum Mode { CUBIC_BEZIER }

    protected final List<Entry> mEntries;
    protected final String mLabel;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected int mColor;
    protected boolean mDrawValues = true;
    protected boolean mHighlightEnabled = true;
    protected float mValueTextSize;
    protected int mHighLightColor;
    protected boolean mDrawFilled;
    protected int mFillAlpha;
    protected Drawable mFillDrawable;
    protected float mLineWidth;
    protected int mCircleColor;
    protected float mCircleRadius;
    protected float mCubicIntensity;
    protected boolean mDrawCircleHole = true;
    protected boolean mDrawCircles = true;
    /**
     * Null until set; MPAndroidChart starts a set in LINEAR mode.
     */
    protected Mode mMode;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void setValueTextSize(float size) {
        // Kept as given; MPAndroidChart converts it from dp to pixels.
        mValueTextSize = size;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setCubicIntensity(float intensity) {
        // Any value is kept here; MPAndroidChart clamps it to between 0.05 and 1.
        mCubicIntensity = intensity;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }
}
