/*
 * Binds each live index entry of RealTimeBean into item_live by writing its status and name; the
 * adapter keeps no other state.
 */
package com.dorrivik.guagua.weather.view;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.guagua.weather.bean.RealTimeBean;
import com.dorrivik.wtjs.R;

import java.util.List;

/**
 * The live indexes of the city page (dressing, sport...): name and status.
 */
public class LiveAdapter extends BaseQuickAdapter<RealTimeBean.LiveIndexInfoListBean, BaseViewHolder> {

    public LiveAdapter(@Nullable List<RealTimeBean.LiveIndexInfoListBean> data) {
        super(R.layout.item_live, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RealTimeBean.LiveIndexInfoListBean bean) {
        // Both texts are set on every bind, so a recycled row never keeps the previous entry's
        // labels.
        holder.setText(R.id.live_status_tv, bean.getStatus());
        holder.setText(R.id.live_name_tv, bean.getName());
    }
}
