package com.dorrivik.guagua.weather.view;

import android.content.Context;
import android.widget.TextView;

import com.dorrivik.wtjs.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * The content must hold indicator_title and indicator_sub_title. Both are looked up on every state
 * change.
 */
public class Day15Indicator extends CommonPagerTitleView {
    public Day15Indicator(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        TextView vText = findViewById(R.id.indicator_title);
        TextView vSub = findViewById(R.id.indicator_sub_title);
        vText.setTextColor(getResources().getColor(R.color.white));
        vSub.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        TextView vText = findViewById(R.id.indicator_title);
        TextView vSub = findViewById(R.id.indicator_sub_title);
        // Both lines dim together. Keep in step with onSelected.
        vText.setTextColor(getResources().getColor(R.color.white_80));
        vSub.setTextColor(getResources().getColor(R.color.white_80));
    }

    /**
     * Left empty, so colors change only on selection, with no blending during a swipe.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

}
