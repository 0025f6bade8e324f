/*
 * Declares the abstract binding for the table_image_item layout. It holds the bound ImageTableItem
 * and exposes static inflate and bind factories that resolve the layout by
 * R.layout.table_image_item. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so every path ends in
 * ViewDataBinding.inflateInternal or bind. No view fields are exposed, and subclasses implement
 * setItem to push the item into the views.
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
import com.renmetix.androidcore.engine.table.row.ImageTableItem;

public abstract class TableImageItemBinding extends ViewDataBinding {
  @Bindable
  protected ImageTableItem mItem;

  /**
   * No child view is passed up because this layout keeps none as a public field; only the observer
   * count reaches ViewDataBinding.
   */
  protected TableImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ImageTableItem item);

  @Nullable
  public ImageTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static TableImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableImageItemBinding>inflateInternal(inflater, R.layout.table_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached and carries no parent
    // layout parameters.
    return ViewDataBinding.<TableImageItemBinding>inflateInternal(inflater, R.layout.table_image_item, null, false, component);
  }

  public static TableImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TableImageItemBinding)bind(component, view, R.layout.table_image_item);
  }
}
