/*
 * Declares the typed binding for the consent_item layout. It exposes a switch and a text view as
 * final fields, plus a ConsentModel and a Style as bindable variables whose setters a subclass
 * must implement. The static inflate and bind methods resolve that layout and return the binding
 * created by the data binding runtime, cast to this type. Overloads without a component fall back
 * to DataBindingUtil's default component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.article.ConsentModel;
import com.renmetix.androidcore.engine.styling.Style;

public abstract class ConsentItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat consentSwitch;

  @NonNull
  public final TextView textView;

  @Bindable
  protected ConsentModel mModel;

  @Bindable
  protected Style mStyle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers. The
   * view arguments come from the subclass's bindings array.
   */
  protected ConsentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat consentSwitch, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentSwitch = consentSwitch;
    this.textView = textView;
  }

  /**
   * ConsentItemBindingImpl stores the value, marks it dirty and requests a rebind. getModel only
   * returns the last stored value.
   */
  public abstract void setModel(@Nullable ConsentModel model);

  @Nullable
  public ConsentModel getModel() {
    return mModel;
  }

  /**
   * Same contract as setModel, applied to the style variable.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ConsentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ConsentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned root view
    // is not added to it.
    return ViewDataBinding.<ConsentItemBinding>inflateInternal(inflater, R.layout.consent_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ConsentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ConsentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated view gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<ConsentItemBinding>inflateInternal(inflater, R.layout.consent_item, null, false, bindingComponent);
  }

  @NonNull
  public static ConsentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ConsentItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of a consent_item layout. The runtime's result is cast to this type.
    return (ConsentItemBinding)bind(bindingComponent, view, R.layout.consent_item);
  }
}
