/*
 * Connects a channels grid item and its insert style to a title text view and a StandardGridView.
 * It also observes the item's cells LiveData, so the grid is updated whenever that list changes.
 * Dirty bits are 0x1 for the cells value, 0x2 for the item, 0x4 for the style and 0x8 for a full
 * pass. The setters and onFieldChange set bits and request a rebind. executeBindings copies and
 * clears the bits, then updates only the views whose inputs changed.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.inserts.channels.ChannelsGridCellItem;
import com.renmetix.androidcore.engine.inserts.channels.ChannelsInsertStyle;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.CellItem;

import java.util.List;

public class CellChannelsGridInsertBindingImpl extends CellChannelsGridInsertBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and needs no extra id table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CellChannelsGridInsertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three slots: 0 the container, 1 the title text view and 2 the grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellChannelsGridInsertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 keeps slot 0 free for the item.cells LiveData registration.
        super(bindingComponent, root, 1
            , (com.renmetix.androidcore.grid.StandardGridView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.channelGrid.setTag(null);
        this.channelsGridCellItem.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask checked in executeBindings (0xb, 0xc, 0xe, 0xf) contains 0x8, so a
                // full invalidate runs every block.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.inserts.channels.ChannelsGridCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.inserts.channels.ChannelsInsertStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.engine.inserts.channels.ChannelsGridCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.channels.ChannelsInsertStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the cells LiveData; changes reported for any other field are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCells((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCells(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.CellItem>> ItemCells, int fieldId) {
        // fieldId 0 reports that the whole value changed. Setting bit 0x1 and returning true asks
        // for a rebind that refreshes only the grid's cells.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<CellItem> itemCellsValue = null;
        boolean styleLowerCaseTitle = false;
        TextStyle styleTitleTextStyle = null;
        ChannelsGridCellItem item = mItem;
        float textViewMarginStart = 0;
        LiveData<List<CellItem>> itemCells = null;
        boolean styleShowTitle = false;
        java.lang.String itemTitle = null;
        boolean styleUpperCaseTitle = false;
        ChannelsInsertStyle style = mStyle;
        boolean styleOmitEdgePadding = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xb is a cells change, an item change or a full pass. A new item means a new
            // LiveData has to be fetched and observed.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.cells
                        itemCells = item.getCells();
                    }
                    // Replaces the observed LiveData in slot 0. It runs even when the item is
                    // null, so the previous item's cells stop triggering rebinds.
                    updateLiveDataRegistration(0, itemCells);


                // The LiveData may have no value yet, in which case null is passed to setCells.
                if (itemCells != null) {
                    // read item.cells.value
                    itemCellsValue = itemCells.getValue();
                }
            }
            // Mask 0xe covers the item, the style or a full pass; the title depends on the item
            // and on the style's case flags.
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                if (style != null) {
                    // read style.showTitle
                    styleShowTitle = style.getShowTitle();
                    // read style.omitEdgePadding
                    styleOmitEdgePadding = style.getOmitEdgePadding();
                    // read style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                }
            }
                // The case flags are read whenever the item or the style changed, because bindText
                // needs them together with the title.
                if (style != null) {
                    // read style.lowerCaseTitle
                    styleLowerCaseTitle = style.getLowerCaseTitle();
                    // read style.upperCaseTitle
                    styleUpperCaseTitle = style.getUpperCaseTitle();
                }
        }
        // The start margin is non-zero only when the style omits edge padding. For example, a
        // leftEdgePadding of 8 gives 8 × 2 = 16; otherwise it stays 0.
        if ((dirtyFlags & 0xcL) != 0 && styleOmitEdgePadding) {
                    // read style.leftEdgePadding * 2
                    textViewMarginStart = (style != null ? style.getLeftEdgePadding() : 0.0F) * (2);
        }

        if ((dirtyFlags & 0xbL) != 0) {

                // The grid gets the latest list, or null when there is no item or no value.
                this.channelGrid.setCells(itemCellsValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The grid receives the style as well. The margin is reset to 0 when edge padding
                // is not omitted, so an earlier margin does not stay on the view.
                this.channelGrid.setStyle(style);
                DataBindingPropertiesKt.bindMarginStart(this.textView, textViewMarginStart);
                DataBindingPropertiesKt.bindShow(this.textView, styleShowTitle);
                DataBindingPropertiesKt.bind(this.textView, styleTitleTextStyle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                DataBindingPropertiesKt.bindText(this.textView, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.cells
        flag 1 (0x2L): item
        flag 2 (0x4L): style
        flag 3 (0x8L): null
    flag mapping end*/
}
