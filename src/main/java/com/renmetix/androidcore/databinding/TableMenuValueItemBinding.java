/*
 * Wraps the views of the table_menu_value_item layout, one icon and two labels, together with the
 * MenuValueTableItem they show. Callers get an instance from the static inflate or bind factories,
 * all of which end in ViewDataBinding with that layout id, and then call setItem. The concrete
 * subclass stores the item in mItem and schedules a rebind, and getItem returns whatever was last
 * stored.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.MenuValueTableItem;

public abstract class TableMenuValueItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView detailIconView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView valueLabel;

  @Bindable
  protected MenuValueTableItem mItem;

  /**
   * The three views arrive already located in the inflated hierarchy; _localFieldCount tells the
   * base class how many observable slots to track.
   */
  protected TableMenuValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView detailIconView, TextView titleLabel, TextView valueLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailIconView = detailIconView;
    this.titleLabel = titleLabel;
    this.valueLabel = valueLabel;
  }

  public abstract void setItem(@Nullable MenuValueTableItem item);

  @Nullable
  public MenuValueTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static TableMenuValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableMenuValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller must add
    // the returned root itself.
    return ViewDataBinding.<TableMenuValueItemBinding>inflateInternal(inflater, R.layout.table_menu_value_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableMenuValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableMenuValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TableMenuValueItemBinding>inflateInternal(inflater, R.layout.table_menu_value_item, null, false, component);
  }

  public static TableMenuValueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableMenuValueItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TableMenuValueItemBinding)bind(component, view, R.layout.table_menu_value_item);
  }
}
