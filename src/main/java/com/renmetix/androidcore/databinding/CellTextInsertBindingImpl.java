/*
 * Fills the text insert cell, which has a title, a body, a container around them and a button. A
 * TextInsertCellItem supplies content and visibility, and a Style supplies padding, text styles,
 * letter case and colors. setItem and setStyle only set bits in mDirtyFlags (0x1 for item, 0x2 for
 * style, 0x4 for a full refresh) and request a rebind. executeBindings then takes those bits and
 * updates only the views they affect, using extra local bits to remember which side of each
 * condition was taken. The button's click goes through one fixed callback to
 * _internalCallbackOnClick, which looks up the current item at click time.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.engine.inserts.text.TextInsertCellItem;
import com.renmetix.androidcore.engine.styling.Style;

public class CellTextInsertBindingImpl extends CellTextInsertBinding implements com.renmetix.androidcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These views are kept in private fields because the abstract parent exposes none of them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    private final android.view.View.OnClickListener mCallback22;

    public CellTextInsertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of tagged views in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellTextInsertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, since nothing here is observed for changes; that is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The callback gets this binding as its listener and source id 1. Because mItem is read
        // only when the button is clicked, the callback stays valid across item changes.
        mCallback22 = new com.renmetix.androidcore.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches every mask in executeBindings (0x5, 0x6, 0x7), so it forces a
                // full pass.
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
        // Id 1 is the item and id 6 the style, the same ids passed to notifyPropertyChanged; any
        // other id returns false.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.inserts.text.TextInsertCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.styling.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TextInsertCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 hits masks 0x5 and 0x7, so visibility, the button and the title and body
            // text are redone while paddings and colors are not.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable Style Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x2 hits masks 0x6 and 0x7, so paddings, text styles, button colors and the
            // letter-cased text are redone while visibility is not.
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
        // Bits are snapshotted and cleared under the lock; bits set during the pass schedule a
        // fresh one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.inserts.text.TextInsertCellItem item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemBody = null;
        com.renmetix.androidcore.engine.styling.Style style = mStyle;
        boolean itemTitleJavaLangObjectNull = false;
        boolean itemCanShowTitle = false;
        boolean itemCanShowBody = false;
        boolean itemShowButton = false;
        java.lang.String itemButtonTitle = null;
        boolean styleLowerCaseTitle = false;
        boolean styleLowerCaseBody = false;
        boolean styleUpperCaseBody = false;
        boolean styleUpperCaseTitle = false;
        com.renmetix.androidcore.engine.styling.Spacing styleSpacing = null;
        float styleSpacingCELL_PADDING_BOTTOM = 0.0f;
        float styleSpacingCELL_PADDING_LEFT = 0.0f;
        float styleSpacingCELL_PADDING_TOP = 0.0f;
        float styleSpacingCELL_PADDING_RIGHT = 0.0f;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleTitleTextStyle = null;
        int styleLightTextColor = 0;
        int styleThemeColor = 0;

        // Title, body and the case flags are read for any dirty bit, because the letter-cased text
        // at the end needs both the item and the style.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.body
                itemBody = item.getBody();
            }
            if (style != null) {
                // read style.lowerCaseTitle
                styleLowerCaseTitle = style.getLowerCaseTitle();
                // read style.lowerCaseBody
                styleLowerCaseBody = style.getLowerCaseBody();
                // read style.upperCaseBody
                styleUpperCaseBody = style.getUpperCaseBody();
                // read style.upperCaseTitle
                styleUpperCaseTitle = style.getUpperCaseTitle();
            }
            // This sets branch bit 0x400 when the title is non-null and 0x200 when it is null.
            if ((dirtyFlags & 0x5L) != 0) {
                // read item.title != null
                itemTitleJavaLangObjectNull = (itemTitle) != (null);
                if (itemTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.canShowTitle
                    itemCanShowTitle = item.getCanShowTitle();
                    // read item.canShowBody
                    itemCanShowBody = item.getCanShowBody();
                    // read item.showButton
                    itemShowButton = item.getShowButton();
                    // read item.buttonTitle
                    itemButtonTitle = item.getButtonTitle();
                }
                // 0x40 and 0x20 record canShowTitle as true or false, and 0x100 and 0x80 do the
                // same for canShowBody; the body null check below reads only 0x100 and 0x200.
                if (itemCanShowTitle) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if (itemCanShowBody) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (style != null) {
                    // read style.spacing
                    styleSpacing = style.getSpacing();
                    // read style.bodyTextStyle
                    styleBodyTextStyle = style.getBodyTextStyle();
                    // read style.lightTextColor
                    styleLightTextColor = style.getLightTextColor();
                    // read style.themeColor
                    styleThemeColor = style.getThemeColor();
                    // read style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                }
                // Without a spacing object all four paddings stay 0.
                if (styleSpacing != null) {
                    styleSpacingCELL_PADDING_BOTTOM = styleSpacing.value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_BOTTOM);
                    styleSpacingCELL_PADDING_LEFT = styleSpacing.value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_LEFT);
                    styleSpacingCELL_PADDING_TOP = styleSpacing.value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_TOP);
                    styleSpacingCELL_PADDING_RIGHT = styleSpacing.value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_RIGHT);
                }
            }
        }
        // read item.canShowTitle && item.title != null
        boolean itemCanShowTitleItemTitleJavaLangObjectNull = ((dirtyFlags & 0x5L) != 0) ? ((itemCanShowTitle) ? (itemTitleJavaLangObjectNull) : (false)) : (false);
        // read item.body != null, only needed by the branches flagged 0x100 and 0x200
        boolean itemBodyJavaLangObjectNull = ((dirtyFlags & 0x300L) != 0) && (itemBody != null);
        // Example: a title "A", a body "B" and canShowBody false set 0x400 and 0x80, neither of
        // which is in 0x300, so body != null is taken as false. The body view hides because
        // canShowBody is false, and the container still shows through the non-null title.
        boolean itemCanShowBodyItemBodyJavaLangObjectNull = false;
        boolean itemTitleJavaLangObjectNullItemBodyJavaLangObjectNull = false;
        // This sets 0x10 when the title or body is non-null and 0x8 when both are null. The button
        // title is checked only under 0x8, so the container shows when any of the title, body or
        // button title is non-null.
        if ((dirtyFlags & 0x5L) != 0) {
            // read item.canShowBody && item.body != null
            itemCanShowBodyItemBodyJavaLangObjectNull = (itemCanShowBody) ? (itemBodyJavaLangObjectNull) : (false);
            // read item.title != null || item.body != null
            itemTitleJavaLangObjectNullItemBodyJavaLangObjectNull = (itemTitleJavaLangObjectNull) ? (true) : (itemBodyJavaLangObjectNull);
            if (itemTitleJavaLangObjectNullItemBodyJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read item.title != null || item.body != null || item.buttonTitle != null
        boolean itemTitleItemBodyItemButtonTitleJavaLangObjectNull = ((dirtyFlags & 0x5L) != 0) ? ((itemTitleJavaLangObjectNullItemBodyJavaLangObjectNull) ? (true) : (((dirtyFlags & 0x8L) != 0) && (itemButtonTitle != null))) : (false);
        // For a null item every flag keeps its default, so each bindShow here gets false and the
        // button text is null.
        if ((dirtyFlags & 0x5L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView1, itemTitleItemBodyItemButtonTitleJavaLangObjectNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView2, itemCanShowTitleItemTitleJavaLangObjectNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView3, itemCanShowBodyItemBodyJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemButtonTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView4, itemShowButton);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Paddings are passed in the order left, top, right, bottom.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindPaddings(this.mboundView1, styleSpacingCELL_PADDING_LEFT, styleSpacingCELL_PADDING_TOP, styleSpacingCELL_PADDING_RIGHT, styleSpacingCELL_PADDING_BOTTOM);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView2, styleTitleTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView3, styleBodyTextStyle);
            this.mboundView4.setTextColor(styleLightTextColor);
            // setBackgroundTintList exists on View only from API 21, so older devices keep the
            // button's own background.
            if (getBuildSdkInt() >= 21) {
                this.mboundView4.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(styleThemeColor));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs on either an item or a style change, because the text and its upper or
            // lower case flags come from different variables.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.mboundView2, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.mboundView3, itemBody, styleUpperCaseBody, styleLowerCaseBody);
        }
        // Only a full refresh attaches the click callback, since it is the same object on every
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView4, this.mCallback22);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item is read at click time, so a click with no item set does nothing; sourceId is
        // not checked.
        com.renmetix.androidcore.engine.inserts.text.TextInsertCellItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);

        if (itemJavaLangObjectNull) {
            item.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
