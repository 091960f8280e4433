/*
 * Holds the text shown on the profile tab as LiveData, with defaults until data arrives, and
 * relays presenter results to the page's MineListener. load() starts the presenter. onSuccess
 * updates the coin and valuation LiveData from a balance result before notifying the page, and
 * passes profile info straight to the page.
 */
package com.dorrivik.guagua.mine;

import androidx.lifecycle.MutableLiveData;

import com.lanxi.base.viewmodel.MvvmBaseViewModel;
import com.dorrivik.guagua.mine.api.bean.BalanceBean;
import com.dorrivik.guagua.mine.api.bean.MyInfoBean;

import app.base.presenter.BasePresenter;
import app.mine.presenter.MinePresenter;

import java.math.RoundingMode;

public class MineViewModel extends MvvmBaseViewModel<MineViewModel.MineListener, MinePresenter> implements BasePresenter.PresenterListener {
    /**
     * Initial values shown before any load; the coin and valuation values are replaced in
     * onSuccess.
     */
    public MutableLiveData<String> loginStateLiveData = createLiveData("立即登录");
    public MutableLiveData<String> coinsLiveData = createLiveData("0");
    public MutableLiveData<String> valuationLiveData = createLiveData("0.00");

    public MineViewModel() {
        model = new MinePresenter();
        model.setListener(this);
    }

    @Override
    public void onSuccess(BasePresenter presenter, Object data) {
        // With no page view attached the result is dropped entirely, LiveData updates included.
        // Result types other than the two beans are ignored.
        if (getPageView() != null) {
            if (data instanceof MyInfoBean) {
                getPageView().refreshInfo((MyInfoBean) data);
            }else if (data instanceof BalanceBean) {
                BalanceBean balanceBean = (BalanceBean) data;
                setCoins(balanceBean.getTotalCoins().toString());
                // Truncates toward zero to two places, e.g. 12.349 becomes 12.34 and 5 becomes
                // 5.00.
                setValuation(balanceBean.getValuation().setScale(2, RoundingMode.DOWN).toPlainString());
                getPageView().onBalanceLoaded(balanceBean);
            }
        }
    }

    /**
     * Errors are swallowed, so the defaults or the last values stay on screen.
     */
    @Override
    public void onError(BasePresenter presenter, String error) {
    }

    public void load() {
        model.load();
    }

    public MutableLiveData<String> getValuationLiveData() {
        return valuationLiveData;
    }

    public MutableLiveData<String> getCoinsLiveData() {
        return coinsLiveData;
    }

    public MutableLiveData<String> getLoginStateLiveData() {
        return loginStateLiveData;
    }

    /**
     * These setters use setValue, which LiveData requires to be called on the main thread.
     */
    public void setValuation(String valuation) {
        valuationLiveData.setValue(valuation);
    }

    public void setCoins(String coins) {
        coinsLiveData.setValue(coins);
    }

    public interface MineListener {
        void refreshInfo(MyInfoBean infoBean);

        void onBalanceLoaded(BalanceBean bean);
    }
}
