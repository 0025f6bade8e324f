/*
 * Binds a social-row cell item and a box style onto a row of avatar, date, author, body, meta
 * label and separator views, and sends clicks on the root to the item. setItem and setStyle store
 * the value, set a dirty bit (0x1 item, 0x2 style; invalidateAll uses 0x4) and request a rebind.
 * executeBindings then takes and clears those bits under the object lock. It rewrites only the
 * views whose inputs depend on a dirty bit: text and case on any change, colours, text styles and
 * meta visibility on a style change, and date, author and body visibility plus the click listener
 * on an item change.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public class CellNikosBoxSocialRowBindingImpl extends CellNikosBoxSocialRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no binding expression, so mapBindings puts the two
        // containers into slots 8 and 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 8);
        sViewsWithIds.put(R.id.labelsContainer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 is the labels row, whose visibility combines the date and meta flags.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Slot 5 shows the author, with the style's title case flags and author text style.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slot 6 shows the body text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Slot 7 is the separator, coloured and shown from the style.
     */
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The item that onClick forwards to; it is replaced on each bind with a non-null item.
         */
        private com.renmetix.androidcore.grid.article.NikosBoxSocialRowCellItem value;
        /**
         * Returning null for a null item makes bindOnClick receive no listener, instead of one
         * whose onClick would call through a null item.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.article.NikosBoxSocialRowCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * A single listener is created on the first bind with a non-null item and then re-pointed at
     * each later item rather than reallocated.
     */
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public CellNikosBoxSocialRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an array of 10 slots, one per bound or
        // id-only view, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellNikosBoxSocialRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are tracked, which is why
        // onFieldChange always returns false. Slots 1, 3 and 4 become the superclass fields
        // circularImageView, dateLabel and metaLabel.
        super(bindingComponent, root, 0
            , (com.renmetix.androidcore.android.CircularImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Each setTag(null) clears the marker tag that mapBindings used to find the view in the
        // layout.
        this.circularImageView.setTag(null);
        this.dateLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.metaLabel.setTag(null);
        setRootTag(root);
        // The constructor starts with every binding pending, so the first executeBindings fills
        // all views even if no setter is ever called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because every mask tested in executeBindings
                // (0x7, 0x5, 0x6) contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // This also returns true for the all-ones start value, before the constructor has
            // replaced it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item and 6 the style, the same ids passed to notifyPropertyChanged.
        // For any other id the binding is left untouched and false is returned, so the caller can
        // tell the variable does not belong here.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.article.NikosBoxSocialRowCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.channel.style.NikosBoxSocialStyle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.grid.article.NikosBoxSocialRowCellItem Item) {
        this.mItem = Item;
        // The bit is OR-ed in under the lock that executeBindings uses for its read and clear, so
        // a concurrent bind cannot lose it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.renmetix.androidcore.grid.channel.style.NikosBoxSocialStyle Style) {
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
        // Reading and clearing the flags in one locked step means a setter that runs during
        // binding leaves fresh bits behind and requests another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.grid.article.NikosBoxSocialRowCellItem item = mItem;
        // These defaults reach the views when the item or style is null: null text and images,
        // false flags, colour 0 (transparent) and gravity 0.
        java.lang.String avatarImage = null;
        boolean canShowDateItemView1 = false;
        java.lang.String text = null;
        com.renmetix.androidcore.engine.styling.TextStyle metaLabelMetaTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle dateLabelDateTextStyle = null;
        java.lang.String authorMItemAuthor = null;
        com.renmetix.androidcore.grid.channel.style.NikosBoxSocialStyle style = mStyle;
        boolean boxTextUpperCaseAuthorItemView = false;
        com.renmetix.androidcore.engine.styling.TextStyle bodyLabelBodyTextStyle = null;
        boolean metaLabelUppercaseMetaItemView = false;
        boolean showMetaLabelVisibleItemViewShowMetaStyleView = false;
        boolean textLowerCaseDateItemView = false;
        java.lang.String dateLabelMItemDate = null;
        boolean authorSeparatorVisibleSeparatorStyleView = false;
        boolean metaLabelLowercaseMetaItemView = false;
        com.renmetix.androidcore.engine.styling.LocalImageResource circularImageViewDefaultAvatarImageStyle = null;
        java.lang.String textMItemBody = null;
        boolean textUpperCaseBodyItemView = false;
        boolean textUpperCaseDateItemView = false;
        boolean textLowerCaseBodyItemView = false;
        boolean boxTextLowerCaseAuthorItemView = false;
        int boxBackgroundStyleTextBackgroundColorView = 0;
        boolean canShowTitle = false;
        boolean canShowBody = false;
        int separatorStyleSeparatorColorView = 0;
        boolean showMetaStyleView = false;
        com.renmetix.androidcore.engine.styling.TextStyle bodyLabelAuthorTextStyle = null;
        OnClickListenerImpl itemOnClickListener = null;
        int dateLabelGravity = 0;

        // This block runs when the item, the style or everything is dirty. The style's case flags
        // are read here even on an item-only change, because each bindText call needs them
        // together with the new text.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.body
                textMItemBody = item.getBody();
                // read item.avatarImage
                avatarImage = item.getAvatarImage();
                // read item.author
                authorMItemAuthor = item.getAuthor();
                // read item.date
                dateLabelMItemDate = item.getDate();
                // read item.sourceTitle
                text = item.getSourceTitle();
                // read item.canShowDate
                canShowDateItemView1 = item.getCanShowDate();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (canShowDateItemView1) {
                        // The bits 0x40 and 0x20 live only in this local copy and record
                        // canShowDate as true or false. 0x20 later decides where meta visibility
                        // comes from.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            if (style != null) {
                // read style.lowerCaseTitle
                boxTextLowerCaseAuthorItemView = style.getLowerCaseTitle();
                // read style.lowerCaseDate
                textLowerCaseDateItemView = style.getLowerCaseDate();
                // read style.lowerCaseBody
                textLowerCaseBodyItemView = style.getLowerCaseBody();
                // read style.upperCaseMeta
                metaLabelUppercaseMetaItemView = style.getUpperCaseMeta();
                // read style.defaultAvatarImage
                circularImageViewDefaultAvatarImageStyle = style.getDefaultAvatarImage();
                // read style.upperCaseBody
                textUpperCaseBodyItemView = style.getUpperCaseBody();
                // read style.lowerCaseMeta
                metaLabelLowercaseMetaItemView = style.getLowerCaseMeta();
                // read style.upperCaseDate
                textUpperCaseDateItemView = style.getUpperCaseDate();
                // read style.upperCaseTitle
                boxTextUpperCaseAuthorItemView = style.getUpperCaseTitle();
            }
            // The item-only values are read when the item or everything is dirty (0x1 or 0x4).
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.canShowTitle
                    canShowTitle = item.getCanShowTitle();
                    // read item.canShowBody
                    canShowBody = item.getCanShowBody();
                    // item::onClick
                    if (this.mItemOnClickAndroidViewViewOnClickListener == null) {
                        this.mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    itemOnClickListener = this.mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                }
            }
            // The style-only values are read when the style or everything is dirty (0x2 or 0x4).
            if ((dirtyFlags & 0x6L) != 0) {
                if (style != null) {
                    // read style.separatorColor
                    separatorStyleSeparatorColorView = style.getSeparatorColor();
                    // read style.showSeparator
                    authorSeparatorVisibleSeparatorStyleView = style.getShowSeparator();
                    // read style.textBackgroundColor
                    boxBackgroundStyleTextBackgroundColorView = style.getTextBackgroundColor();
                    // read style.showMeta
                    showMetaStyleView = style.getShowMeta();
                    // read style.metaTextStyle
                    metaLabelMetaTextStyle = style.getMetaTextStyle();
                    // read style.bodyTextStyle
                    bodyLabelBodyTextStyle = style.getBodyTextStyle();
                    // read style.dateTextStyle
                    dateLabelDateTextStyle = style.getDateTextStyle();
                    // read style.authorTextStyle
                    bodyLabelAuthorTextStyle = style.getAuthorTextStyle();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (showMetaStyleView) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // 5 = Gravity.RIGHT, 3 = Gravity.LEFT
                dateLabelGravity = showMetaStyleView ? 5 : 3;
            }
        }

        // Example: only the item changed (flags 0x1) and canShowDate is false, so 0x20 is set.
        // showMetaStyleView was not read because 0x6 is clear, so style.getShowMeta() is read
        // here, and the labels row still reflects the style's meta setting.
        if ((dirtyFlags & 0x20L) != 0 && style != null) {
                // read style.showMeta
                showMetaLabelVisibleItemViewShowMetaStyleView = style.getShowMeta();
        }
        else {
                // When canShowDate is true the labels row shows regardless. The metaLabel
                // visibility using this value is written only under 0x6, when showMetaStyleView
                // has been read.
                showMetaLabelVisibleItemViewShowMetaStyleView = showMetaStyleView;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            boolean getBooleanCanShowMetaLabelCanShowDateCollectionBlogStyle = false;

                // the labels row shows when the date or the meta label shows
                getBooleanCanShowMetaLabelCanShowDateCollectionBlogStyle = (canShowDateItemView1) ? true : showMetaLabelVisibleItemViewShowMetaStyleView;

            // The avatar gets the item's image URL and the style's default avatar image. Each
            // bindText receives its upper and lower case flags, so case follows the current style
            // whenever the text is rewritten.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.circularImageView, avatarImage, circularImageViewDefaultAvatarImageStyle, null, null, null, false, false);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.dateLabel, dateLabelMItemDate, textUpperCaseDateItemView, textLowerCaseDateItemView);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView2, getBooleanCanShowMetaLabelCanShowDateCollectionBlogStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.mboundView5, authorMItemAuthor, boxTextUpperCaseAuthorItemView, boxTextLowerCaseAuthorItemView);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.mboundView6, textMItemBody, textUpperCaseBodyItemView, textLowerCaseBodyItemView);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.metaLabel, text, metaLabelUppercaseMetaItemView, metaLabelLowercaseMetaItemView);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.dateLabel.setGravity(dateLabelGravity);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.dateLabel, dateLabelDateTextStyle);
            // Converters.convertColorToDrawable wraps the int colour in a ColorDrawable. With a
            // null style the colour is 0, a transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(boxBackgroundStyleTextBackgroundColorView));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView5, bodyLabelAuthorTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView6, bodyLabelBodyTextStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(separatorStyleSeparatorColorView));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView7, authorSeparatorVisibleSeparatorStyleView);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.metaLabel, showMetaLabelVisibleItemViewShowMetaStyleView);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.metaLabel, metaLabelMetaTextStyle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.dateLabel, canShowDateItemView1);
            // A null item yields a null listener here, so the root is left without a click
            // handler.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView0, itemOnClickListener);
            // The author and body views show only when the item allows the title and the body, and
            // stay hidden for a null item.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView5, canShowTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView6, canShowBody);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
