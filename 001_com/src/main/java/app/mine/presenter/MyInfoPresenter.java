/*
 * Fetches the account's personal info through MineApi.getMyInfo and hands the response data to
 * loadSuccess, or the failure message to loadFail. This is the same request that
 * MinePresenter.load makes, but typed on MyInfoBean so no balance result shares these callbacks.
 */
package app.mine.presenter;

import com.dorrivik.guagua.mine.api.MineApi;
import com.dorrivik.guagua.mine.api.bean.MyInfoBean;
import com.dorrivik.network_api.errorhandler.ExceptionHandle;

import app.base.presenter.BasePresenter;
import app.network.base.response.BaseResponse;
import app.network.base.observer.ApiObserver;

public class MyInfoPresenter extends BasePresenter<MyInfoBean> {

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
    }

}
