/*
 * Fills the message date header: the item's header date text goes into the label, and the row
 * style gives the label's text style and the color of both side lines. Setters set a dirty bit and
 * request a rebind. executeBindings clears the bits under the lock and updates only the views tied
 * to the changed input. Nothing is observed, so changes inside the item or style appear only when
 * a setter is called again or everything is invalidated.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageDateHeaderBindingImpl extends MessageDateHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MessageDateHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are resolved: index 0 the root layout, 1 the left line, 2 the date label, 3
        // the right line, handed to the base class in its parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageDateHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.dateLabel.setTag(null);
        this.leftLine.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks all; 0x1 is the item and 0x2 the style.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item and 6 the style; any other id returns false.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.messenger.messages.MessageCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.grid.messenger.messages.MessageCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle Style) {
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
            // Take and clear the bits under the lock so that a setter call made during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.grid.messenger.messages.MessageCellItem item = mItem;
        com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle style = mStyle;
        int _null_styleSeparatorColor = 0;
        java.lang.String itemHeaderDateText = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleDateTextStyle = null;

        // Mask 0x5 is item or all; a null item leaves the date text null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.headerDateText
                    itemHeaderDateText = item.getHeaderDateText();
                }
        }
        // Mask 0x6 is style or all; a null style leaves the color at 0 and the text style null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (style != null) {
                    // read style.separatorColor
                    _null_styleSeparatorColor = style.getSeparatorColor();
                    // read style.dateTextStyle
                    styleDateTextStyle = style.getDateTextStyle();
                }
        }
        // binding

        if ((dirtyFlags & 0x5L) != 0) {

            // Same 0x5 mask as the read above, so the label text changes only with a new item or a
            // full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, itemHeaderDateText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.dateLabel, styleDateTextStyle);
            // Both lines get the same color; a null style, for example, gives color 0, which as an
            // ARGB int is fully transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftLine, androidx.databinding.adapters.Converters.convertColorToDrawable(_null_styleSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightLine, androidx.databinding.adapters.Converters.convertColorToDrawable(_null_styleSeparatorColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
