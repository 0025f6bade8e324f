/*
 * Abstract binding for the notification center layout. It holds final references to a coordinator
 * layout, a frame, a notifications table and a swipe-refresh container, plus a bindable model that
 * getModel returns and a subclass sets through setModel. Every inflate and bind overload resolves
 * to fragment_notification_center, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.notificationscenter.NotificationCenterViewModel;
import com.renmetix.androidcore.engine.table.TableView;

public abstract class FragmentNotificationCenterBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout notificationCenterFrame;

  @NonNull
  public final TableView notificationsTable;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Holds the model last passed to setModel; getModel returns it, null until set.
   */
  @Bindable
  protected NotificationCenterViewModel mModel;

  /**
   * Views arrive already located and cast by the subclass; _localFieldCount goes to the base class
   * as the number of observed fields.
   */
  protected FragmentNotificationCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, FrameLayout notificationCenterFrame,
      TableView notificationsTable, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.notificationCenterFrame = notificationCenterFrame;
    this.notificationsTable = notificationsTable;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setModel(@Nullable NotificationCenterViewModel model);

  @Nullable
  public NotificationCenterViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationCenterBinding>inflateInternal(inflater, R.layout.fragment_notification_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller places the returned root view itself.
    return ViewDataBinding.<FragmentNotificationCenterBinding>inflateInternal(inflater, R.layout.fragment_notification_center, null, false, component);
  }

  public static FragmentNotificationCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_notification_center layout; the result is cast to
    // this type.
    return (FragmentNotificationCenterBinding)bind(component, view, R.layout.fragment_notification_center);
  }
}
