/*
 * Binds scratch-card rows into a list, showing each card's state, reward and image, and either a
 * lock overlay with a countdown or a click handler. One CardListBean held in card supplies the
 * countdown, locked and showAd flags for every row. bindCard stores it and starts a one-second
 * timer that counts it down and redraws the whole list. A click checks the saved login status,
 * then opens GuaGuaActivity directly or after a reward ad, or opens the login screen. Until
 * bindCard is called, card is null, so rows show unlocked and clicks skip the ad.
 */
package com.dorrivik.guagua.guagua.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.guagua.LoginMainActivity;
import com.dorrivik.guagua.guagua.GuaGuaActivity;
import com.dorrivik.guagua.guagua.bean.CardListBean;
import com.dorrivik.guagua.utils.umeng.UmengEntity;
import com.dorrivik.wtjs.R;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import app.util.umeng.UmengUtils;
import reward.presenter.RewardAdPresenter;

import java.util.List;

public class GuaListAdapter extends BaseQuickAdapter<CardListBean.CardBean, BaseViewHolder> {
    /**
     * Used to start activities and load images with Glide; reward ads are shown only when it is an
     * Activity.
     */
    public Context context;

    public CardListBean card; // 现在所有卡都公用一个 countdown/locked
    /**
     * One timer serves the whole adapter; bindCard cancels the old one before making another, so
     * two timers never count down the shared card together.
     */
    public CountDownTimer countDownTimer;

    public GuaListAdapter(Context context, @Nullable List<CardListBean.CardBean> data) {
        super(R.layout.list_item_guaguaka_item, data);
        this.context = context;
    }

    /**
     * 点击卡片逻辑
     */
    private void onCardClick(CardListBean.CardBean item, View view) {
        // Only a stored login_status of 0 lets the click go on; a missing key reads as -1 and
        // sends the user to LoginMainActivity.
        if (SPUtils.getInstance().getInt("login_status", -1) == 0) {

            UmengUtils.onEvent("card_click");

            if (!isAdMode()) {
                // 非广告模式，直接进入刮卡页面
                context.startActivity(
                        new Intent(context, GuaGuaActivity.class)
                                .putExtra("type", item.getType())
                );
            } else {
                // In ad mode with a non-Activity context, nothing happens on click: no ad and no
                // navigation.
                if (context instanceof Activity) {
                    RewardAdPresenter.create(
                            "card",
                            () -> openCardAfterVideo(item)
                    ).showAd((Activity) context);
                }
            }

        } else {
            context.startActivity(new Intent(context, LoginMainActivity.class));
        }
    }

    /**
     * Passed to the reward presenter as its callback, so the card page opens only when the
     * presenter calls it; it also logs a video_finish event with the source.
     */
    private void openCardAfterVideo(CardListBean.CardBean item) {
        // 打开刮卡页面
        UmengUtils.onEventWithParams("video_finish",
                new UmengEntity("source", "guaguaka"));
        context.startActivity(
                new Intent(context, GuaGuaActivity.class)
                        .putExtra("type", item.getType()));
    }

    @Override
    public void convert(BaseViewHolder helper, CardListBean.CardBean item) {
        helper.setText(R.id.stateText, item.getState());
        helper.setText(R.id.rewardText, item.getReward());
        ImageView iv_image = helper.getView(R.id.image);
        Glide.with(context).load(item.getImage()).placeholder(R.mipmap.guagua_bg).into(iv_image);

        // Rows are recycled, so both branches set the lock visibility and the root listener every
        // time. While locked, the root listener is cleared so only the lock overlay responds, with
        // a toast.
        if (isCountdownLocked()) {
            helper.setVisible(R.id.lock, true);
            helper.getView(R.id.lock).setOnClickListener(v ->
                    ToastUtils.showShort("刮刮卡冷却中，先去其他地方赚钱吧"));
            helper.getView(R.id.root_rv).setOnClickListener(null);

            // Replaces the state text set above; a countdown of 125 shows the wait text with
            // 02:04.
            helper.setText(R.id.stateText, "请等待 " + formatCountdown(card.getCountdown()));
        } else {
            helper.setVisible(R.id.lock, false);
            helper.getView(R.id.root_rv).setOnClickListener(v -> onCardClick(item, v));
        }
    }

    public final String formatCountdown(long seconds) {
        int min = (int) (seconds / 60L);
        // Shows one second less than given, borrowing from minutes: 125 gives min 2 and sec 4, so
        // 02:04; 120 gives sec -1, which becomes 01:59.
        int sec = (int) (seconds % 60L) - 1;
        if (sec < 0) {
            min--;
            sec = 59;
            if (min < 0) min = 59;
        }
        return String.format(java.util.Locale.CHINESE, "%02d", min) + ':'
                + String.format(java.util.Locale.CHINESE, "%02d", sec);
    }

    public boolean isCountdownLocked() {
        // All three must hold; a positive countdown on an unlocked card, or a locked card at zero,
        // draws rows unlocked.
        return card != null && card.getCountdown() > 0L && card.isLocked();
    }

    public boolean isAdMode() {
        return card != null && card.isShowAd();
    }

    /**
     * Call again whenever fresh card data arrives; the previous timer is cancelled first even if
     * the new card is not locked.
     */
    public void bindCard(CardListBean card) {
        this.card = card;
        if (countDownTimer != null) countDownTimer.cancel();

        if (isCountdownLocked()) {
            // A countdown of 90 makes a 90000 ms timer ticking each second; each tick lowers the
            // stored countdown by one and redraws every row.
            long millisInFuture = card.getCountdown() * 1000L;
            countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    CardListBean card = GuaListAdapter.this.card;
                    if (card != null) {
                        card.setCountdown(card.getCountdown() - 1L);
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void onFinish() {
                    CardListBean card = GuaListAdapter.this.card;
                    if (card != null) {
                        // Clearing the lock makes the next redraw take the unlocked branch in
                        // convert, which reattaches the click listeners.
                        card.setLocked(false);
                        card.setCountdown(0L);
                    }
                    notifyDataSetChanged();
                }
            }.start();
        }
    }


}
