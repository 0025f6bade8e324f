/*
 * Binds an event-channel thumbnail cell item and its style onto a card layout of eleven mapped
 * views. The item and style setters, and changes to the item's live background-image LiveData,
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later copies and clears
 * those bits and reapplies only the view groups whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8
 * mark the LiveData, the item, the style and a full invalidation. Bits from 0x10 up exist only
 * inside one pass, to record which side of a boolean item or style test applies. One shared
 * click-listener instance forwards clicks to the current item.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.styling.GradientDirection;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.Spacing;
import com.renmetix.androidcore.engine.styling.SpacingProperty;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.channel.EventChannelThumbCellItem;
import com.renmetix.androidcore.grid.channel.style.EventChannelThumbStyle;

public class CellChannelEventThumbBindingImpl extends CellChannelEventThumbBinding {

    /**
     * No included layouts and no id-only views are declared, so mapBindings receives null for both
     * tables and finds views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's tagged views into an array of 11 slots, indices 0 to 10, which
     * the private constructor then unpacks by index.
     */
    public CellChannelEventThumbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CellChannelEventThumbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed field, slot 0, used for the background-image LiveData.
        // Indices 0, 7, 6, 3, 4 and 2 become the superclass's public view fields, and the rest
        // become the private mboundView fields.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Each view's tag is cleared after lookup, so the binding tags that mapBindings relied on
        // do not stay on the views.
        this.channelThumbCardView.setTag(null);
        this.cornerImageView.setTag(null);
        this.dateTextView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaItemView.setTag(null);
        this.overlay.setTag(null);
        this.view2.setTag(null);
        // The root is tagged with this binding, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: every mask tested in executeBindings (0xf, 0xb,
                // 0xa, 0xe, 0xc) includes 0x8, so this bit alone rebinds every view group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings, which resets the
            // field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 goes to setItem and id 6 to setStyle. Any other id changes nothing and
        // returns false, so the caller learns the variable was not accepted. A value of the wrong
        // type for a matched id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.channel.EventChannelThumbCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.channel.style.EventChannelThumbStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.grid.channel.EventChannelThumbCellItem Item) {
        // Bit 0x2 selects the item-dependent groups, which are masks 0xa, 0xb and 0xe. Property id
        // 1 is the same id that setVariable accepts for the item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.grid.channel.style.EventChannelThumbStyle Style) {
        // Bit 0x4 selects the style-dependent groups, which are masks 0xc and 0xe. Property id 6
        // matches the id that setVariable routes to setStyle.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field and holds the item's background-image LiveData; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLiveBackgroundImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLiveBackgroundImage(androidx.lifecycle.LiveData<java.lang.String> ItemLiveBackgroundImage, int fieldId) {
        // Field id 0 signals a change in the observed LiveData's value. Setting 0x1 limits the
        // next pass to the 0xb group, which rereads the image URL, and returning true asks the
        // base class for that pass.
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
        // Flags are copied and zeroed under the lock. A setter or LiveData change that arrives
        // during the pass therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a neutral default (null, false or 0), so a null item or style
        // binds these defaults to the views.
        java.lang.String itemDate = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerOnClick = null;
        float itemHeightRatio = 0f;
        LiveData<String> itemLiveBackgroundImage = null;
        float stylePaddingRight = 0f;
        EventChannelThumbCellItem item = mItem;
        EventChannelThumbStyle style = mStyle;
        boolean styleShowShroud = false;
        String itemLiveBackgroundImageGetValue = null;
        String itemMeta = null;
        int styleCornerRadius = 0;
        Integer styleBackgroundGradientStartColor = null;
        String itemTitle = null;
        GradientDirection styleGradientDirection = null;
        float stylePaddingTop = 0f;
        boolean styleShowTitle = false;
        Integer styleGradientStartColor = null;
        String styleBackgroundGradientDirection = null;
        boolean styleShadowEnabled = false;
        int styleBackgroundColor = 0;
        int styleElevation = 0;
        TextStyle styleTitleTextStyle = null;
        Integer styleBackgroundGradientEndColor = null;
        Integer styleGradientEndColor = null;
        boolean itemLiveBackgroundImageGetValueNull = false;
        boolean styleShowMeta = false;
        boolean styleUpperCaseMeta = false;
        boolean styleLowerCaseMeta = false;
        TextStyle styleMetaTextStyle = null;
        int styleShroudColor = 0;
        boolean styleShowGradient = false;
        Icon styleCornerIcon = null;
        boolean styleUseNewestArticleForBackgroundImage = false;
        int styleIconTint = 0;
        Spacing styleSpacing = null;
        int safeUnboxStyleGradientStartColor = 0;
        int safeUnboxStyleGradientEndColor = 0;
        boolean styleUpperCaseTitle = false;
        boolean styleLowerCaseTitle = false;
        TextStyle styleDateTextStyle = null;
        boolean itemMetaNotEmpty = false;
        boolean showMetaText = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb (LiveData change, item change or full invalidation) covers everything that
            // can change the background image.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.liveBackgroundImage
                        itemLiveBackgroundImage = item.getLiveBackgroundImage();
                    }
                // Registering slot 0 again on each pass moves the observer to the current item's
                // LiveData; passing null when there is no item drops the old registration.
                updateLiveDataRegistration(0, itemLiveBackgroundImage);


                // Example: with a null item, the LiveData, its value and the non-null flag stay
                // null, null and false, so the media view is hidden.
                if (itemLiveBackgroundImage != null) {
                    // read item.liveBackgroundImage.getValue()
                    itemLiveBackgroundImageGetValue = itemLiveBackgroundImage.getValue();
                }


                // read item.liveBackgroundImage.getValue() != null
                itemLiveBackgroundImageGetValueNull = (itemLiveBackgroundImageGetValue) != (null);
            }
            // Mask 0xa covers only item changes and full invalidation, because the date, height
            // ratio and click listener do not depend on style.
            if ((dirtyFlags & 0xaL) != 0) {

                    // The listener instance is created on first need and reused across passes,
                    // with setValue swapping in the current item. When item is null the local
                    // stays null and no click handler is bound.
                    if (item != null) {
                        // read item.onClick()
                        androidViewViewOnClickListenerOnClick = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                        // read item.date
                        itemDate = item.getDate();
                        // read item.heightRatio
                        itemHeightRatio = item.getHeightRatio();
                    }
            }
            // Title and meta are read under mask 0xe, so style changes reread them too, because
            // meta visibility combines item.meta with style.showMeta.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.meta
                        itemMeta = item.getMeta();
                    }


                    // read ((item.meta) ?. (length)) > (0)
                    itemMetaNotEmpty = (itemMeta != null ? itemMeta.length() : 0) > 0;
                // 0x200 marks non-empty meta and 0x100 marks empty or null meta. Example: meta
                // "Live" has length 4 and sets 0x200, which later allows style.showMeta to be
                // read; null meta has length 0, sets 0x100, and the meta text stays hidden.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (itemMetaNotEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Mask 0xc (style change or full invalidation) reads every property used by the
            // style-only view group. A null style leaves all of them at their defaults.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (style != null) {
                        // read style.showShroud
                        styleShowShroud = style.getShowShroud();
                        // read style.iconTint
                        styleIconTint = style.getIconTint();
                        // read style.spacing
                        styleSpacing = style.getSpacing();
                        // read style.cornerRadius
                        styleCornerRadius = style.getCornerRadius();
                        // read style.backgroundGradientStartColor
                        styleBackgroundGradientStartColor = style.getBackgroundGradientStartColor();
                        // read style.gradientDirection
                        styleGradientDirection = style.getGradientDirection();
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
                        // read style.backgroundGradientEndColor
                        styleBackgroundGradientEndColor = style.getBackgroundGradientEndColor();
                        // read style.gradientEndColor
                        styleGradientEndColor = style.getGradientEndColor();
                        // read style.metaTextStyle
                        styleMetaTextStyle = style.getMetaTextStyle();
                        // read style.shroudColor
                        styleShroudColor = style.getShroudColor();
                        // read style.showGradient
                        styleShowGradient = style.getShowGradient();
                        // read style.cornerIcon
                        styleCornerIcon = style.getCornerIcon();
                        // read style.gradientStartColor
                        styleGradientStartColor = style.getGradientStartColor();
                        // read style.dateTextStyle
                        styleDateTextStyle = style.getDateTextStyle();
                    }
                // 0x20 records an enabled shroud and 0x10 a disabled one; only 0x20 allows
                // useNewestArticleForBackgroundImage to be read below.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (styleShowShroud) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // Both padding values stay 0 when the style or its spacing is null.
                    if (styleSpacing != null) {
                        // read style.spacing.value(CELL_PADDING_TOP)
                        stylePaddingTop = styleSpacing.value(SpacingProperty.CELL_PADDING_TOP);
                        // read style.spacing.value(CELL_PADDING_RIGHT)
                        stylePaddingRight = styleSpacing.value(SpacingProperty.CELL_PADDING_RIGHT);
                    }
                        // read safeUnbox(style.gradientEndColor)
                        safeUnboxStyleGradientEndColor = ViewDataBinding.safeUnbox(styleGradientEndColor);
                        // read safeUnbox(style.gradientStartColor)
                        safeUnboxStyleGradientStartColor = ViewDataBinding.safeUnbox(styleGradientStartColor);
                // 0x80 and 0x40 record shadow on or off. The elevation itself becomes 6 when
                // shadow is enabled and 0 otherwise.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (styleShadowEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                        // read style.shadowEnabled ? 6 : 0
                        styleElevation = ((styleShadowEnabled) ? (6) : (0));
            }
                    // The case flags are read in the 0xe branch rather than 0xc because they feed
                    // the title and meta text bindings, which also rerun on item changes.
                    if (style != null) {
                        // read style.lowerCaseTitle
                        styleLowerCaseTitle = style.getLowerCaseTitle();
                        // read style.upperCaseTitle
                        styleUpperCaseTitle = style.getUpperCaseTitle();
                        // read style.upperCaseMeta
                        styleUpperCaseMeta = style.getUpperCaseMeta();
                        // read style.lowerCaseMeta
                        styleLowerCaseMeta = style.getLowerCaseMeta();
                    }
        }
        // style.showMeta is read only for non-empty meta, the only case in which it affects
        // showMetaText.
        if ((dirtyFlags & 0x200L) != 0) {
                if (style != null) {
                    // read style.showMeta
                    styleShowMeta = style.getShowMeta();
                }
        }
        // The newest-article flag is read only when 0x20 shows the shroud is enabled; otherwise it
        // stays false.
        if ((dirtyFlags & 0x20L) != 0) {
                if (style != null) {
                    // read style.useNewestArticleForBackgroundImage
                    styleUseNewestArticleForBackgroundImage = style.getUseNewestArticleForBackgroundImage();
                }
        }
        // the overlay is only shown when the shroud is enabled
        if ((dirtyFlags & 0xcL) == 0 || !styleShowShroud) {
                styleUseNewestArticleForBackgroundImage = false;
        }
        // Example: meta "Live" with showMeta true yields true; empty meta yields false whatever
        // the style says.
        if ((dirtyFlags & 0xeL) != 0) {
                // read ((item.meta.length > 0) ? (style.showMeta) : (false))
                showMetaText = itemMetaNotEmpty ? styleShowMeta : false;
        }

        // Style-only group: corner radius, corner icon and tint, the three text styles, background
        // and overlay gradients, padding, shroud colour and visibility, and card elevation.
        if ((dirtyFlags & 0xcL) != 0) {

            DataBindingPropertiesKt.bindCardCornerRadius(this.channelThumbCardView, styleCornerRadius);
            DataBindingPropertiesKt.bindBackground(this.cornerImageView, styleCornerIcon, null, Integer.valueOf(styleIconTint));
            DataBindingPropertiesKt.bind(this.dateTextView, styleDateTextStyle);
            DataBindingPropertiesKt.bindBackgroundGradient(this.mboundView1, styleBackgroundColor, styleBackgroundGradientStartColor, styleBackgroundGradientEndColor, styleBackgroundGradientDirection);
            DataBindingPropertiesKt.bind(this.mboundView10, styleMetaTextStyle);
            DataBindingPropertiesKt.bindShow(this.mboundView5, styleShowGradient);
            // A null gradient colour reaches bindGradient as 0, because safeUnbox turns null into
            // 0.
            DataBindingPropertiesKt.bindGradient(this.mboundView5, safeUnboxStyleGradientStartColor, safeUnboxStyleGradientEndColor, styleGradientDirection);
            DataBindingPropertiesKt.bindPaddingTop(this.mboundView8, stylePaddingTop);
            DataBindingPropertiesKt.bindPaddingRight(this.mboundView8, stylePaddingRight);
            DataBindingPropertiesKt.bindShow(this.mboundView9, styleShowTitle);
            DataBindingPropertiesKt.bind(this.mboundView9, styleTitleTextStyle);
            ViewBindingAdapter.setBackground(this.overlay, Converters.convertColorToDrawable(styleShroudColor));
            // The overlay shows only when the shroud is enabled and
            // useNewestArticleForBackgroundImage is true; in every other case the reset above
            // keeps it false.
            DataBindingPropertiesKt.bindShow(this.overlay, styleUseNewestArticleForBackgroundImage);
            // View.setElevation exists only from API 21, so on older devices the shadow setting
            // does not change elevation.
            if (getBuildSdkInt() >= 21) {
                this.channelThumbCardView.setElevation(styleElevation);
            }
        }
        // Item-only group: date text, the click handler on the inner container, and view2's
        // dimension ratio taken from heightRatio.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.dateTextView, itemDate);
            DataBindingPropertiesKt.bindOnClick(this.mboundView1, androidViewViewOnClickListenerOnClick);
            DataBindingPropertiesKt.bindDimensionRatio(this.view2, itemHeightRatio);
        }
        // The text group reruns on item or style changes. It binds meta visibility first, then
        // passes the raw title and meta, together with their case flags, to bindText.
        if ((dirtyFlags & 0xeL) != 0) {

            DataBindingPropertiesKt.bindShow(this.mboundView10, showMetaText);
            DataBindingPropertiesKt.bindText(this.mboundView10, itemMeta, styleUpperCaseMeta, styleLowerCaseMeta);
            DataBindingPropertiesKt.bindText(this.mboundView9, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
        }
        // The image group also reruns on LiveData updates. The view is shown only for a non-null
        // URL, and that URL then goes to bindImageSrc with the other arguments null or false.
        if ((dirtyFlags & 0xbL) != 0) {

            DataBindingPropertiesKt.bindShow(this.mediaItemView, itemLiveBackgroundImageGetValueNull);
            DataBindingPropertiesKt.bindImageSrc(this.mediaItemView, itemLiveBackgroundImageGetValue, null, null, null, null, false, false);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the item set by the most recent setValue; clicks are forwarded to it.
         */
        private com.renmetix.androidcore.grid.channel.EventChannelThumbCellItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.channel.EventChannelThumbCellItem value) {
            this.value = value;
            // Returning null for a null item means no listener is bound, instead of one with no
            // item to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the item's own onClick. Because the instance is shared
            // across rebinds, the target is whichever item was set last.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
