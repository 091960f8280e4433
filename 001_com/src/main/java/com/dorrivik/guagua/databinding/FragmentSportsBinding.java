/*
 * Holds fragment_sports' one mapped view, a LinearLayout, as a final field. The subclass casts it
 * out of the mapped array and passes it through this constructor.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of fragment_sports that have ids. */
public abstract class FragmentSportsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout sportsList;

    public FragmentSportsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout sportsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sportsList = sportsList;
    }
}
