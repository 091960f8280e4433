// Stand-in for MPAndroidChart (not served): labels an axis value by its index in a list of labels.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        // MPAndroidChart also returns "" when Math.round(value) differs from (int) value, as with
        // 1.6, which gives index 2 here.
        return index >= 0 && index < mValues.length ? mValues[index] : "";
    }
}
