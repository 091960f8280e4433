/*
 * Forwards home-screen requests to a WalkPresenter and turns its results into callbacks on the
 * attached view. The constructor registers this object, so every presenter reply comes back
 * through onResult. There the reply is dispatched by its runtime type; login data is saved before
 * the view is told. Errors are only logged, so the view gets no failure callback.
 */
package com.dorrivik.guagua.home;

import android.util.Log;

import com.lanxi.base.viewmodel.MvvmBaseViewModel;
import com.dorrivik.guagua.AppApplication;
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.home.bean.SyncChargeBean;
import com.dorrivik.guagua.login.api.bean.LoginDataBean;
import com.dorrivik.guagua.login.api.bean.TotalGuideDataBean;
import com.dorrivik.guagua.walk.bean.CheckRedShowBean;

import app.base.presenter.BasePresenter;
import app.walk.presenter.WalkPresenter;
import app.util.UserSession;
import app.util.umeng.UmengUtils;
import app.coin.CoinPresenter;

public class HomeViewModel extends MvvmBaseViewModel<HomeViewModel.HomeViewCallback, WalkPresenter> implements BasePresenter.ResultListener {

    public interface HomeViewCallback {
        void initSuccessfully();

        void syncChargeSuccsess(SyncChargeBean bean);

        void checkRedSuccess(CheckRedShowBean bean);

        void collectNewBeeCoinSucc(CoinCollectionResultBean bean);

        void getGuideData(TotalGuideDataBean dataBeans);
    }

    public HomeViewModel() {
        // Registering here is what routes the presenter's onResult and onError calls to this view
        // model.
        model = new WalkPresenter();
        model.register(this);
    }

    @Override
    public void onResult(BasePresenter basePresenter, Object result) {
        HomeViewCallback callback = getView();
        // Replies that arrive after the view is detached are dropped.
        if (callback == null) {
            return;
        }
        if (result instanceof SyncChargeBean) {
            callback.syncChargeSuccsess((SyncChargeBean) result);
        } else if (result instanceof LoginDataBean) {
            LoginDataBean bean = (LoginDataBean) result;
            // The session is saved before initSuccessfully, so the view can read the saved login
            // data in that callback.
            UserSession.saveLoginData(bean);
            UmengUtils.onLogin(bean.getUserId()+"");
            callback.initSuccessfully();
        } else if (result instanceof CheckRedShowBean) {
            callback.checkRedSuccess((CheckRedShowBean) result);
        } else if (result instanceof CoinCollectionResultBean) {
            CoinCollectionResultBean bean = (CoinCollectionResultBean) result;
            Integer vmSource = bean.getVmSource();
            // Only a vmSource of 3 reaches the view; a null or any other value is ignored, and the
            // null check avoids unboxing a null Integer.
            if (vmSource != null && vmSource == 3) {
                callback.collectNewBeeCoinSucc(bean);
            }
        } else if (result instanceof TotalGuideDataBean) {
            callback.getGuideData((TotalGuideDataBean) result);
        }
    }

    @Override
    public void onError(BasePresenter basePresenter, String msg) {
        // The message is not passed on; the view is never told a request failed.
        Log.e("qqqq", msg);
    }

    public void checkRedShow() {
        model.checkRedPackage();
    }

    public void loadGuideData() {
        model.loadGuide();
    }

    /**
     * Unlike the other requests, this one hands the caller's own callback to the presenter.
     */
    public void collectVideoNewBeeCoin(CoinPresenter.CoinCollectCallback callback) {
        model.collectCoinAndNotify(callback);
    }

    public void collectNewBeeCoin() {
        model.collectCoin();
    }

    public void initLogin() {
        model.initLogin();
    }

    public void syncCharge(String status, String time, String percentage) {
        model.syncCharge(status, time, percentage);
    }
}
