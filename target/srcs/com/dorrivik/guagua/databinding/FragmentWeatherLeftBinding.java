package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the side drawer panel. Each field is taken from a slot in the subclass's array.
 */
public abstract class FragmentWeatherLeftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addCityLayout;

  @NonNull
  public final RecyclerView editRecyclerView;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RelativeLayout settingLayout;

  /**
   * The subclass passes 0 for _localFieldCount because nothing is observed. The order of the view
   * arguments must match the subclass's casts, not the slot numbers.
   */
  public FragmentWeatherLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addCityLayout, RecyclerView editRecyclerView, TextView editTextView,
      RelativeLayout feedbackLayout, ImageView closeImageView, RelativeLayout settingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCityLayout = addCityLayout;
    this.editRecyclerView = editRecyclerView;
    this.editTextView = editTextView;
    this.feedbackLayout = feedbackLayout;
    this.closeImageView = closeImageView;
    this.settingLayout = settingLayout;
  }
}
