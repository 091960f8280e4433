/*
 * Holds the phone number and verification code for a login screen as LiveData and forwards login,
 * SMS and config requests to a LoginPresenter it creates itself. The presenter answers through the
 * BasePresenter.Listener callbacks. A successful login result is saved to the session, reported to
 * UmengUtils and then passed on to the view.
 */
package com.dorrivik.guagua.login;

import androidx.lifecycle.MutableLiveData;

import com.lanxi.base.viewmodel.MvvmBaseViewModel;
import com.dorrivik.guagua.login.api.bean.LoginDataBean;

import app.base.presenter.BasePresenter;
import app.login.presenter.LoginPresenter;
import app.util.UserSession;
import app.util.umeng.UmengUtils;

public class LoginViewModel extends MvvmBaseViewModel<LoginViewModel.LoginResultListener, LoginPresenter> implements BasePresenter.Listener  {

    public MutableLiveData<String> phone=new MutableLiveData<>();
    public MutableLiveData<String> verifyCode=new MutableLiveData<>();



    {
        // Runs on every construction, so the presenter exists and has this view model registered
        // as its listener before any request method can be called.
        model = new LoginPresenter();
        model.register(this);
    }




    public MutableLiveData<String> getVerifyCode() {
        return verifyCode;
    }




    public void addConfigListener(LoginPresenter.ConfigCallback callback) {
        model.fetchConfigs(callback);
    }

    public MutableLiveData<String> getPhone() {
        return phone;
    }

    public void login(boolean phoneBind) {
        // Sends whatever the two LiveData fields hold at call time; nothing is checked here, so an
        // unset field goes through as null.
        model.loginWithPhone(getPhone().getValue(), getVerifyCode().getValue(), phoneBind);
    }

    public void sendVerifyCode(String phone) {
        model.sendSmsCode(phone);
    }

    @Override
    public void onSuccess(BasePresenter source, Object data) {
        // Only a LoginDataBean result is acted on, and any other data type reaching this listener
        // is ignored. The session is saved before the view callback runs.
        if (data instanceof LoginDataBean) {
            LoginDataBean loginDataBean = (LoginDataBean) data;
            UserSession.saveLoginData(loginDataBean);
            UmengUtils.signIn(String.valueOf(loginDataBean.getUserId()));
            getView().loginSuccessfully();
        }
    }

    @Override
    public void onFailure(BasePresenter source, String msg) {

    }


    public interface LoginResultListener{
        void loginSuccessfully();
    }
}
