// Stand-in for MPAndroidChart (not served): a y axis, kept, not drawn.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    protected final AxisDependency mAxisDependency;
    protected float mSpaceBottom = 10f;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }
}
