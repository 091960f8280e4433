/*
 * Connects the earning-tasks page to MakeMoneyRepository. The view model creates the repository,
 * registers itself as its callback and forwards every load and action call to it unchanged. Each
 * successful result becomes one call on the page's MakeMoneyView, chosen by the result's runtime
 * type. Errors only close the loading indicator.
 */
package com.dorrivik.guagua.money.viewModel;

import com.lanxi.base.viewmodel.MvvmBaseViewModel;
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.mine.api.bean.AllFixedTimeCoinBean;
import com.dorrivik.guagua.mine.api.bean.BalanceBean;
import com.dorrivik.guagua.mine.api.bean.MyInfoBean;
import com.dorrivik.guagua.money.bean.SignInfo;
import com.dorrivik.guagua.money.bean.TaskInfo;

import app.util.LoadingUtils;
import app.base.presenter.BasePresenter;
import app.money.repository.MakeMoneyRepository;

import java.util.List;

public class MakeMoneyViewModel extends MvvmBaseViewModel<MakeMoneyViewModel.MakeMoneyView, MakeMoneyRepository> implements BasePresenter.Callback {

    /**
     * Page-side contract; each method receives one kind of result routed from onSuccess.
     */
    public interface MakeMoneyView {
        void showTasks(List<TaskInfo> tasks);

        void showEmpty();

        void refreshInfo(MyInfoBean myInfoBean);

        void showCoinCollection(CoinCollectionResultBean collectionResultBean);

        void showSignInfo(SignInfo signInfo);

        void showBalance(BalanceBean balanceBean);

        void showFixedTimeCoin(AllFixedTimeCoinBean allFixedTimeCoinBean);

    }

    /**
     * Registering here means the repository exists and knows its callback before any loader method
     * can be called.
     */
    public MakeMoneyViewModel() {
        model = new MakeMoneyRepository();
        model.register(this);
    }

    @Override
    public void onSuccess(BasePresenter basePresenter, Object data) {
        // Results that arrive after the page has detached are dropped.
        MakeMoneyView viewRef = getPageView();
        if (viewRef == null) {
            return;
        }
        if (data != null) {
            // Types are checked in this order. Any List is taken to be a task list without
            // checking its elements, and a non-null object of any unlisted type is silently
            // ignored.
            if(data instanceof List){
                viewRef.showTasks((List<TaskInfo>)data);
            }else if(data instanceof SignInfo){
                viewRef.showSignInfo((SignInfo)data);
            }else if(data instanceof CoinCollectionResultBean){
                viewRef.showCoinCollection((CoinCollectionResultBean)data);
            }else if(data instanceof MyInfoBean){
                viewRef.refreshInfo((MyInfoBean)data);
            }else if(data instanceof BalanceBean){
                viewRef.showBalance((BalanceBean)data);
            }else if(data instanceof AllFixedTimeCoinBean){
                viewRef.showFixedTimeCoin((AllFixedTimeCoinBean)data);
            }
        }else{
            // A null result is reported as the empty state, whichever request produced it.
            viewRef.showEmpty();
        }
    }

    @Override
    public void onError(BasePresenter basePresenter, String msg) {
        // The page receives no message; the error text in msg is not used.
        LoadingUtils.dismiss();
    }

    public void loadData() {
        model.loadData();
    }

    /**
     * The method string and ItemCallback are passed through unchanged.
     */
    public void loadItem(String method, MakeMoneyRepository.ItemCallback callback) {
        model.loadItem(method, callback);
    }

    /**
     * The Runnable is handed to the repository, which decides how and where it runs; executeOnMain
     * below does the same with its own repository method.
     */
    public void execute(Runnable task) {
        model.execute(task);
    }

    public void executeOnMain(Runnable task) {
        model.executeOnMain(task);
    }

    public void loadSign() {
        model.loadSign();
    }

    public void completeQuest(String source) {
        model.completeQuest(source);
    }

    public void loadBalance() {
        model.loadBalance();
    }

    public void loadInfo() {
        model.loadInfo();
    }

    public void loadFixedTime() {
        model.loadFixedTime();
    }

    public void collectQuestCoin(int source) {
        model.collectQuestCoin(source);
    }

    /**
     * The caller's ResultCallback is handed to the repository unchanged, as in the weather and
     * air-quality variants below.
     */
    public void completeWatching(MakeMoneyRepository.ResultCallback callback) {
        model.completeWatching(callback);
    }

    public void completeDailyWeather(MakeMoneyRepository.ResultCallback callback) {
        model.completeDailyWeather(callback);
    }

    public void completeDailyAqi(MakeMoneyRepository.ResultCallback callback) {
        model.completeDailyAqi(callback);
    }

    public void refreshAll() {
        model.refreshAll();
    }

    public void refreshUser() {
        model.refreshUser();
    }

    public void reset() {
        model.reset();
    }

    public void signIn() {
        model.signIn();
    }

    public void collectMultipleSignCoin() {
        model.collectMultipleSignCoin();
    }

}
