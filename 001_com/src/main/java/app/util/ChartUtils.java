/*
 * Fills a LineChart with one dataset of the given entries drawn as a cubic Bezier curve, with no
 * value labels and no legend text. It also sets up the axes: the x labels sit at the bottom with
 * no grid lines, and the right axis line is hidden. Scaling is turned off so the user cannot zoom.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Line charts of the step history: one smooth line over count points, x labels at the bottom.
 */
public class ChartUtils {
    public static void setupLineChart(Context context, int count, LineChart chart, List<Entry> entries) {
        // The empty label leaves the dataset without legend text.
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setColor(Color.parseColor("#FF7365"));
        dataSet.setCircleColor(Color.parseColor("#FF7365"));
        dataSet.setDrawValues(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // At most 7 x labels are shown, so count 30 gives 7 and count 5 gives 5. The false
        // argument lets the chart place them instead of forcing exact spacing.
        chart.getXAxis().setLabelCount(Math.min(count, 7), false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisRight().setDrawAxisLine(false);
        // Turning off scaling stops pinch and double-tap zoom.
        chart.setScaleEnabled(false);
        // Everything is set up on the dataset and axes before the data is attached.
        chart.setData(new LineData(dataSet));
    }
}
