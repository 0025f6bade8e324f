/*
 * Declares the data-binding contract for the normal carousel item cell, whose layout is
 * cell_carousel_item_normal. It holds a bindable CarouselItemCellItem and CarouselItemStyle and
 * exposes no views directly. Subclasses provide the setters, and the getters return the protected
 * fields those setters write. The static inflate and bind methods return a binding typed as this
 * class, built from a new inflation or from an existing view.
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
import com.renmetix.androidcore.engine.inserts.carousel.CarouselItemCellItem;
import com.renmetix.androidcore.engine.inserts.carousel.CarouselItemStyle;

public abstract class CellCarouselItemNormalBinding extends ViewDataBinding {
  /**
   * The current item, or null until setItem runs. It is read back by getItem.
   */
  @Bindable
  protected CarouselItemCellItem mItem;

  /**
   * The current style, or null until setStyle runs. It is read back by getStyle.
   */
  @Bindable
  protected CarouselItemStyle mStyle;

  /**
   * The local field count is how many observable fields the subclass may register with the base
   * class.
   */
  protected CellCarouselItemNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CarouselItemCellItem item);

  @Nullable
  public CarouselItemCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable CarouselItemStyle style);

  @Nullable
  public CarouselItemStyle getStyle() {
    return mStyle;
  }

  /**
   * Uses the default binding component and forwards to the overload that takes an explicit
   * component.
   */
  @NonNull
  public static CellCarouselItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates cell_carousel_item_normal through the base class and returns the result typed as this
   * class.
   */
  @Deprecated
  @NonNull
  public static CellCarouselItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellCarouselItemNormalBinding>inflateInternal(inflater, R.layout.cell_carousel_item_normal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static CellCarouselItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the caller must place the returned root
   * itself.
   */
  @Deprecated
  @NonNull
  public static CellCarouselItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellCarouselItemNormalBinding>inflateInternal(inflater, R.layout.cell_carousel_item_normal, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  @NonNull
  public static CellCarouselItemNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, so the view must be the root of a cell_carousel_item_normal
   * layout.
   */
  @Deprecated
  @NonNull
  public static CellCarouselItemNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellCarouselItemNormalBinding)bind(component, view, R.layout.cell_carousel_item_normal);
  }
}
