/*
 * Holds typed references to the personal info screen's views and a protected slot for its
 * MyInfoViewModel. The references are passed once to the constructor and never change afterwards.
 * No binding logic is declared, so assigning and using the model is left to a concrete subclass.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.guagua.mine.MyInfoViewModel;

/**
 * The views of the info layout, under the names MyInfoCenterActivity reads (ids avatar, phone_view,
 * phone_jump_arrow, wechat_view, wechat_jump_arrow).
 */
public abstract class ActivityMyInfoCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImg;
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final ImageView phoneArrow;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ImageView wechatArrow;
    @NonNull
    public final LinearLayout wechatLayout;
    /**
     * Stays null unless a subclass assigns it; nothing in this class reads it.
     */
    @Nullable
    protected MyInfoViewModel mViewModel;

    public ActivityMyInfoCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImg,
                                       ImageView backImg, ImageView phoneArrow, LinearLayout phoneLayout, RelativeLayout titleBar,
                                       ImageView wechatArrow, LinearLayout wechatLayout) {
        // The parent is set up first, with the number of observable slots the subclass will use,
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImg = avatarImg;
        this.backImg = backImg;
        this.phoneArrow = phoneArrow;
        this.phoneLayout = phoneLayout;
        this.titleBar = titleBar;
        this.wechatArrow = wechatArrow;
        this.wechatLayout = wechatLayout;
    }
}
