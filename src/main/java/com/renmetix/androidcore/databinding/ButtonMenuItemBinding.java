/*
 * Abstract binding for the button_menu_item layout, holding its Button plus the bindable menu item
 * and navigation-bar style. Its static inflate and bind overloads go through
 * ViewDataBinding.inflateInternal or bind with that layout, and the short forms use the default
 * DataBindingComponent. The concrete subclass supplies setItem and setStyle.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.navbar.BarButton;
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle;

public abstract class ButtonMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  protected BarButton.ActionButtonMenuItem mItem;

  @Bindable
  protected NavigationBarStyle mStyle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected ButtonMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setItem(@Nullable BarButton.ActionButtonMenuItem item);

  @Nullable
  public BarButton.ActionButtonMenuItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable NavigationBarStyle style);

  @Nullable
  public NavigationBarStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static ButtonMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ButtonMenuItemBinding>inflateInternal(inflater, R.layout.button_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so the view is not attached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ButtonMenuItemBinding>inflateInternal(inflater, R.layout.button_menu_item, null, false, component);
  }

  public static ButtonMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a button_menu_item layout; the result is cast to this type.
    return (ButtonMenuItemBinding)bind(component, view, R.layout.button_menu_item);
  }
}
