/*
 * Abstract base of the empty-notifications binding: it exposes the layout's four views and the
 * bindable view model. Its static inflate and bind factories all create or look up a binding for
 * the notifications_empty_view layout, while NotificationsEmptyViewBindingImpl supplies setModel
 * and the view updates.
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
import com.renmetix.androidcore.content.notificationscenter.NotificationCenterViewModel;

@SuppressWarnings("unchecked")
public abstract class NotificationsEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Written by the subclass's setModel and returned as-is by getModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected NotificationCenterViewModel mModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes.
   */
  protected NotificationsEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout innerLayout, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable NotificationCenterViewModel Model);

  @Nullable
  public NotificationCenterViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static NotificationsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is false the parent only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationsEmptyViewBinding>inflateInternal(inflater, R.layout.notifications_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached and gets no parent layout
    // params.
    return ViewDataBinding.<NotificationsEmptyViewBinding>inflateInternal(inflater, R.layout.notifications_empty_view, null, false, component);
  }

  @NonNull
  public static NotificationsEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static NotificationsEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationsEmptyViewBinding) bind(component, view, R.layout.notifications_empty_view);
  }
}
