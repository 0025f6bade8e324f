/*
 * Binds a NikosBoxCellItem and a NikosBoxStyle to a card cell made of a header title, a badge
 * label, an article list and a footer text. The setters and the LiveData change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits in
 * one synchronized step, re-reads only the values whose bits are set, and pushes them to the
 * views. The badge text and the article rows are LiveData observed under local field ids 0 and 1,
 * so a change to either one rebinds the cell without setting a new item. One reused click listener
 * forwards clicks on the title and the footer to the current item.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.tabs.ContextBadge;
import com.renmetix.androidcore.engine.styling.Spacing;
import com.renmetix.androidcore.engine.styling.SpacingProperty;
import com.renmetix.androidcore.engine.styling.Style;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.article.ArticleCellItem;
import com.renmetix.androidcore.grid.channel.NikosBoxCellItem;
import com.renmetix.androidcore.grid.channel.style.NikosBoxStyle;

import java.util.List;

/**
 * Concrete binding for the box cell. Bit 0x1 is the badge text, 0x2 the article rows, 0x4 the
 * item, 0x8 the style, and 0x10 a full invalidate.
 */
public class CellNikosBoxBindingImpl extends CellNikosBoxBinding  {

    /**
     * Both tables are null, so mapBindings finds no included layouts and no views located by id
     * alone; every bound view comes from the layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView6;
    // variables
    private com.renmetix.androidcore.databinding.CellNikosBoxBindingImpl.OnClickListenerImpl mItemClickListener;

    public CellNikosBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an array of 7 slots, and the private constructor
        // casts slots 0 to 6 to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellNikosBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, matching the two LiveData ids handled in
        // onFieldChange; slots 2 to 5 become the named views held by the base class.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.renmetix.androidcore.content.index.NikosListView) bindings[4]
            , (TextView) bindings[3]
            );
        // Each bound view's layout tag is cleared once the view has been mapped.
        this.badgeLabel.setTag(null);
        this.footerContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.nikosList.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes values, defaults included,
        // even before any item or style is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 alone matches every mask tested in
                // executeBindings (0x14, 0x15, 0x16, 0x18), so no other bit needs to survive.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a LiveData change, counts as pending work until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 routes to setItem and id 6 to setStyle, the same ids those setters pass to
     * notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.channel.NikosBoxCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.channel.style.NikosBoxStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.grid.channel.NikosBoxCellItem Item) {
        // The field is written before the bit is set, so the rebind that sees bit 0x4 reads this
        // item.
        mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Because bits are ORed, several setter calls made before the rebind runs merge into a
        // single executeBindings pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Same pattern as setItem, with bit 0x8 and property id 6. A null style makes the rebind pass
     * zero or null to every style adapter.
     */
    public void setStyle(@Nullable com.renmetix.androidcore.grid.channel.style.NikosBoxStyle Style) {
        mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for the badge text and 1
        // for the article rows. Returning true reports that a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBadgeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemArticleRows((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBadgeText(androidx.lifecycle.LiveData<java.lang.String> ItemBadgeText, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1; any other fieldId is ignored and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemArticleRows(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>> ItemArticleRows, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 reruns only the blocks under mask 0x16 (rows and footer), not
                        // the title, badge or style work.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item and style are read once into locals, and the rest of this pass uses only these
        // snapshots.
        NikosBoxCellItem item = mItem;
        NikosBoxStyle style = mStyle;
        OnClickListenerImpl itemOnClickListener = null;
        int itemStyleBadgeColor = 0;
        java.lang.String itemBadgeTextGetValue = null;
        TextStyle itemBadgeStyleBadgeTextStyle = null;
        java.lang.String itemReadMoreLabel = null;
        java.lang.String itemTitle = null;
        boolean itemArticleRowsNotEmpty = false;
        boolean itemBadgeTextNotNull = false;
        List<ArticleCellItem> itemArticleRowsGetValue = null;

        // Mask 0x17 covers every item-derived bit. On a style-only change (0x8) the whole block is
        // skipped, and the view blocks that would use these locals are skipped too.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                Style itemStyle = null;
                if (item != null) {
                    // read item.style
                    itemStyle = item.getStyle();
                    // read item.readMoreLabel
                    itemReadMoreLabel = item.getReadMoreLabel();
                    // read item.title
                    itemTitle = item.getTitle();
                    // A single listener is created lazily and reused across rebinds; only its
                    // stored item changes.
                    if (mItemClickListener == null) {
                        mItemClickListener = new OnClickListenerImpl();
                    }
                    // item is non-null in this branch, so setValue returns the listener itself.
                    itemOnClickListener = mItemClickListener.setValue(item);
                }
                // Without an item style the badge color stays 0, and that 0 is still converted
                // into the badge tint below.
                if (itemStyle != null) {
                    // read item.style.badgeColor
                    itemStyleBadgeColor = itemStyle.getBadgeColor();
                }
            }

            if ((dirtyFlags & 0x16L) != 0) {
                LiveData<List<ArticleCellItem>> itemArticleRows = null;
                if (item != null) {
                    // read item.articleRows
                    itemArticleRows = item.getArticleRows();
                }
                // Re-registers id 1 against the current rows LiveData, which can differ from the
                // one observed for a previous item.
                updateLiveDataRegistration(1, itemArticleRows);

                // Example: an empty list makes itemArticleRowsNotEmpty false. A null LiveData or
                // an unset value leaves the list null and the flag true, and setArticles then
                // receives null.
                if (itemArticleRows != null) {
                    // read item.articleRows.value
                    itemArticleRowsGetValue = itemArticleRows.getValue();
                }
                // the footer is shown unless the rows are known to be empty
                itemArticleRowsNotEmpty = !(itemArticleRowsGetValue != null ? itemArticleRowsGetValue.isEmpty() : false);
            }

            if ((dirtyFlags & 0x15L) != 0) {
                ContextBadge itemBadge = null;
                if (item != null) {
                    // read item.badge
                    itemBadge = item.getBadge();
                }
                LiveData<java.lang.String> itemBadgeText = null;
                if (itemBadge != null) {
                    // read item.badge.text
                    itemBadgeText = itemBadge.getText();
                }
                // The badge text is observed under id 0, so its changes come back through
                // onChangeItemBadgeText as bit 0x1.
                updateLiveDataRegistration(0, itemBadgeText);

                if (itemBadgeText != null) {
                    // read item.badge.text.value
                    itemBadgeTextGetValue = itemBadgeText.getValue();
                }
                // Only a null value hides the badge; an empty string still shows it.
                itemBadgeTextNotNull = itemBadgeTextGetValue != null;

                // The badge style is re-read only on an item change or a full invalidate. A
                // text-only change (0x1) leaves itemBadgeStyleBadgeTextStyle null, and it is
                // applied only under mask 0x14 below.
                if ((dirtyFlags & 0x14L) != 0) {
                    Style itemBadgeStyle = null;
                    if (itemBadge != null) {
                        // read item.badge.style
                        itemBadgeStyle = itemBadge.getStyle();
                    }
                    if (itemBadgeStyle != null) {
                        // read item.badge.style.badgeTextStyle
                        itemBadgeStyleBadgeTextStyle = itemBadgeStyle.getBadgeTextStyle();
                    }
                }
            }
        }

        int styleBackgroundColor = 0;
        int styleFooterBackgroundColor = 0;
        float styleSpacingPaddingTop = 0;
        float styleSpacingPaddingRight = 0;
        float styleSpacingPaddingBottom = 0;
        float styleSpacingPaddingLeft = 0;
        float styleHeaderTextHorizontalBias = 0;
        float styleFooterHeight = 0;
        float styleHeaderHeight = 0;
        int styleCornerRadius = 0;
        TextStyle styleFooterTextStyle = null;
        TextStyle styleHeaderTextStyle = null;
        java.lang.Integer styleGradientEndColor = null;
        java.lang.Integer styleGradientStartColor = null;
        java.lang.String styleBackgroundGradientDirection = null;

        // Runs on bit 0x8 or 0x10 and reads every style property, so all of them are applied
        // together.
        if ((dirtyFlags & 0x18L) != 0) {
                Spacing styleSpacing = null;
                if (style != null) {
                    // read style.headerTextHorizontalBias
                    styleHeaderTextHorizontalBias = style.getHeaderTextHorizontalBias();
                    // read style.footerBackgroundColor
                    styleFooterBackgroundColor = style.getFooterBackgroundColor();
                    // read style.footerHeight
                    styleFooterHeight = style.getFooterHeight();
                    // read style.gradientEndColor
                    styleGradientEndColor = style.getGradientEndColor();
                    // read style.spacing
                    styleSpacing = style.getSpacing();
                    // read style.headerHeight
                    styleHeaderHeight = style.getHeaderHeight();
                    // read style.cornerRadius
                    styleCornerRadius = style.getCornerRadius();
                    // read style.footerTextStyle
                    styleFooterTextStyle = style.getFooterTextStyle();
                    // read style.backgroundGradientDirection
                    styleBackgroundGradientDirection = style.getBackgroundGradientDirection();
                    // read style.headerTextStyle
                    styleHeaderTextStyle = style.getHeaderTextStyle();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.gradientStartColor
                    styleGradientStartColor = style.getGradientStartColor();
                }
                // All four paddings stay 0 when the style or its spacing is null.
                if (styleSpacing != null) {
                    // read style.spacing.value(SpacingProperty.CELL_PADDING_BOTTOM)
                    styleSpacingPaddingBottom = styleSpacing.value(SpacingProperty.CELL_PADDING_BOTTOM);
                    // read style.spacing.value(SpacingProperty.CELL_PADDING_LEFT)
                    styleSpacingPaddingLeft = styleSpacing.value(SpacingProperty.CELL_PADDING_LEFT);
                    // read style.spacing.value(SpacingProperty.CELL_PADDING_TOP)
                    styleSpacingPaddingTop = styleSpacing.value(SpacingProperty.CELL_PADDING_TOP);
                    // read style.spacing.value(SpacingProperty.CELL_PADDING_RIGHT)
                    styleSpacingPaddingRight = styleSpacing.value(SpacingProperty.CELL_PADDING_RIGHT);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // setBackgroundTintList exists only from API 21, so on older builds the badge is not
            // tinted.
            if(getBuildSdkInt() >= 21) {
                // api target 21
                this.badgeLabel.setBackgroundTintList(Converters.convertColorToColorStateList(itemStyleBadgeColor));
            }
            DataBindingPropertiesKt.bind(this.badgeLabel, itemBadgeStyleBadgeTextStyle);
            // itemOnClickListener is null whenever item is null, so the footer and title lose
            // their handler instead of keeping the previous item's.
            DataBindingPropertiesKt.bindOnClick(this.mboundView6, itemOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView6, itemReadMoreLabel);
            DataBindingPropertiesKt.bindOnClick(this.textView3, itemOnClickListener);
            TextViewBindingAdapter.setText(this.textView3, itemTitle);
        }
        // Also runs on a badge-text change alone, updating the text and visibility without
        // touching the badge colors.
        if ((dirtyFlags & 0x15L) != 0) {
                TextViewBindingAdapter.setText(this.badgeLabel, itemBadgeTextGetValue);
                DataBindingPropertiesKt.bindShow(this.badgeLabel, itemBadgeTextNotNull);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                ViewBindingAdapter.setBackground(this.footerContainer, Converters.convertColorToDrawable(styleFooterBackgroundColor));
                DataBindingPropertiesKt.bindCardCornerRadius(this.footerContainer, styleCornerRadius);
                DataBindingPropertiesKt.bindPaddings(this.mboundView0, styleSpacingPaddingLeft, styleSpacingPaddingTop, styleSpacingPaddingRight, styleSpacingPaddingBottom);
                // The gradient colors are boxed Integers and may be null, for example when the
                // style is null, and they are passed on as they are.
                DataBindingPropertiesKt.bindBackgroundGradient(this.mboundView0, styleBackgroundColor, styleGradientStartColor, styleGradientEndColor, styleBackgroundGradientDirection);
                DataBindingPropertiesKt.bindMinHeight(this.mboundView1, styleHeaderHeight);
                DataBindingPropertiesKt.bindMinHeight(this.mboundView6, styleFooterHeight);
                DataBindingPropertiesKt.bind(this.mboundView6, styleFooterTextStyle);
                DataBindingPropertiesKt.bindHorizontalBias(this.textView3, styleHeaderTextHorizontalBias);
                DataBindingPropertiesKt.bind(this.textView3, styleHeaderTextStyle);
        }
        // Footer visibility and the list contents come from the same rows value, so they agree
        // after every pass.
        if ((dirtyFlags & 0x16L) != 0) {
                DataBindingPropertiesKt.bindShow(this.footerContainer, itemArticleRowsNotEmpty);
                this.nikosList.setArticles(itemArticleRowsGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.channel.NikosBoxCellItem value;
        /**
         * Returns null for a null item so that the caller binds no listener; the field is
         * overwritten either way.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.channel.NikosBoxCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the item stored by the most recent setValue.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
