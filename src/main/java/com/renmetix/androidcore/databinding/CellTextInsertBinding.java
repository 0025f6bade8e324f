/*
 * Declares the binding for the text insert cell layout, holding the TextInsertCellItem and Style
 * variables that the layout reads. Every static inflate and bind helper resolves to
 * R.layout.cell_text_insert, and the helpers without a component argument pass DataBindingUtil's
 * default component. The concrete subclass supplies the setters, which store a variable and
 * schedule a rebind.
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
import com.renmetix.androidcore.engine.inserts.text.TextInsertCellItem;
import com.renmetix.androidcore.engine.styling.Style;

public abstract class CellTextInsertBinding extends ViewDataBinding {
  @Bindable
  protected TextInsertCellItem mItem;

  @Bindable
  protected Style mStyle;

  protected CellTextInsertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In CellTextInsertBindingImpl this stores the item, marks bit 0x1 and requests a rebind. With a
   * null item, every visibility bind gets false on the next pass.
   */
  public abstract void setItem(@Nullable TextInsertCellItem Item);

  @Nullable
  public TextInsertCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable Style Style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellTextInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the deprecated overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CellTextInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters and
    // the view is not added to it.
    return ViewDataBinding.<CellTextInsertBinding>inflateInternal(inflater, R.layout.cell_text_insert, root, attachToRoot, component);
  }

  @NonNull
  public static CellTextInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CellTextInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellTextInsertBinding>inflateInternal(inflater, R.layout.cell_text_insert, null, false, component);
  }

  @NonNull
  public static CellTextInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CellTextInsertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cell_text_insert.
    return (CellTextInsertBinding)bind(component, view, R.layout.cell_text_insert);
  }
}
