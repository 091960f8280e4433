package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanxi.base.customview.MsgView;

/**
 * Exposes four of the dialog's views by id. Callers must pass views in this constructor's own
 * parameter order.
 */
public abstract class DialogHomePermissionBinding extends ViewDataBinding {

    @NonNull
    public final TextView butishiText;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final MsgView kaiqiText;

    public DialogHomePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView butishiText
        , ImageView closeView
        , RelativeLayout rootLayout
        , ImageView dialogIcon
        , MsgView kaiqiText
        , TextView title
    ) {
        // rootLayout is the layout root itself, slot 0 in the Impl, not a child view.
        super(_bindingComponent, _root, _localFieldCount);
        this.butishiText = butishiText;
        this.closeView = closeView;
        this.rootLayout = rootLayout;
        this.kaiqiText = kaiqiText;
    }

}
