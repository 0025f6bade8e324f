/*
 * Binds the menu table row layout to a MenuTableItem. It keeps the icon view and the linearLayout2
 * container, and exposes the bound item through getItem while leaving setItem to a subclass. The
 * inflate overloads inflate R.layout.table_menu_item through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an existing view of that layout. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.MenuTableItem;

public abstract class TableMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Written by the subclass's setItem and read back by getItem and by the subclass when it binds
   * the views.
   */
  @Bindable
  protected MenuTableItem mItem;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots; the menu row
   * implementation passes 1, for the title field only.
   */
  protected TableMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.linearLayout2 = linearLayout2;
  }

  public abstract void setItem(@Nullable MenuTableItem item);

  @Nullable
  public MenuTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static TableMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableMenuItemBinding>inflateInternal(inflater, R.layout.table_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, so the caller adds getRoot()
    // to a view group itself.
    return ViewDataBinding.<TableMenuItemBinding>inflateInternal(inflater, R.layout.table_menu_item, null, false, component);
  }

  @NonNull
  public static TableMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for table_menu_item being of this type, so the view has
    // to come from that layout.
    return (TableMenuItemBinding)bind(component, view, R.layout.table_menu_item);
  }
}
