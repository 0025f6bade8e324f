/*
 * Implements the cards-carousel binding by tracking which inputs changed in a bit set and pushing
 * only the affected values onto the ViewPager2 on the next rebind. The bits are 0x1 for the item's
 * article-cards LiveData, 0x2 for the item, 0x4 for the style and 0x8 for a full invalidation. The
 * setters and the LiveData callback set bits under the object lock and request a rebind.
 * executeBindings then takes the bits, reads the adapter, decoration, cards list, transformer and
 * background colour, and applies them. The item's article-cards LiveData is observed as local
 * field 0, so a change to the list alone also triggers a rebind.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CellCardsCarouselInsertBindingImpl extends CellCardsCarouselInsertBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts and no extra view ids, so views are found only through their binding
    // tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * mapBindings fills two slots: index 0 is the root ConstraintLayout and index 1 is the pager.
   */
  public CellCardsCarouselInsertBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CellCardsCarouselInsertBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is reserved for the article-cards LiveData registered in executeBindings.
    super(bindingComponent, root, 1
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags removes the markers mapBindings used to find these views. setRootTag then
    // links the root back to this binding.
    this.mboundView0.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    // Schedules a first full bind so the pager is configured before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is part of every mask tested in executeBindings, so all blocks run. This
        // includes the offscreen-limit block, which runs only on this bit.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any pending bit, including the LiveData bit 0x1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Variable id 1 routes to setItem and id 6 to setStyle. Any other id returns false to tell the
   * caller the variable was not accepted. A value of the wrong type throws ClassCastException at
   * the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)   {
    boolean variableSet = true;
    if (1 == variableId) {
      setItem((com.renmetix.androidcore.engine.inserts.cards.CardsCarouselCellItem) variable);
    }
    else if (6 == variableId) {
      setStyle((com.renmetix.androidcore.engine.inserts.cards.CardsCarouselStyle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.renmetix.androidcore.engine.inserts.cards.CardsCarouselCellItem Item) {
    // The field is written before the lock is taken. Bit 0x2 marks the item as changed, and
    // notifyPropertyChanged(1) informs observers of the bindable property.
    mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.cards.CardsCarouselStyle Style) {
    // Bit 0x4 marks the style as changed. The style feeds both the background and bindCardPages.
    mStyle = Style;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Local field 0 is the article-cards LiveData. Any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeItemArticleCards((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemArticleCards(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>> ItemArticleCards, int fieldId) {
    // Field id 0 means the LiveData value changed. Setting 0x1 falls inside mask 0xf, so only the
    // card-pages block reruns. Returning true asks the base class to rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared under the lock, so a change that arrives during binding sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem> itemArticleCardsGetValue = null;
    androidx.recyclerview.widget.RecyclerView.ItemDecoration itemItemDecoration = null;
    androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>> itemArticleCards = null;
    com.renmetix.androidcore.engine.inserts.cards.CardsCarouselCellItem item = mItem;
    androidx.viewpager2.widget.ViewPager2.PageTransformer itemPageTransformer = null;
    com.renmetix.androidcore.android.DataBoundRecyclerAdapter<com.renmetix.androidcore.grid.article.ArticleCellItem, androidx.databinding.ViewDataBinding> itemAdapter = null;
    com.renmetix.androidcore.engine.inserts.cards.CardsCarouselStyle style = mStyle;
    int styleBackgroundColor = 0;

    // Mask 0xf covers every bit, because bindCardPages depends on the item, its LiveData value and
    // the style.
    if ((dirtyFlags & 0xfL) != 0) {






        // With a null item the adapter, decoration and cards stay null and are passed as null
        // below.
        if (item != null) {
          // read item.ItemDecoration
          itemItemDecoration = item.getItemDecoration();
          // read item.ArticleCards
          itemArticleCards = item.getArticleCards();
          // read item.Adapter
          itemAdapter = item.getAdapter();
        }
        // Points observer slot 0 at the current item's LiveData, so a replaced item's old list no
        // longer triggers rebinds here.
        updateLiveDataRegistration(0, itemArticleCards);


        if (itemArticleCards != null) {
          // read item.ArticleCards.getValue()
          itemArticleCardsGetValue = itemArticleCards.getValue();
        }
    }
    // Mask 0xa means the item or a full invalidation. For example, a setStyle alone gives 0x4, and
    // 0x4 & 0xa is 0, so the transformer is left untouched.
    if ((dirtyFlags & 0xaL) != 0) {



        if (item != null) {
          // read item.PageTransformer
          itemPageTransformer = item.getPageTransformer();
        }
    }
    // Mask 0xc means the style or a full invalidation. A null style leaves the colour at 0.
    if ((dirtyFlags & 0xcL) != 0) {



        if (style != null) {
          // read style.backgroundColor
          styleBackgroundColor = style.getBackgroundColor();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // The colour int is turned into a drawable before it is set as the pager background.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewPager, androidx.databinding.adapters.Converters.convertColorToDrawable(styleBackgroundColor));
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // This constant is applied only on a full invalidation, such as the first bind, and not on
        // each item or style change.
        this.viewPager.setOffscreenPageLimit(1);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.viewPager.setPageTransformer(itemPageTransformer);
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // The cards list is the LiveData's current value at bind time, so later values arrive
        // through the 0x1 bit and rerun this call.
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindCardPages(this.viewPager, itemAdapter, itemArticleCardsGetValue, itemItemDecoration, style);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
