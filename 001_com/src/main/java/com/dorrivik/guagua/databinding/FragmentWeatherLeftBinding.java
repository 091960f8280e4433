/*
 * Exposes the views of a panel layout as public final fields, which the constructor fills once
 * from the arguments a subclass supplies after locating each view.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWeatherLeftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addCityBtn;

  @NonNull
  public final RecyclerView editRecyclerView;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout settingsBtn;

  /**
   * The panel's root: a click there stops at the panel instead of reaching the page below.
   */
  @NonNull
  public final View maskView;

  /**
   * The parameters run in a fixed order that a subclass must match; closeBtn, for instance, is the
   * fifth, after feedbackLayout.
   */
  public FragmentWeatherLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addCityBtn, RecyclerView editRecyclerView, TextView editTv,
      RelativeLayout feedbackLayout, ImageView closeBtn, RelativeLayout settingsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCityBtn = addCityBtn;
    this.editRecyclerView = editRecyclerView;
    this.editTv = editTv;
    this.feedbackLayout = feedbackLayout;
    this.closeBtn = closeBtn;
    this.settingsBtn = settingsBtn;
    // maskView has no parameter of its own: it is the same object as the root passed to super, so
    // maskView and getRoot() refer to one view.
    this.maskView = _root;
  }
}
