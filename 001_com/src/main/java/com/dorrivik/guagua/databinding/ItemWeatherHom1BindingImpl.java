/*
 * Concrete binding for the large item: the static table assigns 40 view ids to slots 1 to 40, and
 * mapBindings fills a 41-slot array from the inflated tree with the root at slot 0. The
 * constructor casts each slot into the parent's argument list. No fields are observed and no
 * variables exist, so mDirtyFlags holds one bit: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reports it.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrivik.wtjs.R;

public class ItemWeatherHom1BindingImpl extends ItemWeatherHom1Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives a null include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are plain array indexes; the constructor's casts decide which field each
        // one reaches. For instance, today_weather_rl at slot 1 becomes todaySummaryLl, and
        // weather_iv at slot 2 becomes weatherIconIv.
        sViewsWithIds.put(R.id.today_weather_rl, 1);
        sViewsWithIds.put(R.id.weather_iv, 2);
        sViewsWithIds.put(R.id.temperature_tv, 3);
        sViewsWithIds.put(R.id.weather_state_tv, 4);
        sViewsWithIds.put(R.id.air_quality_ll, 5);
        sViewsWithIds.put(R.id.air_iv, 6);
        sViewsWithIds.put(R.id.air_tv, 7);
        sViewsWithIds.put(R.id.top_ad_view, 8);
        sViewsWithIds.put(R.id.warn_ll, 9);
        sViewsWithIds.put(R.id.wind_dire_tv, 10);
        sViewsWithIds.put(R.id.wind_level_tv, 11);
        sViewsWithIds.put(R.id.humid_tv, 12);
        sViewsWithIds.put(R.id.ultraviolet_tv, 13);
        sViewsWithIds.put(R.id.rain_ll, 14);
        sViewsWithIds.put(R.id.marquee_view, 15);
        sViewsWithIds.put(R.id.rain_rv, 16);
        sViewsWithIds.put(R.id.line_chart_view, 17);
        sViewsWithIds.put(R.id.coins, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.energy_view1, 20);
        sViewsWithIds.put(R.id.energy_view2, 21);
        sViewsWithIds.put(R.id.energy_view3, 22);
        sViewsWithIds.put(R.id.energy_view4, 23);
        sViewsWithIds.put(R.id.today_tommorow, 24);
        sViewsWithIds.put(R.id.small_ad_ll, 25);
        sViewsWithIds.put(R.id.today_ll, 26);
        sViewsWithIds.put(R.id.today_weather_tv, 27);
        sViewsWithIds.put(R.id.today_img, 28);
        sViewsWithIds.put(R.id.today_air_tv, 29);
        sViewsWithIds.put(R.id.today_air_bg, 30);
        sViewsWithIds.put(R.id.today_state_tv, 31);
        sViewsWithIds.put(R.id.tomorrow_ll, 32);
        sViewsWithIds.put(R.id.tomorrow_weather_tv, 33);
        sViewsWithIds.put(R.id.tomorrow_img, 34);
        sViewsWithIds.put(R.id.tomorrow_air_tv, 35);
        sViewsWithIds.put(R.id.tomorrow_air_bg, 36);
        sViewsWithIds.put(R.id.tomorrow_state_tv, 37);
        sViewsWithIds.put(R.id.view_filper, 38);
        sViewsWithIds.put(R.id.sun_up_tv, 39);
        // This is the highest slot, and it fixes the array size passed to mapBindings.
        sViewsWithIds.put(R.id.sun_down_tv, 40);
    }

    public ItemWeatherHom1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is root slot 0 plus id slots 1 to 40; the size must stay one more than the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public ItemWeatherHom1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the parent's parameter order, not slot order. The first three arguments
        // come from slots 6, 5 and 7 (air_iv, air_quality_ll, air_tv) and become airIv, airLl and
        // airTv, while slots 20 to 23 feed energyView1 to energyView4 in order. A cast to the
        // wrong widget type fails during construction, but a wrong index of the same type binds
        // the wrong view silently.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.Space) bindings[19]
            , (com.dorrivik.guagua.walk.widgets.EnergyView) bindings[20]
            , (com.dorrivik.guagua.walk.widgets.EnergyView) bindings[21]
            , (com.dorrivik.guagua.walk.widgets.EnergyView) bindings[22]
            , (com.dorrivik.guagua.walk.widgets.EnergyView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[17]
            , (com.dorrivik.guagua.weather.view.MarqueeTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (com.lanxi.base.customview.MsgView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (com.lanxi.base.customview.MsgView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.AdapterViewFlipper) bindings[38]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The root is exposed as root1Ll, so its tag is cleared through that field.
        this.root1Ll.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, so the single bit
        // 0x1 replaces that start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases: with a local field count of 0 there are no ids to dispatch, so every
        // call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole rebind; no view is written here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every method here reads or writes it inside synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
