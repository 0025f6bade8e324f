/*
 * Binds one top cell of a bricks grid. An item supplies the title, date, meta text, visibility
 * flags, media and click target, and a style supplies text styles, casing, background color,
 * separator image and size, meta fields and a media ratio. setItem and setStyle store their value,
 * set a dirty bit (0x1 for item, 0x2 for style) and request a rebind. invalidateAll sets 0x4,
 * which every mask in executeBindings contains, so it forces a full pass. executeBindings takes
 * and clears the flags under the object's lock, reads only the getters whose mask matches, then
 * pushes the values into the views through the project's binding helpers.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that the shared OnClickListener created with source id 1
 * routes clicks on the root to _internalCallbackOnClick.
 */
public class CellBricksItemTopBindingImpl extends CellBricksItemTopBinding  implements com.renmetix.androidcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null: there are no included layouts and no views looked up by id, so
        // mapBindings finds every view in the bindings array by its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    // internal fields
    private long mDirtyFlags = -1L;

    /**
     * mapBindings is asked for 9 slots. Slot 0 is the root ConstraintLayout and slots 1 to 8 are
     * the views passed to the superclass, so the casts in the private constructor must match the
     * layout's numbering.
     */
    public CellBricksItemTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellBricksItemTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        // Tags are cleared once the views are located, and setRootTag then links the root view to
        // this binding.
        this.date.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meta.setTag(null);
        this.metaFieldsContainer.setTag(null);
        this.separator.setTag(null);
        this.separatorTop.setTag(null);
        this.title.setTag(null);
        this.view4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.renmetix.androidcore.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Called at the end of construction, so the first pass binds everything including the click
     * listener.
     */
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x4 alone is enough because the masks 0x5, 0x6 and 0x7 all
        // contain it, so every block in executeBindings runs. It is also the only bit that rebinds
        // the click listener.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 6 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.inserts.articles.BricksItemCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.inserts.articles.BricksItemStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.engine.inserts.articles.BricksItemCellItem Item) {
        // The field is written before the flag so the pass started by requestRebind sees the new
        // item. A null item is accepted, and every item-derived value then falls back to false,
        // null or 0.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.articles.BricksItemStyle Style) {
        // Same ordering as setItem. A null style leaves the casing flags false, the text styles
        // null, and the color and separator size 0.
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
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.inserts.articles.BricksItemCellItem item = mItem;
        com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksStyle gridStyle = null;
        com.renmetix.androidcore.engine.inserts.articles.BricksItemStyle style = mStyle;

        boolean styleLowerCaseTitle = false;
        boolean itemCanShowDate = false;
        int styleTextBackgroundColor = 0;
        java.lang.String itemTitle = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource styleHorizontalSeparatorImage = null;
        com.renmetix.androidcore.engine.media.mediaItems.CellRepresentableMediaItem itemCellMediaItem = null;
        boolean styleUpperCaseMeta = false;
        boolean styleLowerCaseMeta = false;
        java.lang.Float stylePreferredMediaRatio = null;
        boolean itemCanShowMeta = false;
        boolean itemCanShowTitle = false;
        float dimension = 0f;
        java.lang.String itemDate = null;
        java.util.List<com.renmetix.androidcore.engine.article.ArticleMetaField> styleMetaFields = null;
        boolean itemCanShowSeparator = false;
        float styleSeparatorSize = 0f;
        float styleSeparatorSizeHalf = 0f;
        float itemGridStyleImageRatio = 0f;
        com.renmetix.androidcore.engine.styling.TextStyle styleTitleTextStyle = null;
        java.lang.String itemMeta = null;
        boolean styleUpperCaseDate = false;
        boolean styleUpperCaseTitle = false;
        com.renmetix.androidcore.engine.styling.TextStyle styleSourceTextStyle = null;
        java.lang.Float dimensionRatio = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleDateTextStyle = null;
        boolean styleLowerCaseDate = false;

        // This block runs when either variable changed, because the casing flags and the media
        // ratio combine item and style values.
        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
                // item.gridStyle
                gridStyle = item.getGridStyle();
                // item.date
                itemDate = item.getDate();
                // item.title
                itemTitle = item.getTitle();
                // item.meta
                itemMeta = item.getMeta();
            }


            if (style != null) {
                // style.lowerCaseTitle
                styleLowerCaseTitle = style.getLowerCaseTitle();
                // style.preferredMediaRatio
                stylePreferredMediaRatio = style.getPreferredMediaRatio();
                // style.upperCaseDate
                styleUpperCaseDate = style.getUpperCaseDate();
                // style.upperCaseTitle
                styleUpperCaseTitle = style.getUpperCaseTitle();
                // style.lowerCaseDate
                styleLowerCaseDate = style.getLowerCaseDate();
                // style.upperCaseMeta
                styleUpperCaseMeta = style.getUpperCaseMeta();
                // style.lowerCaseMeta
                styleLowerCaseMeta = style.getLowerCaseMeta();
            }


            // The ratio for view4 is preferredMediaRatio times gridStyle.imageRatio. For example,
            // 1.5 and 0.5 give 0.75. A null style or null preferred ratio unboxes to 0, and a null
            // item or gridStyle leaves imageRatio at 0, so in those cases the result is 0.
            if (gridStyle != null) {
                // gridStyle.imageRatio
                itemGridStyleImageRatio = gridStyle.getImageRatio();
            }

            // dimensionRatio
            dimensionRatio = androidx.databinding.ViewDataBinding.safeUnbox(stylePreferredMediaRatio) * itemGridStyleImageRatio;
            // dimension
            dimension = androidx.databinding.ViewDataBinding.safeUnbox(dimensionRatio);
        }
        // These values depend on the item only. With a null item they keep false or null, so
        // bindShow receives false and bindImageMediaSrc a null media item.
        if (((dirtyFlags & 0x5L) != 0) && (item != null)) {

                // item.canShowMeta
                itemCanShowMeta = item.getCanShowMeta();
                // item.canShowTitle
                itemCanShowTitle = item.getCanShowTitle();
                // item.cellMediaItem
                itemCellMediaItem = item.getCellMediaItem();
                // item.canShowDate
                itemCanShowDate = item.getCanShowDate();
        }
        // These values depend on the style only, and are also read on full invalidation because
        // 0x6 contains 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                if (style != null) {
                    // style.metaFields
                    styleMetaFields = style.getMetaFields();
                    // style.horizontalSeparatorImage
                    styleHorizontalSeparatorImage = style.getHorizontalSeparatorImage();
                    // style.separatorSize
                    styleSeparatorSize = style.getSeparatorSize();
                    // style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                    // style.textBackgroundColor
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                    // style.sourceTextStyle
                    styleSourceTextStyle = style.getSourceTextStyle();
                    // style.dateTextStyle
                    styleDateTextStyle = style.getDateTextStyle();
                }


                // The separator is shown exactly when the style has a horizontal separator image,
                // so without a style it stays false.
                if (styleHorizontalSeparatorImage != null) {
                    // styleHorizontalSeparatorImage != null ? itemCanShowSeparator
                    itemCanShowSeparator = true;
                }

            // styleSeparatorSizeHalf
            styleSeparatorSizeHalf = styleSeparatorSize / 2f;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Applied when the item changed or on full invalidation. The image gets the cell media
            // item with every optional argument left null or false.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.date, itemCanShowDate);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageMediaSrc(this.image, itemCellMediaItem, null, null, null, false);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.meta, itemCanShowMeta);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.title, itemCanShowTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.date, styleDateTextStyle);
            // The color is wrapped in a ColorDrawable, so a 0 from a null style gives a
            // transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.meta, styleSourceTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindArticleMetaFields(this.metaFieldsContainer, styleMetaFields, style);
            // Visibility is set before the separator image source; both come from the same
            // horizontalSeparatorImage check.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.separator, itemCanShowSeparator);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.separator, styleHorizontalSeparatorImage, null);
            // The bottom margin is half of the style's separatorSize, so 12 becomes 6 and a null
            // style gives 0.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindMarginBottom(this.separatorTop, styleSeparatorSizeHalf);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.title, styleTitleTextStyle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text comes from the item and the casing flags from the style, so this runs
            // whenever either changes.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.date, itemDate, styleUpperCaseDate, styleLowerCaseDate);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.meta, itemMeta, styleUpperCaseMeta, styleLowerCaseMeta);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.title, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindDimensionRatio(this.view4, dimension);
        }
        // This runs only on full invalidation. The handler reads mItem when the click happens, so
        // the listener need not be rebound when the item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView0, mCallback25);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.renmetix.androidcore.engine.inserts.articles.BricksItemCellItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read once into a local, so a concurrent setItem(null) cannot clear it between
        // the check and the call. A click while no item is set does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClick(callbackArg_0);
        }
    }
}
