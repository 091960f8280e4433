/*
 * Inflates item_quick_city for each name in a plain list and, on a tap, calls OnCityClickListener
 * with the name and the current position. setCities swaps the list and redraws every row.
 */
package com.dorrivik.guagua.weather.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.wtjs.R;

import java.util.List;

/**
 * Grid of city names; a tap reports the name and its position.
 */
public class QuickCityAdapter extends RecyclerView.Adapter<QuickCityAdapter.Holder> {
    /**
     * Held by reference, not copied; a null list counts as empty.
     */
    private List<String> cities;
    private OnCityClickListener listener;

    public QuickCityAdapter(List<String> cities) {
        this.cities = cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String city = cities.get(position);
        ((TextView) holder.itemView).setText(city);
        holder.itemView.setOnClickListener(v -> {
            // The name is captured at bind time and the position is read at tap time, so the
            // position can be NO_POSITION while the row is being removed.
            if (listener != null) listener.onCityClick(city, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnCityClickListener {
        void onCityClick(String city, int position);
    }
}
