/*
 * Horizontal bottom bar: initView builds one equal-width cell per given tab, each a centered label
 * with a hidden red badge at its top right, and a tap on a cell calls select. select tells the
 * listener and then calls resetView, which records the current tab and colors the labels. The show
 * and gone methods all go through tip to set a badge's text and visibility. The two EnumMaps
 * filled by initView are what select, resetView and tip work on, so a tab not passed to initView
 * has no views.
 */
package com.dorrivik.guagua.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrivik.guagua.game.GameFragment;
import com.dorrivik.guagua.guagua.GuaGuaFragment;
import com.dorrivik.guagua.mine.MineFragment;
import com.dorrivik.guagua.money.MoneyFragment;
import com.dorrivik.guagua.smallvideo.SmallVideoFragment;
import com.dorrivik.guagua.utils.browser.BrowserFragment;
import com.dorrivik.guagua.video.VideoFragment;
import com.dorrivik.guagua.walk.NewSportFragment;
import com.dorrivik.guagua.weather.WeatherFragment;

import vallavel.com.novel.NovelAllFragment;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom tab bar built from the configured tabs: one label a tab, each with a tip badge above its right corner.
 */
public class DynamicMainNavigateTabBar extends LinearLayout {

    /**
     * Each tab pairs a display label with the fragment class shown for it; the label is only
     * drawn, while the tab's name is the constant name.
     */
    public enum TAB {
        SHORT_VIDEO("视频", VideoFragment.class),
        SMALL_VIDEO("小视频", SmallVideoFragment.class),
        GAME("游戏", GameFragment.class),
        CARD("刮刮卡", GuaGuaFragment.class),
        WALK("走路", NewSportFragment.class),
        WEATHER("天气", WeatherFragment.class),
        MONEY("赚钱", MoneyFragment.class),
        MINE("我的", MineFragment.class),
        BROWSER("浏览器", BrowserFragment.class),
        NOVEL("小说", NovelAllFragment.class);

        private final String label;
        private final Class<?> fragmentClass;

        TAB(String label, Class<?> fragmentClass) {
            this.label = label;
            this.fragmentClass = fragmentClass;
        }

        public String getTabName() {
            return name();
        }

        public Class<?> getFragmentClass() {
            return fragmentClass;
        }

        /**
         * Matches the constant name exactly, case included, and returns null for any other text,
         * null included.
         */
        public static TAB fromName(String name) {
            for (TAB tab : values()) {
                if (tab.getTabName().equals(name)) {
                    return tab;
                }
            }
            return null;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TAB fromTab, TAB toTab);
    }

    private final Map<TAB, TextView> labels = new EnumMap<>(TAB.class);
    private final Map<TAB, TextView> tips = new EnumMap<>(TAB.class);
    private TAB current;
    private OnTabSelectedListener listener;

    public DynamicMainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Rebuilds the bar from scratch, so it can be called again with another list. A tab listed
     * twice gets two cells, but the maps keep only the views of the later one. current is not
     * reset, so labels keep the default color until resetView is called.
     */
    public void initView(List<TAB> tabs) {
        removeAllViews();
        labels.clear();
        tips.clear();
        for (TAB tab : tabs) {
            FrameLayout item = new FrameLayout(getContext());
            TextView label = new TextView(getContext());
            label.setText(tab.label);
            label.setGravity(Gravity.CENTER);
            item.addView(label, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView tip = new TextView(getContext());
            tip.setTextSize(9);
            tip.setTextColor(Color.WHITE);
            tip.setBackgroundColor(Color.RED);
            // setTextSize takes sp, but setMinWidth and setMinHeight take pixels, so an empty
            // badge is a red dot at least 12 by 12 pixels.
            tip.setMinWidth(12);
            tip.setMinHeight(12);
            tip.setVisibility(GONE);
            item.addView(tip, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            item.setOnClickListener(v -> select(tab));
            labels.put(tab, label);
            tips.put(tab, tip);
            // Width 0 with weight 1 splits the width evenly: with five tabs, each cell takes one
            // fifth.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the tab as a tap on it does: tells the listener, then marks it. */
    public void select(TAB tab) {
        // Tapping the current tab does nothing. On the first selection the listener gets null as
        // fromTab.
        if (tab != current) {
            if (listener != null) {
                listener.onTabSelected(current, tab);
            }
            resetView(tab);
        }
    }

    /** Marks the tab as selected without telling the listener. */
    public void resetView(TAB tab) {
        current = tab;
        // The selected label turns red-orange and every other label dark gray. A tab that is not
        // in the bar still becomes current, and then no label is highlighted.
        for (Map.Entry<TAB, TextView> entry : labels.entrySet()) {
            entry.getValue().setTextColor(entry.getKey() == tab ? Color.rgb(0xFF, 0x4D, 0x3E) : Color.DKGRAY);
        }
    }

    private void tip(TAB tab, boolean show, String text) {
        TextView tip = tips.get(tab);
        // A badge for a tab missing from the bar is skipped without error.
        if (tip != null) {
            tip.setText(text);
            tip.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setCardTipsShow() { tip(TAB.CARD, true, ""); }

    public void setCardTipsGone() { tip(TAB.CARD, false, ""); }

    public void setGameTipsShow() { tip(TAB.GAME, true, ""); }

    public void setGameTipsGone() { tip(TAB.GAME, false, ""); }

    public void setNovelTipsShow() { tip(TAB.NOVEL, true, ""); }

    public void setNovelTipsGone() { tip(TAB.NOVEL, false, ""); }

    public void setSmallVideoTipsShow() { tip(TAB.SMALL_VIDEO, true, ""); }

    public void setSmallVideoTipsGone() { tip(TAB.SMALL_VIDEO, false, ""); }

    public void setShortVideoTipsText(String text) { tip(TAB.SHORT_VIDEO, true, text); }

    public void setShortVideoTipsGone() { tip(TAB.SHORT_VIDEO, false, ""); }

    public void setWeatherTipsShow() { tip(TAB.WEATHER, true, ""); }

    public void setWeatherTipsGone() { tip(TAB.WEATHER, false, ""); }

    /**
     * The money badge shows the number as text, for example 3 as "3". The other show methods pass
     * empty text and leave just the dot, and setShortVideoTipsText shows whatever text it is
     * given.
     */
    public void setSignViewText(int value) { tip(TAB.MONEY, true, String.valueOf(value)); }

    public void setSignViewTextGone() { tip(TAB.MONEY, false, ""); }
}
