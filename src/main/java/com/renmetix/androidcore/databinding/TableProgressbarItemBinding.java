/*
 * Declares the views and the bindable ProgressBarTableItem for the table_progressbar_item layout,
 * leaving the item's wiring to a subclass through setItem. The static inflate and bind factories
 * all resolve through R.layout.table_progressbar_item; those without a component argument pass
 * DataBindingUtil's default component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.ProgressBarTableItem;

public abstract class TableProgressbarItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Written by the subclass's setItem; getItem just returns it.
   */
  @Bindable
  protected ProgressBarTableItem mItem;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected TableProgressbarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView progressLabel, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressLabel = progressLabel;
    this.titleLabel = titleLabel;
  }

  public abstract void setItem(@Nullable ProgressBarTableItem item);

  @Nullable
  public ProgressBarTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static TableProgressbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableProgressbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance for it, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<TableProgressbarItemBinding>inflateInternal(inflater, R.layout.table_progressbar_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableProgressbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableProgressbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<TableProgressbarItemBinding>inflateInternal(inflater, R.layout.table_progressbar_item, null, false, component);
  }

  public static TableProgressbarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableProgressbarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from table_progressbar_item, since the lookup is keyed by that layout id.
    return (TableProgressbarItemBinding)bind(component, view, R.layout.table_progressbar_item);
  }
}
