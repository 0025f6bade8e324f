/*
 * Typed binding for the icon_button layout: a single ImageView field plus two bindable variables,
 * a BarButton.ActionIconMenuItem and a NavigationBarStyle, each read through a getter over its
 * protected field. Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * bind with R.layout.icon_button, and the forms without a component supply
 * DataBindingUtil.getDefaultComponent(). Setting the variables and scheduling view updates is left
 * to the concrete subclass.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.navbar.BarButton;
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle;

public abstract class IconButtonBinding extends ViewDataBinding {

  @Bindable
  protected BarButton.ActionIconMenuItem mItem;

  @Bindable
  protected NavigationBarStyle mStyle;

  /**
   * iconView is the view the subclass found in the layout; being final, it is stored once and
   * never replaced.
   */
  protected IconButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  /**
   * Helper method to get the item property.
   * <p>
   * @return The associated
   *         {@link com.renmetix.androidcore.engine.navbar.BarButton.ActionIconMenuItem}.
   */
  public BarButton.ActionIconMenuItem getItem() {
    return mItem;
  }

  /**
   * Helper method to get the styling information for the navigation bar.
   * <p>
   * @return The styling information for the navigation bar.
   */
  public NavigationBarStyle getStyle() {
    return mStyle;
  }

  /**
   * Both getters return null until these setters have stored values.
   */
  public abstract void setItem(BarButton.ActionIconMenuItem item);

  public abstract void setStyle(NavigationBarStyle style);

  @NonNull
  public static IconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly; the others forward here with the
    // default one.
    return ViewDataBinding.<IconButtonBinding>inflateInternal(inflater, R.layout.icon_button, root, attachToRoot, component);
  }

  @NonNull
  public static IconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root comes back detached.
    return ViewDataBinding.<IconButtonBinding>inflateInternal(inflater, R.layout.icon_button, null, false, component);
  }

  public static IconButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing icon_button view instead of inflating one.
    return (IconButtonBinding)bind(component, view, R.layout.icon_button);
  }

  public final ImageView iconView;
}
