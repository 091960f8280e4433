/*
 * Bridges the settings screen and a LogoutPresenter. Its three public methods start presenter
 * requests, onSuccess routes the results back to the page's LogoutListener, and errors become a
 * short toast.
 */
package com.dorrivik.guagua.mine;

import com.blankj.utilcode.util.ToastUtils;
import com.lanxi.base.viewmodel.MvvmBaseViewModel;
import com.dorrivik.guagua.mine.api.bean.UpdateBean;

import app.base.presenter.BasePresenter;
import app.mine.presenter.LogoutPresenter;

public class LogoutViewModel extends MvvmBaseViewModel<LogoutViewModel.LogoutListener, LogoutPresenter> implements BasePresenter.PresenterListener {


    /**
     * Registers itself as the presenter's listener so that onSuccess and onError receive its
     * results.
     */
    public LogoutViewModel() {
        model = new LogoutPresenter();
        model.setListener(this);
    }

    @Override
    public void onSuccess(BasePresenter presenter, Object data) {
        LogoutListener listener = getPageView();
        if (listener==null){return;}
        // Routing is by result type only: an UpdateBean goes to queryVersonSuccess, and any other
        // data, null included, goes to logoutSuccessfully. Nothing is delivered when no page view
        // is attached.
        if (data instanceof UpdateBean) {
            listener.queryVersonSuccess((UpdateBean) data);
        }else{
            listener.logoutSuccessfully();
        }
    }

    /**
     * Forwards to the presenter's load(), the logout request. Its result reaches logoutSuccessfully().
     */
    public void logout(){
        model.load();
    }
    /**
     * Forwards to the presenter's queryVersion(). Its UpdateBean reaches queryVersonSuccess().
     */
    public void queryVersion(){
        model.queryVersion();
    }
    /**
     * Forwards to the presenter's completeOpeningReminder().
     */
    public void completeOpeningReminder(){
        model.completeOpeningReminder();
    }

    @Override
    public void onError(BasePresenter presenter, String error) {
        ToastUtils.showShort(error);
    }

    public interface LogoutListener {
        void logoutSuccessfully();

        void queryVersonSuccess(UpdateBean bean);
    }
}
