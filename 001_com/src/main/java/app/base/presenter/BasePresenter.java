package app.base.presenter;

/**
 * Base of the presenters: results go out through showSuccess/showError (or postData/postError) to
 * the one listener that a view model registered.
 */
public class BasePresenter<T> {
    private Object listener;

    public void init() {
    }

    public void load() {
    }

    public void register(Listener listener) {
        this.listener = listener;
    }

    public void register(ResultListener listener) {
        this.listener = listener;
    }

    public void setListener(Callback<T> listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void showSuccess(Object data) {
        if (listener instanceof Listener) {
            ((Listener) listener).onSuccess(this, data);
        } else if (listener instanceof ResultListener) {
            ((ResultListener) listener).onResult(this, data);
        } else if (listener instanceof Callback) {
            ((Callback<Object>) listener).onSuccess(this, data);
        }
    }

    public void showError(String msg) {
        if (listener instanceof Listener) {
            ((Listener) listener).onFailure(this, msg);
        } else if (listener instanceof ResultListener) {
            ((ResultListener) listener).onError(this, msg);
        } else if (listener instanceof Callback) {
            ((Callback<?>) listener).onError(this, msg);
        }
    }

    public void postData(Object data) {
        showSuccess(data);
    }

    public void postError(String msg) {
        showError(msg);
    }

    public interface Listener {
        void onSuccess(BasePresenter<?> source, Object data);

        void onFailure(BasePresenter<?> source, String msg);
    }

    public interface ResultListener {
        void onResult(BasePresenter<?> source, Object result);

        void onError(BasePresenter<?> source, String msg);
    }

    public interface Callback<T> {
        void onSuccess(BasePresenter<?> source, T data);

        void onError(BasePresenter<?> source, String msg);
    }
}
