/*
 * Abstract binding for the button row layout. It holds the ButtonTableItem variable and offers
 * static inflate and bind entry points, each resolving to the row_button_table_item layout and
 * casting the ViewDataBinding that comes back.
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
import com.renmetix.androidcore.engine.table.row.ButtonTableItem;

public abstract class RowButtonTableItemBinding extends ViewDataBinding {
  /**
   * Read by the concrete binding during a bind. Changing it through setItem keeps the dirty flags
   * in step.
   */
  @Bindable
  protected ButtonTableItem mItem;

  protected RowButtonTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ButtonTableItem Item);

  @Nullable
  public ButtonTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowButtonTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and like the other overloads ends in inflateInternal
    // with this row layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowButtonTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowButtonTableItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_button_table_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowButtonTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowButtonTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (RowButtonTableItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_button_table_item, null, false, component);
  }

  public static RowButtonTableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowButtonTableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (RowButtonTableItemBinding)bind(component, view, R.layout.row_button_table_item);
  }
}
