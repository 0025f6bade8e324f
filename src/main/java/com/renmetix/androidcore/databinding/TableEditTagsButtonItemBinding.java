/*
 * Declares the binding for the table_edit_tags_button_item layout. It exposes four views as public
 * final fields (a detail icon, an edit text, an error indicator and a title label) and holds one
 * bindable EditTagsButtonTableItem, which a subclass applies through the abstract setItem. Static
 * inflate overloads build the layout with inflateInternal, and bind overloads attach to a view
 * that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated Object-component forms.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.EditTagsButtonTableItem;

public abstract class TableEditTagsButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView detailIconView;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final View errorIndicator;

  @NonNull
  public final TextView titleLabel;

  /**
   * The subclass setItem writes this field, so getItem returns null until an item has been set.
   */
  @Bindable
  protected EditTagsButtonTableItem mItem;

  /**
   * The views arrive already located and are stored in final fields, so they stay fixed for the
   * life of the binding.
   */
  protected TableEditTagsButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView detailIconView, EditText editText2, View errorIndicator, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailIconView = detailIconView;
    this.editText2 = editText2;
    this.errorIndicator = errorIndicator;
    this.titleLabel = titleLabel;
  }

  public abstract void setItem(EditTagsButtonTableItem item);

  public EditTagsButtonTableItem getItem() {
    return mItem;
  }

  public static TableEditTagsButtonItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TableEditTagsButtonItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<TableEditTagsButtonItemBinding>inflateInternal(inflater, R.layout.table_edit_tags_button_item, root, attachToRoot, component);
  }

  /**
   * Without a parent view, the result is detached and has no layout parameters from a parent.
   */
  public static TableEditTagsButtonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TableEditTagsButtonItemBinding inflate(LayoutInflater inflater, Object component) {
    // A null root with attachToRoot false leaves attaching the view to the caller.
    return ViewDataBinding.<TableEditTagsButtonItemBinding>inflateInternal(inflater, R.layout.table_edit_tags_button_item, null, false, component);
  }

  public static TableEditTagsButtonItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TableEditTagsButtonItemBinding bind(View view, Object component) {
    // The view must come from table_edit_tags_button_item, because the lookup uses that layout id
    // before the result is cast to this type.
    return (TableEditTagsButtonItemBinding)bind(component, view, R.layout.table_edit_tags_button_item);
  }
}
