/*
 * Loads the account screen by issuing two MineApi requests, one for personal info and one for the
 * balance, and feeding each result separately into loadSuccess. Because the presenter is raw, that
 * one callback receives both a MyInfoBean and a BalanceBean. Historic steps are fetched on demand
 * and go to a caller-supplied listener instead.
 */
package app.mine.presenter;

import com.dorrivik.guagua.mine.api.MineApi;
import com.dorrivik.guagua.mine.api.bean.BalanceBean;
import com.dorrivik.guagua.mine.api.bean.HistoryStepBean;
import com.dorrivik.guagua.mine.api.bean.MyInfoBean;
import com.dorrivik.network_api.errorhandler.ExceptionHandle;

import app.base.presenter.BasePresenter;
import app.network.base.response.BaseResponse;
import app.network.base.observer.ApiObserver;

public class MinePresenter extends BasePresenter {

    @Override
    public void load() {
        //账户个人信息
        MineApi.getInstance().getMyInfo(new ApiObserver<BaseResponse<MyInfoBean>>(this) {
            @Override
            public void onFailure(ExceptionHandle.ResponseThrowable responseThrowable) {
                loadFail(responseThrowable.getMessage());
            }

            @Override
            public void onNext(BaseResponse<MyInfoBean> myInfoBeanBaseResponse) {
                loadSuccess(myInfoBeanBaseResponse.getData());
            }
        });
        //账户余额
        MineApi.getInstance().getBalance(new ApiObserver<BaseResponse<BalanceBean>>(this) {
            @Override
            public void onFailure(ExceptionHandle.ResponseThrowable responseThrowable) {
                loadFail(responseThrowable.getMessage());
            }

            @Override
            public void onNext(BaseResponse<BalanceBean> balanceBeanBaseResponse) {
                loadSuccess(balanceBeanBaseResponse.getData());
            }
        });

    }

    public void getHistoryStep(HistoryStepListener listener) {
        MineApi.getInstance().getHistoryStep(new ApiObserver<BaseResponse<HistoryStepBean>>(this) {
            @Override
            public void onFailure(ExceptionHandle.ResponseThrowable responseThrowable) {
                // Failures go to the presenter's loadFail, not to the listener, so a caller
                // waiting on the listener gets no call when the request fails.
                loadFail(responseThrowable.getMessage());
            }

            @Override
            public void onNext(BaseResponse<HistoryStepBean> baseResponse) {
                // A response with null data is dropped silently. The listener is called only when
                // both the response and its data are present.
                if (baseResponse != null && baseResponse.getData() != null) {
                    listener.onHistoryStep(baseResponse.getData());
                }
            }
        });
    }

    public interface HistoryStepListener {
        void onHistoryStep(HistoryStepBean bean);
    }
}
