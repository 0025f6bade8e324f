/*
 * Declares the views and the model slot for the latest-reactions empty-state layout. Its static
 * factories inflate latest_reactions_empty_view or bind an existing view, and return the concrete
 * binding the data-binding runtime creates for it. The shape matches the index empty view, but it
 * takes a LatestReactionsViewModel. setModel is left to a subclass, and getModel returns mModel.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.reactions.LatestReactionsViewModel;

public abstract class LatestReactionsEmptyViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected LatestReactionsViewModel mModel;

  /**
   * Views arrive already located by the subclass, which also passes how many observable fields it
   * watches.
   */
  protected LatestReactionsEmptyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ConstraintLayout innerLayout,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable LatestReactionsViewModel model);

  @Nullable
  public LatestReactionsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static LatestReactionsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LatestReactionsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view
    // itself.
    return (LatestReactionsEmptyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.latest_reactions_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static LatestReactionsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LatestReactionsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters.
    return (LatestReactionsEmptyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.latest_reactions_empty_view, null, false, component);
  }

  @NonNull
  public static LatestReactionsEmptyViewBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LatestReactionsEmptyViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which concrete binding to create for the view.
    return (LatestReactionsEmptyViewBinding)bind(component, view, R.layout.latest_reactions_empty_view);
  }
}
