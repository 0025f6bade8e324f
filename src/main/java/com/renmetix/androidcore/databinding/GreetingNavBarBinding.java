/*
 * Typed binding for the greeting_nav_bar layout. It exposes the layout's message and name
 * TextViews and holds two bindable variables, the GreetingNavBar item and a NavigationBarStyle.
 * Every inflate and bind overload reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.greeting_nav_bar, with DataBindingUtil.getDefaultComponent() filled in when no
 * component is given. The concrete subclass decides what setItem and setStyle do beyond storing
 * the values.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.navbar.GreetingNavBar;
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle;

public abstract class GreetingNavBarBinding extends ViewDataBinding {

  @Bindable
  protected GreetingNavBar mItem;

  @Bindable
  protected NavigationBarStyle mStyle;

  /**
   * The two labels arrive already found by the subclass, and _localFieldCount counts the fields it
   * observes.
   */
  protected GreetingNavBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageLabel, TextView nameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageLabel = messageLabel;
    this.nameLabel = nameLabel;
  }

  /**
   * Helper method to get the item property.
   * <p>
   * @return The associated {@link com.renmetix.androidcore.engine.navbar.GreetingNavBar}.
   */
  public GreetingNavBar getItem() {
    return mItem;
  }

  /**
   * Helper method to get the style property.
   * <p>
   * @return The associated
   *         {@link com.renmetix.androidcore.engine.navbar.NavigationBarStyle}.
   */
  public NavigationBarStyle getStyle() {
    return mStyle;
  }

  /**
   * The getters return whatever these setters last stored, which is null until they are called.
   */
  public abstract void setItem(GreetingNavBar item);

  public abstract void setStyle(NavigationBarStyle style);

  @NonNull
  public static GreetingNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetingNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; in either case a non-null root
    // supplies the layout params.
    return ViewDataBinding.<GreetingNavBarBinding>inflateInternal(inflater, R.layout.greeting_nav_bar, root, attachToRoot, component);
  }

  @NonNull
  public static GreetingNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GreetingNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return ViewDataBinding.<GreetingNavBarBinding>inflateInternal(inflater, R.layout.greeting_nav_bar, null, false, component);
  }

  public static GreetingNavBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GreetingNavBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated greeting_nav_bar view instead of inflating a new one.
    return (GreetingNavBarBinding)bind(component, view, R.layout.greeting_nav_bar);
  }

  public final TextView messageLabel;

  public final TextView nameLabel;
}
