/*
 * Holds the browser fragment's list and input text view. It also provides the usual static inflate
 * entry point, which builds the concrete binding straight from the fragment_browser layout.
 */
package com.dorrivik.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.wtjs.R;

public abstract class FragmentBrowserBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView mainList;
    @NonNull
    public final TextView tvInput;

    public FragmentBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView mainList
        , TextView tvInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainList = mainList;
        this.tvInput = tvInput;
    }

    @NonNull
    public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null binding component is passed, so no custom component supplies adapters. The view
        // returned by the inflater becomes the binding's root, and the concrete class maps its
        // children from it.
        return new FragmentBrowserBindingImpl(null, inflater.inflate(R.layout.fragment_browser, root, attachToRoot));
    }
}
