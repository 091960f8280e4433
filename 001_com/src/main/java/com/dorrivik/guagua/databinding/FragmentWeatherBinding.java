/*
 * Holds a drawer layout and three nested bindings as public final fields, each marked non-null and
 * set once in the constructor from arguments that a subclass supplies after locating them in the
 * inflated view tree.
 */
package com.dorrivik.guagua.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentWeatherLeftBinding left;

  @NonNull
  public final FragmentWeatherMainBinding main;

  @NonNull
  public final DialogHomePermissionBinding permission;

  public FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FragmentWeatherLeftBinding left,
      FragmentWeatherMainBinding main, DialogHomePermissionBinding permission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.left = left;
    this.main = main;
    this.permission = permission;
  }
}
