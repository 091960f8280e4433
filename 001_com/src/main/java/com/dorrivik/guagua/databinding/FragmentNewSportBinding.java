/*
 * Holds typed references to a tab bar with two tabs, each with a label and an indicator view, plus
 * a tips text view. Only references are kept; which tab looks selected is left to the code that
 * uses these fields.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of fragment_new_sport that have ids. */
public abstract class FragmentNewSportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout tabBar;
    @NonNull
    public final android.widget.TextView tabSport;
    @NonNull
    public final android.view.View tabSportIndicator;
    @NonNull
    public final android.widget.TextView tabWalk;
    @NonNull
    public final android.view.View tabWalkIndicator;
    @NonNull
    public final android.widget.TextView tvSportTips;

    /**
     * Labels and indicators alternate by type in the parameter list. Swapping the tabSport and
     * tabWalk arguments, or their indicators, still compiles but flips the tabs.
     */
    public FragmentNewSportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout tabBar
        , android.widget.TextView tabSport
        , android.view.View tabSportIndicator
        , android.widget.TextView tabWalk
        , android.view.View tabWalkIndicator
        , android.widget.TextView tvSportTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabBar = tabBar;
        this.tabSport = tabSport;
        this.tabSportIndicator = tabSportIndicator;
        this.tabWalk = tabWalk;
        this.tabWalkIndicator = tabWalkIndicator;
        this.tvSportTips = tvSportTips;
    }
}
