/*
 * Declares the tag cell binding: a label, a remove icon and the root layout, plus one bindable
 * TagCellItem, with factories that inflate or bind the cell_tag_item layout. Only setItem is
 * abstract, so a subclass decides how the item reaches the views. The overloads without a
 * component hand DataBindingUtil's default component to the deprecated ones.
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
import com.renmetix.androidcore.grid.tag.TagCellItem;

public abstract class CellTagItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final ConstraintLayout tagCell;

  @NonNull
  public final TextView tagLabel;

  @Bindable
  protected TagCellItem mItem;

  /**
   * The views come already resolved and are kept as final fields, so they stay the same for the
   * life of the binding.
   */
  protected CellTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView removeIcon, ConstraintLayout tagCell, TextView tagLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeIcon = removeIcon;
    this.tagCell = tagCell;
    this.tagLabel = tagLabel;
  }

  public abstract void setItem(@Nullable TagCellItem item);

  @Nullable
  public TagCellItem getItem() {
    return mItem;
  }

  @NonNull
  public static CellTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates cell_tag_item and returns the binding for its root.
    return ViewDataBinding.<CellTagItemBinding>inflateInternal(inflater, R.layout.cell_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached.
    return ViewDataBinding.<CellTagItemBinding>inflateInternal(inflater, R.layout.cell_tag_item, null, false, component);
  }

  public static CellTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from cell_tag_item.
    return (CellTagItemBinding)bind(component, view, R.layout.cell_tag_item);
  }
}
