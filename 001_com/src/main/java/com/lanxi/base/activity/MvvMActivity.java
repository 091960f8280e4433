/*
 * onCreate keeps a fixed order: fetch the view model, bind the layout, set the model as the
 * binding variable, make this activity the lifecycle owner, run pending bindings, attach the page,
 * then call initView and initData. The three binding fields and the two view-model fields hold the
 * same objects under different names.
 */
package com.lanxi.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanxi.base.viewmodel.MvvmBaseViewModel;

/**
 * Base activity: binds its layout, sets the view model as the binding variable and attaches itself to it.
 */
public abstract class MvvMActivity<B extends ViewDataBinding, VM extends MvvmBaseViewModel> extends AppCompatActivity {

    protected B binding;
    protected B viewDataBinding;
    protected B mViewDataBinding;
    protected VM viewModel;
    protected VM mViewModel;

    public abstract VM getViewModel();

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public abstract void initView();

    public void initData() {
    }

    public void onRetry() {
    }

    public void onRetryBtnClick() {
    }

    public void onReload() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = mViewModel = getViewModel();
        binding = viewDataBinding = mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // An id of 0 or less means there is no variable to set.
        if (getBindingVariable() > 0) {
            binding.setVariable(getBindingVariable(), viewModel);
        }
        binding.setLifecycleOwner(this);
        // Runs the bindings now, so the views already show the model's values when initView runs.
        binding.executePendingBindings();
        // A null view model is allowed; attach and detach are then skipped.
        if (viewModel != null) {
            viewModel.attachUi(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachUi();
        }
    }
}
