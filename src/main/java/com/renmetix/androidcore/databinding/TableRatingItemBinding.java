/*
 * Abstract binding for the table_rating_item layout. It exposes the layout's single RatingBar and
 * keeps the bound RatingTableItem in mItem for subclasses to set and render. Every inflate and
 * bind overload routes to ViewDataBinding.inflateInternal or bind with R.layout.table_rating_item,
 * passing DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.RatingTableItem;

public abstract class TableRatingItemBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Returned by getItem; the subclass setItem writes it before requesting a rebind.
   */
  @Bindable
  protected RatingTableItem mItem;

  protected TableRatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
  }

  /**
   * Implemented by the generated subclass, which stores the item and schedules the views to be
   * rebound.
   */
  public abstract void setItem(@Nullable RatingTableItem item);

  @Nullable
  public RatingTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static TableRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableRatingItemBinding>inflateInternal(inflater, R.layout.table_rating_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent.
    return ViewDataBinding.<TableRatingItemBinding>inflateInternal(inflater, R.layout.table_rating_item, null, false, component);
  }

  @NonNull
  public static TableRatingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableRatingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the table_rating_item layout id and casts the result
    // to this type.
    return (TableRatingItemBinding)bind(component, view, R.layout.table_rating_item);
  }
}
