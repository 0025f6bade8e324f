/*
 * Declares a binding for the table_edit_key_value_item layout that holds one bindable
 * EditKeyValueTableItem, which a concrete subclass applies to the views through setItem. Static
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind overloads
 * attach to a view that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take the component as Object.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.EditKeyValueTableItem;

public abstract class TableEditKeyValueItemBinding extends ViewDataBinding {
  /**
   * The subclass setItem writes this field, so getItem returns null until an item has been set.
   */
  @Bindable
  protected EditKeyValueTableItem mItem;

  protected TableEditKeyValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(EditKeyValueTableItem item);

  public EditKeyValueTableItem getItem() {
    return mItem;
  }

  public static TableEditKeyValueItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TableEditKeyValueItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<TableEditKeyValueItemBinding>inflateInternal(inflater, R.layout.table_edit_key_value_item, root, attachToRoot, component);
  }

  /**
   * Without a parent view, the inflated root is not attached and gets no layout parameters from a
   * parent.
   */
  public static TableEditKeyValueItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TableEditKeyValueItemBinding inflate(LayoutInflater inflater, Object component) {
    // A null root with attachToRoot false returns a detached view tree for the caller to add
    // later.
    return ViewDataBinding.<TableEditKeyValueItemBinding>inflateInternal(inflater, R.layout.table_edit_key_value_item, null, false, component);
  }

  public static TableEditKeyValueItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TableEditKeyValueItemBinding bind(View view, Object component) {
    // The view must come from table_edit_key_value_item, because the lookup goes by that layout id
    // and the result is cast to this type.
    return (TableEditKeyValueItemBinding)bind(component, view, R.layout.table_edit_key_value_item);
  }
}
