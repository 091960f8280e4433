/*
 * The constructor inflates the subclass's layout with data binding and adds the layout's root as a
 * child. A layout id of 0 skips this and leaves dataBinding null, so getDataBinding then returns
 * null. Clicks on the root go to onRootClick.
 */
package com.lanxi.base.customview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bound custom views: inflates setViewLayoutId() into itself and hands root clicks to onRootClick.
 */
public abstract class BaseCustomView<B extends ViewDataBinding, VM extends BaseCustomViewModel> extends LinearLayout {

    protected B dataBinding;

    public BaseCustomView(Context context) {
        super(context);
        init();
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // setViewLayoutId runs inside the superclass constructor, before the subclass's own fields
        // are set, so it must not depend on them.
        if (setViewLayoutId() == 0) {
            return;
        }
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), setViewLayoutId(), this, false);
        addView(dataBinding.getRoot());
        dataBinding.getRoot().setOnClickListener(this::onRootClick);
    }

    public B getDataBinding() {
        return dataBinding;
    }

    protected abstract int setViewLayoutId();

    protected abstract void setDataToView(VM data);

    protected abstract void onRootClick(View view);
}
