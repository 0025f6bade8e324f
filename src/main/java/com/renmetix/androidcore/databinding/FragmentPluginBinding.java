/*
 * Declares the binding for the plugin layout: non-null references to a coordinator layout, a
 * constraint layout, a swipe refresh container and a plugin web view, a bindable model field, and
 * static inflate and bind entry points for R.layout.fragment_plugin. setModel is left to the
 * concrete class.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.CustomSwipeRefreshLayout;
import com.renmetix.androidcore.content.plugin.PluginViewModel;
import com.renmetix.androidcore.engine.plugin.PluginWebView;

public abstract class FragmentPluginBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout pluginLayout;

  @NonNull
  public final CustomSwipeRefreshLayout swipeContainer;

  @NonNull
  public final PluginWebView webView;

  /**
   * Holds the model last given to setModel; getModel returns it without starting a rebind.
   */
  @Bindable
  protected PluginViewModel mModel;

  /**
   * The views arrive already cast from the mapped layout; _localFieldCount tells the base class
   * how many observed slots to reserve.
   */
  protected FragmentPluginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ConstraintLayout pluginLayout,
      CustomSwipeRefreshLayout swipeContainer, PluginWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.pluginLayout = pluginLayout;
    this.swipeContainer = swipeContainer;
    this.webView = webView;
  }

  public abstract void setModel(@Nullable PluginViewModel model);

  @Nullable
  public PluginViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil; the deprecated overloads take one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPluginBinding>inflateInternal(inflater, R.layout.fragment_plugin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached anywhere.
    return ViewDataBinding.<FragmentPluginBinding>inflateInternal(inflater, R.layout.fragment_plugin, null, false, component);
  }

  @NonNull
  public static FragmentPluginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPluginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the plugin layout.
    return (FragmentPluginBinding)bind(component, view, R.layout.fragment_plugin);
  }
}
