/*
 * Declares the binding contract for the table_switch_item layout: it exposes the SwitchMaterial
 * with id switch1, holds the bound SwitchTableItem, and provides static factories that inflate the
 * layout or bind an existing view. setItem is left to the concrete subclass, which decides how the
 * item reaches the switch.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.SwitchTableItem;

public abstract class TableSwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial switch1;

  /**
   * Returned as is by getItem, so it may be null.
   */
  @Bindable
  protected SwitchTableItem mItem;

  protected TableSwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial switch1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switch1 = switch1;
  }

  public abstract void setItem(@Nullable SwitchTableItem item);

  @Nullable
  public SwitchTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static TableSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the deprecated overload takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableSwitchItemBinding>inflateInternal(inflater, R.layout.table_switch_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row detached from any parent, leaving the caller to attach the root view.
    return ViewDataBinding.<TableSwitchItemBinding>inflateInternal(inflater, R.layout.table_switch_item, null, false, component);
  }

  @NonNull
  public static TableSwitchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableSwitchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing table_switch_item view tree instead of inflating a new one.
    return (TableSwitchItemBinding)bind(component, view, R.layout.table_switch_item);
  }
}
