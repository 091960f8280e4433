/*
 * Wraps the login calls of the LoginApi singleton for a presenter. Each public method starts one
 * asynchronous request, with an ApiObserver bound to this presenter. Results from init and phone
 * login go to showSuccess. Their failures go to showError and also show a long toast with the same
 * message. fetchConfigs reports through its own ConfigCallback instead, so config loading stays
 * apart from the presenter's success and error path.
 */
package app.login.presenter;

import com.dorrivik.guagua.login.api.LoginApi;
import com.dorrivik.guagua.login.api.bean.ConfigsBean;
import com.dorrivik.guagua.login.api.bean.LoginDataBean;
import com.dorrivik.network_api.errorhandler.ExceptionHandle;

import app.base.presenter.BasePresenter;
import lib.base.common.util.ToastHelper;
import app.network.base.observer.ApiObserver;
import app.network.base.response.BaseResponse;

import com.blankj.utilcode.util.ToastUtils;

public class LoginPresenter extends BasePresenter {

    /**
     * Uses the same success and error handling as loginWithPhone, so a view cannot tell the two
     * results apart by callback alone.
     */
    @Override
    public void init() {
        LoginApi.getInstance().init(new ApiObserver<BaseResponse<LoginDataBean>>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                showError(ex.getMessage());
                ToastUtils.showLong(ex.getMessage());
            }

            @Override
            public void onNext(BaseResponse<LoginDataBean> response) {
                showSuccess(response.getData());

            }
        });
    }

    /**
     * Errors reach only callback.onFailure, with no message and no showError call. The callback
     * must not be null, since both paths call it directly.
     */
    public void fetchConfigs(final ConfigCallback callback) {
        LoginApi.getInstance().getConfigs(new ApiObserver<BaseResponse<ConfigsBean>>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                callback.onFailure();
            }

            @Override
            public void onNext(BaseResponse<ConfigsBean> response) {
                // getData() is passed on without a null check.
                callback.onConfigs(response.getData());

            }
        });
    }

    public interface ConfigCallback {
        void onConfigs(ConfigsBean configs);

        void onFailure();
    }

    public void loginWithPhone(String phone, String code, boolean isFirstLogin) {
        LoginApi.getInstance().loginWithPhone(phone, code, isFirstLogin, new ApiObserver<BaseResponse<LoginDataBean>>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                showError(ex.getMessage());
                ToastUtils.showLong(ex.getMessage());
            }

            @Override
            public void onNext(BaseResponse<LoginDataBean> response) {
                showSuccess(response.getData());
            }
        });
    }

    /**
     * A successful send only shows a fixed toast. The response body is ignored and nothing reaches
     * showSuccess.
     */
    public void sendSmsCode(String phone) {
        LoginApi.getInstance().sendSMSCode(phone, new ApiObserver<BaseResponse<Object>>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                showError(ex.getMessage());
                ToastUtils.showLong(ex.getMessage());
            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                ToastHelper.show("发送成功");
            }
        });
    }

}
