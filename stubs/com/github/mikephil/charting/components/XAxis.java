// Stand-in for MPAndroidChart (not served): the x axis, kept, not drawn.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /**
     * Null until set; MPAndroidChart starts at TOP.
     */
    protected XAxisPosition mPosition;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
