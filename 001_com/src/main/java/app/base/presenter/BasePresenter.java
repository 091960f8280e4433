/*
 * Keeps one listener object and routes success data and error messages to it, whichever of four
 * callback interfaces it implements. Subclasses call showSuccess or showError (or their aliases)
 * when a request ends, and the listener receives the presenter itself as source along with the
 * data or message. The lifecycle hooks are empty here so that subclasses can fill them.
 */
package app.base.presenter;

/**
 * Base of the presenters and repositories: results go out through showSuccess/showError (or
 * postData/postError, loadSuccess/loadFail) to the one listener that a view model registered.
 */
public class BasePresenter<T> {
    /**
     * There is only one listener at a time: every register, setListener and addObserver replaces
     * the previous one. It stays null until one is set, and until then results are dropped.
     */
    private Object listener;

    public void init() {
    }

    public void load() {
    }

    /**
     * Null here; subclasses that have a request path return it.
     */
    public String getRequestPath() {
        return null;
    }

    public void onDestroy() {
    }

    public void release() {
    }

    public void detach() {
    }

    public void register(Listener listener) {
        this.listener = listener;
    }

    public void register(ResultListener listener) {
        this.listener = listener;
    }

    public void register(Callback<T> listener) {
        this.listener = listener;
    }

    public void setListener(Callback<T> listener) {
        this.listener = listener;
    }

    public void addObserver(Observer observer) {
        this.listener = observer;
    }

    @SuppressWarnings("unchecked")
    public void showSuccess(Object data) {
        // The checks run in this order, so an object that implements several of the interfaces is
        // told only through the first match. A PresenterListener takes the Callback branch. With
        // no match, including a null listener, the data goes nowhere.
        if (listener instanceof Listener) {
            ((Listener) listener).onSuccess(this, data);
        } else if (listener instanceof ResultListener) {
            ((ResultListener) listener).onResult(this, data);
        } else if (listener instanceof Callback) {
            ((Callback<Object>) listener).onSuccess(this, data);
        } else if (listener instanceof Observer) {
            ((Observer) listener).onUpdate(this, data);
        }
    }

    /**
     * Uses the same order as showSuccess, so a listener always hears its errors through the same
     * interface as its results.
     */
    public void showError(String msg) {
        if (listener instanceof Listener) {
            ((Listener) listener).onFailure(this, msg);
        } else if (listener instanceof ResultListener) {
            ((ResultListener) listener).onError(this, msg);
        } else if (listener instanceof Callback) {
            ((Callback<?>) listener).onError(this, msg);
        } else if (listener instanceof Observer) {
            ((Observer) listener).onMessage(this, msg);
        }
    }

    /**
     * postData and loadSuccess, and postError and loadFail, only forward to showSuccess and
     * showError.
     */
    public void postData(Object data) {
        showSuccess(data);
    }

    public void postError(String msg) {
        showError(msg);
    }

    public void loadSuccess(Object data) {
        showSuccess(data);
    }

    public void loadFail(String msg) {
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

    /**
     * Adds nothing to Callback, so it is dispatched through the Callback branch.
     */
    public interface PresenterListener<T> extends Callback<T> {
    }

    public interface Observer {
        void onUpdate(BasePresenter<?> source, Object data);

        void onMessage(BasePresenter<?> source, String msg);
    }
}
