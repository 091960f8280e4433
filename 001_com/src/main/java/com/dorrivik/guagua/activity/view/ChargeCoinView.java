package com.dorrivik.guagua.activity.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrivik.guagua.activity.bean.ChargeCoinBean;
import com.dorrivik.wtjs.R;

/**
 * A charging coin bubble: shows its coins, or the time left until it can be collected; a click on a
 * ready bubble asks the listener to collect it, and the end of a countdown asks it to refresh.
 */
public class ChargeCoinView extends AppCompatTextView {
    private long coinId;
    private boolean needVideo;
    private String coinText = "";
    private CountDownTimer counter;
    private Listener listener;

    public interface Listener {
        void onCollect(long coinId, boolean isNeedVideo);

        void onRefresh();
    }

    public ChargeCoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.charge_coin_bg);
        setOnClickListener(v -> {
            if (counter == null && listener != null) {
                listener.onCollect(coinId, needVideo);
            }
        });
    }

    public void setCoinId(long coinId) {
        this.coinId = coinId;
    }

    public void setNeedVideo(boolean needVideo) {
        this.needVideo = needVideo;
    }

    public void setCoinListener(Listener listener) {
        this.listener = listener;
    }

    public void setCoinText(ChargeCoinBean bean) {
        coinText = bean.isShowQuestionMark() ? "?" : "+" + bean.getNumber();
        setText(coinText);
    }

    /** Counts down the millis left for the bubble of the given source; 0 makes it ready at once. */
    public void setCoinTimeCount(String source, long millis) {
        cancelCounter();
        if (millis <= 0) {
            setText(coinText);
            return;
        }
        counter = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                setText(String.format("%02d:%02d", left / 60000, left / 1000 % 60));
            }

            @Override
            public void onFinish() {
                counter = null;
                setText(coinText);
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        }.start();
    }

    public void startFloatAnimator() {
        if (getAnimation() == null) {
            Animation animation = new TranslateAnimation(0, 0, 0, 12);
            animation.setDuration(1200);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            startAnimation(animation);
        }
    }

    /** Hides the bubble once it is being collected, until the next refresh shows it again. */
    public void resetStatus() {
        cancelCounter();
        clearAnimation();
        setVisibility(INVISIBLE);
    }

    private void cancelCounter() {
        if (counter != null) {
            counter.cancel();
            counter = null;
        }
    }
}
