/*
 * Declares the typed handle for the people finder empty-state layout: an image, an inner layout, a
 * title and a subtitle, plus a bindable model slot. Its static inflate and bind factories all
 * target R.layout.peoplefinder_empty_view. The master binding includes this layout and passes it
 * the same PeopleFinderViewModel through setModel, so both show one model. setModel is abstract,
 * leaving dirty tracking and rebinding to the concrete subclass.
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
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel;

public abstract class PeoplefinderEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Null until setModel runs. getModel returns whatever was last set.
   */
  @Bindable
  protected PeopleFinderViewModel mModel;

  /**
   * The views are located in the inflated layout before construction and are never reassigned.
   */
  protected PeoplefinderEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout innerLayout, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable PeopleFinderViewModel model);

  @Nullable
  public PeopleFinderViewModel getModel() {
    return mModel;
  }

  /**
   * This overload passes the default binding component. The root view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static PeoplefinderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeoplefinderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PeoplefinderEmptyViewBinding>inflateInternal(inflater, R.layout.peoplefinder_empty_view, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static PeoplefinderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeoplefinderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PeoplefinderEmptyViewBinding>inflateInternal(inflater, R.layout.peoplefinder_empty_view, null, false, component);
  }

  /**
   * The view has to come from peoplefinder_empty_view, because the two-argument form casts the
   * result to this binding.
   */
  public static PeoplefinderEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeoplefinderEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PeoplefinderEmptyViewBinding)bind(component, view, R.layout.peoplefinder_empty_view);
  }
}
