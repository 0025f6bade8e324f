/*
 * Binds a carousel cell's item and style onto six views: a root container, an image, a text box, a
 * title, a spacer and a date, with clicks on the root forwarded to the item. The setters store a
 * variable, set its dirty bit and ask for a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views they affect: 0x1 is the item, 0x2 is the style,
 * and 0x4 is a full refresh. The constructor must collect all views and create the click callback
 * before invalidateAll, so that the first pass finds everything ready.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellCarouselItemTitleBoxBindingImpl extends CellCarouselItemTitleBoxBinding implements com.renmetix.androidcore.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no views that have
     * only an id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Space mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public CellCarouselItemTitleBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 matches the bindings array that the private constructor reads at indexes 0
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellCarouselItemTitleBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each view's tag after it is collected leaves the tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Space) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.renmetix.androidcore.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone still passes every group test in
                // executeBindings, because 0x4 & 0x5 and 0x4 & 0x6 are both 4, so all views are
                // rebound, including the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a new instance reports pending bindings until
            // executeBindings first clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 1 (item) and 6 (style) are accepted. Any other id leaves the variable unused
        // and returns false. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 1: item
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.inserts.carousel.CarouselItemCellItem) variable);
        }
        // 6: style
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.inserts.carousel.CarouselItemStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.engine.inserts.carousel.CarouselItemCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bits that are already pending. For example, setStyle followed by setItem
            // before a rebind leaves 0x3, and both groups refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.carousel.CarouselItemStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy of the bits and clearing them under the lock means a setter running
            // during this pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.inserts.carousel.CarouselItemCellItem item = mItem;
        com.renmetix.androidcore.engine.inserts.carousel.CarouselItemStyle style = mStyle;
        int styleGetTextBackgroundColor = 0;
        android.widget.ImageView.ScaleType mediaScaleType1 = null;
        java.lang.String itemDate = null;
        boolean styleGetLowerCaseTitle = false;
        boolean styleGetLowerCaseDate = false;
        java.lang.String itemMainImage = null;
        boolean styleGetUpperCaseDate = false;
        boolean canShowDate = false;
        boolean styleGetUpperCaseTitle = false;
        java.lang.String itemTitle = null;
        boolean canShowTitle = false;
        com.renmetix.androidcore.engine.styling.TextStyle styleGetTitleTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextAlign styleGetTextAlign = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleGetDateTextStyle = null;

        // Title, date and case flags are read on any change, because bindText combines item text
        // with style casing. A null item or style leaves nulls and false in place.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.title
                    itemTitle = item.getTitle();
                }
                if (style != null) {
                    // read style.lowerCaseTitle
                    styleGetLowerCaseTitle = style.getLowerCaseTitle();
                    // read style.lowerCaseDate
                    styleGetLowerCaseDate = style.getLowerCaseDate();
                    // read style.upperCaseDate
                    styleGetUpperCaseDate = style.getUpperCaseDate();
                    // read style.upperCaseTitle
                    styleGetUpperCaseTitle = style.getUpperCaseTitle();
                }

                // Only the item drives visibility, scale type and image, so these values are read
                // when bit 0x1 or the full-refresh bit is set.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (item != null) {
                            // read item.mediaScaleType
                            mediaScaleType1 = item.getMediaScaleType();
                            // read item.canShowDate
                            canShowDate = item.getCanShowDate();
                            // read item.canShowTitle
                            canShowTitle = item.getCanShowTitle();
                            // read item.mainImage
                            itemMainImage = item.getMainImage();
                        }
                    if((dirtyFlags & 0x5L) != 0) {
                        if(canShowTitle) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                }
                // Style-only values are read here. With a null style, color 0 and null align and
                // text styles are passed on.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (style != null) {
                            // read style.textAlign
                            styleGetTextAlign = style.getTextAlign();
                            // read style.dateTextStyle
                            styleGetDateTextStyle = style.getDateTextStyle();
                            // read style.titleTextStyle
                            styleGetTitleTextStyle = style.getTitleTextStyle();
                            // read style.textBackgroundColor
                            styleGetTextBackgroundColor = style.getTextBackgroundColor();
                        }
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object never changes, so it is attached only on a full refresh (0x4)
            // and not on every item or style update.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView0, mCallback12);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the spacer is only shown when both title and date are shown
            boolean showSpace = false;
            // For example, title shown and date shown gives showSpace true, title shown and date
            // hidden gives false, and title hidden always gives false.
            if(canShowTitle) {
                    showSpace = canShowDate;
            }
            else {
                    showSpace = false;
            }

            this.mboundView1.setScaleType(mediaScaleType1);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.mboundView1, itemMainImage, null, null, null, null, true, false);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView3, canShowTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView4, showSpace);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView5, canShowDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The style's color integer is wrapped in a drawable and set as the text box
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(styleGetTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextAlign(this.mboundView3, styleGetTextAlign);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView3, styleGetTitleTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextAlign(this.mboundView5, styleGetTextAlign);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView5, styleGetDateTextStyle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both texts are rebound when either the item (text) or the style (upper or lower
            // case) changes.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.mboundView3, itemTitle, styleGetUpperCaseTitle, styleGetLowerCaseTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.mboundView5, itemDate, styleGetUpperCaseDate, styleGetLowerCaseDate);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.renmetix.androidcore.engine.inserts.carousel.CarouselItemCellItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read once into a local, so a setItem running at the same time cannot turn the
        // null check and the onClick call against different objects.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onClick(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): style
        flag 2 (0x4L): null
        flag 3 (0x8L): item.canShowTitle ? item.canShowDate : false
        flag 4 (0x10L): item.canShowTitle ? item.canShowDate : false
    flag mapping end*/
}
