/*
 * Declares the binding type for the cell_articles_carousel_insert layout. It holds the carousel
 * view and the bindable item and style fields, and leaves setItem and setStyle to a subclass that
 * also records the change and requests a rebind. The static inflate and bind methods all resolve
 * to ViewDataBinding.inflateInternal or bind with this layout's id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselCellItem;
import com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselView;
import com.renmetix.androidcore.engine.inserts.carousel.CarouselStyle;

/**
 * Callers work with this abstract type. The instance returned by inflate or bind is whichever
 * subclass the data-binding runtime maps to this layout.
 */
public abstract class CellArticlesCarouselInsertBinding extends ViewDataBinding {
  @NonNull
  public final ArticlesCarouselView carouselView;

  @Bindable
  protected ArticlesCarouselCellItem mItem;

  @Bindable
  protected CarouselStyle mStyle;

  protected CellArticlesCarouselInsertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArticlesCarouselView carouselView) {
    // _localFieldCount is the number of observable slots the subclass needs. The carousel subclass
    // passes 1 for its article-rows LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselView = carouselView;
  }

  public abstract void setItem(@Nullable ArticlesCarouselCellItem Item);

  @Nullable
  public ArticlesCarouselCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable CarouselStyle Style);

  @Nullable
  public CarouselStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellArticlesCarouselInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With root null, attachToRoot
    // has no parent to use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellArticlesCarouselInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout and builds its binding in one step, using the given component for
    // binding adapters.
    return ViewDataBinding.<CellArticlesCarouselInsertBinding>inflateInternal(inflater, R.layout.cell_articles_carousel_insert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellArticlesCarouselInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellArticlesCarouselInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the root view somewhere
    // itself.
    return ViewDataBinding.<CellArticlesCarouselInsertBinding>inflateInternal(inflater, R.layout.cell_articles_carousel_insert, null, false, bindingComponent);
  }

  @NonNull
  public static CellArticlesCarouselInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellArticlesCarouselInsertBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from cell_articles_carousel_insert. The cast assumes the view
    // really comes from that layout.
    return (CellArticlesCarouselInsertBinding)bind(bindingComponent, view, R.layout.cell_articles_carousel_insert);
  }
}
