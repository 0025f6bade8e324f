/*
 * Declares the abstract binding for the table_key_value_item layout. It holds the bound
 * KeyValueTableItem and provides static inflate and bind factories keyed on
 * R.layout.table_key_value_item. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the full form. Subclasses implement
 * setItem, and getItem returns whatever was last set, or null before the first call.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.KeyValueTableItem;

public abstract class TableKeyValueItemBinding extends ViewDataBinding {
  @Bindable
  protected KeyValueTableItem mItem;

  /**
   * Keeps no view fields; the caller's _localFieldCount decides how many observed objects
   * ViewDataBinding tracks for this layout.
   */
  protected TableKeyValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable KeyValueTableItem item);

  @Nullable
  public KeyValueTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static TableKeyValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableKeyValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableKeyValueItemBinding>inflateInternal(inflater, R.layout.table_key_value_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableKeyValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableKeyValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TableKeyValueItemBinding>inflateInternal(inflater, R.layout.table_key_value_item, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static TableKeyValueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableKeyValueItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TableKeyValueItemBinding)bind(component, view, R.layout.table_key_value_item);
  }
}
