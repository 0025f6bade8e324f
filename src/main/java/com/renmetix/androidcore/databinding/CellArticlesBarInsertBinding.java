/*
 * Base class for the articles-bar insert binding. It exposes the grid view, holds the bindable
 * item and style, and offers static factories that either inflate the cell_articles_bar_insert
 * layout or bind an existing view. The factories without a component parameter pass
 * DataBindingUtil's default component. The setters are left to a concrete subclass, which turns
 * them into dirty flags and rebinds.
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
import com.renmetix.androidcore.engine.inserts.articles.ArticlesBarCellItem;
import com.renmetix.androidcore.engine.inserts.articles.ArticlesBarStyle;
import com.renmetix.androidcore.grid.StandardGridView;

public abstract class CellArticlesBarInsertBinding extends ViewDataBinding {
  /**
   * The grid that shows the bar's article rows; it is assigned once in the constructor.
   */
  @NonNull
  public final StandardGridView channelGrid;

  /**
   * Marked bindable so notifyPropertyChanged calls in the subclass setters reach property
   * listeners.
   */
  @Bindable
  protected ArticlesBarCellItem mItem;

  @Bindable
  protected ArticlesBarStyle mStyle;

  /**
   * The local field count says how many observables the subclass may register, and channelGrid is
   * the view the subclass found in the layout.
   */
  protected CellArticlesBarInsertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StandardGridView channelGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelGrid = channelGrid;
  }

  /**
   * Implementations store the item, flag it dirty and request a rebind; the getter below just
   * returns the stored field.
   */
  public abstract void setItem(@Nullable ArticlesBarCellItem Item);

  @Nullable
  public ArticlesBarCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ArticlesBarStyle Style);

  @Nullable
  public ArticlesBarStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellArticlesBarInsertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellArticlesBarInsertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into the parent; attachToRoot decides whether the
    // new view is added to it.
    return (CellArticlesBarInsertBinding)ViewDataBinding.<CellArticlesBarInsertBinding>inflateInternal(inflater, R.layout.cell_articles_bar_insert, root, attachToRoot, component);
  }

  @NonNull
  public static CellArticlesBarInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellArticlesBarInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return (CellArticlesBarInsertBinding)ViewDataBinding.<CellArticlesBarInsertBinding>inflateInternal(inflater, R.layout.cell_articles_bar_insert, null, false, component);
  }

  @NonNull
  public static CellArticlesBarInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CellArticlesBarInsertBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from this layout rather than creating a new one.
    return (CellArticlesBarInsertBinding)bind(component, view, R.layout.cell_articles_bar_insert);
  }
}
