/*
 * Binds each TaskInfo to a task row: title, intro, coin reward, optional daily progress, an icon
 * chosen by source, and an action button whose text, colours and background follow the task
 * status. Pending tasks from the timed sources read their last completion time from MMKV. While
 * the cooldown from INTERVAL_BY_SOURCE has not passed, they show a mm:ss countdown. A
 * CountDownTimer drives that countdown and is kept in the button's tag, so a later bind can cancel
 * it. Row taps are throttled and routed through handleRootClick, which sends logged-out users to
 * the login screen, ignores completed tasks and otherwise calls the registered
 * OnTaskClickListener.
 */
package com.dorrivik.guagua.money.view.adapter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.guagua.LoginMainActivity;
import com.dorrivik.guagua.money.bean.TaskInfo;
import com.dorrivik.wtjs.R;
import com.tencent.mmkv.MMKV;

import app.util.UserSession;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.MapUtils;
import base.util.ClickUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;


public class MakeMoneyAdapter extends BaseQuickAdapter<TaskInfo, BaseViewHolder> {

    // 任务来源 -> 图标资源
    public static final Map<Integer, Integer> ICON_RES_BY_SOURCE = MapUtils.newHashMap(
            Pair.create(2, R.mipmap.task_watch_ad_video),
            Pair.create(3, R.mipmap.task_short_video),
            Pair.create(4, R.mipmap.task_small_video),
            Pair.create(5, R.mipmap.task_card),
            Pair.create(6, R.mipmap.task_wechat),
            Pair.create(7, R.mipmap.task_withdraw),
            Pair.create(8, R.mipmap.task_medal),
            Pair.create(9, R.mipmap.task_charge),
            Pair.create(12, R.mipmap.task_treasure),
            Pair.create(19, R.mipmap.entry_play),
            Pair.create(20, R.mipmap.entry_kankan),
            Pair.create(21, R.mipmap.entry_mini),
            Pair.create(22, R.mipmap.task_notify),
            Pair.create(23, R.mipmap.entry_card),
            Pair.create(24, R.mipmap.entry_novel),
            Pair.create(25, R.mipmap.entry_card),
            Pair.create(26, R.mipmap.task_treasure),
            Pair.create(27, R.mipmap.entry_mini),
            Pair.create(28, R.mipmap.entry_mini),
            Pair.create(29, R.mipmap.entry_mini)
    );

    /**
     * Receives row taps that pass the login and status checks; while it is null, taps are dropped
     * after those checks.
     */
    public OnTaskClickListener listener;

    // 需要本地冷却倒计时的任务来源
    public static final List<Integer> TIMED_SOURCES = Arrays.asList(
            2, 28, 29
    );

    // 定时任务上次完成时间在 MMKV 中的 key
    public static final Map<Integer, String> TIME_KEY_BY_SOURCE = MapUtils.newHashMap(
            Pair.create(2, "last_video_quest_time"),
            Pair.create(28, "last_aqi_quest_time"),
            Pair.create(29, "last_weather_quest_time")
    );

    // 定时任务冷却时长（毫秒）
    public static final Map<Integer, Long> INTERVAL_BY_SOURCE = MapUtils.newHashMap(
            Pair.create(2, 300_000L),
            Pair.create(28, 1_800_000L),
            Pair.create(29, 1_800_000L)
    );

    /**
     * Every row inflates view_make_money_item; data is the initial list handed to the base
     * adapter.
     */
    public MakeMoneyAdapter(List<TaskInfo> data) {
        super(R.layout.view_make_money_item, data);
    }

    /**
     * Runs on each bind, including when a recycled row view is reused for another task. So every
     * piece of state a previous task may have left on the views (visibility, timer, animation,
     * click handling) is reset or overwritten here.
     */
    @Override
    public void convert(BaseViewHolder helper, TaskInfo item) {
        TextView tvTitle = helper.getView(R.id.tv_task_title);
        TextView tvIntro = helper.getView(R.id.tv_card_intro);
        TextView tvGold = helper.getView(R.id.tv_gain_num);
        TextView mvBtn = helper.getView(R.id.mv_btn);
        TextView totalTv = helper.getView(R.id.total_tv);
        TextView completionTv = helper.getView(R.id.completion_tv);
        ImageView ivTaskIcon = helper.getView(R.id.iv_task_icon);
        LinearLayout numll = helper.getView(R.id.num_ll);
        TextView tvNotSet = helper.getView(R.id.not_set_view);
        View rootRv = helper.getView(R.id.root_rv);

        tvTitle.setText(item.getTitle());
        tvIntro.setText(item.getIntroduction());
        tvGold.setText("+" + item.getCoins());

        // A positive daily repeat count shows the completed/total pair; zero or a negative count
        // hides the whole counter row.
        if (item.getDailyRepeats() > 0) {
            numll.setVisibility(View.VISIBLE);
            totalTv.setText(String.valueOf(item.getDailyRepeats()));
            completionTv.setText(String.valueOf(item.getCompletionTimes()));
        } else {
            numll.setVisibility(View.GONE);
        }
        tvNotSet.setVisibility(View.GONE);

        // Sources missing from ICON_RES_BY_SOURCE give a null id here, and the image view is then
        // left as it was.
        Integer resId = ICON_RES_BY_SOURCE.get(item.getSource());
        if (resId != null && ivTaskIcon != null) {
            ivTaskIcon.setImageResource(resId);
        }
        // 倒计时结束后重新挂到根布局上的点击
        View.OnClickListener rootClick = v -> handleRootClick(item, v);

        // 根布局点击 1 秒节流后按 handleRootClick 的检查回调监听
        com.jakewharton.rxbinding3.view.RxView.clicks(rootRv)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> dispatchClick(item, rootRv));

        // 取消并清除按钮上残留的倒计时
        CountDownTimer oldTimer = (CountDownTimer) mvBtn.getTag(R.id.videoCountDownTimerKey);
        // A recycled button can still carry the timer of the task it showed before; cancelling it
        // stops that timer from writing its countdown onto this task's button.
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        mvBtn.setTag(R.id.videoCountDownTimerKey, null);
        // 只有待完成的提现任务呼吸缩放，清除复用按钮上残留的动画
        if (item.getSource() != 7 || item.getStatus() != 0) {
            mvBtn.clearAnimation();
        }

        // Status 0 is the pending state with cooldown and withdraw handling, 1 shows the claim
        // style and 2 the finished style; any other value leaves the button text and style
        // untouched.
        if (item.getStatus() == 0) {
            if (UserSession.isLoggedIn() && TIMED_SOURCES.contains(item.getSource())) {
                // 定时任务（视频、空气质量、天气）冷却期内显示本地倒计时
                long lastTime = MMKV.defaultMMKV().getLong(TIME_KEY_BY_SOURCE.get(item.getSource()), -1);
                // diff is the current time minus the moment the cooldown ends. Example: source 2
                // completed 100 s ago with a 300 000 ms interval gives diff = -200 000, so the
                // countdown runs and shows 03:20. With no stored time, lastTime is -1, the end
                // lies in the distant past, diff is positive and the button shows the ready state.
                long diff = System.currentTimeMillis() - (lastTime + INTERVAL_BY_SOURCE.get(item.getSource()));
                if (diff < 0) {
                    long absDiff = Math.abs(diff);
                    // Whole seconds left are split into minutes and seconds; 200 000 ms gives 200
                    // s, which is 3 min 20 s.
                    long totalSec = absDiff / 1000;
                    long min = totalSec / 60;
                    long sec = totalSec % 60;
                    mvBtn.setText(String.format("%02d:%02d", min, sec));
                    mvBtn.setTextColor(getContext().getResources().getColor(R.color.white));
                    // Counts down the remaining absDiff in one-second ticks, reformatting the same
                    // mm:ss text on each tick.
                    CountDownTimer timer = new CountDownTimer(absDiff, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // 页面已销毁：停止倒计时，不再持有按钮和页面
                            if (!ActivityUtils.isActivityAlive(getContext())) {
                                // Once the hosting page is no longer alive, the timer stops itself
                                // instead of touching the button.
                                cancel();
                                return;
                            }
                            long totalSecLeft = millisUntilFinished / 1000;
                            long minLeft = totalSecLeft / 60;
                            long secLeft = totalSecLeft % 60;
                            mvBtn.setTextColor(getContext().getResources().getColor(R.color.white));
                            mvBtn.setText(String.format("%02d:%02d", minLeft, secLeft));
                        }

                        @Override
                        public void onFinish() {
                            mvBtn.setText("去完成");
                            mvBtn.setTextColor(getContext().getResources().getColor(R.color.task_btn_done_text));
                            mvBtn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_go_done));
                            // When the cooldown ends, the row becomes tappable again through the
                            // same handleRootClick path.
                            rootRv.setOnClickListener(rootClick);
                        }
                    };
                    timer.start();
                    // Row taps are cleared while the cooldown runs, and the button takes the
                    // shape_done background while waiting.
                    rootRv.setOnClickListener(null);
                    mvBtn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_done));
                    // Stored so the next bind of this view can find and cancel this timer.
                    mvBtn.setTag(R.id.videoCountDownTimerKey, timer);
                } else {
                    mvBtn.setText("去完成");
                    mvBtn.setTextColor(getContext().getResources().getColor(R.color.task_btn_done_text));
                    mvBtn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_go_done));
                }
            } else {
                // 未登录或非定时任务：按“去完成”样式展示
                mvBtn.setText("去完成");
                mvBtn.setTextColor(getContext().getResources().getColor(R.color.task_btn_done_text));
                mvBtn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_go_done));

                // 提现任务：按钮呼吸缩放动画
                if (item.getSource() == 7) {
                    mvBtn.setText("立即提现");
                    Animation animation = mvBtn.getAnimation();
                    // Any finite animation left on the button is cancelled. A new pulse starts
                    // only when no animation exists or the previous one has ended, so rebinding a
                    // withdraw row keeps its running infinite pulse instead of restarting it.
                    if (animation != null && animation.getRepeatCount() != Animation.INFINITE) {
                        animation.cancel();
                    }
                    if (animation == null || animation.hasEnded()) {
                        // Scales from 90% to 100% around the button's bottom-left corner, one
                        // second per direction, reversing forever.
                        ScaleAnimation scale = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
                        scale.setDuration(1000);
                        scale.setRepeatMode(Animation.REVERSE);
                        scale.setRepeatCount(Animation.INFINITE);
                        mvBtn.startAnimation(scale);
                    }
                }
            }
        } else if (item.getStatus() == 1) {
            // status == 1：显示“立即领取”
            mvBtn.setText("立即领取");
            mvBtn.setTextColor(getContext().getResources().getColor(R.color.white));
            mvBtn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_reciver));
        } else if (item.getStatus() == 2) {
            // status == 2：显示“已完成”
            mvBtn.setText("已完成");
            mvBtn.setTextColor(getContext().getResources().getColor(R.color.white));
            mvBtn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_done));
        }
    }

    /** 根布局点击：未登录跳转登录页，已完成的任务不处理，否则回调监听 */
    private void handleRootClick(TaskInfo item, View v) {
        // The login check comes before the status check, so logged-out users reach the login
        // screen even for finished tasks.
        ClickUtils.preventRepeat(v);
        if (!UserSession.isLoggedIn()) {
            getContext().startActivity(new Intent(getContext(), LoginMainActivity.class));
            return;
        }
        if (item.getStatus() == 2) {
            return; // 已完成，不处理
        }
        if (listener != null) listener.onTaskClick(item);
    }

    /** 节流后的根布局点击，同样经过登录和完成状态检查 */
    private void dispatchClick(TaskInfo item, View v) throws Exception {
        // Target of the throttled RxView stream; it forwards to handleRootClick so both tap routes
        // share the same checks.
        handleRootClick(item, v);
    }

    /**
     * Replaces any previous listener; passing null makes accepted taps do nothing.
     */
    public void setOnTaskClickListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

    public interface OnTaskClickListener {
        void onTaskClick(TaskInfo taskInfo);
    }
}
