/*
 * Draws a horizontally scrollable 24-hour weather chart: a smoothed temperature curve with
 * translucent fills beneath it, wind-level boxes, condition icons, dividers where the condition
 * changes, time labels and a temperature bubble that follows the scroll position. initHour24Beans
 * takes a list of DayWeatherBean, fixes the view size and the vertical temperature band, and turns
 * each entry into a Hour24Bean holding its curve point, wind box and label strip; onDraw then
 * walks those beans column by column. setMaxTemp and setMinTemp have to be called before
 * initHour24Beans, because calculateTempPoint reads them while the points are built.
 * setScrollOffset maps an outer scroll position onto the chart and picks the highlighted column,
 * which drives the bubble and the highlighted fill.
 */
package com.dorrivik.guagua.weather.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorrivik.guagua.weather.bean.DayWeatherBean;
import com.dorrivik.guagua.weather.bean.Hour24Bean;
import com.dorrivik.guagua.weather.util.WeatherUtils;
import com.dorrivik.wtjs.R;

import com.blankj.utilcode.util.ScreenUtils;
import app.ui.core.util.screen.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Today24HourView extends View {
    private static final String TAG = Today24HourView.class.getSimpleName();
    /**
     * Column width in pixels. It is 140 until initHour24Beans replaces it with dp2px(30), and
     * because it is static the new value applies to every instance of this view.
     */
    private static int ITEM_WIDTH = 140;
    /**
     * Number of hourly columns assumed by the scroll math; getScrollBarX spreads the scroll range
     * over ITEM_SIZE - 1 = 23 column steps.
     */
    private static final int ITEM_SIZE = 24;
    private static int MARGIN_LEFT_ITEM = 100;
    /**
     * Right padding added to mWidth; the bubble and air-box label for the last column are placed
     * relative to mWidth - MARGIN_RIGHT_ITEM.
     */
    private static int MARGIN_RIGHT_ITEM = 100;
    /**
     * Pixel height kept clear at the bottom; it is subtracted from mHeight before the temperature
     * band and the label strips are placed.
     */
    private static final int bottomTextHeight = 60;
    private static final int windyBoxMinHeight = 20;
    private static final int windyBoxMaxHeight = 80;
    private static final int windyBoxSubHight = windyBoxMaxHeight - windyBoxMinHeight;
    /**
     * Alpha (out of 255) applied to windyBoxPaint, so the wind boxes are drawn translucent white.
     */
    private static final int windyBoxAlpha = 80;

    /**
     * Both are zero until initHour24Beans sets them, and onMeasure reports them as the view size.
     */
    private int mWidth, mHeight;
    /**
     * X 轴
     */
    private List<Hour24Bean> listItems = new ArrayList<>();
    private Paint textPaint2;
    private Paint textPaint6;
    private Paint linePaint;
    private Paint linePaint3;

    private Paint pointPaint;
    private Paint windyBoxPaint;
    private TextPaint textPaint;
    /**
     * Scratch output of initWindyBoxRect and calWindyBoxRect, copied into the bean straight
     * afterwards; each call assigns a new Rect, so beans never hold the same instance.
     */
    private Rect rect;
    private int maxScrollOffset = 0;
    /**
     * Raw scroll position and its maximum as passed to setScrollOffset; getScrollBarX turns their
     * ratio into an x coordinate on the chart.
     */
    private int scrollOffset = 0;
    /**
     * Column under the scroll bar; onDrawTemp draws the bubble only for it and onDrawBackground
     * highlights the condition run that contains it.
     */
    private int currentItemIndex = 0;
    private int currentWeatherRes = -1;
    /**
     * Temperature range mapped onto tempBaseBottom (minTemp) and tempBaseTop (maxTemp) by
     * calculateTempPoint.
     */
    private int maxTemp = 0;
    private int minTemp = 0;
    /**
     * Text box for the bubble label, rebuilt by onDrawTemp on every draw.
     */
    private Rect targetRect;
    /**
     * Source entries; the draw helpers read condition text and icon codes from it at the same
     * index they use for listItems.
     */
    public List<DayWeatherBean> mWeatherList = new ArrayList();
    /**
     * Scratch list that onDrawBackground clears and refills on each call with the indices of the
     * highlighted run.
     */
    public List<Integer> countList = new ArrayList();
    private Paint linePaint2;
    /**
     * Temperature step between two neighbouring hours, written inside onDrawCurves and used to
     * scale how far the Bezier control points are pushed up or down.
     */
    private int mTemp = 1;
    /**
     * Pixel y of the minTemp line; tempBaseTop is the maxTemp line above it, since y grows
     * downward.
     */
    private int tempBaseBottom;
    private int tempBaseTop;
    private Paint airBoxPaint;
    private Paint dashLinePaint;
    private Paint bitmapPaint;


    public Today24HourView(Context context) {
        this(context, null);
    }

    public Today24HourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so every instance builds its paints once before any
     * data is set.
     */
    public Today24HourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void init() {
    }

    /**
     * Builds all paints once. Several are reconfigured while drawing (linePaint alpha and colour,
     * linePaint2 width, textPaint size and colour), so what is set here is only the starting
     * state.
     */
    private void initPaint() {
        pointPaint = new Paint();
        pointPaint.setColor(Color.WHITE);
        pointPaint.setAntiAlias(true);
        pointPaint.setTextSize(8);

        textPaint2 = new Paint();
        textPaint2.reset();
        textPaint2.setTextSize(DensityUtils.dp2px(9));
        textPaint2.setColor(getContext().getResources().getColor(R.color.white));
        textPaint2.setAntiAlias(true);

        textPaint6 = new Paint();
        textPaint6.reset();
        textPaint6.setTextSize(DensityUtils.dp2px(10));
        textPaint6.setColor(getContext().getResources().getColor(R.color.white));

        airBoxPaint = new Paint();
        airBoxPaint.reset();
        airBoxPaint.setTextSize(DensityUtils.dp2px(9));
        airBoxPaint.setColor(getContext().getResources().getColor(R.color.white));
        airBoxPaint.setAlpha(20);
        airBoxPaint.setAntiAlias(true);

        linePaint2 = new Paint();
        linePaint2.reset();
        linePaint2.setColor(getContext().getResources().getColor(R.color.white));
        linePaint2.setStyle(Paint.Style.STROKE);
        linePaint2.setAntiAlias(true);
        linePaint2.setStrokeWidth(4);

        linePaint3 = new Paint();
        linePaint3.reset();
        linePaint3.setColor(getContext().getResources().getColor(R.color.white_05));
        linePaint3.setStyle(Paint.Style.STROKE);
        linePaint3.setAntiAlias(true);
        linePaint3.setStrokeWidth(DensityUtils.dp2px(2));

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(5);
        linePaint.setStyle(Paint.Style.FILL);

        dashLinePaint = new Paint();
        dashLinePaint.setColor(Color.WHITE);
        // Dash pattern of 5 px on and 5 px off, starting 1 px into the pattern.
        PathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        dashLinePaint.setPathEffect(effects);
        dashLinePaint.setStrokeWidth(3);
        dashLinePaint.setAntiAlias(true);
        dashLinePaint.setStyle(Paint.Style.STROKE);

        windyBoxPaint = new Paint();
        windyBoxPaint.setTextSize(1);
        windyBoxPaint.setColor(Color.WHITE);
        windyBoxPaint.setAlpha(windyBoxAlpha);
        windyBoxPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtils.dp2px(12));
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
    }

    /**
     * Ignores crtOffset and reads getScrollBarX instead. Column boundaries sit at half-column
     * offsets, so the index changes when the bar crosses the middle of a column: with ITEM_WIDTH
     * 90 the limits are 45, 135, 225…, and a bar x of 100 gives index 1. Anything past the last
     * limit returns 23.
     */
    private int calculateItemIndex(int crtOffset) {
        int scrollOffset = getScrollBarX();
        int columnEnd = -ITEM_WIDTH / 2;
        for (int i = 0; i < 24; i++) {
            columnEnd += ITEM_WIDTH;
            if (scrollOffset < columnEnd) {
                return i;
            }
        }
        return 23;
    }

    /**
     * Maps a temperature linearly between tempBaseBottom and tempBaseTop. Example: min 10, max 20,
     * temp 15, bottom 300, top 150 gives yDecimal 0.5 and y 225. Higher temperatures get smaller
     * y, so they sit higher on screen, and values outside the range fall outside the band. x is
     * the midpoint of leftX and rightX.
     */
    private Point calculateTempPoint(int leftX, int rightX, int crtTemp) {
        double topY = tempBaseTop;
        double bottomY = tempBaseBottom;
        // Equal (or unset) max and min put every point on the bottom line instead of dividing 0 by 0.
        double yDecimal = maxTemp == minTemp ? 0 : (crtTemp - minTemp) * 1.0 / (maxTemp - minTemp);
        int y = (int) (bottomY - yDecimal * (bottomY - topY));
        return new Point((leftX + rightX) / 2, y);
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
    }


    /**
     * Stores the scroll state, recomputes the highlighted column and schedules a redraw; a
     * maxOffset of 0 pins the bar to x 0.
     */
    public void setScrollOffset(int scrollOffset, int maxOffset) {
        this.maxScrollOffset = maxOffset;
        this.scrollOffset = scrollOffset;
        currentItemIndex = calculateItemIndex(scrollOffset);
        invalidate();
    }

    /**
     * 拿到滑动条X轴偏移
     */
    private int getScrollBarX() {
        // Scales the scroll fraction onto 0..23 column widths. Multiplying before dividing keeps
        // integer precision: ITEM_WIDTH 90 with scroll 500 of 1000 gives 90 * 23 * 500 / 1000 =
        // 1035.
        return maxScrollOffset == 0 ? 0 : (ITEM_WIDTH * (ITEM_SIZE - 1) * scrollOffset / maxScrollOffset);
    }

    /**
     * Gives the curve height under the scroll bar so the bubble can ride the curve. It finds the
     * first column whose end (20 plus multiples of ITEM_WIDTH) lies past the bar, then
     * interpolates linearly towards the next column's point using the bar's distance from that
     * column's airBoxRect.left. Example: ITEM_WIDTH 90 and bar x 135 give ends 110 and 200, so i
     * is 1; left is 90, the fraction is 45 / 90 = 0.5, and y lies halfway between points 1 and 2.
     * It needs at least one item.
     */
    private int getTempBarY() {
        int scrollBarX = getScrollBarX();
        int listSize = listItems.size();
        // Only the first 24 columns take part, matching ITEM_SIZE.
        if (listSize > 24) {
            listSize = 24;
        }
        int columnEnd = 20;
        int i;
        Point upperPoint = null;
        for (i = 0; i < listSize; i++) {
            columnEnd = columnEnd + ITEM_WIDTH;
            if (scrollBarX < columnEnd) {
                upperPoint = listItems.get(i).tempPoint;
                break;
            }
        }
        int j = i + 1;
        // When no column matched, the loop leaves i equal to listSize and upperPoint null, so this
        // falls through to the last point's height.
        if (j < listSize && upperPoint != null) {
            Point lowerPoint = listItems.get(j).tempPoint;
            Rect rect = listItems.get(i).airBoxRect;
            return (int) (upperPoint.y + 1.0 * (scrollBarX - rect.left) / ITEM_WIDTH * (lowerPoint.y - upperPoint.y));
        } else {
            return listItems.get(listSize - 1).tempPoint.y;
        }
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public int getMinTemp() {
        return minTemp;
    }

    /**
     * Converts the raw entries into pixel geometry and fixes the view size. If dp2px(30) returns
     * 90, mWidth is 100 + 90 * 24 = 2160 + 100 = 2260; if dp2px(170) returns 510, tempBaseBottom
     * is (510 - 60) * 3 / 4 - dp2px(38) = 337 - 114 = 223 and tempBaseTop is 223 - 150 = 73. Each
     * call appends to listItems.
     */
    public void initHour24Beans(List<DayWeatherBean> hour24) {
        SimpleDateFormat sd = new SimpleDateFormat("HH:mm");
        mWeatherList = hour24;
        ITEM_WIDTH = DensityUtils.dp2px(30);
        mWidth = MARGIN_RIGHT_ITEM + ITEM_WIDTH * 24;

        mHeight = DensityUtils.dp2px(170);
        tempBaseBottom = (mHeight - bottomTextHeight) * 3 / 4 - DensityUtils.dp2px(38);
        tempBaseTop = tempBaseBottom - DensityUtils.dp2px(50);
        for (int i = 0; i < hour24.size(); i++) {
            DayWeatherBean bean = hour24.get(i);
            // Has to run before the bean reads this.rect below, since it leaves the wind box for
            // column i in that field.
            initWindyBoxRect(i);

            int leftX = i * ITEM_WIDTH;
            int rightX = leftX + ITEM_WIDTH - DensityUtils.dp2px(2);
            int vGap = mHeight - bottomTextHeight;
            // Passing leftX + ITEM_WIDTH as the left edge puts the point at (2 * leftX + 2 *
            // ITEM_WIDTH - 2dp) / 2, about 1dp left of the column's right edge: with width 90 and
            // 2dp = 6, column 0 gets x 87.
            Point tempPoint = calculateTempPoint(leftX + ITEM_WIDTH, rightX, bean.getTemp());
            Rect airBoxRect;
            // A screen density of exactly 2.0 takes the smaller offsets (29/26 dp); every other
            // density uses 38/35 dp.
            if ((ScreenUtils.getScreenDensity() - 2.0) == 0) {

                // A 3dp-tall strip whose left and right are reused by getTempBarY for
                // interpolation and by onDrawText for the time label.
                airBoxRect = new Rect(leftX, vGap - DensityUtils.dp2px(29), rightX, vGap - DensityUtils.dp2px(26));
            } else {
                airBoxRect = new Rect(leftX, vGap - DensityUtils.dp2px(38), rightX, vGap - DensityUtils.dp2px(35));
            }
            Hour24Bean hour24Bean = new Hour24Bean();
            hour24Bean.windyBoxRect = this.rect;
            hour24Bean.time = sd.format(bean.getRecordingTime());
            hour24Bean.windy = bean.getWindLevel();
            hour24Bean.temperature = bean.getTemp();
            hour24Bean.tempPoint = tempPoint;
            hour24Bean.airBoxRect = airBoxRect;
            listItems.add(hour24Bean);
        }
        // requestLayout makes onMeasure run again with the new mWidth and mHeight; invalidate
        // redraws with the new beans.
        requestLayout();
        invalidate();
    }

    /**
     * Groups runs of equal wind level. The first entry of a run gets a box spanning the whole run,
     * and later entries get an empty Rect so that a single box is drawn per run. Example: levels
     * 3, 3, 4 give a two-column box at i 0, an empty rect at i 1 and a one-column box at i 2.
     */
    private void initWindyBoxRect(int i) {
        if (i == 0) {
            int count = 1;
            for (int j = i; j < mWeatherList.size() - 1; j++) {
                if (mWeatherList.get(j).getWindLevel() != mWeatherList.get(j + 1).getWindLevel()) {
                    break;
                }
                count += 1;
            }
            calWindyBoxRect(count, i);
            return;
        }
        if (mWeatherList.get(i).getWindLevel() != mWeatherList.get(i - 1).getWindLevel()) {
            int count = 1;
            for (int j = i; j < mWeatherList.size() - 1; j++) {
                if (mWeatherList.get(j).getWindLevel() != mWeatherList.get(j + 1).getWindLevel()) {
                    break;
                }
                count += 1;
            }
            calWindyBoxRect(count, i);
        } else {
            rect = new Rect(0, 0, 0, 0);
        }
    }

    /**
     * Box spans count columns, less a 2dp gap: count 2 at i 0 with width 90 and 2dp = 6 gives left
     * 0 and right 174. Its height is 16dp, and the bottom offset depends on whether density is
     * 2.0.
     */
    private void calWindyBoxRect(int count, int i) {
        int left = i * ITEM_WIDTH;
        int right = count * ITEM_WIDTH + left - DensityUtils.dp2px(2);
        int bottom;
        if ((ScreenUtils.getScreenDensity() - 2.0) == 0) {
            bottom = mHeight - 45 - DensityUtils.dp2px(10);
        } else {
            bottom = mHeight - 45 - DensityUtils.dp2px(18);
        }
        int windHeight = DensityUtils.dp2px(16);
        rect = new Rect(left, bottom - windHeight, right, bottom);
    }


    /**
     * Per column, later calls paint over earlier ones: wind box and label, faint fill, highlighted
     * fill, curve stroke, divider, icon, bubble and then time label.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < listItems.size(); i++) {
            Rect windyBoxRect = listItems.get(i).windyBoxRect;
            Point tempPoint = listItems.get(i).tempPoint;

            onDrawBox(canvas, windyBoxRect, i);
            onDrawWindyBoxText(canvas, i);
            //背景曲线
            linePaint.setAlpha(15);
            onDrawCurves(canvas, i, 1);

            onDrawBackground(i, canvas);
            //实线
            onDrawCurves(canvas, i, 2);
            //间隔分割线
            onDrawDivideLine(canvas, i);

            initPicPoint(i, canvas);
            //温度气泡
            onDrawTemp(canvas, i);
            //下边时间
            onDrawText(canvas, i);
        }
    }


    /**
     * Acts only at the first column of a run of equal condition text; the other columns return
     * early. It counts the run length (comparing trimmed text) and draws one icon for the whole
     * run. Example: A, A, A, B draws at i 0 with count 3 and at i 3 with count 1. Exceptions are
     * printed and the icon is skipped.
     */
    private void initPicPoint(int i, Canvas canvas) {
        try {
            if (i > 0 && mWeatherList.get(i).getCondition().equals(mWeatherList.get(i - 1).getCondition()))
                return;
            int count = 0;
            for (int j = 0; j < mWeatherList.size(); j++) {
                String condition = mWeatherList.get(i).getCondition().trim();
                if (i + j >= mWeatherList.size()) {
                    break;
                }
                if (condition.equals(mWeatherList.get(i + j).getCondition().trim())) {
                    count++;
                } else {
                    break;
                }
            }
            onDrawPic(i, canvas, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centres one column-wide icon on the run, between 85dp and 115dp. Odd count 3 at i 0 gives
     * left W and right 2W, which is the middle column. Even count 2 gives W / 2 to 1.5W, centred
     * on the boundary between the two columns. Both edges are shifted 1dp left.
     */
    private void onDrawPic(int i, Canvas canvas, int count) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), WeatherUtils.getWeatherTinyIconRes(mWeatherList.get(i).getIconCode()));
        if (count % 2 == 1) {
            drawable.setBounds(((i) * ITEM_WIDTH + ((count - 1) / 2) * ITEM_WIDTH - DensityUtils.dp2px(1)), DensityUtils.dp2px(85), ((i) * ITEM_WIDTH + ((count) * ITEM_WIDTH) - ((count - 1) / 2) * ITEM_WIDTH - DensityUtils.dp2px(1)), DensityUtils.dp2px(115));
        } else {
            drawable.setBounds(((i) * ITEM_WIDTH + ((count - 1) / 2) * ITEM_WIDTH + ITEM_WIDTH / 2 - DensityUtils.dp2px(1)), DensityUtils.dp2px(85), ((i) * ITEM_WIDTH + ((count + 1) / 2 * ITEM_WIDTH + ITEM_WIDTH / 2) - DensityUtils.dp2px(1)), DensityUtils.dp2px(115));
        }

        drawable.draw(canvas);
    }

    /**
     * Keeps the first occurrence of each value. The inner loop walks from the end towards i, so
     * removing index j never shifts an element that has not been checked yet; the cost is
     * quadratic in the list size.
     */
    public static void removeDuplicate(List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }

    }

    /**
     * 绘制背景 找相同的背景图片 并且把index 放到countList 里面
     */
    private void onDrawBackground(int i, Canvas canvas) {
        try {
            countList.clear();
            int mSize = mWeatherList.size();
            linePaint.setColor(getContext().getResources().getColor(R.color.white_03));
            for (int j = 1; j < mSize; j++) {
                String condition = mWeatherList.get(currentItemIndex).getCondition();
                if (currentItemIndex - j >= 0 && condition.equals(mWeatherList.get(currentItemIndex - j).getCondition())) {
                    countList.add(currentItemIndex - j);
                } else {
                    break;
                }
            }
            countList.add(currentItemIndex);
            for (int j = 1; j < mSize; j++) {
                if (currentItemIndex + j < mSize && mWeatherList.get(currentItemIndex).getCondition().equals(mWeatherList.get(currentItemIndex + j).getCondition()))
                    countList.add(currentItemIndex + j);
                else
                    break;
            }
            removeDuplicate(countList);
            Collections.sort(countList);
            for (int k = 0; k < countList.size(); k++) {
                int count = countList.get(k);
                onDrawCurves(canvas, count, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 风力框的绘制
     *
     * @param canvas 画布
     * @param i      下标
     * @param r      Rect 矩形区域
     */
    private void onDrawBox(Canvas canvas, Rect r, int i) {
        try {
            RectF rectF = new RectF(r);
            canvas.drawRoundRect(rectF, 6, 6, windyBoxPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制曲线
     *
     * @param canvas 绘制画板
     * @param i      下标
     * @param style  1 填充背景  2 绘制曲线
     */
    private void onDrawCurves(Canvas canvas, int i, int style) {
        try {
            linePaint2.setColor(getContext().getResources().getColor(R.color.white));

            // linePaint2 is set back to white at 1dp on every call, replacing the 4 px width from
            // initPaint.
            linePaint2.setStrokeWidth(DensityUtils.dp2px(1));
            Point point = listItems.get(i).tempPoint;
            Path path = new Path();
            path.reset();

            Point point_i = listItems.get(i).tempPoint;

            int itemSize = listItems.size();
            if (i < itemSize) {
                // The first segment starts at a point built from -15dp to W/2 at item 0's own
                // temperature: with width 90 and 15dp = 45 its x is 0, so the curve enters from
                // the left edge.
                if (i == 0) {
                    Point startPoint = calculateTempPoint(0 - DensityUtils.dp2px(15), ITEM_WIDTH / 2, listItems.get(i).temperature);
                    path.moveTo(startPoint.x, startPoint.y);
                    path.cubicTo((startPoint.x + point.x) / 2, (startPoint.y + point.y) / 2, (startPoint.x + point.x) / 2, (startPoint.y + point.y) / 2 + 2, point_i.x, point_i.y);
                    if (style == 2) {
                        canvas.drawPath(path, linePaint2);
                    } else {
                        drawBottomLine(canvas, path, point_i, startPoint);
                    }
                } else if (i == 1) {
                    Point pointX = listItems.get(i - 1).tempPoint;
                    path.moveTo(pointX.x, pointX.y);
                    //斜率一样
                    if (listItems.get(i).temperature == listItems.get(i - 1).temperature) {
                        path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2, (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2, point_i.x, point_i.y);
                        if (style == 2) {
                            canvas.drawPath(path, linePaint2);
                        } else {
                            drawBottomLine(canvas, path, point_i, pointX);
                        }
                    } else if (listItems.get(i).temperature > listItems.get(i - 1).temperature) {
                        if (listItems.get(i).temperature >= listItems.get(i + 1).temperature) {
                            mTemp = listItems.get(i).temperature - listItems.get(i - 1).temperature;
                            path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 + DensityUtils.dp2px(4) * mTemp, (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 - DensityUtils.dp2px(4) * mTemp, point_i.x, point_i.y);
                            if (style == 2) {
                                canvas.drawPath(path, linePaint2);
                            } else {
                                drawBottomLine(canvas, path, point_i, pointX);
                            }
                        } else {
                            mTemp = listItems.get(i).temperature - listItems.get(i - 1).temperature;
                            path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 - DensityUtils.dp2px(4) * mTemp, (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 - DensityUtils.dp2px(6) * mTemp, point_i.x, point_i.y);
                            if (style == 2) {
                                canvas.drawPath(path, linePaint2);
                            } else {
                                drawBottomLine(canvas, path, point_i, pointX);
                            }
                        }

                    } else {
                        if (listItems.get(i).temperature > listItems.get(i + 1).temperature) {
                            mTemp = listItems.get(i - 1).temperature - listItems.get(i).temperature;
                            Log.e("x1", "" + ((pointX.x + point_i.x) / 2));
                            path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 - DensityUtils.dp2px(2) * mTemp, (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2, point_i.x, point_i.y);
                            if (style == 2) {
                                canvas.drawPath(path, linePaint2);
                            } else {
                                drawBottomLine(canvas, path, point_i, pointX);
                            }
                        } else {
                            mTemp = listItems.get(i - 1).temperature - listItems.get(i).temperature;
                            path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 - DensityUtils.dp2px(3) * mTemp, (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 + DensityUtils.dp2px(3) * mTemp, point_i.x, point_i.y);
                            if (style == 2) {
                                canvas.drawPath(path, linePaint2);
                            } else {
                                drawBottomLine(canvas, path, point_i, pointX);
                            }
                        }
                    }
                } else if (i > 1 && i < itemSize - 1) {
                    Point pointX = listItems.get(i - 1).tempPoint;
                    path.moveTo(pointX.x, pointX.y);
                    // Rising into i. The inner checks look at whether i - 1 was a dip (not above i
                    // - 2) and whether i is a peak (not below i + 1) to bend the segment
                    // differently.
                    if (listItems.get(i).temperature > listItems.get(i - 1).temperature) {
                        if (listItems.get(i - 1).temperature <= listItems.get(i - 2).temperature) {
                            if (listItems.get(i).temperature >= listItems.get(i + 1).temperature) {
                                mTemp = listItems.get(i).temperature - listItems.get(i - 1).temperature;
                                // Example: temperatures 20, 19, 21, 20 at i 2 give mTemp 2; if 4dp
                                // is 12 px, the controls sit 24 px below and 24 px above the
                                // midpoint, giving an S-shaped rise.
                                path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 + DensityUtils.dp2px(4) * mTemp, (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 - DensityUtils.dp2px(4) * mTemp, point_i.x, point_i.y);
                                if (style == 2) {
                                    canvas.drawPath(path, linePaint2);
                                } else {
                                    drawBottomLine(canvas, path, point_i, pointX);
                                }

                            } else {
                                mTemp = listItems.get(i).temperature - listItems.get(i - 1).temperature;
                                path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 + DensityUtils.dp2px(1) * mTemp, (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 - DensityUtils.dp2px(2) * mTemp, point_i.x, point_i.y);
                                if (style == 2) {
                                    canvas.drawPath(path, linePaint2);
                                } else {
                                    drawBottomLine(canvas, path, point_i, pointX);
                                }
                            }
                        } else {
                            if (listItems.get(i).temperature >= listItems.get(i + 1).temperature) {
                                mTemp = listItems.get(i).temperature - listItems.get(i - 1).temperature;
                                // These offsets are raw pixels (3 and 6 per degree) rather than dp
                                // multiples.
                                path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 + mTemp * 3, (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 - mTemp * 6, point_i.x, point_i.y);
                                if (style == 2) {
                                    canvas.drawPath(path, linePaint2);
                                } else {
                                    drawBottomLine(canvas, path, point_i, pointX);
                                }
                            } else {
                                mTemp = listItems.get(i).temperature - listItems.get(i - 1).temperature;
                                // Using mTemp - 1 means a one-degree rise puts both controls on
                                // the midpoint and draws a straight segment.
                                path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 + DensityUtils.dp2px(2) * (mTemp - 1), (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 - DensityUtils.dp2px(2) * (mTemp - 1), point_i.x, point_i.y);
                                if (style == 2) {
                                    canvas.drawPath(path, linePaint2);
                                } else {
                                    drawBottomLine(canvas, path, point_i, pointX);
                                }
                            }

                        }
                    } else if (listItems.get(i).temperature == listItems.get(i - 1).temperature) {
                        path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2, (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2, point_i.x, point_i.y);
                        if (style == 2) {
                            canvas.drawPath(path, linePaint2);
                        } else {
                            drawBottomLine(canvas, path, point_i, pointX);
                        }

                    } else {
                        // Falling into i; the same dip and peak tests as the rising case pick the
                        // bend, with the signs reversed.
                        if (listItems.get(i - 1).temperature >= listItems.get(i - 2).temperature) {
                            if (listItems.get(i).temperature <= listItems.get(i + 1).temperature) {
                                mTemp = listItems.get(i - 1).temperature - listItems.get(i).temperature;
                                path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 - DensityUtils.dp2px(4) * mTemp, (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 + DensityUtils.dp2px(4) * mTemp, point_i.x, point_i.y);
                                if (style == 2) {
                                    canvas.drawPath(path, linePaint2);
                                } else {
                                    drawBottomLine(canvas, path, point_i, pointX);
                                }
                            } else {
                                mTemp = listItems.get(i - 1).temperature - listItems.get(i).temperature;
                                path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 - DensityUtils.dp2px(2) * mTemp, (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 - DensityUtils.dp2px(3) * mTemp, point_i.x, point_i.y);
                                if (style == 2) {
                                    canvas.drawPath(path, linePaint2);
                                } else {
                                    drawBottomLine(canvas, path, point_i, pointX);
                                }
                            }

                        } else {
                            if (listItems.get(i).temperature <= listItems.get(i + 1).temperature) {
                                mTemp = listItems.get(i - 1).temperature - listItems.get(i).temperature;
                                path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 + DensityUtils.dp2px(2) * mTemp, (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 + DensityUtils.dp2px(4) * mTemp, point_i.x, point_i.y);
                                if (style == 2) {
                                    canvas.drawPath(path, linePaint2);
                                } else {
                                    drawBottomLine(canvas, path, point_i, pointX);
                                }
                            } else {
                                mTemp = listItems.get(i - 1).temperature - listItems.get(i).temperature;
                                path.cubicTo((pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 - (mTemp - 1) * DensityUtils.dp2px(2), (pointX.x + point_i.x) / 2, (pointX.y + point_i.y) / 2 + (mTemp - 1) * DensityUtils.dp2px(2), point_i.x, point_i.y);
                                if (style == 2) {
                                    canvas.drawPath(path, linePaint2);
                                } else {
                                    drawBottomLine(canvas, path, point_i, pointX);
                                }
                            }
                        }
                    }
                } else {
                    // Last item: the segment runs from the previous point one column width to the
                    // right at the last point's height; the first control point equals the start
                    // point.
                    Point pointX = listItems.get(i - 1).tempPoint;
                    point = listItems.get(i).tempPoint;
                    path.moveTo(pointX.x, pointX.y);
                    path.cubicTo(pointX.x, pointX.y, (pointX.x + pointX.x + ITEM_WIDTH) / 2, (pointX.y + pointX.y) / 2, (pointX.x + ITEM_WIDTH), point.y);
                    if (style == 2) {
                        canvas.drawPath(path, linePaint2);
                    } else {
                        drawBottomLine(canvas, path, point_i, pointX);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 填充颜色
     *
     * @param path     路径
     */
    private void drawBottomLine(Canvas canvas, Path path, Point point_i, Point pointX) {
        path.lineTo(point_i.x, DensityUtils.dp2px(113));
        path.lineTo(pointX.x, DensityUtils.dp2px(113));
        path.close();
        canvas.drawPath(path, linePaint);
    }


    /**
     * 天气button
     */
    private void onDrawTemp(Canvas canvas, int i) {
        try {

            Hour24Bean hour24Bean = listItems.get(i);

            if (currentItemIndex == i) {
                textPaint.setAlpha(255);
                int tempBarY = getTempBarY();
                int fx = DensityUtils.dp2px(7);
                int fWidth = DensityUtils.dp2px(45);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_temp_view);
                if (i == 23) {
                    drawable.setBounds((mWidth - MARGIN_RIGHT_ITEM - ITEM_WIDTH * 1), tempBarY - DensityUtils.dp2px(28), (mWidth - MARGIN_RIGHT_ITEM - ITEM_WIDTH * 1) + fWidth, tempBarY - DensityUtils.dp2px(4));
                } else {
                    drawable.setBounds(getScrollBarX(), tempBarY - DensityUtils.dp2px(25), getScrollBarX() + fWidth, tempBarY - DensityUtils.dp2px(1));
                }
                drawable.setAlpha(255);
                drawable.draw(canvas);


                if (i == 23) {
                    targetRect = new Rect((mWidth - MARGIN_RIGHT_ITEM - ITEM_WIDTH * 1), tempBarY - DensityUtils.dp2px(28), (mWidth - MARGIN_RIGHT_ITEM - ITEM_WIDTH * 1) + ITEM_WIDTH, tempBarY - DensityUtils.dp2px(12));
                } else {
                    targetRect = new Rect(getScrollBarX(), tempBarY - DensityUtils.dp2px(24), getScrollBarX() + ITEM_WIDTH, tempBarY - DensityUtils.dp2px(8));
                }

                Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
                // Centres text vertically in targetRect: the midpoint of top and bottom, corrected
                // by the midpoint of the font's top and bottom metrics.
                int baseline = (targetRect.bottom + targetRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(getResources().getColor(R.color.black));
                textPaint.setTextSize(DensityUtils.dp2px(12));

                canvas.drawText(hour24Bean.temperature + "°" + mWeatherList.get(i).getCondition(), (targetRect.centerX() + fx), baseline + DensityUtils.dp2px(3), textPaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制内容
     */

    @SuppressLint("NewApi")
    private void onDrawAirBox(Canvas canvas, Rect r, int i) {
        try {
            airBoxPaint.setColor(getContext().getResources().getColor(R.color.color_1e9cfd));
            RectF rectF = new RectF(r);
            Hour24Bean hour24Bean = listItems.get(i);
            if (i == currentItemIndex) {
                airBoxPaint.setAlpha(255);
                canvas.drawRoundRect(rectF, 10, 10, airBoxPaint);
                Rect rect = null;
                if (i < 23) {
                    rect = new Rect(getScrollBarX(), r.top - DensityUtils.dp2px(15), getScrollBarX() + ITEM_WIDTH, r.top);
                } else {
                    rect = new Rect((mWidth - MARGIN_RIGHT_ITEM - ITEM_WIDTH * 1), r.top - DensityUtils.dp2px(15), (mWidth - MARGIN_RIGHT_ITEM), r.top);
                }


                Paint.FontMetricsInt fontMetrics = airBoxPaint.getFontMetricsInt();
                int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(getResources().getColor(R.color.white));
                textPaint.setTextSize(DensityUtils.dp2px(11));

                canvas.drawText(44 + "", rect.centerX(), baseline, textPaint);
            } else {
                airBoxPaint.setAlpha(20);
                canvas.drawRoundRect(rectF, 10, 10, airBoxPaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Labels only even columns, so a time appears every two hours. The label strip spans the air
     * box width from its bottom down to top + 75dp, and the text is centred there, shifted 2dp
     * left.
     */
    private void onDrawText(Canvas canvas, int i) {
        try {
            if (i % 2 != 0)
                return;
            // reset clears any earlier state before size, colour and alignment are reapplied, so
            // each label starts from the same settings.
            textPaint6.reset();
            textPaint6.setTextSize(DensityUtils.dp2px(10));
            textPaint6.setColor(getContext().getResources().getColor(R.color.white));
            Rect airBoxRect = listItems.get(i).airBoxRect;
            Rect rect = null;
            if ((ScreenUtils.getScreenDensity() - 2.0) == 0) {
                rect = new Rect(airBoxRect.left, airBoxRect.bottom, airBoxRect.right, airBoxRect.top + DensityUtils.dp2px(75));
            } else {
                rect = new Rect(airBoxRect.left, airBoxRect.bottom, airBoxRect.right, airBoxRect.top + DensityUtils.dp2px(75));
            }
            Paint.FontMetricsInt fontMetrics = textPaint6.getFontMetricsInt();
            int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
            textPaint6.setTextAlign(Paint.Align.CENTER);
            String time = listItems.get(i).time;

            // The midnight slot shows the label 明天 (tomorrow) instead of 00:00.
            canvas.drawText(TextUtils.equals(time, "00:00") ? "明天" : time, rect.centerX() - DensityUtils.dp2px(2), baseline, textPaint6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制分割线
     */
    private void onDrawDivideLine(Canvas canvas, int i) {
        try {
            Hour24Bean hour24Bean = listItems.get(i);
            Path path = new Path();
            path.reset();
            Point point = hour24Bean.tempPoint;
            float startX = point.x;
            float startY = point.y + 5;
            float startX2 = point.x;
            float startY2 = DensityUtils.dp2px(113);

            int mSize = mWeatherList.size();
            if (i < 23 && i < (mSize - 1) && !mWeatherList.get(i).getCondition().trim().equals(mWeatherList.get(i + 1).getCondition().trim())) {
                path.moveTo(startX, startY);
                path.lineTo(startX2, startY2);
                canvas.drawPath(path, linePaint3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制风力box下面 文字信息
     */
    private void onDrawWindyBoxText(Canvas canvas, int i) {
        try {
            Rect windyBoxRect = listItems.get(i).windyBoxRect;
            Rect r = new Rect(windyBoxRect.left, windyBoxRect.bottom, windyBoxRect.right, windyBoxRect.top);
            Paint.FontMetricsInt fontMetrics = textPaint2.getFontMetricsInt();
            int baseline = (r.bottom + r.top - fontMetrics.bottom) / 2;
            textPaint2.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(listItems.get(i).windy + "级", (r.centerX()), r.top - DensityUtils.dp2px(5), textPaint2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    /**
     * The parent's measure specs are overridden by the fixed size; both are 0 until
     * initHour24Beans runs and requests a new layout.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }
}
