/*
 * Every request goes to ActivityApi or MineApi with an observer that belongs to this presenter.
 * toObserver sends a response's data to showSuccess and a failure's message to showError, so the
 * screen tells the four results apart only by the data's type. A response with null data reaches
 * neither. collectBubble uses its own observer so that its result reaches the caller's callback.
 */
package lib.app.common.data;

import com.dorrivik.guagua.activity.api.ActivityApi;
import com.dorrivik.guagua.activity.bean.ChargeCoinBean;
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.home.bean.SyncChargeBean;
import com.dorrivik.guagua.mine.api.MineApi;
import com.dorrivik.guagua.mine.api.bean.BalanceBean;
import com.dorrivik.network_api.errorhandler.ExceptionHandle;

import java.util.List;

import app.base.presenter.BasePresenter;
import app.network.base.observer.ApiObserver;
import app.network.base.response.BaseResponse;

/**
 * The charging screen's data: each result goes to the observer by its type (bubbles, exchange
 * state, exchange result, balance); a collected bubble goes to the caller's callback instead.
 */
public class ChargeRepository extends BasePresenter<Object> {
    public interface BonusCallback {
        void onBonus(CoinCollectionResultBean resultBean);
    }

    /**
     * Builds a fresh observer for each call; T only fixes the response type that the call site
     * names, for example List<ChargeCoinBean> for the bubbles.
     */
    private <T> ApiObserver<BaseResponse<T>> toObserver() {
        return new ApiObserver<BaseResponse<T>>(this) {
            @Override
            public void onNext(BaseResponse<T> response) {
                if (response.getData() != null) {
                    showSuccess(response.getData());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // The message is the one the ResponseThrowable was built with, such as 解析错误 when
                // ExceptionHandle mapped a JSON parse failure.
                showError(e.getMessage());
            }
        };
    }

    public void refresh() {
        ActivityApi.getInstance().getChargeBubble(this.<List<ChargeCoinBean>>toObserver());
    }

    public void startExchange(String test, String timeStamp, String gradeType) {
        ActivityApi.getInstance().getSyncCharge(test, timeStamp, gradeType, this.<SyncChargeBean>toObserver());
    }

    public void submitBonus(String bonus) {
        ActivityApi.getInstance().getBonus(bonus, this.<CoinCollectionResultBean>toObserver());
    }

    /** The balance that the video confirmation shows before the exchange video plays. */
    public void loadBalance() {
        MineApi.getInstance().getBalance(this.<BalanceBean>toObserver());
    }

    public void collectBubble(String userItemId, BonusCallback listener) {
        ActivityApi.getInstance().collectChargeBubble(userItemId, new ApiObserver<BaseResponse<CoinCollectionResultBean>>(this) {
            @Override
            public void onNext(BaseResponse<CoinCollectionResultBean> response) {
                // Unlike toObserver, this passes the data to the listener even when it is null,
                // and the listener is not called on failure.
                listener.onBonus(response.getData());
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                showError(e.getMessage());
            }
        });
    }
}
