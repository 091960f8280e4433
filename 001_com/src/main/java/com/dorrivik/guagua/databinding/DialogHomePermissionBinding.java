/*
 * Abstract binding that holds four views of the home permission dialog, all set once by the
 * implementation's constructor. The implementation fills allowBtn from the view with id
 * butishi_tv, laterBtn from close, and agreeBtn, a MsgView, from kaiqi_tv, so these field names
 * and ids differ. dialogBottomContainer receives the root RelativeLayout.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanxi.base.customview.MsgView;

public abstract class DialogHomePermissionBinding extends ViewDataBinding {

    @NonNull
    public final TextView allowBtn;
    @NonNull
    public final ImageView laterBtn;
    @NonNull
    public final RelativeLayout dialogBottomContainer;
    @NonNull
    public final MsgView agreeBtn;

    public DialogHomePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView allowBtn
        , ImageView laterBtn
        , RelativeLayout dialogBottomContainer
        , ImageView dialogIcon
        , MsgView agreeBtn
        , TextView title
    ) {
        // dialogBottomContainer is the layout root itself, slot 0 in the Impl, not a child view.
        super(_bindingComponent, _root, _localFieldCount);
        this.allowBtn = allowBtn;
        this.laterBtn = laterBtn;
        this.dialogBottomContainer = dialogBottomContainer;
        this.agreeBtn = agreeBtn;
    }

}
