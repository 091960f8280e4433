/*
 * Presenter typed on HistoryStepBean whose load makes no request and reports nothing.
 */
package app.mine.presenter;

import com.dorrivik.guagua.mine.api.bean.HistoryStepBean;

import app.base.presenter.BasePresenter;

public final class HistoricStepsPresenter extends BasePresenter<HistoryStepBean> {

    @Override
    public void load() {
    }
}
