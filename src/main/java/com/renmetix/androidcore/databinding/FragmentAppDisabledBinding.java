/*
 * Abstract binding for the fragment_app_disabled layout. It exposes two TextViews and has no model
 * variable, so nothing is observed or rebound from data. Callers create it through inflate, or
 * through bind on an existing view. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and all of them resolve R.layout.fragment_app_disabled
 * through ViewDataBinding.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public abstract class FragmentAppDisabledBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * The TextViews come from the concrete binding once its views are mapped; _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected FragmentAppDisabledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static FragmentAppDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep LayoutInflater meaning: with attachToRoot false, root supplies
    // only layout parameters.
    return ViewDataBinding.<FragmentAppDisabledBinding>inflateInternal(inflater, R.layout.fragment_app_disabled, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentAppDisabledBinding>inflateInternal(inflater, R.layout.fragment_app_disabled, null, false, component);
  }

  public static FragmentAppDisabledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDisabledBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's layout is fragment_app_disabled.
    return (FragmentAppDisabledBinding)bind(component, view, R.layout.fragment_app_disabled);
  }
}
