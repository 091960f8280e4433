/*
 * Presenter for the user's body data: load fetches it from the server, and syncBodyData sends an
 * edited BodyDataBean. Both pass the returned bean to loadSuccess, or the error message to
 * loadFail. A successful sync can also post a MessageEvent on the default EventBus, which lets
 * subscribers that never hold this presenter react to the change.
 */
package app.mine.presenter;

import com.dorrivik.guagua.mine.api.MineApi;
import com.dorrivik.guagua.mine.api.bean.BodyDataBean;
import com.dorrivik.network_api.errorhandler.ExceptionHandle;

import app.event.core.message.MessageEvent;
import com.blankj.utilcode.util.ObjectUtils;
import app.base.presenter.BasePresenter;
import app.network.base.response.BaseResponse;
import app.network.base.observer.ApiObserver;
import org.greenrobot.eventbus.EventBus;

/**
 * @Description 基础数据
 */
public class BodyDataPresenter extends BasePresenter<BodyDataBean> {

    /**
     * 同步基础数据
     */
    public void syncBodyData( BodyDataBean bodyDataBean) {
        // The observer is built with this presenter. Sync results go through the same loadSuccess
        // and loadFail as load, with the same BodyDataBean type, so the callback alone does not
        // say which request produced a bean.
        MineApi.getInstance().syncBodyData(bodyDataBean, new ApiObserver<BaseResponse<BodyDataBean>>(this) {
            @Override
            public void onNext(BaseResponse<BodyDataBean> response) {
                BodyDataBean bean = response.getData();
                loadSuccess(bean);
                // This check reads targetSteps from the bean that was sent, not from the response.
                // The MessageEvent reaches EventBus.getDefault().post only when ObjectUtils.isEmpty is false for that value, and
                // only after loadSuccess has run.
                if (!ObjectUtils.isEmpty(bodyDataBean.getTargetSteps())) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE, null));
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseThrowable responseThrowable) {
                // A failed sync never reaches the EventBus post, even when targetSteps was set in
                // the sent bean.
                loadFail(responseThrowable.getMessage());
            }
        });
    }
    
    @Override
    public void load() {
        //获取基础数据
        MineApi.getInstance().getBodyData(new ApiObserver<BaseResponse<BodyDataBean>>(this) {
            @Override
            public void onFailure(ExceptionHandle.ResponseThrowable responseThrowable) {
                loadFail(responseThrowable.getMessage());
            }

            @Override
            public void onNext(BaseResponse<BodyDataBean> bodyDataBeanBaseResponse) {
                loadSuccess(bodyDataBeanBaseResponse.getData());
            }
        });
    }


}
