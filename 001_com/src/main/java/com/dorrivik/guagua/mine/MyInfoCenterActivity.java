/*
 * Personal info screen. On each resume it either shows the abnormal-device dialog or asks
 * MyInfoViewModel to load profile info, and the view model calls refreshInfo back with the result.
 * refreshInfo loads the avatar, pushes nickname, phone and WeChat status into the view model's
 * LiveData, and makes the phone and WeChat rows clickable only when those accounts are not bound.
 * An unbound phone row opens the mobile login screen, and an unbound WeChat row sends a WeChat
 * authorization request.
 */
package com.dorrivik.guagua.mine;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lanxi.base.activity.MvvMActivity;
import com.dorrivik.guagua.databinding.ActivityMyInfoCenterBinding;
import com.dorrivik.guagua.login.MobileLoginActivity;
import com.dorrivik.guagua.mine.api.bean.MyInfoBean;
import com.dorrivik.guagua.utils.umeng.UmengEntity;
import com.dorrivik.guagua.walk.AbnormalDeviceFragment;
import com.dorrivik.wtjs.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.blankj.utilcode.util.BarUtils;
import app.common.image.loader.ImageLoader;
import app.core.main.login.wechat.WxSDKUtil;
import app.util.umeng.UmengUtils;
import app.util.UserSession;

public class MyInfoCenterActivity extends MvvMActivity<ActivityMyInfoCenterBinding, MyInfoViewModel> implements MyInfoViewModel.MyInfoListener {
    @Override
    public void onRetry() {

    }

    @Override
    public int getBindingVariable() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info_center;
    }

    @Override
    public MyInfoViewModel getViewModel() {
        // ViewModelProvider keeps one instance per activity store, so each call here returns the
        // same view model rather than a new one.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MyInfoViewModel.class);
    }

    @Override
    public void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.titleBar);
        viewDataBinding.backImg.setOnClickListener(view -> onBackClick(view));
        UmengUtils.onEvent("view_person");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The abnormal-device check runs before loading, so such a device never loads the info.
        // Running this in onResume refreshes the rows on return from the binding screens.
        if (UserSession.isAbnormalDevice()) {
            AbnormalDeviceFragment.newInstance().show(this);
        } else {
            getViewModel().loadInfo();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void refreshInfo(MyInfoBean bean) {
        ImageLoader.loadImage(this, bean.getAvatar(), viewDataBinding.avatarImg);
        // Writes into the view model's nickname LiveData, which the data binding displays.
        getViewModel().setNickname(bean.getNickname());
        // A bound phone hides the arrow and loses its click handler. Only unbound rows open the
        // binding screen.
        if (bean.getPhoneBound()) {
            getViewModel().setPhone(bean.getPhone());
            viewDataBinding.phoneArrow.setVisibility(View.GONE);
            viewDataBinding.phoneLayout.setOnClickListener(null);
        }else{
            viewDataBinding.phoneLayout.setOnClickListener(view -> {
                onBindPhoneClick(view);
            });
        }

        // Same pattern as the phone row. When bound, the status text is set and the arrow hidden;
        // otherwise the view model's default status stays.
        if (bean.getWechatBound()) {
            getViewModel().setWechatStatus("已绑定");
            viewDataBinding.wechatArrow.setVisibility(View.GONE);
            viewDataBinding.wechatLayout.setOnClickListener(null);
        }else{
            viewDataBinding.wechatLayout.setOnClickListener(view -> {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The request's state is the current time in milliseconds, a new value on each
                // tap.
                req.state = String.valueOf(System.currentTimeMillis());
                WxSDKUtil.getInstance().getApi().sendReq(req);
            });
        }



    }
    private void onBindPhoneClick(View view) {
        UmengUtils.onEventWithParams("view_bind_phone", new UmengEntity("source","person"));
        startActivity(new Intent(this, MobileLoginActivity.class).putExtra("mobile_login_type", 1));
    }
}
