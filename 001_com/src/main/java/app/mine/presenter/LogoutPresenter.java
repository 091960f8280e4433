/*
 * Sends three account requests through MineApi: logout in load, the app-version query, and
 * completion of the opening-reminder task. Logout and the version query both report through
 * loadSuccess, and every failure goes to loadFail as its message. The reminder task reports
 * success only on the default EventBus.
 */
package app.mine.presenter;

import com.dorrivik.guagua.mine.api.MineApi;
import com.dorrivik.guagua.mine.api.bean.UpdateBean;
import com.dorrivik.network_api.errorhandler.ExceptionHandle;

import app.event.core.message.MessageEvent;
import app.base.presenter.BasePresenter;
import app.network.base.response.BaseResponse;
import app.network.base.observer.ApiObserver;
import org.greenrobot.eventbus.EventBus;

/**
 * @Description 登出
 */
public class LogoutPresenter extends BasePresenter {

    /**
     * 完成开启消息提醒任务
     */
    public void completeOpeningReminder() {
        MineApi.getInstance().getCompleteOpeningReminder(new ApiObserver<BaseResponse<Void>>(this) {
            @Override
            public void onFailure(ExceptionHandle.ResponseThrowable responseThrowable) {
                loadFail(responseThrowable.getMessage());
            }

            // On success nothing reaches loadSuccess. Only a MessageEvent with a null second
            // argument is passed to EventBus.getDefault().post, while a failure still goes to loadFail.
            @Override
            public void onNext(BaseResponse<Void> voidBaseResponse) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE, null));
            }
        });
    }

    @Override
    public void load() {
        MineApi.getInstance().logout(new ApiObserver<BaseResponse<Void>>(this) {
            @Override
            public void onNext(BaseResponse voidBaseResponse) {
                loadSuccess(voidBaseResponse.getData());
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseThrowable responseThrowable) {
                loadFail(responseThrowable.getMessage());
            }
        });
    }

    /**
     * 查询app版本
     */
    public void queryVersion() {
        // The presenter is raw, so the UpdateBean from here and the logout result reach the same
        // loadSuccess. A view that triggers both must tell them apart by the value's type.
        MineApi.getInstance().queryAppVersion(new ApiObserver<BaseResponse<UpdateBean>>(this) {
            @Override
            public void onNext(BaseResponse<UpdateBean> response) {
                loadSuccess(response.getData());
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseThrowable responseThrowable) {
                loadFail(responseThrowable.getMessage());
            }
        });
    }
}
