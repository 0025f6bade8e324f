/*
 * Declares the views and the bindable item and style for the cards article cell layout, plus
 * static entry points that create a binding for it. Subclasses implement setItem and setStyle, and
 * the getters return whatever was last stored, which may be null. The inflate methods load
 * R.layout.cell_cards_article_item through the data binding library, and bind attaches to a view
 * that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.inserts.cards.ArticleCardCellItem;
import com.renmetix.androidcore.engine.inserts.cards.ArticleCardStyle;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

public abstract class CellCardsArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView articleCard;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final ArticleToolBarView byLine;

  @NonNull
  public final ConstraintLayout mediaItemContainer;

  @NonNull
  public final ImageView mediaItemView;

  @NonNull
  public final ImageView videoIconView;

  @Bindable
  protected ArticleCardCellItem mItem;

  @Bindable
  protected ArticleCardStyle mStyle;

  /**
   * Each view is assigned once here from slots the subclass resolves, and the final fields are
   * never reassigned.
   */
  protected CellCardsArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView articleCard, TextView bodyLabel, ArticleToolBarView byLine,
      ConstraintLayout mediaItemContainer, ImageView mediaItemView, ImageView videoIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleCard = articleCard;
    this.bodyLabel = bodyLabel;
    this.byLine = byLine;
    this.mediaItemContainer = mediaItemContainer;
    this.mediaItemView = mediaItemView;
    this.videoIconView = videoIconView;
  }

  public abstract void setItem(@Nullable ArticleCardCellItem Item);

  @Nullable
  public ArticleCardCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ArticleCardStyle Style);

  @Nullable
  public ArticleCardStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellCardsArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding's root is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCardsArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellCardsArticleItemBinding>inflateInternal(inflater, R.layout.cell_cards_article_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellCardsArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCardsArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<CellCardsArticleItemBinding>inflateInternal(inflater, R.layout.cell_cards_article_item, null, false, component);
  }

  @NonNull
  public static CellCardsArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCardsArticleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from cell_cards_article_item.
    return (CellCardsArticleItemBinding)bind(component, view, R.layout.cell_cards_article_item);
  }
}
