/*
 * Connects the cell_bricks_item_normal layout to a BricksItemCellItem and a BricksItemStyle
 * through the AndroidX data binding library. The constructor exposes eight views of the inflated
 * layout as final fields, including a spacer and a separator image. The item and style setters are
 * abstract, so a concrete subclass must store each value and request a rebind. The static inflate
 * and bind methods all end in ViewDataBinding, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.inserts.articles.BricksItemCellItem;
import com.renmetix.androidcore.engine.inserts.articles.BricksItemStyle;

public abstract class CellBricksItemNormalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView meta;

  @NonNull
  public final LinearLayout metaFieldsContainer;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final Space separatorTop;

  @NonNull
  public final TextView title;

  /**
   * getItem returns this field as is, so it stays null until setItem stores an item.
   */
  @Bindable
  protected BricksItemCellItem mItem;

  @Bindable
  protected BricksItemStyle mStyle;

  /**
   * The views must arrive in this order, because each argument is assigned to the field of the
   * same name.
   */
  protected CellBricksItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, TextView date, ImageView image, TextView meta,
      LinearLayout metaFieldsContainer, ImageView separator, Space separatorTop, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.date = date;
    this.image = image;
    this.meta = meta;
    this.metaFieldsContainer = metaFieldsContainer;
    this.separator = separator;
    this.separatorTop = separatorTop;
    this.title = title;
  }

  /**
   * Views update only from the stored variables, so an implementation has to store the value and
   * schedule a rebind.
   */
  public abstract void setItem(@Nullable BricksItemCellItem item);

  @Nullable
  public BricksItemCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable BricksItemStyle style);

  @Nullable
  public BricksItemStyle getStyle() {
    return mStyle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * later.
   */
  @NonNull
  public static CellBricksItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellBricksItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellBricksItemNormalBinding>inflateInternal(inflater, R.layout.cell_bricks_item_normal, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view, so parent layout parameters are not applied.
   */
  @NonNull
  public static CellBricksItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellBricksItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellBricksItemNormalBinding>inflateInternal(inflater, R.layout.cell_bricks_item_normal, null, false, component);
  }

  /**
   * Expects the root view of an inflated cell_bricks_item_normal layout; the layout id below
   * selects the view mapping.
   */
  public static CellBricksItemNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CellBricksItemNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellBricksItemNormalBinding)bind(component, view, R.layout.cell_bricks_item_normal);
  }
}
