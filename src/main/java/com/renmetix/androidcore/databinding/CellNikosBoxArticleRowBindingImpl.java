/*
 * Binds an article-row cell to two inputs. The item supplies text, the image, click handling and
 * visibility switches. The style supplies text styles, case rules, colours, corner radius and
 * separator and meta visibility. Setting either input marks a bit in mDirtyFlags and requests a
 * rebind; executeBindings later snapshots and clears those bits, reads only what the bits call
 * for, and pushes values to the views through the DataBindingPropertiesKt helpers. View references
 * are filled once in the constructor from an eleven-slot array built by mapBindings, and clicks go
 * through one reused OnClickListenerImpl that forwards to the current item.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.article.NikosBoxArticleRowCellItem;
import com.renmetix.androidcore.grid.channel.style.NikosBoxStyle;

public class CellNikosBoxArticleRowBindingImpl extends CellNikosBoxArticleRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression get fixed slots 9 and 10, so mapBindings
     * places them after slots 0 to 8, which the constructor uses for the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.labelsContainer, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView8;
    // listeners
    @Nullable
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public CellNikosBoxArticleRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 passed to mapBindings is the array size: slots 0 to 8 for bound views plus slots
        // 9 and 10 from sViewsWithIds. A smaller count would make the casts in the private
        // constructor index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers must match the layout: slots 9, 3, 10, 7, 6 and 2 go to the superclass fields
     * in that order, and the rest are kept in the private fields here. The 0 tells the superclass
     * there are no observable local fields, which matches onFieldChange returning false.
     */
    private CellNikosBoxArticleRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[2]
            );
        // Tags are reset to null once mapBindings has located the views.
        this.dateLabel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mediaItemView.setTag(null);
        this.mediaLayout.setTag(null);
        this.metaLabel.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then makes the first
        // binding pass set every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x4 alone is enough: it intersects each of the
                // masks 0x7, 0x5 and 0x6 tested in executeBindings, so all three groups of views
                // are rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check reads under the same lock the setters use, so a bit set on another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 1 and 6 are accepted, and any other id returns false with no side effects. A
        // value of the wrong type for id 1 or 6 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 1: item, 6: style
        if (1 == variableId) {
            setItem((NikosBoxArticleRowCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((NikosBoxStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable NikosBoxArticleRowCellItem Item) {
        // Null is accepted: executeBindings then skips every item read, so the title, body, date
        // and media views are bound hidden and the texts are bound to null.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 drives the item-only views under mask 0x5 and the text and image views under
            // mask 0x7. notifyPropertyChanged(1) reports the change to observers of the bindable
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable NikosBoxStyle Style) {
        // Same pattern with bit 0x2. A style change rebinds the style-only views under mask 0x6
        // and the views under mask 0x7, but not the click listener or the visibility switches
        // under 0x5.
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
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NikosBoxArticleRowCellItem item = mItem;
        NikosBoxStyle style = mStyle;
        boolean itemCanShowTitle = false;
        boolean itemCanShowBody = false;
        boolean itemCanShowDate = false;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        String itemDate = null;
        String itemMainImage = null;
        String itemBody = null;
        String itemTitle = null;
        String itemSourceTitle = null;
        boolean styleLowerCaseTitle = false;
        boolean styleLowerCaseBody = false;
        int styleCornerRadius = 0;
        boolean styleUpperCaseDate = false;
        boolean styleUpperCaseTitle = false;
        boolean styleLowerCaseDate = false;
        boolean styleUpperCaseMeta = false;
        boolean styleUpperCaseBody = false;
        boolean styleLowerCaseMeta = false;
        boolean itemHasMainImage = false;
        boolean styleShowSeparator = false;
        boolean styleShowMeta = false;
        TextStyle styleTitleTextStyle = null;
        TextStyle styleMetaTextStyle = null;
        TextStyle styleBodyTextStyle = null;
        TextStyle styleDateTextStyle = null;
        int styleSeparatorColor = 0;
        int styleTextBackgroundColor = 0;
        int dateLabelGravity = 0;

        // Worked example: after setStyle alone dirtyFlags is 0x2, so this block runs. The 0x5
        // branch below is skipped and the listener and the title and body switches keep their
        // defaults. The item's date, text and image fields are still read, because the views under
        // 0x7 are rebound with them.
        if ((dirtyFlags & 0x7L) != 0) {
                // The listener object is created on first use and then reused; setValue swaps in
                // the current item.
                if (((dirtyFlags & 0x5L) != 0)&&(item != null)) {
                    // read item::onClick
                    androidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                    // read item.canShowTitle
                    itemCanShowTitle = item.getCanShowTitle();
                    // read item.canShowBody
                    itemCanShowBody = item.getCanShowBody();
                }
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.mainImage
                    itemMainImage = item.getMainImage();
                    // read item.body
                    itemBody = item.getBody();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.sourceTitle
                    itemSourceTitle = item.getSourceTitle();
                    // read item.canShowDate
                    itemCanShowDate = item.getCanShowDate();
                }
            // The local copy of the flags records which way canShowDate went, and 0x8 (false) is
            // tested again when metaLabelShown is computed.
            if(itemCanShowDate) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

            // With a null style every case flag stays false and the corner radius stays 0, so
            // bindText receives false for both case flags.
            if (style != null) {
                // read style.lowerCaseTitle
                styleLowerCaseTitle = style.getLowerCaseTitle();
                // read style.lowerCaseBody
                styleLowerCaseBody = style.getLowerCaseBody();
                // read style.cornerRadius
                styleCornerRadius = style.getCornerRadius();
                // read style.upperCaseDate
                styleUpperCaseDate = style.getUpperCaseDate();
                // read style.upperCaseTitle
                styleUpperCaseTitle = style.getUpperCaseTitle();
                // read style.lowerCaseDate
                styleLowerCaseDate = style.getLowerCaseDate();
                // read style.upperCaseMeta
                styleUpperCaseMeta = style.getUpperCaseMeta();
                // read style.upperCaseBody
                styleUpperCaseBody = style.getUpperCaseBody();
                // read style.lowerCaseMeta
                styleLowerCaseMeta = style.getLowerCaseMeta();
            }
                // read !(item.mainImage == null)
                itemHasMainImage = ((dirtyFlags & 0x5L) != 0)&&(itemMainImage != null);
                // Text styles, colours and the separator and meta switches are read only when the
                // style or a full rebind is pending. Otherwise they stay null or 0, but the views
                // that use them are not touched in that pass either.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (style != null) {
                            // read style.showSeparator
                            styleShowSeparator = style.getShowSeparator();
                            // read style.showMeta
                            styleShowMeta = style.getShowMeta();
                            // read style.titleTextStyle
                            styleTitleTextStyle = style.getTitleTextStyle();
                            // read style.separatorColor
                            styleSeparatorColor = style.getSeparatorColor();
                            // read style.textBackgroundColor
                            styleTextBackgroundColor = style.getTextBackgroundColor();
                            // read style.metaTextStyle
                            styleMetaTextStyle = style.getMetaTextStyle();
                            // read style.bodyTextStyle
                            styleBodyTextStyle = style.getBodyTextStyle();
                            // read style.dateTextStyle
                            styleDateTextStyle = style.getDateTextStyle();
                        }
                    // The 0x40 and 0x20 bits mark the showMeta outcome only in the local copy. The
                    // date label is aligned right when the meta label is shown and left otherwise.
                    if(styleShowMeta) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                        // read style.showMeta ? Gravity.RIGHT (5) : Gravity.LEFT (3)
                        dateLabelGravity = ((styleShowMeta) ? (5) : (3));
                }
        }
        // when the date can't be shown, style.showMeta is read again
        boolean metaLabelShown = (((dirtyFlags & 0x8L) != 0)&&(style != null)) ? style.getShowMeta() : styleShowMeta;
        // read item.canShowDate || style.showMeta
        boolean textRowShown = ((dirtyFlags & 0x7L) != 0) ? (itemCanShowDate ? true : metaLabelShown) : false;
        // Example: canShowDate false and style.showMeta true give metaLabelShown true and
        // textRowShown true, with the date label hidden and gravity 5. With both false, the whole
        // text row mboundView1 is hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            this.dateLabel.setGravity(dateLabelGravity);
            DataBindingPropertiesKt.bind(this.dateLabel, styleDateTextStyle);
            // Colours are wrapped as drawables through Converters; a null style gives colour 0, a
            // fully transparent background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(styleTextBackgroundColor));
            DataBindingPropertiesKt.bind(this.mboundView4, styleTitleTextStyle);
            DataBindingPropertiesKt.bind(this.mboundView5, styleBodyTextStyle);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(styleSeparatorColor));
            DataBindingPropertiesKt.bindShow(this.mboundView8, styleShowSeparator);
            DataBindingPropertiesKt.bindShow(this.metaLabel, metaLabelShown);
            DataBindingPropertiesKt.bind(this.metaLabel, styleMetaTextStyle);
        }
        // Only item changes or a full rebind reach this block, so a style-only pass leaves the
        // visibility switches and the click handler as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingPropertiesKt.bindShow(this.dateLabel, itemCanShowDate);
            // androidViewViewOnClickListener is still null when the item is null, and bindOnClick
            // receives it that way.
            DataBindingPropertiesKt.bindOnClick(this.mboundView0, androidViewViewOnClickListener);
            DataBindingPropertiesKt.bindShow(this.mboundView4, itemCanShowTitle);
            DataBindingPropertiesKt.bindShow(this.mboundView5, itemCanShowBody);
            DataBindingPropertiesKt.bindShow(this.mediaLayout, itemHasMainImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingPropertiesKt.bindText(this.dateLabel, itemDate, styleUpperCaseDate, styleLowerCaseDate);
            DataBindingPropertiesKt.bindShow(this.mboundView1, textRowShown);
            DataBindingPropertiesKt.bindText(this.mboundView4, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
            DataBindingPropertiesKt.bindText(this.mboundView5, itemBody, styleUpperCaseBody, styleLowerCaseBody);
            // The image string and the corner radius both come from this pass's reads, so either
            // an item change or a style change rebinds the image.
            DataBindingPropertiesKt.bindImageSrc(this.mediaItemView, itemMainImage, null, styleCornerRadius, null, null, true, false);
            DataBindingPropertiesKt.bindText(this.metaLabel, itemSourceTitle, styleUpperCaseMeta, styleLowerCaseMeta);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private NikosBoxArticleRowCellItem value;
        /**
         * Returns null for a null item, so the caller binds no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(NikosBoxArticleRowCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the item stored by the last setValue call.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: style
        0x4L: full rebind
        0x8L / 0x10L: item.canShowDate false / true
        0x20L / 0x40L: style.showMeta false / true
    */
}
