/*
 * The page is held only weakly, so getPageView and getView return null before attach, after detach
 * or once the page is collected, and callers must check. onCleared detaches as well.
 */
package com.lanxi.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * Base view model: holds its model (presenter or repository) and a weak reference to the page it serves.
 */
public class MvvmBaseViewModel<V, M> extends ViewModel {

    protected M model;

    private WeakReference<V> pageView;

    public void attachUi(V view) {
        pageView = new WeakReference<>(view);
    }

    public void detachUi() {
        pageView = null;
    }

    public V getPageView() {
        return pageView == null ? null : pageView.get();
    }

    public V getView() {
        return getPageView();
    }

    protected <T> MutableLiveData<T> createLiveData(T value) {
        MutableLiveData<T> data = new MutableLiveData<>();
        // setValue must run on the main thread, so this helper must run there too.
        data.setValue(value);
        return data;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        detachUi();
    }
}
