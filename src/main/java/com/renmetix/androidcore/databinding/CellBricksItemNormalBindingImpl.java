/*
 * Binds one article cell in a bricks grid from two variables: an item (title, date, meta text,
 * main image, visibility flags, click handler, grid style) and a style (text styles, case rules,
 * background color, separator image and size, meta fields). Each setter stores its value, sets its
 * bit in mDirtyFlags and requests a rebind. Later, executeBindings takes and clears those bits
 * under a lock and reads only the values those bits call for. It then pushes them to the views
 * through the DataBindingPropertiesKt helpers. One OnClickListenerImpl is reused to forward clicks
 * on the root view to the current item.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.article.ArticleMetaField;
import com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksStyle;
import com.renmetix.androidcore.engine.inserts.articles.BricksItemCellItem;
import com.renmetix.androidcore.engine.inserts.articles.BricksItemStyle;
import com.renmetix.androidcore.engine.styling.LocalImageResource;
import com.renmetix.androidcore.engine.styling.TextStyle;

import java.util.List;

public class CellBricksItemNormalBindingImpl extends CellBricksItemNormalBinding  {

    /**
     * There are no included layouts; sViewsWithIds maps the content view id to slot 9 so
     * mapBindings finds that view by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // variables
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public CellBricksItemNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the inflated views into a 10-slot array; the slot numbers used by
        // the private constructor (0 root, 1 ratio view, 2 to 8 bound children, 9 content) must
        // stay within this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellBricksItemNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable fields are watched, which is why
        // onFieldChange returns false; each slot is cast to the view type the parent constructor
        // takes at that position.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag of each bound view once mapBindings has located it.
        this.date.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.meta.setTag(null);
        this.metaFieldsContainer.setTag(null);
        this.separator.setTag(null);
        this.separatorTop.setTag(null);
        this.title.setTag(null);
        // Registers this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        // Forces a first full pass so every view gets a value, even when neither variable has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it overlaps each mask tested in executeBindings
                // (0x5, 0x6, 0x7), so it alone enables every branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether item, style or invalidate-all, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 routes to setItem and id 6 to setStyle, the same ids those setters notify; any other id
     * returns false, and a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * The views are not touched here; bit 0x1 and the rebind request make the next executeBindings
     * read the item. A null item leaves the defaults in place: null texts, hidden date, meta and
     * title, no image, ratio 0 and no click listener.
     */
    public void setItem(@Nullable com.renmetix.androidcore.engine.inserts.articles.BricksItemCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2 for the next pass. With a null style the views get null text styles, background
     * color 0, a hidden separator of width 0, and no case changes to the text.
     */
    public void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.articles.BricksItemStyle Style) {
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
        // Copying and zeroing the flags in one locked step means a setter called while binding
        // runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMeta = null;
        java.lang.String itemMainImage = null;
        BricksItemCellItem item = mItem;
        java.lang.String itemTitle = null;
        BricksItemStyle style = mStyle;
        boolean itemCanShowTitle = false;
        ArticlesBricksStyle itemGridStyle = null;
        List<ArticleMetaField> styleMetaFields = null;
        boolean itemCanShowDate = false;
        TextStyle styleTitleTextStyle = null;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        TextStyle styleDateTextStyle = null;
        float itemGridStyleImageRatioDiv2 = 0;
        float styleSeparatorSize = 0;
        float styleSeparatorSizeDiv2 = 0;
        java.lang.String itemDate = null;
        boolean itemCanShowMeta = false;
        TextStyle styleSourceTextStyle = null;
        int styleTextBackgroundColor = 0;
        LocalImageResource styleVerticalSeparatorImage = null;
        boolean styleVerticalSeparatorImageNotNull = false;
        boolean styleLowerCaseTitle = false;
        boolean styleLowerCaseDate = false;
        boolean styleUpperCaseMeta = false;
        boolean styleLowerCaseMeta = false;
        boolean styleUpperCaseDate = false;
        boolean styleUpperCaseTitle = false;

        // Mask 0x7 covers any change; title, date and meta text combine item values with style
        // case flags, so both are read when either changed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read BricksItemCellItem.title
                itemTitle = item.getTitle();
                // read BricksItemCellItem.date
                itemDate = item.getDate();
                // read BricksItemCellItem.meta
                itemMeta = item.getMeta();
            }
            if (style != null) {
                // read BricksItemStyle.lowerCaseTitle
                styleLowerCaseTitle = style.getLowerCaseTitle();
                // read BricksItemStyle.lowerCaseDate
                styleLowerCaseDate = style.getLowerCaseDate();
                // read BricksItemStyle.upperCaseMeta
                styleUpperCaseMeta = style.getUpperCaseMeta();
                // read BricksItemStyle.lowerCaseMeta
                styleLowerCaseMeta = style.getLowerCaseMeta();
                // read BricksItemStyle.upperCaseDate
                styleUpperCaseDate = style.getUpperCaseDate();
                // read BricksItemStyle.upperCaseTitle
                styleUpperCaseTitle = style.getUpperCaseTitle();
            }
            // Mask 0x5 is item or invalidate-all; these values feed only views that depend on the
            // item alone.
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read BricksItemCellItem.gridStyle
                    itemGridStyle = item.getGridStyle();
                    // read BricksItemCellItem.canShowTitle
                    itemCanShowTitle = item.getCanShowTitle();
                    // read BricksItemCellItem.onClick
                    OnClickListenerImpl listener = mItemOnClickAndroidViewViewOnClickListener;
                    // The listener is created once and reused across passes; only its held item is
                    // replaced.
                    if (listener == null) {
                        listener = new OnClickListenerImpl();
                        mItemOnClickAndroidViewViewOnClickListener = listener;
                    }
                    // setValue returns null for a null item, so no listener is attached then;
                    // inside this branch the item is non-null.
                    itemOnClickAndroidViewViewOnClickListener = listener.setValue(item);
                    // read BricksItemCellItem.canShowDate
                    itemCanShowDate = item.getCanShowDate();
                    // read BricksItemCellItem.canShowMeta
                    itemCanShowMeta = item.getCanShowMeta();
                    // read BricksItemCellItem.mainImage
                    itemMainImage = item.getMainImage();
                }
                // read ArticlesBricksStyle.imageRatio / 2.0f
                itemGridStyleImageRatioDiv2 = (itemGridStyle != null ? itemGridStyle.getImageRatio() : 0.0f) / 2.0f;
            }
            // Mask 0x6 is style or invalidate-all; these values feed only style-dependent views.
            if ((dirtyFlags & 0x6L) != 0) {
                if (style != null) {
                    // read BricksItemStyle.metaFields
                    styleMetaFields = style.getMetaFields();
                    // read BricksItemStyle.separatorSize
                    styleSeparatorSize = style.getSeparatorSize();
                    // read BricksItemStyle.textBackgroundColor
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                    // read BricksItemStyle.sourceTextStyle
                    styleSourceTextStyle = style.getSourceTextStyle();
                    // read BricksItemStyle.dateTextStyle
                    styleDateTextStyle = style.getDateTextStyle();
                    // read BricksItemStyle.verticalSeparatorImage
                    styleVerticalSeparatorImage = style.getVerticalSeparatorImage();
                    // read BricksItemStyle.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                }
                // read BricksItemStyle.separatorSize / 2.0f
                styleSeparatorSizeDiv2 = styleSeparatorSize / 2.0f;
                // The separator is shown only when the style has a separator image.
                styleVerticalSeparatorImageNotNull = styleVerticalSeparatorImage != null;
            }
        }
        // Views are updated in three groups that match the read groups, so an item change leaves
        // style-only properties untouched and the reverse.
        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingPropertiesKt.bindShow(this.date, itemCanShowDate);
            DataBindingPropertiesKt.bindImageSrc(this.image, itemMainImage, null, null, null, null, true, false);
            DataBindingPropertiesKt.bindOnClick(this.mboundView0, itemOnClickAndroidViewViewOnClickListener);
            // The ratio view gets half the grid image ratio, for example imageRatio 1.5 gives
            // 0.75; a missing grid style gives 0.
            DataBindingPropertiesKt.bindDimensionRatio(this.mboundView1, itemGridStyleImageRatioDiv2);
            DataBindingPropertiesKt.bindShow(this.meta, itemCanShowMeta);
            DataBindingPropertiesKt.bindShow(this.title, itemCanShowTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingPropertiesKt.bind(this.date, styleDateTextStyle);
            // The color int is wrapped as a drawable for the root background; with a null style
            // this is color 0.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(styleTextBackgroundColor));
            DataBindingPropertiesKt.bind(this.meta, styleSourceTextStyle);
            // The helper receives the whole style along with its meta field list.
            DataBindingPropertiesKt.bindArticleMetaFields(this.metaFieldsContainer, styleMetaFields, style);
            DataBindingPropertiesKt.bindWidth(this.separator, styleSeparatorSize);
            DataBindingPropertiesKt.bindShow(this.separator, styleVerticalSeparatorImageNotNull);
            DataBindingPropertiesKt.bindImageSrc(this.separator, styleVerticalSeparatorImage, null);
            // The separator width is the full separatorSize and separatorTop gets half of it as
            // its right margin, for example 8 gives width 8 and margin 4.
            DataBindingPropertiesKt.bindMarginRight(this.separatorTop, styleSeparatorSizeDiv2);
            DataBindingPropertiesKt.bind(this.title, styleTitleTextStyle);
        }
        // Runs on any change because each bindText call needs the item text together with the
        // style's upper and lower case flags.
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingPropertiesKt.bindText(this.date, itemDate, styleUpperCaseDate, styleLowerCaseDate);
            DataBindingPropertiesKt.bindText(this.meta, itemMeta, styleUpperCaseMeta, styleLowerCaseMeta);
            DataBindingPropertiesKt.bindText(this.title, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item that clicks are forwarded to; set on every item pass.
         */
        private com.renmetix.androidcore.engine.inserts.articles.BricksItemCellItem value;
        /**
         * Returns null for a null item so the caller attaches no listener rather than one that
         * would forward to null.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.inserts.articles.BricksItemCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click, with the clicked view, to the held item.
            value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): style
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
