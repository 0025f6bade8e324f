/*
 * Base class for the articles-bricks insert binding. It exposes the bricks view, holds the
 * bindable item and style, and offers static factories that inflate the
 * cell_articles_bricks_insert layout or bind an existing view. The overloads without a component
 * parameter pass DataBindingUtil's default component. The item and style setters are left to a
 * concrete subclass, which records changes and rebinds.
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
import com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksCellItem;
import com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksStyle;
import com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksView;

public abstract class CellArticlesBricksInsertBinding extends ViewDataBinding {
  /**
   * The bricks view found in the layout; it is set once in the constructor and never replaced.
   */
  @NonNull
  public final ArticlesBricksView articleBricks;

  /**
   * Marked bindable so notifyPropertyChanged calls in a subclass setter reach property listeners.
   */
  @Bindable
  protected ArticlesBricksCellItem mItem;

  @Bindable
  protected ArticlesBricksStyle mStyle;

  /**
   * The local field count tells the superclass how many observables the subclass may register.
   */
  protected CellArticlesBricksInsertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArticlesBricksView articleBricks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleBricks = articleBricks;
  }

  /**
   * Implementations store the item, flag it dirty and request a rebind; getItem just returns the
   * stored field.
   */
  public abstract void setItem(@Nullable ArticlesBricksCellItem Item);

  @Nullable
  public ArticlesBricksCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ArticlesBricksStyle Style);

  @Nullable
  public ArticlesBricksStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellArticlesBricksInsertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellArticlesBricksInsertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into the parent; attachToRoot decides whether the
    // new view is added to it.
    return (CellArticlesBricksInsertBinding)ViewDataBinding.<CellArticlesBricksInsertBinding>inflateInternal(inflater, R.layout.cell_articles_bricks_insert, root, attachToRoot, component);
  }

  @NonNull
  public static CellArticlesBricksInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellArticlesBricksInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the root view to the
    // caller.
    return (CellArticlesBricksInsertBinding)ViewDataBinding.<CellArticlesBricksInsertBinding>inflateInternal(inflater, R.layout.cell_articles_bricks_insert, null, false, component);
  }

  @NonNull
  public static CellArticlesBricksInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CellArticlesBricksInsertBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (CellArticlesBricksInsertBinding)bind(component, view, R.layout.cell_articles_bricks_insert);
  }
}
