/*
 * Holds the views of the table_notification_group_item layout, together with the
 * NotificationGroupTableItem they display. These are a background container, a notifications grid,
 * a separator and the binding of an included root view. The static inflate and bind factories all
 * resolve through ViewDataBinding with that layout id. After creation, callers pass the item to
 * setItem, which the concrete subclass stores in mItem before requesting a rebind.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.NotificationGroupTableItem;
import com.renmetix.androidcore.grid.StandardGridView;

public abstract class TableNotificationGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout notificationGroupLayout;

  @NonNull
  public final StandardGridView notificationsGrid;

  /**
   * A nested binding for the included layout rather than a plain view; the subclass forwards the
   * item and the lifecycle owner to it.
   */
  @NonNull
  public final NotificationGroupRootViewBinding rootNotificationView;

  @NonNull
  public final View separator;

  /**
   * Null until setItem is called; getItem returns it unchanged.
   */
  @Bindable
  protected NotificationGroupTableItem mItem;

  /**
   * The views come already resolved from the inflated hierarchy; _localFieldCount is the number of
   * observable slots the base class tracks.
   */
  protected TableNotificationGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout notificationGroupLayout,
      StandardGridView notificationsGrid, NotificationGroupRootViewBinding rootNotificationView,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationGroupLayout = notificationGroupLayout;
    this.notificationsGrid = notificationsGrid;
    this.rootNotificationView = rootNotificationView;
    this.separator = separator;
  }

  public abstract void setItem(@Nullable NotificationGroupTableItem item);

  @Nullable
  public NotificationGroupTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static TableNotificationGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableNotificationGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableNotificationGroupItemBinding>inflateInternal(inflater, R.layout.table_notification_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableNotificationGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableNotificationGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from
    // one.
    return ViewDataBinding.<TableNotificationGroupItemBinding>inflateInternal(inflater, R.layout.table_notification_group_item, null, false, component);
  }

  public static TableNotificationGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableNotificationGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts what the base bind returns for this layout id to this type.
    return (TableNotificationGroupItemBinding)bind(component, view, R.layout.table_notification_group_item);
  }
}
