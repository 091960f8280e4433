/*
 * Shows a user's step history: a progress ring and text for one record's steps against its target,
 * derived distance, walking time and calories, and a 30-point line chart of daily steps. onCreate
 * binds every view and only then calls initData, whose presenter callback fills the chart and the
 * stats from the returned list. The first record in that list is shown on open. Tapping a chart
 * point reruns showStepData for that index, or for a zero-step record when the point lies past the
 * list. showStepData writes to the view fields, so it must not run before they are bound.
 */
package com.dorrivik.guagua.mine;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lanxi.base.utils.StatusBarUtil;
import com.dorrivik.guagua.mine.api.bean.HistoryStepBean;
import com.dorrivik.wtjs.R;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import app.mine.presenter.MinePresenter;
import app.util.ChartUtils;
import app.util.UserSession;
import app.util.umeng.UmengUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/*
历史步数记录
* */
public class HistoricStepsActivity extends AppCompatActivity {


    /**
     * Filled by findViewById in onCreate and null until then; the presenter callback and
     * showStepData both read them.
     */
    public RelativeLayout titleBar;
    public TextView stepText;
    public CircleProgressBar progressBar;
    public TextView todayStepView;
    public LineChart lineChart;
    public TextView mileageView;
    public TextView walkingHoursView;
    public TextView walkingMinutesView;
    public TextView caloriesView;

    /**
     * 设置背景图到状态栏
     */
    private void setTransparentStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    private void setStatusBarStyle(){
        StatusBarUtil.setStyle(this, StatusBarUtil.StatusBarStyle.BLACK);
    }

    /**
     * Derives every stat from the step count alone, with fixed ratios: 2000 steps per distance
     * unit, 100 steps per walking minute and 33.3 steps per calorie. For 5000 steps: 5000/2000 =
     * 2.50, 5000/100 = 50 minutes shown as 00 and 50, and 5000/33.3 = 150.15 floored to 150.1.
     */
    private void showStepData(HistoryStepBean.ListBean bean) {
        long steps = bean.getSteps();
        mileageView.setText(BigDecimal.valueOf(steps).divide(BigDecimal.valueOf(2000), 2, RoundingMode.FLOOR).toPlainString());
        // Integer division drops partial minutes, e.g. 199 steps give 1 minute; hours and minutes
        // are then split from that total and zero-padded to two digits.
        long walkingMinutes = steps / 100;
        walkingHoursView.setText(String.format("%02d", walkingMinutes / 60));
        walkingMinutesView.setText(String.format("%02d", walkingMinutes % 60));
        caloriesView.setText(BigDecimal.valueOf(steps).divide(BigDecimal.valueOf(33.3), 1, RoundingMode.FLOOR).toPlainString());
        float completionRate = 0;
        // Zero or negative steps skip the division and leave the rate at 0. More steps than the
        // target cap the ring at 100, so the division below runs only when 0 < steps <= target and
        // its divisor is positive.
        if (bean.getSteps() > 0) {
            if (bean.getSteps() > bean.getTargetSteps()) {
                completionRate = 1;
                progressBar.setProgress(100);
            } else {
                // Float division then truncation: 5000 of 8000 gives 0.625 and a progress of 62;
                // steps equal to the target give exactly 100.
                completionRate = (float) bean.getSteps() / bean.getTargetSteps();
                progressBar.setProgress((int) (completionRate * 100));
            }
        } else {
            progressBar.setProgress(0);
        }
        // The percentage is the same truncated value the ring received, e.g. 目标步数8000,已完成62%.
        stepText.setText("目标步数" + bean.getTargetSteps() + ",已完成" + ((int) (completionRate * 100)) + "%");
        todayStepView.setText("" + bean.getSteps());
    }

    /**
     * Requests the history through a new presenter and builds the chart inside its callback, so
     * nothing is drawn until that callback runs. A null bean, null list or empty list returns
     * early and leaves every view as laid out.
     */
    private void initData() {
        MinePresenter presenter = new MinePresenter();
        presenter.getHistoryStep(new MinePresenter.HistoryStepListener() {
            @Override
            public void onHistoryStep(HistoryStepBean bean) {
                if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
                    return;
                }
                List<HistoryStepBean.ListBean> beans = bean.getList();
                // Index 0 of the list is shown first. The chart's x value i doubles as the list
                // index, which is how taps are mapped back to records.
                showStepData(beans.get(0));
                ArrayList<String> xAxis = new ArrayList<>();
                List<Entry> entries = new ArrayList<>();
                // 30 days are always shown; missing days after the last record are filled with 0 steps
                for(int i=0; i<30; i++) {
                    // Indexes past the list end get a date counted on from the last record's
                    // createTime: with 3 records, i = 3 uses offset 1 and i = 4 offset 2. Records
                    // beyond the 30th are not charted.
                    if (i > beans.size() - 1) {
                        xAxis.add(UserSession.offsetDate(beans.get(beans.size() - 1).getCreateTime(), i - beans.size() + 1).substring(5));
                        entries.add(new Entry(i, 0));
                    } else {
                        // substring(5) drops the first five characters, so yyyy/MM/dd becomes
                        // MM/dd; the filler labels in the other branch get the same cut.
                        xAxis.add(UserSession.formatDate("yyyy/MM/dd", beans.get(i).getCreateTime()).substring(5));
                        entries.add(new Entry(i, beans.get(i).getSteps()));
                    }
                }
                // The chart is set up with 30 points before the formatter and listener are
                // attached. The formatter maps each integer x to the label at that index in xAxis.
                ChartUtils.setupLineChart(HistoricStepsActivity.this, 30, lineChart, entries);
                lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxis));
                lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        // Same boundary as the loop: an x past the last record is a filler point,
                        // shown through a fresh bean with 0 steps, which takes the zero branch of
                        // showStepData.
                        if (e.getX() > beans.size() - 1) {
                            HistoryStepBean.ListBean bean = new HistoryStepBean.ListBean();
                            bean.setSteps(0);
                            showStepData(bean);
                        } else {
                            HistoryStepBean.ListBean bean = beans.get((int) e.getX());
                            showStepData(bean);
                        }

                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, and every view must be bound
        // before initData, since its callback writes to them.
        setContentView(R.layout.activity_historic_steps);
        setTransparentStatusBar();
        setStatusBarStyle();
        titleBar = findViewById(R.id.title_bar);
        stepText = findViewById(R.id.step_tv);
        progressBar = findViewById(R.id.progress_circular);
        todayStepView = findViewById(R.id.today_step_tv);
        lineChart = findViewById(R.id.lineChart);
        mileageView = findViewById(R.id.mileage_view);
        walkingHoursView = findViewById(R.id.walking_hours_view);
        walkingMinutesView = findViewById(R.id.walking_minutes_view);
        caloriesView = findViewById(R.id.calories_view);
        // The layout-fullscreen flag set above lets content draw under the status bar, so the
        // title bar is pushed down by the bar's height.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // A max of 100 matches the percentages that showStepData passes to setProgress.
        progressBar.setMax(100);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();
        // Logged right after the request starts, without waiting for its result.
        UmengUtils.onEvent("view_walk_date");
    }
}
