/*
 * Declares the binding type for the birthdate picker row layout. It holds the bindable
 * DateOfBirthPickerTableItem, leaves setItem to a concrete subclass, and offers static factories
 * that inflate R.layout.table_birthdate_picker_item or attach to an existing view of it.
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
import com.renmetix.androidcore.engine.table.row.DateOfBirthPickerTableItem;

public abstract class TableBirthdatePickerItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected DateOfBirthPickerTableItem mItem;

  /**
   * _localFieldCount is the number of observed fields the concrete binding tracks.
   */
  protected TableBirthdatePickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(DateOfBirthPickerTableItem item);

  @Nullable
  public DateOfBirthPickerTableItem getItem() {
    // Null until setItem has stored an item.
    return mItem;
  }

  @NonNull
  public static TableBirthdatePickerItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent to the deprecated overload, which does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableBirthdatePickerItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<TableBirthdatePickerItemBinding>inflateInternal(inflater, R.layout.table_birthdate_picker_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableBirthdatePickerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableBirthdatePickerItemBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given and attach is false, so the inflated root comes back detached.
    return ViewDataBinding.<TableBirthdatePickerItemBinding>inflateInternal(inflater, R.layout.table_birthdate_picker_item, null, false, component);
  }

  @NonNull
  public static TableBirthdatePickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableBirthdatePickerItemBinding bind(@NonNull View view, Object component) {
    // bind looks up the binding for this layout id; the cast expects a view inflated from
    // table_birthdate_picker_item.
    return (TableBirthdatePickerItemBinding)bind(component, view, R.layout.table_birthdate_picker_item);
  }
}
