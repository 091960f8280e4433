/*
 * Forwards ChargeActivity's requests to a ChargeRepository and routes each update object from it
 * back to the activity's ChargeCallback by runtime type.
 */
package com.dorrivik.guagua.activity;

import com.lanxi.base.viewmodel.MvvmBaseViewModel;
import com.dorrivik.guagua.activity.bean.ChargeCoinBean;
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.home.bean.SyncChargeBean;
import com.dorrivik.guagua.mine.api.bean.BalanceBean;

import app.base.presenter.BasePresenter;
import lib.app.common.data.ChargeRepository;

import java.util.List;

public class ChargeViewModel extends MvvmBaseViewModel<ChargeViewModel.ChargeCallback, ChargeRepository> implements
        BasePresenter.Observer {

    /**
     * Registers as the repository's observer before any request can be issued.
     */
    public ChargeViewModel() {
        model = new ChargeRepository();
        model.addObserver(this);
    }

    @Override
    public void onMessage(BasePresenter presenter, String message) {

    }

    /**
     * An update is dropped when no view is attached or the object is null. Type checks run in
     * order, and any List is cast unchecked to the bubble list.
     */
    @Override
    public void onUpdate(BasePresenter presenter, Object object) {
        if(getView() != null && object != null) {
            if(object instanceof  SyncChargeBean) {
                getView().getExchangeSuccess((SyncChargeBean) object);
            } else if (object instanceof CoinCollectionResultBean) {
                getView().getBonusSuccess((CoinCollectionResultBean) object);
            } else if (object instanceof BalanceBean) {
                getView().getBalanceSuccess((BalanceBean) object);
            } else if(object instanceof List) {
                getView().getChargeBubbleSuccess((List<ChargeCoinBean>) object);
            }
        }
    }

    public void loadBalance() {
        model.loadBalance();
    }

    /**
     * The test parameter carries the "1"/"0" VIP flag from the activity.
     */
    public void startExchange(String test, String timeStamp, String gradeType) {
        model.startExchange(test, timeStamp, gradeType);
    }

    public void submitBonusExchange(String bonus) {
        model.submitBonus(bonus);
    }

    public void refreshCharge() {
        model.refresh();
    }

    /**
     * The activity handles the collection result in the given listener.
     */
    public void fetchChargeBubble(String userItemId, ChargeRepository.BonusCallback listener) {
        model.collectBubble(userItemId, listener);
    }

    public interface ChargeCallback {
        void getExchangeSuccess(SyncChargeBean bean);
        void getBonusSuccess(CoinCollectionResultBean response);
        void getBalanceSuccess(BalanceBean bean);
        void getChargeBubbleSuccess(List<ChargeCoinBean> bubbleBean);
    }
}
