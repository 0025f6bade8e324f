/*
 * Base binding for the channels section header layout. It exposes the body label, separator and
 * title label, and holds a section header item that a subclass sets and applies. Static factories
 * inflate the cell_channels_section_header layout or bind an existing root view; the overloads
 * without a component use the default component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.grid.channel.ChannelsSectionHeaderViewCellItem;

public abstract class CellChannelsSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleLabel;

  /**
   * Returned by getItem. It changes only through the subclass's setItem.
   */
  @Bindable
  protected ChannelsSectionHeaderViewCellItem mItem;

  /**
   * The subclass supplies the three views it found in the layout and the number of observable
   * fields it tracks.
   */
  protected CellChannelsSectionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bodyLabel, View separator, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLabel = bodyLabel;
    this.separator = separator;
    this.titleLabel = titleLabel;
  }

  public abstract void setItem(@Nullable ChannelsSectionHeaderViewCellItem item);

  @Nullable
  public ChannelsSectionHeaderViewCellItem getItem() {
    return mItem;
  }

  @NonNull
  public static CellChannelsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the explicit overload; attachToRoot decides whether the root
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cell_channels_section_header and returns the binding for its root view.
    return ViewDataBinding.<CellChannelsSectionHeaderBinding>inflateInternal(inflater, R.layout.cell_channels_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static CellChannelsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view itself.
    return ViewDataBinding.<CellChannelsSectionHeaderBinding>inflateInternal(inflater, R.layout.cell_channels_section_header, null, false, component);
  }

  @NonNull
  public static CellChannelsSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelsSectionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view is the root of a cell_channels_section_header layout.
    return (CellChannelsSectionHeaderBinding)bind(component, view, R.layout.cell_channels_section_header);
  }
}
