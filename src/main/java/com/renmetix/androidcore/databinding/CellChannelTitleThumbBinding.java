/*
 * Declares the binding contract for the channel title thumbnail cell layout: one card view, plus
 * item and style variables that subclasses set through the abstract setters. The static inflate
 * and bind methods create or attach an instance for R.layout.cell_channel_title_thumb, and the
 * overloads without a component fall back to DataBindingUtil's default component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.grid.channel.ChannelTitleThumbCellItem;
import com.renmetix.androidcore.grid.channel.style.ChannelTitleThumbStyle;

public abstract class CellChannelTitleThumbBinding extends ViewDataBinding {
  @NonNull
  public final CardView channelThumbCardView;

  @Bindable
  protected ChannelTitleThumbCellItem mItem;

  @Bindable
  protected ChannelTitleThumbStyle mStyle;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks.
   * The card view arrives already resolved from the layout.
   */
  protected CellChannelTitleThumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView channelThumbCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelThumbCardView = channelThumbCardView;
  }

  /**
   * Subclasses store the item and schedule a rebind. The getter below returns whatever was last
   * stored, which may be null.
   */
  public abstract void setItem(@Nullable ChannelTitleThumbCellItem item);

  @Nullable
  public ChannelTitleThumbCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ChannelTitleThumbStyle style);

  @Nullable
  public ChannelTitleThumbStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellChannelTitleThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout into root if attachToRoot is true, otherwise only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelTitleThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellChannelTitleThumbBinding>inflateInternal(inflater, R.layout.cell_channel_title_thumb, root, attachToRoot, component);
  }

  @NonNull
  public static CellChannelTitleThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelTitleThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated view is returned detached, without parent
    // layout parameters.
    return ViewDataBinding.<CellChannelTitleThumbBinding>inflateInternal(inflater, R.layout.cell_channel_title_thumb, null, false, component);
  }

  @NonNull
  public static CellChannelTitleThumbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelTitleThumbBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from cell_channel_title_thumb. The cast
    // assumes the view comes from that layout.
    return (CellChannelTitleThumbBinding)bind(component, view, R.layout.cell_channel_title_thumb);
  }
}
