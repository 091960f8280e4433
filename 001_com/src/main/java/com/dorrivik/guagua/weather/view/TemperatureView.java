/*
 * Places one or two dots with degree labels in a column. pointY maps a temperature to a y between
 * quarter-height margins, using the chart's max and min so that all columns share one scale.
 * WeatherView calls the same pointY to draw its lines through these dots.
 */
package com.dorrivik.guagua.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One column's temperature points, placed between the minimum (bottom) and maximum (top) of the
 * chart; the chart draws the lines between columns.
 */
public class TemperatureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int temperatureDay;
    private int temperatureNight;
    private int maxTemp;
    private int minTemp;
    private int viewWidth;
    private DrawType drawType = DrawType.DAY;

    public TemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().density * 11);
    }

    /** The y of a temperature in a view of the given height: a quarter of it stays free above and below. */
    public static float pointY(int temp, int max, int min, int height) {
        // With height 200, max 30 and min 10, pad is 50 and 20° lands at 50 + 10*100/20 = 100; max
        // maps to 50 and min to 150. Equal max and min put the point in the middle and avoid a
        // division by zero.
        float pad = height / 4f;
        return max == min ? height / 2f : pad + (max - temp) * (height - 2 * pad) / (max - min);
    }

    public void setTemperatureDay(int temperatureDay) {
        this.temperatureDay = temperatureDay;
        invalidate();
    }

    public void setTemperatureNight(int temperatureNight) {
        this.temperatureNight = temperatureNight;
        invalidate();
    }

    /**
     * No invalidate here, so set max and min before the temperatures or the draw type; the
     * invalidate in those setters then repaints with the new scale.
     */
    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
    }

    public void setDrawType(DrawType drawType) {
        this.drawType = drawType;
        invalidate();
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A positive viewWidth overrides the measured width, which keeps the dot at the centre of
        // a column of that width.
        if (viewWidth > 0) setMeasuredDimension(viewWidth, getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f, radius = paint.getTextSize() / 3;
        float dayY = pointY(temperatureDay, maxTemp, minTemp, getHeight());
        canvas.drawCircle(x, dayY, radius, paint);
        // The day label sits two radii above its dot and the night label five radii below its own,
        // which keeps the labels apart when the two points are close.
        canvas.drawText(temperatureDay + "°", x, dayY - radius * 2, paint);
        if (drawType == DrawType.DAY_AND_NIGHT) {
            float nightY = pointY(temperatureNight, maxTemp, minTemp, getHeight());
            canvas.drawCircle(x, nightY, radius, paint);
            canvas.drawText(temperatureNight + "°", x, nightY + radius * 5, paint);
        }
    }
}
