package e.app.main.request;

import app.base.presenter.BasePresenter;

/**
 * A presenter with no listener of its own: it only owns the requests that a view makes directly.
 */
public class RequestTracker extends BasePresenter<Object> {
}
