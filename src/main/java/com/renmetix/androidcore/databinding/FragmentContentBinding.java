/*
 * Holds typed references to the views of the fragment_content layout and a slot for a
 * ContentViewModel, so fragment code can reach those views and hand the screen its model.
 * Instances come from the static inflate overloads, which inflate R.layout.fragment_content, or
 * from bind on an already inflated view. The overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one. setModel is abstract, so
 * storing the model and scheduling view updates is left to the concrete subclass, while getModel
 * only returns the stored field.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.ContentViewModel;

public abstract class FragmentContentBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FragmentContainerView contentNavHostFragment;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Written by the subclass's setModel and read back by getModel; null until a model is set.
   */
  @Bindable
  protected ContentViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * The four view arguments are stored once in final fields.
   */
  protected FragmentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout contentContainer,
      FragmentContainerView contentNavHostFragment, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.contentContainer = contentContainer;
    this.contentNavHostFragment = contentNavHostFragment;
    this.progressBar = progressBar;
  }

  public abstract void setModel(@Nullable ContentViewModel Model);

  @Nullable
  public ContentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding tied to the inflated views.
    return ViewDataBinding.<FragmentContentBinding>inflateInternal(inflater, R.layout.fragment_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentContentBinding>inflateInternal(inflater, R.layout.fragment_content, null, false, component);
  }

  public static FragmentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree already inflated from R.layout.fragment_content instead of inflating a
    // new one.
    return (FragmentContentBinding)bind(component, view, R.layout.fragment_content);
  }
}
