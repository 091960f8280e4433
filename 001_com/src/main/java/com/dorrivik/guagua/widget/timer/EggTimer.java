/*
 * Runs one shared round timer and its overlay on the main thread. attach builds a progress bar and
 * coins, egg and tip labels inside the given container, and the other methods only change those
 * views, so attach has to come first. startSpin posts a 100 ms tick that advances the bar and,
 * once the round is full, fires the callback and stops. update copies the egg flags from the
 * server state, and a click on the box passes them to the listener. release clears the shared
 * handler, the views and the instance.
 */
package com.dorrivik.guagua.widget.timer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrivik.guagua.home.bean.ReadStateBean;

/**
 * The coin timer over the video tabs: a round fills while videos play and calls back when full; after
 * enough rounds the golden egg is ready to open.
 */
public class EggTimer {

    /**
     * Called each time a round fills; the tick loop has already stopped, so the next round starts
     * only when startSpin is called again.
     */
    public interface Callback {
        void onRoundFinished();
    }

    public interface OnEggClickListener {
        void onEggClick(boolean willTakeEgg, boolean forceWatchVideo);
    }

    private static final int TICK = 100;
    private static EggTimer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout container;
    private ProgressBar progress;
    private TextView coins;
    private TextView egg;
    private TextView tip;
    private boolean eggReady;
    private boolean eggAfterVideo;
    /**
     * Milliseconds filled so far in the current round. pause keeps it, so a later startSpin
     * resumes from it, and only a full round or onEggAwarded sets it back to 0.
     */
    private long elapsed;
    private long duration;
    private Callback callback;
    private OnEggClickListener eggClickListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed += TICK;
            // Reaching or passing duration ends the round: elapsed restarts at 0, the bar is drawn
            // full and nothing is reposted, so ticking stops here.
            if (elapsed >= duration) {
                elapsed = 0;
                progress.setProgress(progress.getMax());
                if (callback != null) {
                    callback.onRoundFinished();
                }
            } else {
                // Progress is in thousandths, so with duration 30000 and elapsed 15000 the bar
                // shows 15000 * 1000 / 30000 = 500. The product is a long, so long rounds don't
                // overflow.
                progress.setProgress((int) (elapsed * progress.getMax() / duration));
                handler.postDelayed(this, TICK);
            }
        }
    };

    private final Runnable hideTip = () -> tip.setVisibility(View.GONE);

    /**
     * Lazily creates the shared timer; after release the next call returns a new instance that has
     * no views until attach runs on it.
     */
    public static EggTimer getInstance() {
        if (instance == null) {
            instance = new EggTimer();
        }
        return instance;
    }

    public void attach(Activity activity, FrameLayout layout) {
        container = layout;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(1000);
        coins = new TextView(activity);
        coins.setText("金币");
        egg = new TextView(activity);
        egg.setText("金蛋");
        egg.setTextColor(Color.rgb(0xFF, 0x86, 0x2B));
        egg.setVisibility(View.GONE);
        tip = new TextView(activity);
        tip.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
        tip.setTextColor(Color.WHITE);
        tip.setVisibility(View.GONE);
        box.addView(progress, new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT));
        box.addView(coins);
        box.addView(egg);
        box.addView(tip);
        box.setOnClickListener(v -> {
            if (eggClickListener != null) {
                eggClickListener.onEggClick(eggReady, eggAfterVideo);
            }
        });
        container.removeAllViews();
        container.addView(box);
    }

    public void setOnEggClickListener(OnEggClickListener listener) {
        eggClickListener = listener;
    }

    public void show() {
        container.setVisibility(View.VISIBLE);
    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    public void showTip(String text, int millis) {
        showStickyTip(text);
        handler.postDelayed(hideTip, millis);
    }

    public void showStickyTip(String text) {
        handler.removeCallbacks(hideTip);
        tip.setText(text);
        tip.setVisibility(View.VISIBLE);
    }

    public void hideTip() {
        handler.removeCallbacks(hideTip);
        tip.setVisibility(View.GONE);
    }

    public void showLoginHint(String text) {
        // Writes into the same label that update sets, so the next update replaces this hint with
        // the per-round amount.
        coins.setText(text);
    }

    /** Fills the current round over durationMillis from where it stopped; the callback runs when it is full. */
    public void startSpin(long durationMillis, Callback callback) {
        this.callback = callback;
        // Clamped to one tick so the progress division never divides by zero; a duration of 0
        // becomes 100 and finishes the round at the first tick.
        duration = Math.max(durationMillis, TICK);
        // Removing first keeps a single tick chain, so repeated calls don't make the bar fill
        // faster.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK);
    }

    public void pause() {
        handler.removeCallbacks(tick);
    }

    public void update(ReadStateBean state, boolean videoTabActive) {
        eggAfterVideo = state.isOpenEggAfterVideo();
        eggReady = state.isOpenEgg();
        coins.setText("+" + state.getAmount() + " 金币/圈");
        // The egg label shows when either flag is set, but the ready text and sticky tip appear
        // only while the video tab is active.
        egg.setVisibility(state.isShowEgg() || eggReady ? View.VISIBLE : View.GONE);
        if (eggReady && videoTabActive) {
            showEggReady(true);
        }
    }

    public boolean isEggReady() {
        return eggReady;
    }

    public void showEgg() {
        egg.setVisibility(View.VISIBLE);
    }

    public void showEggReady(boolean showTip) {
        egg.setText("砸金蛋");
        egg.setVisibility(View.VISIBLE);
        if (showTip) {
            showStickyTip("金蛋已就绪，点击砸金蛋领大奖");
        }
    }

    public void onEggAwarded() {
        eggReady = false;
        egg.setText("金蛋");
        egg.setVisibility(View.GONE);
        elapsed = 0;
        progress.setProgress(0);
    }

    public void onCoinAdded() {
        progress.setProgress(0);
    }

    public View getCoinTarget() {
        return coins;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        callback = null;
        eggClickListener = null;
        instance = null;
    }
}
