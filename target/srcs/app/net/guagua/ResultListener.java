package app.net.guagua;

import app.network.base.response.BaseResponse;

/**
 * One callback per outcome: onError with a message, onResult with the response.
 */
public interface ResultListener {
    void onError(String msg);

    void onResult(BaseResponse data);
}
