/*
 * Holds the personal info screen's nickname, phone and WeChat status as lazily created LiveData,
 * and forwards MyInfoPresenter results to the page's MyInfoListener. loadInfo starts the request.
 * onSuccess passes the bean on only when a page view is attached, and errors are ignored.
 */
package com.dorrivik.guagua.mine;

import androidx.lifecycle.MutableLiveData;

import com.lanxi.base.viewmodel.MvvmBaseViewModel;
import com.dorrivik.guagua.mine.api.bean.MyInfoBean;

import app.base.presenter.BasePresenter;
import app.mine.presenter.MyInfoPresenter;

/**
 * The typed listener lets onSuccess receive a MyInfoBean without casting.
 */
public class MyInfoViewModel extends MvvmBaseViewModel<MyInfoViewModel.MyInfoListener, MyInfoPresenter> implements BasePresenter.PresenterListener<MyInfoBean> {

    /**
     * Null until the matching getter runs. Each getter creates its LiveData once, with an empty
     * string for the nickname and 未绑定 for the other two.
     */
    public MutableLiveData<String> nicknameLiveData;
    public MutableLiveData<String> phoneLiveData;
    public MutableLiveData<String> wechatStatusLiveData;

    public MyInfoViewModel() {
        model = new MyInfoPresenter();
        model.setListener(this);
    }

    public MutableLiveData<String> getNicknameLiveData() {
        if (nicknameLiveData == null) {
            nicknameLiveData = new MutableLiveData<>();
            nicknameLiveData.setValue("");
        }
        return nicknameLiveData;
    }

    public MutableLiveData<String> getPhoneLiveData() {
        if (phoneLiveData == null) {
            phoneLiveData = new MutableLiveData<>();
            phoneLiveData.setValue("未绑定");
        }
        return phoneLiveData;
    }

    public MutableLiveData<String> getWechatStatusLiveData() {
        if (wechatStatusLiveData == null) {
            wechatStatusLiveData = new MutableLiveData<>();
            wechatStatusLiveData.setValue("未绑定");
        }
        return wechatStatusLiveData;
    }

    public void loadInfo() {
        model.load();
    }

    @Override
    public void onSuccess(BasePresenter presenter, MyInfoBean data) {
        MyInfoListener listener = getPageView();
        if (listener != null) {
            listener.refreshInfo(data);
        }
    }

    @Override
    public void onError(BasePresenter presenter, String error) {

    }

    /**
     * Setters write to the fields directly, so the matching getter must have run first; otherwise
     * the field is still null and setValue throws a NullPointerException.
     */
    public void setNickname(String nickname) {
        nicknameLiveData.setValue(nickname);
    }

    public void setPhone(String phone) {
        phoneLiveData.setValue(phone);
    }

    public void setWechatStatus(String wechatStatus) {
        wechatStatusLiveData.setValue(wechatStatus);
    }

    public interface MyInfoListener {
        void refreshInfo(MyInfoBean bean);
    }
}
