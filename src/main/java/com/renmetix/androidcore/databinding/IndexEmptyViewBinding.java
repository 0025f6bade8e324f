/*
 * Declares the views and the model slot for the index empty-state layout. Its static factories
 * either inflate index_empty_view or attach to an already inflated view, and each returns the
 * concrete binding the data-binding runtime creates for that layout. setModel is left to a
 * subclass, and getModel returns whatever that subclass last stored in mModel.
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
import com.renmetix.androidcore.content.index.IndexViewModel;

public abstract class IndexEmptyViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected IndexViewModel mModel;

  /**
   * Receives views already located by the subclass, plus the number of observable fields it
   * watches.
   */
  protected IndexEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout innerLayout, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable IndexViewModel model);

  @Nullable
  public IndexViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static IndexEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return (IndexEmptyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.index_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static IndexEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return (IndexEmptyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.index_empty_view, null, false, component);
  }

  @NonNull
  public static IndexEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which concrete binding to create for an already inflated
    // view tree.
    return (IndexEmptyViewBinding)bind(component, view, R.layout.index_empty_view);
  }
}
