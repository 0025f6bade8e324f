/*
 * Binds a survey cell's item and style onto a root constraint layout, a title, a button and a
 * dismiss icon. setItem and setStyle store their value, set a dirty bit and request a rebind;
 * executeBindings takes and clears the bits under the same lock and refreshes only the views that
 * depend on them. Bit 0x1 stands for the item, 0x2 for the style, and 0x4 for a full refresh set
 * by invalidateAll. The constructor calls invalidateAll, so the first pass binds everything.
 * Button clicks go to the current item through _internalCallbackOnClick; dismiss clicks use a
 * cached OnClickListenerImpl.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.inserts.forms.FormCellStyle;
import com.renmetix.androidcore.engine.inserts.forms.SurveyCellItem;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.Spacing;
import com.renmetix.androidcore.engine.styling.SpacingProperty;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.generated.callback.OnClickListener;

public class CellSurveyInsertBindingImpl extends CellSurveyInsertBinding implements OnClickListener.Listener {

    /**
     * Null here means mapBindings works without included layouts or an id-to-index table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The button's listener is created once and bound only on a full refresh, since
     * _internalCallbackOnClick fetches mItem anew on every click.
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    // variables
    @Nullable
    private OnClickListenerImpl mItemDismissFormButtonHandlerAndroidViewViewOnClickListener;

    // pending rebind flags, see the flag mapping below the class
    private long mDirtyFlags = -1L;

    public CellSurveyInsertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root layout, [1] the title, [2] the button and [3] the dismiss icon; the
     * 0 local field count means no observable fields, matching onFieldChange returning false.
     */
    private CellSurveyInsertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 
            , (Button) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears each mapped view's tag, then setRootTag marks the root for this binding.
        this.button.setTag(null);
        this.dismissIconView.setTag(null);
        this.surveyCellLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        // Overwrites the starting -1L with 0x4; since 0x4 is inside every mask executeBindings
        // checks, every block runs on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops pending item or style bits, which costs nothing
                // because 0x4 already triggers every block.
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
        // Id 1 means the item and id 6 the style, matching the ids passed to
        // notifyPropertyChanged; unknown ids return false, and a value of the wrong type fails at
        // the cast.
        if (1 == variableId) {
            setItem((SurveyCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((FormCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SurveyCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // With only this bit set (0x1), the 0x7 and 0x5 blocks run and the 0x6 style block is
            // skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable FormCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // With only 0x2 set, the 0x7 and 0x6 blocks rebind colors, padding, the icon, text
            // style and title case, and the item-only block is skipped.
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
        // Taking and clearing under the setters' lock means a bit set during this pass lands in
        // the cleared flags and triggers the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are what the views receive when item or style is null; a null style, for
        // instance, sets all four paddings to 0f and the button text color to 0.
        String itemTitle = null;
        String itemButtonTitle = null;
        int styleLightTextColorValue = 0;
        float styleSpacingTop = 0f;
        // Item and style are read once, so the whole pass works on one consistent pair.
        SurveyCellItem item = mItem;
        int styleThemeColorValue = 0;
        float styleSpacingRight = 0f;
        boolean styleLowerCaseTitle = false;
        float styleSpacingBottom = 0f;
        TextStyle styleTitleTextStyle = null;
        float styleSpacingLeft = 0f;
        boolean styleUpperCaseTitle = false;
        Icon styleDismissIcon = null;
        Spacing styleSpacing = null;
        boolean itemShowDismissButton = false;
        FormCellStyle style = mStyle;
        boolean itemCanShowTitle = false;
        OnClickListenerImpl itemDismissFormButtonHandlerAndroidViewViewOnClickListener = null;

        // Runs for any bit because the title uses both item and style; a style-only change rereads
        // the title so that bindText can reapply the case flags.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                if (style != null) {
                    // read style.lowerCaseTitle
                    styleLowerCaseTitle = style.getLowerCaseTitle();
                    // read style.upperCaseTitle
                    styleUpperCaseTitle = style.getUpperCaseTitle();
                }
        }
        // Skipped for a null item, which leaves the button text null, both bindShow flags false
        // and the dismiss listener null; the cached listener is otherwise reused and pointed at
        // this item.
        if (((dirtyFlags & 0x5L) != 0) && item != null) {
                // read item.canShowTitle
                itemCanShowTitle = item.getCanShowTitle();
                // read item.showDismissButton
                itemShowDismissButton = item.getShowDismissButton();
                // read item::dismissFormButtonHandler
                itemDismissFormButtonHandlerAndroidViewViewOnClickListener = (((mItemDismissFormButtonHandlerAndroidViewViewOnClickListener == null) ? (mItemDismissFormButtonHandlerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemDismissFormButtonHandlerAndroidViewViewOnClickListener).setValue(item));
                // read item.buttonTitle
                itemButtonTitle = item.getButtonTitle();
        }
        // Padding is taken from the style's spacing per side; without a spacing object, all four
        // sides stay at 0f.
        if ((dirtyFlags & 0x6L) != 0) {
                if (style != null) {
                    // read style.dismissIcon
                    styleDismissIcon = style.getDismissIcon();
                    // read style.spacing
                    styleSpacing = style.getSpacing();
                    // read style.lightTextColor
                    styleLightTextColorValue = style.getLightTextColor();
                    // read style.themeColor
                    styleThemeColorValue = style.getThemeColor();
                    // read style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                }

                if (styleSpacing != null) {
                    // read style.spacing.value(SpacingProperty.CELL_PADDING_BOTTOM)
                    styleSpacingBottom = styleSpacing.value(SpacingProperty.CELL_PADDING_BOTTOM);
                    // read style.spacing.value(SpacingProperty.CELL_PADDING_LEFT)
                    styleSpacingLeft = styleSpacing.value(SpacingProperty.CELL_PADDING_LEFT);
                    // read style.spacing.value(SpacingProperty.CELL_PADDING_TOP)
                    styleSpacingTop = styleSpacing.value(SpacingProperty.CELL_PADDING_TOP);
                    // read style.spacing.value(SpacingProperty.CELL_PADDING_RIGHT)
                    styleSpacingRight = styleSpacing.value(SpacingProperty.CELL_PADDING_RIGHT);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // View.setBackgroundTintList is available from API 21, so below that only the text
            // color is applied.
            if (getBuildSdkInt() >= 21) {
                // api target 21

                this.button.setBackgroundTintList(Converters.convertColorToColorStateList(styleThemeColorValue));
            }
            this.button.setTextColor(styleLightTextColorValue);
            // The theme color is used twice: as the button tint and, boxed, as the color argument
            // to bindBackground for the dismiss icon.
            DataBindingPropertiesKt.bindBackground(this.dismissIconView, styleDismissIcon, null, Integer.valueOf(styleThemeColorValue));
            DataBindingPropertiesKt.bindPaddings(this.surveyCellLayout, styleSpacingLeft, styleSpacingTop, styleSpacingRight, styleSpacingBottom);
            DataBindingPropertiesKt.bind(this.titleTextView, styleTitleTextStyle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Bound only on a full refresh because mCallback15 is fixed and resolves the item
            // itself.
            DataBindingPropertiesKt.bindOnClick(this.button, mCallback15);
        }
        // Sets the button label, the dismiss listener, and whether the dismiss icon and the title
        // are shown.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.button, itemButtonTitle);
            DataBindingPropertiesKt.bindOnClick(this.dismissIconView, (View.OnClickListener)itemDismissFormButtonHandlerAndroidViewViewOnClickListener);
            DataBindingPropertiesKt.bindShow(this.dismissIconView, itemShowDismissButton);
            DataBindingPropertiesKt.bindShow(this.titleTextView, itemCanShowTitle);
        }
        // The title text needs the item's title and the style's case flags, so any dirty bit
        // triggers it.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            DataBindingPropertiesKt.bindText(this.titleTextView, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        SurveyCellItem item = mItem;

        // mItem is read when the click happens, so clicks go to whichever item is current; a null
        // item means the click does nothing, and sourceId is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onClick(callbackArg_0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Retargeted by setValue on each item rebind, so one listener instance serves every item
         * this binding shows.
         */
        private SurveyCellItem value;
        public OnClickListenerImpl setValue(SurveyCellItem value) {
            this.value = value;
            // Null in, null out, so that a null item binds no listener; otherwise it returns this
            // for chaining.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.dismissFormButtonHandler(arg0); 
        }
    }
}
// flag mapping
    // flag 0 (0x1L): item
    // flag 1 (0x2L): style
    // flag 2 (0x4L): null
