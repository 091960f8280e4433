/*
 * Forwards each horizontal scroll to the linked Today24HourView as the current offset together
 * with the largest possible offset.
 */
package com.dorrivik.guagua.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Scrolls the 24-hour chart and reports each scroll offset to it, so its temperature bubble follows.
 */
public class HourScrollView extends HorizontalScrollView {
    private Today24HourView today24HourView;

    public HourScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToday24HourView(Today24HourView today24HourView) {
        this.today24HourView = today24HourView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (today24HourView != null) {
            // The second value is the content width minus the viewport: 3000 px of chart in a 1080
            // px view gives 1920. With no view linked, scrolling reports nothing.
            today24HourView.setScrollOffset(l, computeHorizontalScrollRange() - getWidth());
        }
    }
}
