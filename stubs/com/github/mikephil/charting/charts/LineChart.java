// Stand-in for MPAndroidChart (not served): a line chart view that draws nothing but keeps its data, settings and selection listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    protected LineData mData;
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Description mDescription = new Description();
    protected String mNoDataText = "No chart data available.";
    protected int mNoDataTextColor;
    protected boolean mDrawBorders;
    protected boolean mDrawGridBackground;
    protected boolean mTouchEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoom;
    protected int mAnimateXMillis;
    protected int mAnimateYMillis;
    protected OnChartValueSelectedListener mSelectionListener;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void animateX(int durationMillis) {
        // Only stored here; MPAndroidChart animates the chart along x over this many milliseconds.
        mAnimateXMillis = durationMillis;
    }

    public void animateY(int durationMillis) {
        mAnimateYMillis = durationMillis;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Picks the point at the highlight's x in its data set (null clears the pick), as a tap on the chart does. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry picked = null;
        if (high != null && mData != null && high.getDataSetIndex() < mData.getDataSetCount()) {
            LineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            for (int i = 0; i < set.getEntryCount() && picked == null; i++) {
                // An entry is picked here only on an exact x match, while MPAndroidChart takes the
                // entry closest to the highlight's x.
                if (set.getEntryForIndex(i).getX() == high.getX()) picked = set.getEntryForIndex(i);
            }
        }
        // No highlight is kept or drawn here; MPAndroidChart stores the highlight and redraws
        // before it calls the listener.
        if (!callListener || mSelectionListener == null) return;
        if (picked == null) mSelectionListener.onNothingSelected();
        else mSelectionListener.onValueSelected(picked, high);
    }
}
