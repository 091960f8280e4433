/*
 * onCreateView only inflates the bound layout. onViewCreated then fetches the view model, sets it
 * as the binding variable, binds to the view's lifecycle, runs pending bindings, attaches the
 * fragment, and calls initView, initData and initObservers in that order. onDestroyView detaches
 * it, so the page reference lasts only as long as the view.
 */
package com.lanxi.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.lanxi.base.viewmodel.MvvmBaseViewModel;

/**
 * Base fragment: inflates its bound layout, sets the view model as the binding variable and attaches
 * itself to it. Subclasses name their hooks in one of two sets (getViewModel/getBindingVariable/
 * getFragmentTag/initView or createViewModel/getVariableId/getLogTag/initData/initObservers).
 */
public abstract class MvvmFragment<B extends ViewDataBinding, VM extends MvvmBaseViewModel> extends Fragment {

    protected B mViewDataBinding;
    protected VM mViewModel;
    protected VM viewModel;

    public abstract int getLayoutId();

    /**
     * Each first-set hook defaults to its second-set partner, so a subclass can override either
     * name. If it overrides both, the first-set one is used.
     */
    public VM getViewModel() {
        return createViewModel();
    }

    public VM createViewModel() {
        return null;
    }

    public int getBindingVariable() {
        return getVariableId();
    }

    public int getVariableId() {
        return 0;
    }

    public String getFragmentTag() {
        return getLogTag();
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initObservers() {
    }

    public void onRetryBtnClick() {
    }

    public void onReload() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mViewDataBinding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called again each time the view is recreated, for example on return from the back stack,
        // and the result replaces both fields.
        viewModel = mViewModel = getViewModel();
        if (getBindingVariable() > 0) {
            mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        }
        // The view lifecycle ends at onDestroyView, so bound LiveData stops updating with the view
        // rather than later with the fragment.
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        mViewDataBinding.executePendingBindings();
        if (mViewModel != null) {
            mViewModel.attachUi(this);
        }
        initView();
        initData();
        initObservers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewModel != null) {
            mViewModel.detachUi();
        }
    }
}
