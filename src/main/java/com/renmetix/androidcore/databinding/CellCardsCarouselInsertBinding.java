/*
 * Declares the data-binding contract for the cards-carousel insert cell, whose layout is
 * cell_cards_carousel_insert. It exposes the layout's ViewPager2 and two bindable values: a
 * CardsCarouselCellItem and a CardsCarouselStyle. Subclasses must provide the setters, while the
 * getters return the protected fields that those setters write. The static inflate and bind
 * methods return a typed binding for this layout, built either from a fresh inflation or from an
 * existing view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.inserts.cards.CardsCarouselCellItem;
import com.renmetix.androidcore.engine.inserts.cards.CardsCarouselStyle;

public abstract class CellCardsCarouselInsertBinding extends ViewDataBinding {
  /**
   * The pager view from the layout, captured once in the constructor. The cards are shown in this
   * view.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The current cell item, or null until one is set. Only a subclass setter writes it, and getItem
   * reads it back.
   */
  @Bindable
  protected CardsCarouselCellItem mItem;

  /**
   * The current style, or null until one is set. It is written by the subclass setStyle and read
   * back by getStyle.
   */
  @Bindable
  protected CardsCarouselStyle mStyle;

  /**
   * The local field count tells the base class how many observable fields the subclass may
   * register. The pager is passed in by the subclass once it has located the view.
   */
  protected CellCardsCarouselInsertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public abstract void setItem(@Nullable CardsCarouselCellItem item);

  @Nullable
  public CardsCarouselCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable CardsCarouselStyle style);

  @Nullable
  public CardsCarouselStyle getStyle() {
    return mStyle;
  }

  /**
   * Inflates with the default binding component, optionally under root, and forwards to the
   * four-argument form.
   */
  @NonNull
  public static CellCardsCarouselInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates cell_cards_carousel_insert through the base class and returns the binding typed as
   * this class. The component may be null.
   */
  @Deprecated
  @NonNull
  public static CellCardsCarouselInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellCardsCarouselInsertBinding>inflateInternal(inflater, R.layout.cell_cards_carousel_insert, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static CellCardsCarouselInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation as above but with no parent view, so the caller must add the returned root
   * itself.
   */
  @Deprecated
  @NonNull
  public static CellCardsCarouselInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellCardsCarouselInsertBinding>inflateInternal(inflater, R.layout.cell_cards_carousel_insert, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  @NonNull
  public static CellCardsCarouselInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result to this type, so the view must be the root of a
   * cell_cards_carousel_insert layout.
   */
  @Deprecated
  @NonNull
  public static CellCardsCarouselInsertBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellCardsCarouselInsertBinding)bind(component, view, R.layout.cell_cards_carousel_insert);
  }
}
