/*
 * Declares the typed view fields and the bindable NotificationGroupTableItem for the
 * notification_group_root_view layout. It also provides static factories that create a binding
 * either by inflating that layout or by attaching to an existing view. The overloads without a
 * component forward to the deprecated ones, passing DataBindingUtil's default component; those
 * cast ViewDataBinding's result to this type. A subclass implements setItem and the view updates,
 * and getItem returns whatever was last stored in mItem.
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
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.engine.table.row.NotificationGroupTableItem;

public abstract class NotificationGroupRootViewBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView detailIconView;

  @NonNull
  public final View iconContainer;

  @NonNull
  public final ConstraintLayout notificationRootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View verticalLine;

  @Bindable
  protected NotificationGroupTableItem mItem;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observed
   * fields the base class tracks.
   */
  protected NotificationGroupRootViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView circularImageView, TextView dateView, ImageView detailIconView,
      View iconContainer, ConstraintLayout notificationRootView, View separator, TextView textView,
      View verticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularImageView = circularImageView;
    this.dateView = dateView;
    this.detailIconView = detailIconView;
    this.iconContainer = iconContainer;
    this.notificationRootView = notificationRootView;
    this.separator = separator;
    this.textView = textView;
    this.verticalLine = verticalLine;
  }

  public abstract void setItem(@Nullable NotificationGroupTableItem item);

  @Nullable
  public NotificationGroupTableItem getItem() {
    // Null until setItem has stored an item.
    return mItem;
  }

  @NonNull
  public static NotificationGroupRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters come from the app-wide component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationGroupRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding registered for this layout id.
    return (NotificationGroupRootViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notification_group_root_view, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationGroupRootViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationGroupRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view hierarchy is returned unattached.
    return (NotificationGroupRootViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notification_group_root_view, null, false, component);
  }

  public static NotificationGroupRootViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationGroupRootViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that was already inflated from this layout, rather than inflating a new one.
    return (NotificationGroupRootViewBinding)bind(component, view, R.layout.notification_group_root_view);
  }
}
