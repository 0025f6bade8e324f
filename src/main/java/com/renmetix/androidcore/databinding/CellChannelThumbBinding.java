/*
 * Declares the view references and the item/style variables for the cell_channel_thumb layout, and
 * provides the static entry points that inflate or bind that layout. Every inflate and bind
 * overload passes R.layout.cell_channel_thumb to the data binding runtime, which builds the
 * concrete subclass that implements the setters.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.grid.channel.ChannelThumbCellItem;
import com.renmetix.androidcore.grid.channel.style.ChannelThumbStyle;

public abstract class CellChannelThumbBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final CardView channelThumbCardView;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final View view3;

  @Bindable
  protected ChannelThumbCellItem mItem;

  @Bindable
  protected ChannelThumbStyle mStyle;

  /**
   * The runtime passes the five mapped views here after inflation, along with the number of
   * observable fields that the subclass tracks.
   */
  protected CellChannelThumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyLabel, CardView channelThumbCardView, View overlay, TextView titleLabel,
      View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLabel = bodyLabel;
    this.channelThumbCardView = channelThumbCardView;
    this.overlay = overlay;
    this.titleLabel = titleLabel;
    this.view3 = view3;
  }

  /**
   * Implementations store the value in mItem and schedule a rebind; the getters below just return
   * the stored fields.
   */
  public abstract void setItem(@Nullable ChannelThumbCellItem item);

  public abstract void setStyle(@Nullable ChannelThumbStyle style);

  @Nullable
  public ChannelThumbCellItem getItem() {
    return mItem;
  }

  @Nullable
  public ChannelThumbStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellChannelThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellChannelThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellChannelThumbBinding>inflateInternal(inflater, R.layout.cell_channel_thumb, root, attachToRoot, component);
  }

  @NonNull
  public static CellChannelThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellChannelThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form inflates with no parent and without attaching, so the caller must add the root
    // view to a parent itself.
    return ViewDataBinding.<CellChannelThumbBinding>inflateInternal(inflater, R.layout.cell_channel_thumb, null, false, component);
  }

  public static CellChannelThumbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellChannelThumbBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from cell_channel_thumb and casts the result to
    // this type.
    return (CellChannelThumbBinding)bind(component, view, R.layout.cell_channel_thumb);
  }
}
