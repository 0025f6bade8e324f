/*
 * Binds one warning-banner row: it sets the icon, the banner text and its style, and the
 * backgrounds of the row and the banner from the item and its table's style. setItem or
 * setVariable stores the item, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the lock and applies every binding in one pass. Nothing inside the
 * item is observed, so changes within it show only after the item is set again or everything is
 * invalidated.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TableWarningBannerItemBindingImpl extends TableWarningBannerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id-based slot, because the four bound views fill indexes 0 to 3 by
        // themselves.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner layout at slot 1, whose background takes the warning color.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Text view at slot 3 for the warning text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public TableWarningBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the banner layout, 2 the icon and 3 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TableWarningBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; either bit passes the single 0x3 mask, so
                // every view refreshes.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the item, is accepted; any other id returns false.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.WarningBannerTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.WarningBannerTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a new item; it alone passes the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change callback returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewandroidTextTextPath = null;
        com.renmetix.androidcore.engine.table.Table itemTable = null;
        int itemTableStyleTextBackgroundColor = 0;
        android.graphics.drawable.Drawable Converters_Color_To_DrawableItemTableStyleTextBackgroundColor1Int3 = null;
        com.renmetix.androidcore.engine.table.row.WarningBannerTableItem item_1 = mItem;
        com.renmetix.androidcore.engine.table.TableStyle itemTableStyle = null;
        int itemTableStyleWarningTextColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle itemTableStyleWarningTextStyle = null;
        int itemTableStyleWarningColor = 0;
        android.graphics.drawable.Drawable Converters_Color_To_DrawableItemTableStyleWarningColor1Int2 = null;
        com.renmetix.androidcore.engine.styling.Icon itemIcon = null;

        // A null item leaves the icon, table and text null; the style is then null too, so every
        // color stays 0 and the warning text style stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item_1 != null) {
                    // read item.icon
                    itemIcon = item_1.getIcon();
                }
                if (item_1 != null) {
                    // read item.table
                    itemTable = item_1.getTable();
                }
                if (item_1 != null) {
                    // read item.text
                    textViewandroidTextTextPath = item_1.getText();
                }


                // read item.table.style
                itemTableStyle = ((itemTable != null) ? (itemTable.getStyle()) : (null));


            // The colors are ints that default to 0 when no style exists, and
            // convertColorToDrawable still makes drawables from them, so the backgrounds are
            // replaced, not skipped.
            if (itemTableStyle != null) {
                // read item.table.style.textBackgroundColor
                itemTableStyleTextBackgroundColor = itemTableStyle.getTextBackgroundColor();
                // read item.table.style.warningTextColor
                itemTableStyleWarningTextColor = itemTableStyle.getWarningTextColor();
                // read item.table.style.warningTextStyle
                itemTableStyleWarningTextStyle = itemTableStyle.getWarningTextStyle();
                // read item.table.style.warningColor
                itemTableStyleWarningColor = itemTableStyle.getWarningColor();
            }
            // read androidx.databinding.adapters.Converters.convertColorToDrawable(item.table.style.textBackgroundColor)
            Converters_Color_To_DrawableItemTableStyleTextBackgroundColor1Int3 = androidx.databinding.adapters.Converters.convertColorToDrawable(itemTableStyleTextBackgroundColor);
            // read androidx.databinding.adapters.Converters.convertColorToDrawable(item.table.style.warningColor)
            Converters_Color_To_DrawableItemTableStyleWarningColor1Int2 = androidx.databinding.adapters.Converters.convertColorToDrawable(itemTableStyleWarningColor);
        }
        // Both bits share the 0x3 mask, so any change reapplies the icon, backgrounds, text and
        // text style together; the icon binding also receives the warning text color.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(iconView, item.icon, null, item.table.style.warningTextColor))
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.iconView, itemIcon, null, itemTableStyleWarningTextColor);
                // read (androidx.databinding.adapters.ViewBindingAdapter.setBackground(mboundView0, (androidx.databinding.adapters.Converters.convertColorToDrawable(item.table.style.textBackgroundColor))))
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, Converters_Color_To_DrawableItemTableStyleTextBackgroundColor1Int3);
                // read (androidx.databinding.adapters.ViewBindingAdapter.setBackground(mboundView1, (androidx.databinding.adapters.Converters.convertColorToDrawable(item.table.style.warningColor))))
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, Converters_Color_To_DrawableItemTableStyleWarningColor1Int2);
                // read (TextViewBindingAdapter.setText(mboundView3, item.text))
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textViewandroidTextTextPath);
                // read (com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(mboundView3, item.table.style.warningTextStyle))
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView3, itemTableStyleWarningTextStyle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
