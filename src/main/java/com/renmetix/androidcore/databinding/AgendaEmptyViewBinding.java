/*
 * Holds the views of the agenda empty view (an image, an inner constraint layout and two text
 * views) together with its model variable, and offers static factories that inflate or bind that
 * layout. Every inflate form ends in ViewDataBinding.inflateInternal with
 * R.layout.agenda_empty_view, and the forms without a component pass DataBindingUtil's default
 * one. setModel is abstract, so a subclass stores the model and refreshes the views.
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
import com.renmetix.androidcore.content.agenda.AgendaItemsListViewModel;

/**
 * Base binding for the agenda empty view. The generated implementation supplies setModel.
 */
public abstract class AgendaEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Set through the subclass's setModel and returned by getModel; it is null until a model is set.
   */
  @Bindable
  protected AgendaItemsListViewModel mModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks for change callbacks.
   */
  protected AgendaEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout innerLayout, TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable AgendaItemsListViewModel model);

  @Nullable
  public AgendaItemsListViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AgendaEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component and hands the inflating to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates agenda_empty_view. The parent, when given, supplies layout params even if
    // attachToParent is false.
    return ViewDataBinding.<AgendaEmptyViewBinding>inflateInternal(inflater, R.layout.agenda_empty_view, parent, attachToParent, component);
  }

  @NonNull
  public static AgendaEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // to one.
    return ViewDataBinding.<AgendaEmptyViewBinding>inflateInternal(inflater, R.layout.agenda_empty_view, null, false, component);
  }

  public static AgendaEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgendaEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of agenda_empty_view.
    return (AgendaEmptyViewBinding)bind(component, view, R.layout.agenda_empty_view);
  }
}
