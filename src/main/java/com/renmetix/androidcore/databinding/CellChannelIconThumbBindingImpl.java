/*
 * Binds a channel thumbnail cell's item and style onto its card, images, title text and an
 * included context badge layout. The item and style setters, and changes to the item's observed
 * background-image LiveData, each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then copies and clears those bits and pushes only the affected values to the views. The bits are
 * 0x1 for the background LiveData, 0x2 for the item, 0x4 for the style and 0x8 for full
 * invalidation. The badge binding is contained, so invalidation, pending checks, lifecycle owner
 * and execution are all forwarded to it.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.tabs.ContextBadge;
import com.renmetix.androidcore.engine.styling.Spacing;
import com.renmetix.androidcore.engine.styling.SpacingProperty;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.channel.ChannelIconThumbCellItem;
import com.renmetix.androidcore.grid.channel.style.ChannelIconThumbStyle;

public class CellChannelIconThumbBindingImpl extends CellChannelIconThumbBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven bound views, at indices 0 to 6; the view at index 1 hosts the included
        // context_badge layout, whose binding is stored at index 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"context_badge"},
            new int[] {6},
            new int[] {com.renmetix.androidcore.R.layout.context_badge});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final com.renmetix.androidcore.databinding.ContextBadgeBinding mboundView6;
    @NonNull
    private final android.view.View mboundView2;
    @Nullable
    private final android.widget.ImageView mboundView3;
    // variables
    @Nullable
    private OnClickListenerImpl itemOnClickListener;

    // behavior / status.
    private long mDirtyFlags = -1L;

    /**
     * Maps the tagged views of the inflated layout into a seven-slot array, indexed by their
     * layout tags, and hands it to the private constructor.
     */
    public CellChannelIconThumbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellChannelIconThumbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the one observed field, item.liveBackgroundImage, at
        // local id 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags left on each view once it has been mapped into a field.
        this.channelThumbCardView.setTag(null);
        this.channelTitleMainImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.mboundView6 = (com.renmetix.androidcore.databinding.ContextBadgeBinding) bindings[6];
        // Makes this binding the parent of the badge binding, so the badge's work runs as part of
        // this binding's passes.
        setContainedBinding(this.mboundView6);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Starts with every bit dirty, so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings, so setting it rebinds all
                // views on the next pass.
                mDirtyFlags = 0x8L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending badge binding counts as pending work for this cell too.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item and id 6 is the style; any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.channel.ChannelIconThumbCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.channel.style.ChannelIconThumbStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.grid.channel.ChannelIconThumbCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is part of masks 0xb, 0xe and 0xa, so a new item re-reads its background
            // LiveData, title, click handler, badge and main image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.renmetix.androidcore.grid.channel.style.ChannelIconThumbStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // 0x4 is part of masks 0xe and 0xc only; for example, setStyle alone gives 0x4 & 0xb =
            // 0, so the background image is skipped while the title and style-driven views are
            // rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the background-image LiveData, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLiveBackgroundImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLiveBackgroundImage(androidx.lifecycle.LiveData<java.lang.String> ItemLiveBackgroundImage, int fieldId) {
        // The 0x1 bit makes the next pass rebind only the background ImageView, because only mask
        // 0xb tests it.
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
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass marks
        // a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelIconThumbCellItem item = mItem;
        ChannelIconThumbStyle style = mStyle;
        java.lang.String itemMainImage = null;
        java.lang.String itemTitle = null;
        java.lang.String itemBackgroundImage = null;
        boolean itemMainImageBoolean = false;
        boolean itemBackgroundImageBoolean = false;
        OnClickListenerImpl itemOnClickListenerValue = null;
        ContextBadge itemBadge = null;
        LiveData<java.lang.String> itemLiveBackgroundImage = null;
        boolean styleLowerCaseTitle = false;
        boolean styleUpperCaseTitle = false;
        java.lang.Integer styleBackgroundGradientStartColor = null;
        java.lang.Integer styleBackgroundGradientEndColor = null;
        java.lang.String styleBackgroundGradientDirection = null;
        int styleBackgroundColor = 0;
        int styleCornerRadius = 0;
        float styleHeightRatio = 0;
        boolean styleShowTitle = false;
        boolean styleShadowEnabled = false;
        TextStyle styleTitleTextStyle = null;
        Spacing styleSpacing = null;
        float styleSpacingCellPaddingLeft = 0;
        float styleSpacingCellPaddingRight = 0;
        int styleElevation = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = 0x1|0x2|0x8: this block runs when the LiveData emits, when the item changes,
            // or on full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.liveBackgroundImage
                        itemLiveBackgroundImage = item.getLiveBackgroundImage();
                    }
                    // Called even with null, so the observer moves from the old item's LiveData to
                    // the new one, or is removed when there is none.
                    updateLiveDataRegistration(0, itemLiveBackgroundImage);


                    if (itemLiveBackgroundImage != null) {
                        // read item.liveBackgroundImage.getValue()
                        itemBackgroundImage = itemLiveBackgroundImage.getValue();
                    }


                    // read item.liveBackgroundImage.getValue() != null
                    itemBackgroundImageBoolean = (itemBackgroundImage) != (null);
            }
            // The title is read under 0xe because bindText takes it together with the style's case
            // flags, so a style change alone must still supply the current title.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            // 0xa = 0x2|0x8: these values depend only on the item.
            if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item::onClick
                    itemOnClickListenerValue = (((itemOnClickListener == null) ? (itemOnClickListener = new OnClickListenerImpl()) : itemOnClickListener).setValue(item));
                    // read item.badge
                    itemBadge = item.getBadge();
                    // read item.mainImage
                    itemMainImage = item.getMainImage();
                }


                // read item.mainImage != null
                itemMainImageBoolean = (itemMainImage) != (null);
            }
        }
        // The case flags share mask 0xe with the title so that bindText always receives all three
        // values.
        if ((dirtyFlags & 0xeL) != 0) {

                if (style != null) {
                    // read style.lowerCaseTitle
                    styleLowerCaseTitle = style.getLowerCaseTitle();
                    // read style.upperCaseTitle
                    styleUpperCaseTitle = style.getUpperCaseTitle();
                }

            if ((dirtyFlags & 0xcL) != 0) {

                if (style != null) {
                    // read style.backgroundGradientEndColor
                    styleBackgroundGradientEndColor = style.getBackgroundGradientEndColor();
                    // read style.spacing
                    styleSpacing = style.getSpacing();
                    // read style.cornerRadius
                    styleCornerRadius = style.getCornerRadius();
                    // read style.backgroundGradientStartColor
                    styleBackgroundGradientStartColor = style.getBackgroundGradientStartColor();
                    // read style.heightRatio
                    styleHeightRatio = style.getHeightRatio();
                    // read style.showTitle
                    styleShowTitle = style.getShowTitle();
                    // read style.backgroundGradientDirection
                    styleBackgroundGradientDirection = style.getBackgroundGradientDirection();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.shadowEnabled
                    styleShadowEnabled = style.getShadowEnabled();
                    // read style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                }


                // Both paddings stay 0 when the style or its spacing is null.
                if (styleSpacing != null) {
                    // read style.spacing.value(SpacingProperty.CELL_PADDING_LEFT)
                    styleSpacingCellPaddingLeft = styleSpacing.value(SpacingProperty.CELL_PADDING_LEFT);
                    // read style.spacing.value(SpacingProperty.CELL_PADDING_RIGHT)
                    styleSpacingCellPaddingRight = styleSpacing.value(SpacingProperty.CELL_PADDING_RIGHT);
                }


                if ((dirtyFlags & 0xcL) != 0) {
                    if (styleShadowEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read style.shadowEnabled ? 6 : 0
                styleElevation = ((styleShadowEnabled) ? (6) : (0));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setElevation exists only from API 21, so older builds skip it.
            if (getBuildSdkInt() >= 21) {

                channelThumbCardView.setElevation(styleElevation);
            }
            // The same left and right cell padding is applied to both the main image and the
            // title.
            DataBindingPropertiesKt.bindPaddingLeft(this.channelTitleMainImage, styleSpacingCellPaddingLeft);
            DataBindingPropertiesKt.bindPaddingRight(this.channelTitleMainImage, styleSpacingCellPaddingRight);
            DataBindingPropertiesKt.bindBackgroundGradient(this.rootLayout, styleBackgroundColor, styleBackgroundGradientStartColor, styleBackgroundGradientEndColor, styleBackgroundGradientDirection);
            DataBindingPropertiesKt.bindDimensionRatio(this.mboundView2, styleHeightRatio);
            DataBindingPropertiesKt.bindPaddingLeft(this.textView, styleSpacingCellPaddingLeft);
            DataBindingPropertiesKt.bindPaddingRight(this.textView, styleSpacingCellPaddingRight);
            DataBindingPropertiesKt.bindShow(this.textView, styleShowTitle);
            DataBindingPropertiesKt.bind(this.textView, styleTitleTextStyle);
            DataBindingPropertiesKt.bindCardCornerRadius(this.channelThumbCardView, styleCornerRadius);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            DataBindingPropertiesKt.bindOnClick(this.rootLayout, itemOnClickListenerValue);
            // The badge goes to the included layout's binding and is applied when
            // executeBindingsOn runs at the end of this pass.
            this.mboundView6.setItem(itemBadge);
            // The main image is shown only when its source string is non-null.
            DataBindingPropertiesKt.bindShow(this.channelTitleMainImage, itemMainImageBoolean);
            DataBindingPropertiesKt.bindImageSrc(this.channelTitleMainImage, itemMainImage, null, null, null, null, false, false);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            DataBindingPropertiesKt.bindShow(this.mboundView3, itemBackgroundImageBoolean);
            DataBindingPropertiesKt.bindImageSrc(this.mboundView3, itemBackgroundImage, null, null, null, null, false, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Needs both the item title and the style's upper/lower case flags, which is why it is
            // gated on 0xe.
            DataBindingPropertiesKt.bindText(this.textView, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
        }
        // Runs the badge binding's pending work after this pass, so the badge just set is applied.
        executeBindingsOn(mboundView6);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.channel.ChannelIconThumbCellItem value;
        /**
         * Returns itself only for a non-null item, so callers can use the result directly as the
         * listener to bind.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.channel.ChannelIconThumbCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards both the click and the clicked view to the item.
            this.value.onClick(arg0);
        }
    }
}
