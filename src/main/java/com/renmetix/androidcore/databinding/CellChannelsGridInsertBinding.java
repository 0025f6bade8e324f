/*
 * Base binding for the channels grid insert cell layout. It exposes the grid, its container and
 * the title text view as fields, and holds the item and style that a subclass sets through its
 * setters. The static inflate and bind methods without a component pass the default component on
 * to the overloads that take one explicitly; those do the actual inflating or binding of
 * R.layout.cell_channels_grid_insert.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.inserts.channels.ChannelsGridCellItem;
import com.renmetix.androidcore.engine.inserts.channels.ChannelsInsertStyle;
import com.renmetix.androidcore.grid.StandardGridView;

public abstract class CellChannelsGridInsertBinding extends ViewDataBinding {
  @NonNull
  public final StandardGridView channelGrid;

  @NonNull
  public final ConstraintLayout channelsGridCellItem;

  @NonNull
  public final TextView textView;

  /**
   * Read through getItem. It changes only through the subclass setter, which also marks it dirty.
   */
  @Bindable
  protected ChannelsGridCellItem mItem;

  @Bindable
  protected ChannelsInsertStyle mStyle;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementation passes
   * 1, for the item's cells LiveData.
   */
  protected CellChannelsGridInsertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGridView channelGrid, ConstraintLayout channelsGridCellItem, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelGrid = channelGrid;
    this.channelsGridCellItem = channelsGridCellItem;
    this.textView = textView;
  }

  public abstract void setItem(@Nullable ChannelsGridCellItem item);

  @Nullable
  public ChannelsGridCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ChannelsInsertStyle style);

  @Nullable
  public ChannelsInsertStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellChannelsGridInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; whether the root view is added to root depends on
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelsGridInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the cell_channels_grid_insert layout and returns the binding attached to its root
    // view.
    return ViewDataBinding.<CellChannelsGridInsertBinding>inflateInternal(inflater, R.layout.cell_channels_grid_insert, root, attachToRoot, component);
  }

  @NonNull
  public static CellChannelsGridInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelsGridInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<CellChannelsGridInsertBinding>inflateInternal(inflater, R.layout.cell_channels_grid_insert, null, false, component);
  }

  @NonNull
  public static CellChannelsGridInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelsGridInsertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cell_channels_grid_insert layout for the cast to this type to
    // succeed.
    return (CellChannelsGridInsertBinding)bind(component, view, R.layout.cell_channels_grid_insert);
  }
}
