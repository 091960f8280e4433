/*
 * Detects when this NestedScrollView starts and stops scrolling and reports both to one listener.
 * Touch moves raise onStart once the view has scrolled away from the top. On lift or cancel, a
 * handler polls getScrollY every 10 ms and raises onStop once two reads in a row match. isStart
 * and lastY are shared by the touch path and the handler, and isStart keeps onStart from firing
 * again until onStop clears it. The handler is bound to the looper of the thread that builds the
 * view.
 */
package com.dorrivik.guagua.weather.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public class CustNestedScrollView extends NestedScrollView {
    private ScrollViewListener scrollViewListener = null;

    public int lastY;
    public boolean isStart = false;
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @NonNull
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only message code 0 is ever posted, and any other code is ignored.
            if (msg.what == 0) {
                int scrollY = getScrollY();

                // The handler can raise onStart too, so scrolling that first leaves the top after
                // the finger lifts still reports a start.
                if (!isStart && scrollY > 0) {
                    isStart = true;
                    if (scrollViewListener != null) scrollViewListener.onStart();
                }

                // 此时的距离和记录下的距离不相等，说明CustomerScroll还在滑动
                if (scrollY == lastY) {
                    // 当顶部距离不再变化时候，认为滑动已经停止
                    lastY = 0;
                    isStart = false;
                    if (scrollViewListener != null) scrollViewListener.onStop();
                } else {
                    lastY = scrollY;
                    mHandler.sendEmptyMessageDelayed(0, 10);
                }
            }
        }
    };
    /**
     * Press (x1, y1) and lift (x2, y2) positions, relative to this view, used only to choose
     * whether to start polling.
     */
    public float x1 = 0;
    public float x2 = 0;
    public float y1 = 0;
    public float y2 = 0;

    public CustNestedScrollView(Context context) {
        super(context);
    }

    public CustNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only delegates, because scroll state is read from getScrollY instead.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = ev.getX();
                y1 = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int scrollY = getScrollY();

                if (!isStart && scrollY > 0) {
                    isStart = true;
                    if (scrollViewListener != null) scrollViewListener.onStart();
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                x2 = ev.getX();
                y2 = ev.getY();
                // Polling starts if the lift (or cancel) lands more than 20 px from the press on either
                // axis, e.g. y1=100, y2=75, or once onStart was raised, so onStop follows it.
                if (y1 - y2 > 20 || y2 - y1 > 20) {
                    mHandler.sendEmptyMessageDelayed(0, 10);
                } else if (x1 - x2 > 20 || x2 - x1 > 20) {
                    mHandler.sendEmptyMessageDelayed(0, 10);
                } else if (isStart) {
                    mHandler.sendEmptyMessageDelayed(0, 10);
                }
                break;
        }
        // Scrolling itself still happens in the superclass, and its result is returned unchanged.
        return super.onTouchEvent(ev);
    }

    /**
     * Holds one listener, and a later call replaces it. Null turns callbacks off because every
     * call site checks for it.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        void onStart();

        void onStop();
    }
}
