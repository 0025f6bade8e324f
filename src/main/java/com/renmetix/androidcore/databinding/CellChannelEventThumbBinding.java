/*
 * Holds the views of the channel event thumbnail cell layout, and its item and style variables,
 * for a subclass to fill in. The constructor receives the six views already found by the caller.
 * The abstract setters are left to the subclass, while the getters just return mItem and mStyle.
 * Every inflate overload ends in inflateInternal with the cell_channel_event_thumb layout, and
 * bind casts the base class result to this type.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.grid.channel.EventChannelThumbCellItem;
import com.renmetix.androidcore.grid.channel.style.EventChannelThumbStyle;

public abstract class CellChannelEventThumbBinding extends ViewDataBinding {
  @NonNull
  public final CardView channelThumbCardView;

  @NonNull
  public final ImageView cornerImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView mediaItemView;

  @NonNull
  public final View overlay;

  @NonNull
  public final View view2;

  @Bindable
  protected EventChannelThumbCellItem mItem;

  @Bindable
  protected EventChannelThumbStyle mStyle;

  /**
   * The views arrive already resolved from the layout. They are final, so each reference is fixed
   * for the life of the binding.
   */
  protected CellChannelEventThumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView channelThumbCardView, ImageView cornerImageView, TextView dateTextView,
      ImageView mediaItemView, View overlay, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelThumbCardView = channelThumbCardView;
    this.cornerImageView = cornerImageView;
    this.dateTextView = dateTextView;
    this.mediaItemView = mediaItemView;
    this.overlay = overlay;
    this.view2 = view2;
  }

  /**
   * getItem and getStyle only return whatever the implementing setters last stored in mItem and
   * mStyle.
   */
  public abstract void setItem(@Nullable EventChannelThumbCellItem Item);

  @Nullable
  public EventChannelThumbCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable EventChannelThumbStyle Style);

  @Nullable
  public EventChannelThumbStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellChannelEventThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil and passes root and attachToRoot
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelEventThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellChannelEventThumbBinding>inflateInternal(inflater, R.layout.cell_channel_event_thumb, root, attachToRoot, component);
  }

  @NonNull
  public static CellChannelEventThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelEventThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the new view is not attached to any parent.
    return ViewDataBinding.<CellChannelEventThumbBinding>inflateInternal(inflater, R.layout.cell_channel_event_thumb, null, false, component);
  }

  @NonNull
  public static CellChannelEventThumbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelEventThumbBinding bind(@NonNull View view, @Nullable Object component) {
    // The object returned by the base bind for this layout is cast to this class.
    return (CellChannelEventThumbBinding)bind(component, view, R.layout.cell_channel_event_thumb);
  }
}
