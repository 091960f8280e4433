/*
 * Holds four mapped views of fragment_walk_new as final fields: a RecyclerView, a LinearLayout and
 * two TextViews. The subclass casts them out of the mapped array in this constructor's parameter
 * order.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of fragment_walk_new that have ids. */
public abstract class FragmentWalkNewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView entryList;
    @NonNull
    public final android.widget.LinearLayout stepBubbles;
    @NonNull
    public final android.widget.TextView tvCollectLadder;
    @NonNull
    public final android.widget.TextView tvSteps;

    /**
     * Parameter order must match the casts in the subclass. Swapping the two TextView arguments
     * still compiles but binds each field to the other view.
     */
    public FragmentWalkNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView entryList
        , android.widget.LinearLayout stepBubbles
        , android.widget.TextView tvCollectLadder
        , android.widget.TextView tvSteps
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.entryList = entryList;
        this.stepBubbles = stepBubbles;
        this.tvCollectLadder = tvCollectLadder;
        this.tvSteps = tvSteps;
    }
}
