/*
 * Builds MPAndroidChart line data and configures LineChart views in two styles. setupChart uses
 * createLineData, which gives a smoothed blue line with a drawable fill, and adds left-axis grid
 * lines and animation. setupSimpleChart uses createWhiteLineData, which gives a white line and
 * fill, and hides the left axis without animating. Both turn off touch, the legend and the right
 * axis, label the x axis from timeArray, and fix the left-axis minimum at zero. Each entry's x
 * value is treated as an index into timeArray, because IndexAxisValueFormatter looks labels up by
 * position.
 */
package app.weather.ui;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.dorrivik.wtjs.R;

import java.util.List;

/**
 * 图表工具
 */
public class ChartHelper {


    /**
     * Point circles and value labels are turned off, so the circle radius, circle colour and value
     * text size set below have an effect only if those are turned back on.
     */
    public static LineData createLineData(Context context, List<Entry> entries) {
        //数据集
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawValues(false);
        //设置为平滑曲线
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //禁止曲线填充
        dataSet.setDrawCircles(false);
        //实心
        dataSet.setHighlightEnabled(true);

        // 线宽
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(4f);
        dataSet.setColor(context.getResources().getColor(R.color.color_076EFA));//设置不实心点的颜色
        dataSet.setCircleColor(context.getResources().getColor(R.color.color_076EFA)); // 线条颜色


        dataSet.setHighLightColor(context.getResources().getColor(R.color.color_1e9cfd));
        // The fill drawable replaces a plain fill colour.
        dataSet.setFillDrawable(context.getResources().getDrawable(R.drawable.shape_chat_blue));

        dataSet.setDrawCircleHole(false);

        // 设置填充透明度
        dataSet.setFillAlpha(65);
        // Without this, neither the fill drawable nor the fill alpha is drawn.
        dataSet.setDrawFilled(true);

        //设置线条在那个轴上
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        //文字大小
        dataSet.setValueTextSize(14f);


        // Sets how strongly the CUBIC_BEZIER mode rounds the line between points; larger values
        // give rounder curves.
        dataSet.setCubicIntensity(0.2f);


        // Wraps the single dataset; the setup methods hand it to chart.setData.
        return new LineData(dataSet);


    }

    /**
     * Same settings as createLineData, but with a white line and white fill and no circle or
     * highlight colour.
     */
    public static LineData createWhiteLineData(Context context, List<Entry> entries) {
        //数据集
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawValues(false);
        //设置为平滑曲线
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //禁止曲线填充
        dataSet.setDrawCircles(false);
        //实心
        dataSet.setHighlightEnabled(true);

        // 线宽
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(4f);
        dataSet.setColor(context.getResources().getColor(R.color.white));//设置不实心点的颜色


        dataSet.setFillDrawable(context.getResources().getDrawable(R.drawable.shape_chart_white));

        dataSet.setDrawCircleHole(false);

        // 设置填充透明度
        dataSet.setFillAlpha(65);
        dataSet.setDrawFilled(true);

        //设置线条在那个轴上
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        //文字大小
        dataSet.setValueTextSize(14f);


        dataSet.setCubicIntensity(0.2f);


        return new LineData(dataSet);


    }


    /**
     * entries and timeArray should line up by index. The x-axis label count follows entries.size()
     * with forced even spacing, and the library clamps that count to between 2 and 25.
     */
    public static void setupChart(Context context, LineChart chart, List<Entry> entries,
                                  List<String> timeArray) {

        chart.setData(createLineData(context, entries));
        //设置图表的边框线
        chart.setDrawBorders(true);
        //设置图表显示的描述文字
        chart.setDescription(null);
        // The no-data text colour is set again further down, and that later colour is the one that
        // applies.
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(context.getResources().getColor(R.color.color_1e9cfd));

        //不画背景
        chart.setDrawGridBackground(false);
        //去掉默认的边框
        chart.setDrawBorders(false);
        //设置触摸无效
        chart.setTouchEnabled(false);
        //禁用拖拽
        chart.setDragEnabled(false);
        //不能缩放
        chart.setScaleEnabled(false);
        //去除缩放
        chart.setPinchZoom(false);

        //设置图例的样式
        Legend legend = chart.getLegend();
        //设置图例的形状
        legend.setForm(Legend.LegendForm.SQUARE);
        //设置图例的大小
        legend.setFormSize(8f);

        //设置图例字体大小
        legend.setTextSize(12f);
        // The legend is styled first and then disabled, so its form, size and text size never
        // show.
        legend.setEnabled(false);

        //右侧Y轴不启用
        chart.getAxisRight().setEnabled(false);
        //设置左边
        chart.getAxisLeft().setEnabled(true);


        XAxis xAxis = chart.getXAxis();

        //设置显示的文字
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(context.getResources().getColor(R.color.color_999999));
        xAxis.setDrawGridLinesBehindData(false);
        //x轴高度
        xAxis.setAxisLineWidth(2f);
        //label的个数
        xAxis.setLabelCount(entries.size(), true);
        //设置x轴颜色
        xAxis.setAxisLineColor(Color.parseColor("#DDDDDD"));
        // This is turned off again further down, so no x-axis line is drawn, and its width and
        // colour have no effect.
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(context.getResources().getColor(R.color.color_999999));
        xAxis.setTextSize(12f);


        //设置x轴在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Rounds each x value to an index into timeArray; for example, x = 2 shows
        // timeArray.get(2), and an index outside the list gets an empty label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(timeArray));

        //x轴不显示线
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        //动画
        chart.animateX(500); //单位是毫秒
        // Both axes animate over 500 ms on every setup call.
        chart.animateY(500);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setSpaceBottom(0);
        // The axis starts at zero, so values below zero fall outside the visible range.
        leftAxis.setAxisMinimum(0);

        //轴线颜色
        leftAxis.setGridColor(Color.parseColor("#dddddd"));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        //轴颜色
        leftAxis.setTextColor(context.getResources().getColor(R.color.transparent));
        leftAxis.setLabelCount(5, true);

        //让最小值从零开始
        leftAxis.setCenterAxisLabels(true);


        //网格线
        leftAxis.setDrawGridLinesBehindData(false);


    }


    /**
     * Lighter variant with no left axis, no left-axis grid lines and no animation. Data, touch,
     * legend and x-axis labels are handled as in setupChart.
     */
    public static void setupSimpleChart(Context context, LineChart chart, List<Entry> entries,
                                        List<String> timeArray) {

        chart.setData(createWhiteLineData(context, entries));
        //设置图表的边框线
        chart.setDrawBorders(true);
        //设置图表显示的描述文字
        chart.setDescription(null);

        //不画背景
        chart.setDrawGridBackground(false);
        //去掉默认的边框
        chart.setDrawBorders(false);
        //设置触摸无效
        chart.setTouchEnabled(false);
        //禁用拖拽
        chart.setDragEnabled(false);
        //不能缩放
        chart.setScaleEnabled(false);
        //去除缩放
        chart.setPinchZoom(false);

        //设置图例的样式
        Legend legend = chart.getLegend();
        //设置图例的形状
        legend.setForm(Legend.LegendForm.SQUARE);
        //设置图例的大小
        legend.setFormSize(8f);

        //设置图例字体大小
        legend.setTextSize(12f);
        legend.setEnabled(false);

        //右侧Y轴不启用
        chart.getAxisRight().setEnabled(false);
        //设置左边
        chart.getAxisLeft().setEnabled(false);


        XAxis xAxis = chart.getXAxis();

        //设置显示的文字
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(context.getResources().getColor(R.color.color_999999));
        xAxis.setDrawGridLinesBehindData(false);
        //x轴高度
        xAxis.setAxisLineWidth(2f);
        //label的个数
        xAxis.setLabelCount(entries.size(), true);
        //设置x轴颜色
        xAxis.setAxisLineColor(Color.parseColor("#DDDDDD"));
        // Turned off here as well as further down, so the axis line colour and width set here
        // never show.
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(context.getResources().getColor(R.color.color_999999));
        xAxis.setTextSize(12f);


        //设置x轴在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(timeArray));

        //x轴不显示线
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setSpaceBottom(0);
        // The zero minimum still limits the data range even though the left axis itself is hidden.
        leftAxis.setAxisMinimum(0);


    }
}
