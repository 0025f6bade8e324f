/*
 * Shows one article meta field as an icon and a text, styled by an ArticleCellStyle. setItem and
 * setStyle record which variable changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits and reads again only the values that depend on them,
 * following the flag mapping at the end of the class. Nothing is observed, so updates arrive only
 * through the two setters or invalidateAll.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.article.ArticleMetaField;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.article.style.ArticleCellStyle;

public class ArticleMetaFieldItemBindingImpl extends ArticleMetaFieldItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ArticleMetaFieldItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the ConstraintLayout root, 1 the icon and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArticleMetaFieldItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is inside every mask below (0x7, 0x5 and 0x6), so it forces a full
                // rebind.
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
        // Id 1 is the item and id 6 the style, the same ids each setter passes to
        // notifyPropertyChanged. Any other id returns false.
        if (1 == variableId) {
            setItem((ArticleMetaField) variable);
        }
        else if (6 == variableId) {
            setStyle((ArticleCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ArticleMetaField Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies in masks 0x7 and 0x5, so a new item updates the icon and the text but
            // not the text style.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable ArticleCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x2 lies in masks 0x7 and 0x6, so the icon color and the text style update but
            // the text does not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ArticleMetaField item = mItem;
        java.lang.CharSequence boundFieldTextBoundFieldItemText = null;
        TextStyle boundFieldStyleMetaTextStyle = null;
        ArticleCellStyle style = mStyle;
        Icon boundFieldItemIcon = null;
        int boundFieldStyleIconColor = 0;
        boolean boundFieldTextBoundFieldItemTextJavaLangObjectNullBoolean0 = false;

        synchronized(this) {
            // Reads and clears the bits under the lock, so a setter called during binding leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The icon depends on both variables, so any bit recomputes it. A null item gives a null
        // icon, and a null style gives an icon color of 0.
        if ((dirtyFlags & 0x7L) != 0) {

                // read item
                if (item != null) {
                    // read item.icon
                    boundFieldItemIcon = item.getIcon();
                }

                // read style
                if (style != null) {
                    // read style.iconColor
                    boundFieldStyleIconColor = style.getIconColor();
                }
        }
        // For example, setItem alone leaves 0x1, and 0x1 & 0x5 = 0x1, so the text and the show
        // flag are read again.
        if ((dirtyFlags & 0x5L) != 0) {

                // read item
                if (item != null) {
                    // read item.text
                    boundFieldTextBoundFieldItemText = item.getText();
                }

                // read item.text != null
                boundFieldTextBoundFieldItemTextJavaLangObjectNullBoolean0 = ((boundFieldTextBoundFieldItemText) != (null)) ? true : false;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read style
                if (style != null) {
                    // read style.metaTextStyle
                    boundFieldStyleMetaTextStyle = style.getMetaTextStyle();
                }
        }
        if ((0x5L & dirtyFlags) != 0) {

            // A null item or null text passes false to bindShow and null to setText.
            DataBindingPropertiesKt.bindShow(this.mboundView0, boundFieldTextBoundFieldItemTextJavaLangObjectNullBoolean0);
            TextViewBindingAdapter.setText(this.mboundView2, boundFieldTextBoundFieldItemText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Passes the icon and the style's icon color, with null as the remaining argument.
                DataBindingPropertiesKt.bindBackground(this.iconView, boundFieldItemIcon, null, boundFieldStyleIconColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null style passes a null TextStyle to bind.
            DataBindingPropertiesKt.bind(this.mboundView2, boundFieldStyleMetaTextStyle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): style
        flag 2 (0x4L): null
    flag mapping end*/
}
