/*
 * Declares the abstract data-binding class for the cell_image_insert layout. It holds an
 * ImageInsertCellItem and a Style as bindable fields and leaves their setters to a subclass.
 * Static factories either inflate the layout or attach to an already inflated view. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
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
import com.renmetix.androidcore.engine.inserts.image.ImageInsertCellItem;
import com.renmetix.androidcore.engine.styling.Style;

public abstract class CellImageInsertBinding extends ViewDataBinding {
  @Bindable
  protected ImageInsertCellItem mItem;

  @Bindable
  protected Style mStyle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected CellImageInsertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ImageInsertCellItem item);

  @Nullable
  public ImageInsertCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellImageInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and with attachToRoot true the inflated view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellImageInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellImageInsertBinding>inflateInternal(inflater, R.layout.cell_image_insert, root, attachToRoot, component);
  }

  @NonNull
  public static CellImageInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellImageInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so the caller must place it in a hierarchy.
    return ViewDataBinding.<CellImageInsertBinding>inflateInternal(inflater, R.layout.cell_image_insert, null, false, component);
  }

  public static CellImageInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellImageInsertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from cell_image_insert, and the result is cast to this
    // type.
    return (CellImageInsertBinding)bind(component, view, R.layout.cell_image_insert);
  }
}
