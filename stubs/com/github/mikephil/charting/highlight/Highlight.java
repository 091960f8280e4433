// Stand-in for MPAndroidChart (not served): a picked point, by x value and data set.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float mX;
    protected final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
