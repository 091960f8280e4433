// Stand-in for SmartRefreshLayout 1.x (not served): holds its content like a FrameLayout and runs the refresh listener; no pull header is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    protected boolean mEnableRefresh = true;
    protected boolean mRefreshing;
    protected OnRefreshListener mRefreshListener;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    /** Starts a refresh as a pull would: the listener runs on the main thread after this call returns. */
    @Override
    public boolean autoRefresh() {
        // Unlike the library, which pulls its header down with an animation before calling the
        // listener, this stub draws no header and only posts the callback.
        if (!mEnableRefresh || mRefreshing) return false;
        mRefreshing = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Only the flag is cleared, at once; the library animates its header closed first.
        mRefreshing = false;
        return this;
    }
}
