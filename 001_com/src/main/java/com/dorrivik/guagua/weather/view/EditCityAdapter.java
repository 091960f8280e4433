/*
 * Binds AllCityBean rows into item_edit_city and turns taps into OnItemActionListener calls by
 * adapter position; editMode only decides whether the delete icon shows. Listeners are set on
 * every bind and read the position at tap time, so rows that moved since binding still report
 * where they now sit.
 */
package com.dorrivik.guagua.weather.view;


import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.guagua.weather.bean.AllCityBean;
import com.dorrivik.guagua.weather.util.WeatherUtils;
import com.dorrivik.wtjs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's city list; in edit mode each row shows a delete button.
 */
public class EditCityAdapter extends BaseQuickAdapter<AllCityBean, BaseViewHolder> {
    /**
     * Read during convert, so a change made through setEditMode reaches a row only when that row
     * is bound again; callers must refresh the adapter.
     */
    private boolean editMode;
    private OnItemActionListener listener;

    public EditCityAdapter(@Nullable List<AllCityBean> data, boolean editMode) {
        super(R.layout.item_edit_city, data);
        this.editMode = editMode;
    }

    /** Keeps its own copy, so the caller's list and this one are trimmed separately. */
    @Override
    public void setNewInstance(@Nullable List<AllCityBean> list) {
        super.setNewInstance(list == null ? null : new ArrayList<>(list));
    }

    @Override
    protected void convert(BaseViewHolder holder, AllCityBean bean) {
        holder.setText(R.id.city_tv, bean.getCityName());
        // Shows the range from night to day: tempNight 12 and tempDay 25 give "12°~25°".
        holder.setText(R.id.temp_tv, bean.getTempNight() + "°~" + bean.getTempDay() + "°");
        holder.setImageResource(R.id.weather_iv, WeatherUtils.getWeatherTinyIconRes(bean.getIconCode()));
        holder.setVisible(R.id.delete_iv, editMode);
        holder.getView(R.id.delete_iv).setOnClickListener(v -> {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and the listener receives that value as is.
            if (listener != null) listener.onDelete(holder.getAdapterPosition());
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(holder.getAdapterPosition());
        });
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public interface OnItemActionListener {
        void onDelete(int position);

        void onItemClick(int position);
    }
}
