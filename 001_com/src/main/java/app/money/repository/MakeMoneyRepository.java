/*
 * Loads the money tab's tasks, sign-in state, user info, balance and timed coins, and runs task
 * claims, pushing page results to the registered listener. Every request goes through observer(),
 * which hands the reply's data to a lambda and sends any failure to showError. Claims and sign-ins
 * reload the task list or the sign state after they succeed, so one action can produce several
 * showSuccess calls that the listener must tell apart by data type. signInfo is cached from
 * loadSign and read by the collectPrerogativeCoin branch of loadItem.
 */
package app.money.repository;

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.mine.api.MineApi;
import com.dorrivik.guagua.money.api.MakeMoneyApi;
import com.dorrivik.guagua.money.bean.SignInfo;
import com.dorrivik.network_api.errorhandler.ExceptionHandle;
import com.tencent.mmkv.MMKV;

import app.network.base.observer.ApiObserver;
import app.network.base.response.BaseResponse;
import app.base.presenter.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.function.Consumer;

/**
 * The money tab's data: tasks, sign-in, task coins and balance from MakeMoneyApi and MineApi. Page
 * results go out through showSuccess/showError; single calls answer their own callback.
 */
public class MakeMoneyRepository extends BasePresenter {

    public interface ItemCallback {
        void onItem(Object data);
    }

    public interface ResultCallback {
        void onResult(CoinCollectionResultBean result);
    }

    private final MakeMoneyApi api = MakeMoneyApi.getInstance();
    /**
     * Set only by a successful loadSign and cleared by reset. collectPrerogativeCoin reads its id,
     * so that call needs a loadSign that has already succeeded.
     */
    private SignInfo signInfo;

    public void loadData() {
        api.getAllTask(observer(this::showSuccess));
    }

    public void loadSign() {
        api.getSignInfo(observer(data -> {
            // The cache is filled before showSuccess, so a listener that reacts by collecting the
            // prerogative coin already finds it.
            signInfo = data;
            showSuccess(data);
        }));
    }

    public void loadBalance() {
        MineApi.getInstance().getBalance(observer(this::showSuccess));
    }

    public void loadInfo() {
        MineApi.getInstance().getMyInfo(observer(this::showSuccess));
    }

    public void loadFixedTime() {
        MineApi.getInstance().getFixedTimeCoins(observer(this::showSuccess));
    }

    /** Claims the coins of a completed task. */
    public void collectQuestCoin(int source) {
        // On success the listener first gets the coin result and then, when the reload finishes,
        // the task list from loadData.
        api.getCllectQuestCoin(source, observer(data -> {
            showSuccess(data);
            loadData();
        }));
    }

    /** Reports a task of the given source as done. */
    public void completeQuest(String source) {
        // The completion reply is dropped; only the refreshed task list reaches the listener.
        api.completeQuest(source, observer(data -> loadData()));
    }

    /** Runs the MakeMoneyApi call of that name that takes no task argument. */
    public void loadItem(String method, ItemCallback callback) {
        // Only a successful reply reaches callback; a failure goes to showError and the page
        // listener. A name that matches no case requests nothing, so callback is never called.
        ApiObserver item = observer(callback::onItem);
        switch (method) {
            case "getCompleteSharing": api.getCompleteSharing(item); break;
            case "completeNotification": api.completeNotification(item); break;
            case "completeTreasureHunting": api.completeTreasureHunting(item); break;
            case "getCompleteOpeningReminder": api.getCompleteOpeningReminder(item); break;
            case "completeRedPackage": api.completeRedPackage(item); break;
            case "getShareData": api.getShareData(item); break;
            case "getGameBalance": api.getGameBalance(item); break;
            case "collectPrerogativeCoin": api.collectPrerogativeCoin(signInfo.getPrerogativeCoin().getId(), item); break;
        }
    }

    /** Video task: the coins come at once, and the task's cooldown starts. */
    public void completeWatching(ResultCallback callback) {
        // After a success, last_video_quest_time in MMKV becomes the current time, then callback
        // gets the coin result, then the task list reloads.
        api.getCompleteWatching(timed("last_video_quest_time", callback));
    }

    public void completeDailyWeather(ResultCallback callback) {
        api.completeDailyWeather(timed("last_weather_quest_time", callback));
    }

    public void completeDailyAqi(ResultCallback callback) {
        api.completeDailyAqi(timed("last_aqi_quest_time", callback));
    }

    /** Today's sign-in. */
    public void signIn() {
        // A sign-in is followed by loadSign, so the listener gets the sign-in result and later the
        // fresh SignInfo.
        api.getSignIn(observer(data -> {
            showSuccess(data);
            loadSign();
        }));
    }

    /** The doubled coins of today's sign-in. */
    public void collectMultipleSignCoin() {
        api.collectMultipleSignCoin(observer(data -> {
            showSuccess(data);
            loadSign();
        }));
    }

    public void refreshAll() {
        // Four requests run at once (tasks, sign, info and balance). Their replies reach the
        // listener in whatever order they finish.
        loadData();
        loadSign();
        refreshUser();
    }

    public void refreshUser() {
        loadInfo();
        loadBalance();
    }

    public void reset() {
        signInfo = null;
    }

    public void execute(Runnable task) {
        // Runs the task on RxJava's io scheduler. Nothing here disposes it or ties it to this
        // repository's life.
        Schedulers.io().scheduleDirect(task);
    }

    public void executeOnMain(Runnable task) {
        // Posts the task to the Android main thread through RxJava's scheduler.
        AndroidSchedulers.mainThread().scheduleDirect(task);
    }

    private ApiObserver<BaseResponse<CoinCollectionResultBean>> timed(String key, ResultCallback callback) {
        return observer(data -> {
            // The timestamp is written before the callback runs, so anything the callback reads
            // under key is already the new time.
            MMKV.defaultMMKV().encode(key, System.currentTimeMillis());
            callback.onResult(data);
            loadData();
        });
    }

    /**
     * Only response.getData() is passed on, and code and msg are not checked here. A reply without
     * data passes null.
     */
    private <T> ApiObserver<BaseResponse<T>> observer(Consumer<T> onData) {
        return new ApiObserver<BaseResponse<T>>(this) {
            @Override
            public void onNext(BaseResponse<T> response) {
                onData.accept(response.getData());
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseThrowable e) {
                // Failures from every call, including loadItem's and the timed ones, all end up in
                // the one page listener.
                showError(e.getMessage());
            }
        };
    }
}
