/*
 * Declares the Mine tab's header, avatar and settings views, plus a protected MineViewModel slot
 * that the concrete subclass assigns and binds. The three text views bound to the model are held
 * by the subclass, not here.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.guagua.mine.MineViewModel;

/**
 * The Mine tab's views; the login state, coins and valuation texts are bound to mineInfo.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mineAvatar;
    @NonNull
    public final LinearLayout mineHeader;
    @NonNull
    public final TextView mineSettings;
    /**
     * Null until the subclass's setter runs; the subclass binds null text while it is unset.
     */
    @Nullable
    protected MineViewModel mMineInfo;

    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mineAvatar,
                               LinearLayout mineHeader, TextView mineSettings) {
        // Parent setup comes first, passing the number of observable slots the subclass needs.
        super(_bindingComponent, _root, _localFieldCount);
        this.mineAvatar = mineAvatar;
        this.mineHeader = mineHeader;
        this.mineSettings = mineSettings;
    }
}
