/*
 * Declares the abstract binding for the icon-banner channel cell layout. It holds six view
 * references from R.layout.cell_channel_icon_banner, including a nested ContextBadgeBinding for an
 * included layout, plus the bindable item and style. Subclasses implement setItem and setStyle,
 * and the getters here return the stored mItem and mStyle. Every static inflate and bind factory
 * ends in ViewDataBinding.inflateInternal or bind with this layout id; overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.grid.channel.ChannelIconBannerCellItem;
import com.renmetix.androidcore.grid.channel.style.ChannelIconBannerCellStyle;

public abstract class CellChannelIconBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView channelThumbCardView;

  @NonNull
  public final ImageView channelTitleMainImage;

  /**
   * This is a binding object for an included layout, so its views are reached through it rather
   * than as direct fields here.
   */
  @NonNull
  public final ContextBadgeBinding include;

  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected ChannelIconBannerCellItem mItem;

  @Bindable
  protected ChannelIconBannerCellStyle mStyle;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass may register; the
   * view arguments are stored unchanged in the public final fields.
   */
  protected CellChannelIconBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView channelThumbCardView, ImageView channelTitleMainImage, ContextBadgeBinding include,
      LinearLayout labelsContainer, TextView textView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelThumbCardView = channelThumbCardView;
    this.channelTitleMainImage = channelTitleMainImage;
    this.include = include;
    this.labelsContainer = labelsContainer;
    this.textView = textView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable ChannelIconBannerCellItem item);

  @Nullable
  public ChannelIconBannerCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ChannelIconBannerCellStyle style);

  @Nullable
  public ChannelIconBannerCellStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellChannelIconBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelIconBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id resolving to a binding of this type.
    return (CellChannelIconBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_channel_icon_banner, root, attachToRoot, component);
  }

  @NonNull
  public static CellChannelIconBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelIconBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is neither attached nor given layout parameters from a
    // parent.
    return (CellChannelIconBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_channel_icon_banner, null, false, component);
  }

  @NonNull
  public static CellChannelIconBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellChannelIconBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on that view coming from
    // cell_channel_icon_banner.
    return (CellChannelIconBannerBinding)bind(component, view, R.layout.cell_channel_icon_banner);
  }
}
