/*
 * Exposes the views of a page layout as public final fields set once by the constructor from
 * arguments a subclass supplies; among them are icons, containers, a title, a ViewPager and a
 * plain View.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentWeatherMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * The subclass fills this from slot 6, the view with id loaction_ll.
   */
  @NonNull
  public final RelativeLayout loactionLl;

  @NonNull
  public final LinearLayout pointLayout;

  /**
   * This is not the binding's root: the subclass fills it from slot 2 (root_ll), while the slot 0
   * view is kept separately.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView tipClose;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * It is typed as a plain View, so callers need a cast before using any widget-specific method.
   */
  @NonNull
  public final View statusBar;

  /**
   * Argument order differs from slot order. menuBtn comes from slot 3 and
   * weatherIcon from slot 1, so the subclass's casts must follow this list, not the slot
   * numbers.
   */
  public FragmentWeatherMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuBtn, ImageView weatherIcon, RelativeLayout loactionLl,
      LinearLayout pointLayout, LinearLayout rootLayout, ImageView tipClose,
      TextView titleTv, ViewPager viewPager, View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuBtn = menuBtn;
    this.weatherIcon = weatherIcon;
    this.loactionLl = loactionLl;
    this.pointLayout = pointLayout;
    this.rootLayout = rootLayout;
    this.tipClose = tipClose;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
    this.statusBar = statusBar;
  }
}
