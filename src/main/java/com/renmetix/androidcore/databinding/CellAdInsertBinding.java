/*
 * Abstract binding for the cell_ad_insert layout, exposing its image and label views and the
 * bindable ad cell item and item style. Its static inflate and bind overloads go through
 * ViewDataBinding.inflateInternal or bind with that layout, and the short forms use the default
 * DataBindingComponent. A subclass implements setItem and setStyle.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.inserts.ads.ScheduleAdCellItem;
import com.renmetix.androidcore.engine.inserts.ads.ScheduleAdItemStyle;

public abstract class CellAdInsertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelView;

  @Bindable
  protected ScheduleAdCellItem mItem;

  @Bindable
  protected ScheduleAdItemStyle mStyle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the two
   * views are kept as public final fields.
   */
  protected CellAdInsertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.labelView = labelView;
  }

  public abstract void setItem(@Nullable ScheduleAdCellItem item);

  @Nullable
  public ScheduleAdCellItem getItem() {
    // Returns mItem as it currently stands, which is null until something assigns it.
    return mItem;
  }

  public abstract void setStyle(@Nullable ScheduleAdItemStyle style);

  @Nullable
  public ScheduleAdItemStyle getStyle() {
    // Returns mStyle as it currently stands, which is null until something assigns it.
    return mStyle;
  }

  @NonNull
  public static CellAdInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAdInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<CellAdInsertBinding>inflateInternal(inflater, R.layout.cell_ad_insert, root, attachToRoot, component);
  }

  @NonNull
  public static CellAdInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAdInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so the view is neither attached nor given layout
    // parameters from a parent.
    return ViewDataBinding.<CellAdInsertBinding>inflateInternal(inflater, R.layout.cell_ad_insert, null, false, component);
  }

  public static CellAdInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellAdInsertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cell_ad_insert layout; the result is cast to this type.
    return (CellAdInsertBinding)bind(component, view, R.layout.cell_ad_insert);
  }
}
