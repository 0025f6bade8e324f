/*
 * Declares the abstract binding for the table_group_participants_grid_item layout. It holds that
 * layout's StandardGridView as membersGrid and the bound GroupParticipantsGridTableItem, and it
 * offers static inflate and bind factories. The overloads that take a component pass the layout id
 * to ViewDataBinding.inflateInternal or bind. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to them. Subclasses must implement setItem,
 * which is where replacing the item becomes a rebind.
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
import com.renmetix.androidcore.engine.table.row.GroupParticipantsGridTableItem;
import com.renmetix.androidcore.grid.StandardGridView;

public abstract class TableGroupParticipantsGridItemBinding extends ViewDataBinding {
  @NonNull
  public final StandardGridView membersGrid;

  /**
   * Read back by getItem and written only by subclasses through setItem, so it is null until the
   * first setItem call.
   */
  @Bindable
  protected GroupParticipantsGridTableItem mItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it;
   * membersGrid is the view already found in the inflated layout.
   */
  protected TableGroupParticipantsGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StandardGridView membersGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.membersGrid = membersGrid;
  }

  public abstract void setItem(@Nullable GroupParticipantsGridTableItem item);

  @Nullable
  public GroupParticipantsGridTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static TableGroupParticipantsGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableGroupParticipantsGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<TableGroupParticipantsGridItemBinding>inflateInternal(inflater, R.layout.table_group_participants_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableGroupParticipantsGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableGroupParticipantsGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TableGroupParticipantsGridItemBinding>inflateInternal(inflater, R.layout.table_group_participants_grid_item, null, false, component);
  }

  public static TableGroupParticipantsGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableGroupParticipantsGridItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for layout
    // table_group_participants_grid_item to this type.
    return (TableGroupParticipantsGridItemBinding)bind(component, view, R.layout.table_group_participants_grid_item);
  }
}
