/*
 * Implements the normal carousel item binding, showing an image, a date, a spacer and a title, and
 * routing root clicks to the item. Dirty bits are 0x1 for the item, 0x2 for the style and 0x4 for
 * a full invalidation. executeBindings groups its work by mask: item-only values use 0x5,
 * style-only values use 0x6, and text depends on both through 0x7. Nothing is observed, so rebinds
 * come only from setItem, setStyle or invalidateAll. A single click callback, created once in the
 * constructor, reads the current item when the click happens, so replacing the item needs no new
 * listener.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CellCarouselItemNormalBindingImpl extends CellCarouselItemNormalBinding implements com.renmetix.androidcore.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts and no extra id map, so all five views are located through their binding
    // tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.Space mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  // listeners
  private final View.OnClickListener mCallback24;

  public CellCarouselItemNormalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the root ConstraintLayout, 1 the image, 2 the date text, 3 the spacer and 4
    // the title text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CellCarouselItemNormalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Each setTag(null) removes the binding marker used to locate that view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.Space) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback24 = new com.renmetix.androidcore.generated.callback.OnClickListener(this, 1);
    // Queues a first full bind so the click listener and all views get their values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 lies inside every mask tested in executeBindings, so a full invalidation reruns
        // every block.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Id 1 selects setItem and id 6 selects setStyle. Any other id returns false. A value of the
   * wrong type fails at the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)   {
    boolean variableSet = true;
    if (1 == variableId) {
      setItem((com.renmetix.androidcore.engine.inserts.carousel.CarouselItemCellItem) variable);
    }
    else if (6 == variableId) {
      setStyle((com.renmetix.androidcore.engine.inserts.carousel.CarouselItemStyle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.renmetix.androidcore.engine.inserts.carousel.CarouselItemCellItem Item) {
    // Bit 0x1 falls under masks 0x5 and 0x7, so an item change refreshes image, visibility and
    // text but not alignment or text styles.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.carousel.CarouselItemStyle Style) {
    // Bit 0x2 falls under masks 0x6 and 0x7, so a style change refreshes alignment, text styles
    // and case but not the image or visibility.
    this.mStyle = Style;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // There are no observed fields, so every change notification returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so updates made while binding set new bits
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDate = null;
    boolean styleUpperCaseDate = false;
    boolean styleLowerCaseTitle = false;
    boolean styleLowerCaseDate = false;
    java.lang.String itemTitle = null;
    com.renmetix.androidcore.engine.inserts.carousel.CarouselItemCellItem item = mItem;
    boolean itemCanShowDate = false;
    com.renmetix.androidcore.engine.styling.TextAlign styleTextAlign = null;
    com.renmetix.androidcore.engine.styling.TextStyle styleDateTextStyle = null;
    boolean styleUpperCaseTitle = false;
    android.widget.ImageView.ScaleType itemMediaScaleType = null;
    java.lang.String itemMainImage = null;
    com.renmetix.androidcore.engine.styling.TextStyle styleTitleTextStyle = null;
    boolean itemCanShowTitle = false;
    com.renmetix.androidcore.engine.inserts.carousel.CarouselItemStyle style = mStyle;




    // Mask 0x7 covers text and case flags, which need both item and style. A null item or null
    // style leaves nulls and false.
    if ((dirtyFlags & 0x7L) != 0) {



        if (item != null) {
          // read item.date
          itemDate = item.getDate();
          // read item.title
          itemTitle = item.getTitle();
        }
        if (style != null) {
          // read style.lowerCaseTitle
          styleLowerCaseTitle = style.getLowerCaseTitle();
          // read style.lowerCaseDate
          styleLowerCaseDate = style.getLowerCaseDate();
          // read style.upperCaseDate
          styleUpperCaseDate = style.getUpperCaseDate();
          // read style.upperCaseTitle
          styleUpperCaseTitle = style.getUpperCaseTitle();
        }
    }
    // Mask 0x5 means the item or a full invalidation. With a null item both show flags stay false
    // and the scale type and image stay null.
    if ((dirtyFlags & 0x5L) != 0) {



        if (item != null) {
          // read item.mediaScaleType
          itemMediaScaleType = item.getMediaScaleType();
          // read item.canShowDate
          itemCanShowDate = item.getCanShowDate();
          // read item.canShowTitle
          itemCanShowTitle = item.getCanShowTitle();
          // read item.mainImage
          itemMainImage = item.getMainImage();
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(itemCanShowTitle) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
    }
    // Mask 0x6 means the style or a full invalidation. A null style leaves alignment and text
    // styles null.
    if ((dirtyFlags & 0x6L) != 0) {



        if (style != null) {
          // read style.textAlign
          styleTextAlign = style.getTextAlign();
          // read style.dateTextStyle
          styleDateTextStyle = style.getDateTextStyle();
          // read style.titleTextStyle
          styleTitleTextStyle = style.getTitleTextStyle();
        }
    }

    boolean itemCanShowDateItemCanShowTitleViewVISIBLEViewGONE = false;
    if ((dirtyFlags & 0x5L) != 0) {

        // The spacer gets true only when both date and title show. For example, date true and
        // title false give false.
        itemCanShowDateItemCanShowTitleViewVISIBLEViewGONE = ((itemCanShowTitle) && (itemCanShowDate));
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Applied only on a full invalidation. Because the callback reads mItem when clicked,
        // later item changes need no rebinding here.
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView0, mCallback24);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.mboundView1.setScaleType(itemMediaScaleType);
        // The image source and scale type are set together whenever the item changes.
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.mboundView1, itemMainImage, null, null, null, null, true, false);
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView2, itemCanShowDate);
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView3, itemCanShowDateItemCanShowTitleViewVISIBLEViewGONE);
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView4, itemCanShowTitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Date and title share the same text alignment but take separate text styles.
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextAlign(this.mboundView2, styleTextAlign);
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView2, styleDateTextStyle);
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextAlign(this.mboundView4, styleTextAlign);
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView4, styleTitleTextStyle);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Each bindText call gets both case flags from the style. A null style leaves both flags
        // false.
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.mboundView2, itemDate, styleUpperCaseDate, styleLowerCaseDate);
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.mboundView4, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reads the item when the click happens, not when binding ran. With no item set, the click is
    // ignored. sourceId is not consulted because there is only one callback.
    com.renmetix.androidcore.engine.inserts.carousel.CarouselItemCellItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;



    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {






        item.onClick(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
