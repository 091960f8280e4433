package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of the main weather panel. Each field is filled from a slot of the subclass's array.
 */
public abstract class FragmentWeatherMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeLeftImageView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView tipsCloseImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order differs from slot order. homeLeftImageView comes from slot 3 and
   * backgroundImageView from slot 1, so the subclass's casts must follow this list, not the slot
   * numbers.
   */
  public FragmentWeatherMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeLeftImageView, ImageView backgroundImageView, RelativeLayout locationLayout,
      LinearLayout pointLayout, LinearLayout rootLayout, ImageView tipsCloseImageView,
      TextView titleTextView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLeftImageView = homeLeftImageView;
    this.backgroundImageView = backgroundImageView;
    this.locationLayout = locationLayout;
    this.pointLayout = pointLayout;
    this.rootLayout = rootLayout;
    this.tipsCloseImageView = tipsCloseImageView;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }
}
