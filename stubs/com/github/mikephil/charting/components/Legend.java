// Stand-in for MPAndroidChart (not served): legend settings, kept, not drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE }

    protected LegendForm mForm = LegendForm.SQUARE;
    protected float mFormSize = 8f;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }
}
