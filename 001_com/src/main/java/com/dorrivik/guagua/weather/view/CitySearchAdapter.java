package com.dorrivik.guagua.weather.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.wtjs.R;

import app.city.model.CityInfo;

import java.util.List;

public class CitySearchAdapter extends BaseQuickAdapter<CityInfo, BaseViewHolder> {
    public CityClickListener clickListener;

    public CitySearchAdapter(@Nullable List<CityInfo> data) {
        super(R.layout.item_serach, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final CityInfo cityInfo) {
        TextView textView = helper.getView(R.id.search_tv);
        // Municipalities are shown without the trailing level
        if (TextUtils.equals(cityInfo.getProvince(), "北京市") || TextUtils.equals(cityInfo.getProvince(), "天津市") || TextUtils.equals(cityInfo.getProvince(), "上海市") || TextUtils.equals(cityInfo.getProvince(), "重庆市")) {
            // When getProvince() matches one of these four names, the province segment is dropped and only
            // two segments are joined.
            textView.setText(cityInfo.getArea() + "  ·  " + cityInfo.getName());
        } else {
            // Example: area A, name B, province C gives "A  ·  B  ·  C".
            textView.setText(cityInfo.getArea() + "  ·  " + cityInfo.getName() + "  ·  " + cityInfo.getProvince());
        }
        // A new listener on every bind captures this row's cityInfo, so a recycled view reports
        // its current item.
        helper.getView(R.id.root_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time. Taps before setClickListener are ignored, and a
                // listener set later still applies.
                if (clickListener != null) clickListener.onCityClick(cityInfo);
            }
        });
    }

    public void setClickListener(CityClickListener listener) {
        this.clickListener = listener;
    }

    public interface CityClickListener {
        void onCityClick(CityInfo info);
    }
}
