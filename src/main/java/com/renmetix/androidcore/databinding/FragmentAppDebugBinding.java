/*
 * Abstract data binding for the fragment_app_debug layout: it exposes the root CoordinatorLayout
 * and holds the bindable AppDebugViewModel, while leaving setModel to a concrete subclass. Every
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_app_debug. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers inflate or bind first, then set the model so the
 * bound values can be computed.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.appdebug.AppDebugViewModel;

public abstract class FragmentAppDebugBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Backing field for getModel; a subclass's setModel assigns it before asking for a rebind.
   */
  @Bindable
  protected AppDebugViewModel mModel;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, sizing how many observable fields the
   * binding can track.
   */
  protected FragmentAppDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
  }

  public abstract void setModel(@Nullable AppDebugViewModel model);

  @Nullable
  public AppDebugViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAppDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the LayoutInflater uses root only for layout parameters and the new
    // view is not added to it.
    return ViewDataBinding.<FragmentAppDebugBinding>inflateInternal(inflater, R.layout.fragment_app_debug, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentAppDebugBinding>inflateInternal(inflater, R.layout.fragment_app_debug, null, false, component);
  }

  public static FragmentAppDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_app_debug.
    return (FragmentAppDebugBinding)bind(component, view, R.layout.fragment_app_debug);
  }
}
