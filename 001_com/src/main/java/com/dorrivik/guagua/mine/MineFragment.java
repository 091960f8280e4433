/*
 * Shows the account header and opens the other pages: a header tap goes to MyInfoCenterActivity
 * when logged in or to LoginMainActivity otherwise, and the settings row opens SettingsActivity.
 * MineViewModel loads the data and calls back refreshInfo, which sets the avatar and puts the
 * nickname, or the login prompt, into the view model's login-state LiveData.
 */
package com.dorrivik.guagua.mine;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.dorrivik.guagua.LoginMainActivity;
import com.dorrivik.guagua.databinding.FragmentMineBinding;
import com.dorrivik.guagua.mine.api.bean.BalanceBean;
import com.dorrivik.guagua.mine.api.bean.MyInfoBean;
import com.dorrivik.wtjs.R;
import com.lanxi.base.fragment.MvvmFragment;

import app.common.image.loader.ImageLoader;
import app.util.UserSession;

/**
 * The Mine tab: the account (or the way to log in), its coins and their value, and the way to the
 * settings. The account and balance load each time the tab shows.
 */
public class MineFragment extends MvvmFragment<FragmentMineBinding, MineViewModel> implements MineViewModel.MineListener {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MineViewModel getViewModel() {
        // NewInstanceFactory builds the view model with its no-argument constructor, scoped to
        // this fragment.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MineViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 3;
    }

    @Override
    public void initView() {
        // Login state is checked at tap time, so a login finished elsewhere changes where the next
        // tap goes.
        mViewDataBinding.mineHeader.setOnClickListener(v -> startActivity(new Intent(getActivity(),
                UserSession.isLoggedIn() ? MyInfoCenterActivity.class : LoginMainActivity.class)));
        mViewDataBinding.mineSettings.setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingsActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onHiddenChanged both load, so the data refreshes whether the tab comes back
        // by resume or by being shown again.
        mViewModel.load();
    }

    /** Home switches its tabs by hiding and showing them. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mViewModel.load();
        }
    }

    @Override
    public void refreshInfo(MyInfoBean infoBean) {
        ImageLoader.loadImage(requireContext(), infoBean.getAvatar(), mViewDataBinding.mineAvatar);
        // When logged out, the label reads the login prompt instead of the nickname from infoBean.
        mViewModel.getLoginStateLiveData().setValue(UserSession.isLoggedIn() ? infoBean.getNickname() : "立即登录");
    }

    @Override
    public void onBalanceLoaded(BalanceBean bean) {
    }
}
