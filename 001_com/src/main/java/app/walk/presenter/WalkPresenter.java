/*
 * Each method starts one request through the HomeApi, LoginApi or WalkApi singletons, with an
 * ApiObserver bound to this presenter. Errors always go to showError with the exception message.
 * Most successes go to showSuccess, so a view receives several bean types on one channel and must
 * tell them apart by type. collectCoinAndNotify is the exception: it delivers to a callback
 * supplied by the caller. Every success handler drops a null response or null data without
 * reporting anything.
 */
package app.walk.presenter;

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.home.api.HomeApi;
import com.dorrivik.guagua.home.bean.SyncChargeBean;
import com.dorrivik.guagua.login.api.LoginApi;
import com.dorrivik.guagua.login.api.bean.LoginDataBean;
import com.dorrivik.guagua.login.api.bean.TotalGuideDataBean;
import com.dorrivik.guagua.walk.api.WalkApi;
import com.dorrivik.guagua.walk.bean.CheckRedShowBean;
import com.dorrivik.network_api.errorhandler.ExceptionHandle;

import app.base.presenter.BasePresenter;
import app.coin.CoinPresenter;
import app.network.base.observer.ApiObserver;
import app.network.base.response.BaseResponse;

public class WalkPresenter extends BasePresenter<Object> {
    /**
     * Nothing runs at setup; each request starts only when its method is called.
     */
    @Override
    public void init() {

    }

    public void checkRedPackage() {
        WalkApi.getInstance().checkRedPackageShow(new ApiObserver<BaseResponse<CheckRedShowBean>>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                showError(ex.getMessage());
            }

            @Override
            public void onNext(BaseResponse<CheckRedShowBean> response) {
                if (response != null && response.getData() != null) {
                    showSuccess(response.getData());
                }
            }
        });

    }

    /**
     * Same request as LoginPresenter.init, but errors show no toast and null data is skipped.
     */
    public void initLogin() {
        LoginApi.getInstance().init(new ApiObserver<BaseResponse<LoginDataBean>>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                showError(ex.getMessage());
            }

            @Override
            public void onNext(BaseResponse<LoginDataBean> response) {
                if (response != null && response.getData() != null) {
                    showSuccess(response.getData());
                }
            }
        });
    }

    /**
     * status is final so the anonymous observer can capture it. It is then written onto the
     * returned bean, so calling syncCharge("1", ...) delivers a SyncChargeBean whose status is
     * "1", whatever the server sent.
     */
    public void syncCharge(final String status, String time, String percentage) {
        HomeApi.getInstance().getSyncCharge(status, time, percentage, new ApiObserver<BaseResponse<SyncChargeBean>>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                showError(ex.getMessage());
            }

            @Override
            public void onNext(BaseResponse<SyncChargeBean> response) {
                if (response != null && response.getData() != null) {
                    response.getData().setStatus(status);
                    showSuccess(response.getData());
                }
            }
        });

    }

    /**
     * Hits the same endpoint as collectCoin but hands the bean to callback instead of showSuccess,
     * and leaves vmSource untouched. On null data the callback is never called, so the caller gets
     * no reply.
     */
    public void collectCoinAndNotify(final CoinPresenter.CoinCollectCallback callback) {
        WalkApi.getInstance().collectNewBeeCoin(new ApiObserver<BaseResponse<CoinCollectionResultBean>>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                showError(throwable.getMessage());
            }

            @Override
            public void onNext(BaseResponse<CoinCollectionResultBean> response) {
                if (response == null || response.getData() == null) {
                    return ;
                }
                callback.onCoinCollected(response.getData());
            }
        });

    }

    public void collectCoin() {
        WalkApi.getInstance().collectNewBeeCoin(new ApiObserver<BaseResponse<CoinCollectionResultBean>>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                showError(throwable.getMessage());
            }

            @Override
            public void onNext(BaseResponse<CoinCollectionResultBean> response) {
                if (response == null || response.getData() == null) {
                    return ;
                }

                // Sets vmSource to 3 before showSuccess; this is the only change this path makes
                // to the bean.
                response.getData().setVmSource(3);
                showSuccess(response.getData());
            }
        });
    }

    //获取新手教程
    public void loadGuide() {
        // The result reaches showSuccess as a TotalGuideDataBean, alongside the other bean types
        // this presenter sends there.
        LoginApi.getInstance().getGuideData(new ApiObserver<BaseResponse<TotalGuideDataBean>>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                showError(ex.getMessage());
            }

            @Override
            public void onNext(BaseResponse<TotalGuideDataBean> response) {
                if (response != null && response.getData() != null) {
                    showSuccess(response.getData());
                }

            }
        });
    }

}
