/*
 * Connects a channel cell item and its style to a card whose content layout holds a title text
 * view and an included badge layout. Each setter stores its variable, sets a dirty bit and
 * requests a rebind. executeBindings then copies and clears the bits under the lock and updates
 * only the views whose inputs changed. Bit 0x1 stands for the item, 0x2 for the style, and 0x4
 * forces a full pass. The included badge binding is invalidated, given the lifecycle owner and
 * rebound together with this one.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.tabs.ContextBadge;
import com.renmetix.androidcore.engine.styling.Spacing;
import com.renmetix.androidcore.engine.styling.SpacingProperty;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.channel.ChannelTitleThumbCellItem;
import com.renmetix.androidcore.grid.channel.style.ChannelTitleThumbStyle;

public class CellChannelTitleThumbBindingImpl extends CellChannelTitleThumbBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 4 matches the four binding slots mapped in the constructor. setIncludes
        // declares that view index 1, the content layout, holds the badge layout, and that its
        // binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"context_badge"},
            new int[] {3},
            new int[] {R.layout.context_badge});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    private final android.widget.TextView titleView;
    /**
     * Binding of the included badge layout. executeBindings feeds it item.badge and then rebinds
     * it in the same pass.
     */
    private final com.renmetix.androidcore.databinding.ContextBadgeBinding mboundView3;
    // variables
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public CellChannelTitleThumbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the card root, 1 the content layout, 2 the title view
        // and 3 the badge binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellChannelTitleThumbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clears the tag that was used to find this view during mapping, now that the view is held
        // in a field.
        this.channelThumbCardView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.mboundView3 = (com.renmetix.androidcore.databinding.ContextBadgeBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write every view, even when item and style are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value becomes 0x4. Every mask
                // checked in executeBindings (0x5, 0x6, 0x7) contains 0x4, so each block runs.
                mDirtyFlags = 0x4L;
        }
        // The badge binding must be redone as well, or it would keep stale values after a full
        // invalidate.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if either this binding or the included badge binding has changes
        // not yet applied.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item and id 6 the style, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false so the caller knows this layout has no
        // such variable.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.channel.ChannelTitleThumbCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.channel.style.ChannelTitleThumbStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the bit is set, so the rebind that is requested sees the new
     * value. A null item is allowed and leaves title, listener and badge null.
     */
    public void setItem(@Nullable com.renmetix.androidcore.grid.channel.ChannelTitleThumbCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.renmetix.androidcore.grid.channel.style.ChannelTitleThumbStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included badge binding follows the same lifecycle.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits and causes another pass, instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelTitleThumbCellItem item = mItem;
        ChannelTitleThumbStyle style = mStyle;
        java.lang.String itemTitle = null;
        boolean styleUpperCaseTitle = false;
        boolean styleLowerCaseTitle = false;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        ContextBadge itemBadge = null;
        Spacing styleSpacing = null;
        int styleCornerRadius = 0;
        boolean styleShowTitle = false;
        int styleBackgroundColor = 0;
        boolean styleShadowEnabled = false;
        TextStyle styleTitleTextStyle = null;
        float styleCellPaddingLeft = 0;
        float styleCellPaddingTop = 0;
        float styleCellPaddingRight = 0;
        float styleCellPaddingBottom = 0;
        int cardElevation = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // The title text depends on both the item and the style's case flags, so it is
                // read under the combined mask 0x7.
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
            // Mask 0x5 is the item or a full pass; the listener and the badge depend only on the
            // item.
            if ((dirtyFlags & 0x5L) != 0) {

                // The listener is created lazily and then reused. Because item is non-null here,
                // setValue returns the listener itself.
                if (item != null) {
                    // read item.onClick(android.view.View)
                    itemOnClickAndroidViewViewOnClickListener = ((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item);
                    // read item.badge
                    itemBadge = item.getBadge();
                }
            }
            // Mask 0x6 is the style or a full pass. With a null style every value keeps its
            // default: no title, zero radius, colour 0 and no shadow.
            if ((dirtyFlags & 0x6L) != 0) {

                if (style != null) {
                    // read style.spacing
                    styleSpacing = style.getSpacing();
                    // read style.cornerRadius
                    styleCornerRadius = style.getCornerRadius();
                    // read style.showTitle
                    styleShowTitle = style.getShowTitle();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.shadowEnabled
                    styleShadowEnabled = style.getShadowEnabled();
                    // read style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                }
                // The paddings stay 0 when the style or its spacing is null.
                if (styleSpacing != null) {
                    // read style.spacing cell paddings
                    styleCellPaddingBottom = styleSpacing.value(SpacingProperty.CELL_PADDING_BOTTOM);
                    styleCellPaddingLeft = styleSpacing.value(SpacingProperty.CELL_PADDING_LEFT);
                    styleCellPaddingTop = styleSpacing.value(SpacingProperty.CELL_PADDING_TOP);
                    styleCellPaddingRight = styleSpacing.value(SpacingProperty.CELL_PADDING_RIGHT);
                }
                // the card is raised only when the style enables a shadow
                cardElevation = styleShadowEnabled ? 6 : 0;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null style the radius is 0 and the colour is 0, which
                // convertColorToDrawable turns into a transparent ColorDrawable.
                DataBindingPropertiesKt.bindCardCornerRadius(this.channelThumbCardView, styleCornerRadius);
                ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(styleBackgroundColor));
                DataBindingPropertiesKt.bindPaddings(this.contentLayout, styleCellPaddingLeft, styleCellPaddingTop, styleCellPaddingRight, styleCellPaddingBottom);
                DataBindingPropertiesKt.bindShow(this.titleView, styleShowTitle);
                DataBindingPropertiesKt.bind(this.titleView, styleTitleTextStyle);
            // View.setElevation exists only from API 21, so older builds skip it. The value is 6
            // when a shadow is enabled and 0 otherwise.
            if(getBuildSdkInt() >= 21) {
                    this.channelThumbCardView.setElevation(cardElevation);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // When the item is null the listener stays null and is passed to bindOnClick as
                // null.
                DataBindingPropertiesKt.bindOnClick(this.contentLayout, itemOnClickAndroidViewViewOnClickListener);
            // A null item passes a null badge to the included binding.
            this.mboundView3.setItem(itemBadge);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Runs when either the item or the style changed, so a change to the style's
                // upper-case or lower-case flag alone still re-applies the title.
                DataBindingPropertiesKt.bindText(this.titleView, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
        }
        // Runs the badge binding now, so the badge set above shows up in the same pass.
        executeBindingsOn(mboundView3);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.channel.ChannelTitleThumbCellItem value;
        /**
         * Returns null for a null item, so no listener is set in that case and onClick is never
         * reached with a null value.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.channel.ChannelTitleThumbCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clicked view to the bound item.
            this.value.onClick(arg0); 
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
