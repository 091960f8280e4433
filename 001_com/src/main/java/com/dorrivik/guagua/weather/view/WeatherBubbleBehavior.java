/*
 * A CoordinatorLayout behavior that turns taps on the bubble panel into clicks while the touch
 * stream is being intercepted. onLayoutChild captures the laid-out child in a weak reference.
 * onInterceptTouchEvent then tracks a gesture: DOWN picks the touched child, MOVE or CANCEL can
 * drop it, and UP calls performClick and intercepts if the release lies inside the vertical band
 * computed by isOutsideBubble. Once interception happens, onTouchEvent consumes every event.
 * bubbleHeight and bottomInset are public and stay at 0 unless set from outside.
 */
package com.dorrivik.guagua.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.lang.ref.WeakReference;

/**
 * 在拦截触摸事件时，手动触发被点击的子View的点击事件
 */
public class WeatherBubbleBehavior extends ViewOffsetBehavior<View> {

    public int bottomInset;
    /**
     * Both feed the lower edge of the tap band: topLimit + bubbleHeight - bottomInset.
     */
    public int bubbleHeight;
    /**
     * Weak, so the behavior does not keep the laid-out view alive; it is cleared on detach and
     * re-captured on the next layout.
     */
    public WeakReference<View> bubbleViewRef;
    public int downX;
    public int downY;
    /**点击区域顶部位置（状态栏高度加标题栏高度），-1表示尚未计算*/
    public int topLimit = -1;
    /**
     * Filled lazily from ViewConfiguration on the first intercepted event; -1 marks it as not yet
     * read.
     */
    public int touchSlop = -1;
    /**
     * Child picked on DOWN as the click candidate; it is nulled by large moves, by CANCEL and
     * after every UP.
     */
    public View touchedView;

    public WeatherBubbleBehavior() {
        Log.e("behavior","WeatherBubbleBehavior");
    }

    public WeatherBubbleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.e("behavior","WeatherBubbleBehavior2");
    }

    /**
     * Returns the first visible direct child of the bubble view, in child index order, whose
     * bounds contain (x, y) in the parent's coordinates, so the lower index wins when children
     * overlap. The captured view must be a ViewGroup or the cast throws; a cleared reference or an
     * empty group gives null.
     */
    public final View findTouchedChild(CoordinatorLayout parent, int x, int y) {
        WeakReference<View> weakReference = this.bubbleViewRef;
        if (weakReference != null) {
            ViewGroup viewGroup = (ViewGroup) weakReference.get();
            if (viewGroup != null) {
                int count = viewGroup.getChildCount();
                if (count != 0) {
                    for (int i = 0; i < count; i++) {
                        View child = viewGroup.getChildAt(i);
                        if (child.getVisibility() == View.VISIBLE) {
                            if (parent.isPointInChildBounds(child, x, y)) {
                                return child;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 判断点击点是否在点击区域之外
     *
     * @param rawY 点击点的全局Y坐标
     * @return 点击点是否在点击区域之外
     */
    public final boolean isOutsideBubble(int rawY) {
        // Computed once and cached. Example: a 72px status bar plus 44dp = 132px at density 3
        // gives topLimit 204; with bubbleHeight 900 and bottomInset 100, any rawY from 204 to 1004
        // counts as inside.
        if (topLimit < 0) {
            int statusBarHeight = BarUtils.getStatusBarHeight();
            int top = SizeUtils.dp2px(44.0F);//标题栏高度
            if (statusBarHeight > 0) {//存在状态栏
                top += statusBarHeight;
            } else {//没有状态栏高度，则默认20dp的间距
                top += SizeUtils.dp2px(20.0F);
            }
            topLimit = top;
        }
        return rawY < topLimit || rawY > topLimit + bubbleHeight - bottomInset;
    }

    @Override
    public void onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams();
        WeakReference<View> weakReference = this.bubbleViewRef;
        if (weakReference != null) {
            // Clearing lets onLayoutChild capture the view anew, since it re-captures whenever
            // get() returns null.
            weakReference.clear();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        Log.e("behavior","onInterceptTouchEvent");

        if (touchSlop < 0) touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) ev.getX(0);
                int y = (int) ev.getY(0);
                touchedView = findTouchedChild(parent, x, y);
                downX = x;
                downY = y;
                break;
            // A MOVE beyond the touch slop clears the candidate. A click fires only when DOWN is
            // followed by UP with no MOVE beyond the slop in between.
            case MotionEvent.ACTION_MOVE:
                if (Math.abs((int) (ev.getX() - downX)) > touchSlop || Math.abs((int) (ev.getY() - downY)) > touchSlop) {
                    touchedView = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean canDo = false;
                // rawY is screen-relative, matching the status-bar-based topLimit, while the DOWN
                // coordinates are relative to the parent.
                if (touchedView != null && !isOutsideBubble((int) ev.getRawY())) {//点击在面板内，且拿得到点击View
                    touchedView.performClick();//手动触发一下点击事件
                    canDo = true;
                }
                touchedView = null;
                // Returning true on UP intercepts the gesture, so the child under the finger
                // receives a cancel instead of handling the release itself.
                if (canDo) return true;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchedView = null;
                break;
            default:
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Captures only when no live reference exists, so the first laid-out child stays in use
        // until it is collected or cleared.
        if(bubbleViewRef == null||bubbleViewRef.get() == null) bubbleViewRef = new WeakReference<>(child);
        Log.e("behavior","onLayoutChild");
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        // Consumes every event routed here after interception, so the CoordinatorLayout reports
        // them as handled.
        return true;
    }
}
