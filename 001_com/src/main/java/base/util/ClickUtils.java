package base.util;

import android.view.View;

/**
 * Guards against repeated taps: a tapped view ignores taps for a moment, a wrapped listener drops
 * a tap that comes too soon after the last one.
 */
public class ClickUtils {
    private static final long INTERVAL = 500;
    private static long lastClick;

    public static void preventRepeat(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), INTERVAL);
    }

    public static void recordClick(View view) {
        preventRepeat(view);
    }

    public static View.OnClickListener wrapClick(View.OnClickListener listener) {
        return wrapCheckedClick(listener, true, true);
    }

    /**
     * With debounce off the listener is returned as it is; global measures from the last tap on
     * any wrapped listener, else from the last tap on this one.
     */
    public static View.OnClickListener wrapCheckedClick(View.OnClickListener listener, boolean debounce, boolean global) {
        if (!debounce) {
            return listener;
        }
        return new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - (global ? lastClick : last) < INTERVAL) {
                    return;
                }
                last = now;
                lastClick = now;
                listener.onClick(v);
            }
        };
    }
}
