/*
 * Builds day columns from a list, then draws temperature lines over them. setList finds the max
 * and min temperature, creates one column per day at screen width divided by columnNumber, and
 * wires the clicks. The inner container's dispatchDraw draws the day line and, when hasNight is
 * true, the night line. Subclasses change the column type, whether night counts, and where the
 * temperature area starts through createItem, hasNight and tempTop. The style setters do not
 * redraw, so set them and the column count before setList.
 */
package com.dorrivik.guagua.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dorrivik.guagua.weather.bean.WeatherBean;
import com.dorrivik.wtjs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The 15-day chart: one WeatherItemView column per day, columnNumber of them across the screen,
 * with the day and night temperature lines drawn across the columns (lineType 1: curves).
 */
public class WeatherView extends HorizontalScrollView {
    protected final LinearLayout container;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineType;
    private int dayColor;
    private int nightColor;
    private int columnNumber = 6;
    protected List<WeatherBean> list = new ArrayList<>();
    protected int maxTemp;
    protected int minTemp;
    private OnWeatherItemClickListener listener;

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The lines are drawn in the container's dispatchDraw after its children, so they appear
        // on top of the columns and scroll with them.
        container = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                drawLine(canvas, true, dayColor);
                if (hasNight()) drawLine(canvas, false, nightColor);
            }
        };
        addView(container);
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public void setLineWidth(float lineWidth) {
        paint.setStrokeWidth(lineWidth);
    }

    public void setDayAndNightLineColor(int dayColor, int nightColor) {
        this.dayColor = dayColor;
        this.nightColor = nightColor;
    }

    public void setColumnNumber(int columnNumber) {
        this.columnNumber = columnNumber;
    }

    public void setOnWeatherItemClickListener(OnWeatherItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * For an empty list, max stays Integer.MIN_VALUE, min stays Integer.MAX_VALUE and no column is
     * built.
     */
    public void setList(List<WeatherBean> list) {
        this.list = list;
        maxTemp = Integer.MIN_VALUE;
        minTemp = Integer.MAX_VALUE;
        for (WeatherBean bean : list) {
            // When hasNight is false the day temperature is used twice, so night values never
            // widen the scale.
            maxTemp = Math.max(maxTemp, Math.max(bean.getTempDay(), hasNight() ? bean.getTempNight() : bean.getTempDay()));
            minTemp = Math.min(minTemp, Math.min(bean.getTempDay(), hasNight() ? bean.getTempNight() : bean.getTempDay()));
        }
        container.removeAllViews();
        // On a 1080 px wide screen with 6 columns, each column is 180 px; a list with more than
        // columnNumber days is wider than the screen and scrolls.
        int width = getResources().getDisplayMetrics().widthPixels / columnNumber;
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            View item = createItem(list.get(i), width);
            item.setOnClickListener(v -> {
                // The list here is the parameter passed to setList; columns that are not a
                // WeatherItemView pass null as the view.
                if (listener != null) listener.onItemClick(v instanceof WeatherItemView ? (WeatherItemView) v : null, position, list.get(position));
            });
            container.addView(item, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    protected View createItem(WeatherBean bean, int width) {
        return new WeatherItemView(getContext(), bean, maxTemp, minTemp, width);
    }

    protected boolean hasNight() {
        return true;
    }

    protected int tempTop(View item) {
        return ((WeatherItemView) item).getTempY();
    }

    private void drawLine(Canvas canvas, boolean day, int color) {
        int height = getResources().getDimensionPixelSize(R.dimen.weather_temp_height);
        Path path = new Path();
        float lastX = 0, lastY = 0;
        // The loop stops at the shorter of the container's children and the list.
        for (int i = 0; i < container.getChildCount() && i < list.size(); i++) {
            View item = container.getChildAt(i);
            WeatherBean bean = list.get(i);
            float x = item.getLeft() + item.getWidth() / 2f;
            // y adds the column's top, the TemperatureView's offset inside it and pointY over
            // weather_temp_height. The line meets the dots only when the TemperatureView's height
            // equals that dimension.
            float y = item.getTop() + tempTop(item) + TemperatureView.pointY(day ? bean.getTempDay() : bean.getTempNight(), maxTemp, minTemp, height);
            if (i == 0) {
                path.moveTo(x, y);
            } else if (lineType == 1) {
                // Placing both control points at the midpoint x, with the old and the new y, gives
                // a flat tangent at each day: from (30,50) to (90,70) the control points are
                // (60,50) and (60,70).
                path.cubicTo((lastX + x) / 2, lastY, (lastX + x) / 2, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }

    public interface OnWeatherItemClickListener {
        void onItemClick(WeatherItemView view, int position, WeatherBean weatherBean);
    }
}
