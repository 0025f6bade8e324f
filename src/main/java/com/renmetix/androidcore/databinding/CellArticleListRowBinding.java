/*
 * Declares the binding contract for the article list row layout: four non-null view references,
 * the item and style variables, and static factories. inflate builds a new view tree from
 * cell_article_list_row, and bind attaches to a view that already exists. The overloads without a
 * component pass DataBindingUtil's default component. Subclasses implement setItem and setStyle,
 * and the getters return the stored fields.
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
import com.renmetix.androidcore.grid.article.ArticleListRowCellItem;
import com.renmetix.androidcore.grid.article.style.ArticleRowStyle;

public abstract class CellArticleListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ImageView detailIconView;

  @NonNull
  public final ImageView mediaItemView;

  @NonNull
  public final TextView titleTextView;

  /**
   * A protected field that the setters of subclasses store into. getItem returns it as is, so it
   * is null until setItem runs.
   */
  @Bindable
  protected ArticleListRowCellItem mItem;

  @Bindable
  protected ArticleRowStyle mStyle;

  /**
   * _localFieldCount is passed to the superclass as the number of observed local fields. The view
   * arguments are stored as given, in the order they are passed.
   */
  protected CellArticleListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyTextView, ImageView detailIconView, ImageView mediaItemView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTextView = bodyTextView;
    this.detailIconView = detailIconView;
    this.mediaItemView = mediaItemView;
    this.titleTextView = titleTextView;
  }

  public abstract void setItem(@Nullable ArticleListRowCellItem item);

  @Nullable
  public ArticleListRowCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ArticleRowStyle style);

  @Nullable
  public ArticleRowStyle getStyle() {
    return mStyle;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated tree is added to root. Otherwise
   * root is used only for layout parameters, as in LayoutInflater.
   */
  @NonNull
  public static CellArticleListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellArticleListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellArticleListRowBinding>inflateInternal(inflater, R.layout.cell_article_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static CellArticleListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellArticleListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<CellArticleListRowBinding>inflateInternal(inflater, R.layout.cell_article_list_row, null, false, component);
  }

  @NonNull
  public static CellArticleListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellArticleListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cell_article_list_row. A view from another
    // layout does not yield this binding type.
    return (CellArticleListRowBinding)bind(component, view, R.layout.cell_article_list_row);
  }
}
