/*
 * Binds each Winner into the single text view of item_guagua_winner through the guagua_winner
 * format string, filled with the user name and the coins.
 */
package com.dorrivik.guagua.guagua.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.guagua.guagua.bean.Winner;
import com.dorrivik.wtjs.R;

/**
 * The winners ticker: one line per recent win.
 */
public class WinnerPagerAdapter extends BaseQuickAdapter<Winner, BaseViewHolder> {

    public WinnerPagerAdapter() {
        super(R.layout.item_guagua_winner);
    }

    @Override
    protected void convert(BaseViewHolder helper, Winner item) {
        // A null user name is formatted as the text null.
        helper.setText(R.id.winner_text, getContext().getString(R.string.guagua_winner, item.getUserName(), item.getCoins()));
    }
}
