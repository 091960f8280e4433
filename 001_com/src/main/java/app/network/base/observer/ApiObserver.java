/*
 * A base RxJava observer for one API call, holding the presenter it reports for. onError turns any
 * throwable into a ResponseThrowable and forwards it to onFailure. Subclasses supply onNext and,
 * when they care about failures, override onFailure.
 */
package app.network.base.observer;

import com.dorrivik.network_api.errorhandler.ExceptionHandle;

import app.base.presenter.BasePresenter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one call made for a presenter (or for none). Every failure arrives as a
 * ResponseThrowable in onError, which hands it to onFailure unless a caller overrides it.
 */
public abstract class ApiObserver<T> implements Observer<T> {
    /**
     * This may be null, as it is for calls made outside any presenter.
     */
    protected final BasePresenter<?> presenter;

    public ApiObserver(BasePresenter<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e));
    }

    public void onError(ExceptionHandle.ResponseThrowable e) {
        onFailure(e);
    }

    /**
     * Does nothing by default, so failures are silent unless a subclass overrides this method.
     */
    public void onFailure(ExceptionHandle.ResponseThrowable e) {
    }

    @Override
    public void onComplete() {
    }
}
