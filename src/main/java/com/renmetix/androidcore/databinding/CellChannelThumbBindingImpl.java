/*
 * Binds a channel thumbnail grid cell's views to a ChannelThumbCellItem (content and click) and a
 * ChannelThumbStyle (look), including a nested context badge binding. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes a
 * snapshot of those bits, reads only the item and style values that the set bits need, and pushes
 * them to the views through DataBindingPropertiesKt adapters. The two LiveData values (background
 * image and body text) are observed as local fields 0 and 1, so their updates rebind only the
 * views that depend on them.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.tabs.ContextBadge;
import com.renmetix.androidcore.engine.styling.Corner;
import com.renmetix.androidcore.engine.styling.GradientDirection;
import com.renmetix.androidcore.engine.styling.Spacing;
import com.renmetix.androidcore.engine.styling.SpacingProperty;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.channel.ChannelThumbCellItem;
import com.renmetix.androidcore.grid.channel.style.ChannelThumbStyle;

public class CellChannelThumbBindingImpl extends CellChannelThumbBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 11 binding slots, indexes 0 to 10. The context_badge layout is included inside
        // the view at index 1 (itemLayout), and its binding fills slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"context_badge"},
            new int[] {10},
            new int[] {com.renmetix.androidcore.R.layout.context_badge});
        // Null means no view is looked up by id alone; every bound view is found through its
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    @NonNull
    private final com.renmetix.androidcore.databinding.ContextBadgeBinding mboundView10;
    @NonNull
    private final android.widget.ImageView backgroundImageView;
    @NonNull
    private final android.view.View gradientView;
    @NonNull
    private final android.widget.ImageView cornerImageView;
    @NonNull
    private final android.widget.LinearLayout paddingLayout;
    // listeners
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public CellChannelThumbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tagged views under root and returns them in an array indexed by
        // slot. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CellChannelThumbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields. They are the background image LiveData
        // (id 0) and the body text LiveData (id 1) that executeBindings registers.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            );
        // Each bound view's tag is cleared once mapBindings has used it, so these views start with
        // no tag.
        this.bodyLabel.setTag(null);
        this.channelThumbCardView.setTag(null);
        this.itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.mboundView10 = (com.renmetix.androidcore.databinding.ContextBadgeBinding) bindings[10];
        // Registers the included badge binding as a child of this binding. executeBindingsOn later
        // runs the child's pending bindings in the same pass.
        setContainedBinding(this.mboundView10);
        this.backgroundImageView = (android.widget.ImageView) bindings[3];
        this.backgroundImageView.setTag(null);
        this.gradientView = (android.view.View) bindings[5];
        this.gradientView.setTag(null);
        this.cornerImageView = (android.widget.ImageView) bindings[6];
        this.cornerImageView.setTag(null);
        this.paddingLayout = (android.widget.LinearLayout) bindings[7];
        this.paddingLayout.setTag(null);
        this.overlay.setTag(null);
        this.titleLabel.setTag(null);
        this.view3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. It matches every mask that executeBindings
                // tests, so each section reruns. The included badge binding is invalidated too,
                // because it keeps its own flags.
                mDirtyFlags = 0x10L;
        }
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge also counts, because its bindings run as part of this
        // binding's pass.
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is routed to setItem and id 6 to setStyle. For any other id the method
        // returns false and nothing changes.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.channel.ChannelThumbCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.channel.style.ChannelThumbStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.grid.channel.ChannelThumbCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 marks the item as changed. In executeBindings this reruns every section that
            // reads the item (masks 0x14, 0x15, 0x1c and 0x1e), but not the style-only section
            // under 0x18.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.renmetix.androidcore.grid.channel.style.ChannelThumbStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // 0x8 marks the style as changed. It selects the 0x18, 0x1c and 0x1e sections and
            // leaves the item-only click, size and badge bindings alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the included badge binding so that its LiveData observers
        // follow the same lifecycle.
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateLiveDataRegistration calls in executeBindings: 0 is
        // the background image and 1 is the body text. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLiveBackgroundImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemBodyText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLiveBackgroundImage(androidx.lifecycle.LiveData<java.lang.String> ItemLiveBackgroundImage, int fieldId) {
        // Only field id 0 (a whole-value change) sets dirty bit 0x1. This reruns just the sections
        // whose mask includes 0x1, namely the background image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBodyText(androidx.lifecycle.LiveData<java.lang.String> ItemBodyText, int fieldId) {
        // Sets bit 0x2 so that only sections with masks including 0x2 (0x1e) rerun, covering the
        // body text label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being bound sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelThumbCellItem item = mItem;
        ChannelThumbStyle style = mStyle;
        LiveData<String> itemLiveBackgroundImage = null;
        String itemLiveBackgroundImageValue = null;
        boolean itemLiveBackgroundImageValueNotNull = false;
        OnClickListenerImpl itemOnClickListener = null;
        float itemHeightRatio = 0;
        Float itemWidth = null;
        ContextBadge itemBadge = null;
        String itemCornerImage = null;
        String itemTitle = null;
        boolean itemCornerImageNotNull = false;
        LiveData<String> itemBodyText = null;
        String itemBodyTextValue = null;
        boolean itemBodyTextValueLength0 = false;
        boolean styleShowShroud = false;
        int styleCornerImageSize = 0;
        Spacing styleSpacing = null;
        int styleCornerRadius = 0;
        Integer styleBackgroundGradientStartColor = null;
        GradientDirection styleGradientDirection = null;
        boolean styleShowTitle = false;
        String styleBackgroundGradientDirection = null;
        int styleBackgroundColor = 0;
        boolean styleShadowEnabled = false;
        TextStyle styleTitleTextStyle = null;
        Corner styleCorner = null;
        Integer styleBackgroundGradientEndColor = null;
        Integer styleGradientEndColor = null;
        int styleShroudColor = 0;
        TextStyle styleBodyTextStyle = null;
        boolean styleShowGradient = false;
        Integer styleGradientStartColor = null;
        float stylePaddingTop = 0;
        float stylePaddingRight = 0;
        int styleGradientEndColorUnboxed = 0;
        int styleGradientStartColorUnboxed = 0;
        int styleElevation = 0;
        boolean styleLowerCaseTitle = false;
        boolean styleUpperCaseTitle = false;
        boolean styleLowerCaseBody = false;
        boolean styleUpperCaseBody = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 covers three cases: the background image LiveData changed, the item changed, or
            // a full invalidate.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.liveBackgroundImage
                        itemLiveBackgroundImage = item.getLiveBackgroundImage();
                    }
                // Ties local field 0 to the current item's background image LiveData, so that its
                // updates come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, itemLiveBackgroundImage);

                    if (itemLiveBackgroundImage != null) {
                        // read item.liveBackgroundImage.value
                        itemLiveBackgroundImageValue = itemLiveBackgroundImage.getValue();
                    }

                    // read item.liveBackgroundImage.value != null
                    itemLiveBackgroundImageValueNotNull = (itemLiveBackgroundImageValue) != (null);
            }
            if ((dirtyFlags & 0x14L) != 0) {

                // One listener object is created lazily and reused across rebinds, with only its
                // target item swapped. Because item is not null here, setValue returns the
                // listener itself.
                if (item != null) {
                    // read item.onClick(android.view.View)
                    itemOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                    // read item.heightRatio
                    itemHeightRatio = item.getHeightRatio();
                    // read item.width
                    itemWidth = item.getWidth();
                    // read item.badge
                    itemBadge = item.getBadge();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.cornerImage
                        itemCornerImage = item.getCornerImage();
                        // read item.title
                        itemTitle = item.getTitle();
                    }

                    // read item.cornerImage != null
                    itemCornerImageNotNull = (itemCornerImage) != (null);
                // The branch bits record which corner image source applies. 0x20 and 0x80 mean the
                // item has no corner image, so style.cornerImageResource is read further down
                // under mask 0xa0.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(itemCornerImageNotNull) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (item != null) {
                        // read item.bodyText
                        itemBodyText = item.getBodyText();
                    }
                // Ties local field 1 to the item's body text LiveData, so that text updates rerun
                // only the 0x1e sections.
                updateLiveDataRegistration(1, itemBodyText);

                    if (itemBodyText != null) {
                        // read item.bodyText.value
                        itemBodyTextValue = itemBodyText.getValue();
                    }

                    // read item.bodyText.value.length() > 0
                    itemBodyTextValueLength0 = ((itemBodyTextValue == null) ? (0) : (itemBodyTextValue.length())) > (0);
                if((dirtyFlags & 0x1eL) != 0) {
                    if(itemBodyTextValueLength0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // Style values are read here only when the style changed or on a full invalidate (0x18).
        // The title and body case flags are also read for item or body text changes, because the
        // text bindings below need them.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                if (style != null) {
                    styleShowShroud = style.getShowShroud();
                    styleCornerImageSize = style.getCornerImageSize();
                    styleSpacing = style.getSpacing();
                    styleCornerRadius = style.getCornerRadius();
                    styleBackgroundGradientStartColor = style.getBackgroundGradientStartColor();
                    styleGradientDirection = style.getGradientDirection();
                    styleShowTitle = style.getShowTitle();
                    styleBackgroundGradientDirection = style.getBackgroundGradientDirection();
                    styleBackgroundColor = style.getBackgroundColor();
                    styleShadowEnabled = style.getShadowEnabled();
                    styleTitleTextStyle = style.getTitleTextStyle();
                    styleCorner = style.getCorner();
                    styleBackgroundGradientEndColor = style.getBackgroundGradientEndColor();
                    styleGradientEndColor = style.getGradientEndColor();
                    styleShroudColor = style.getShroudColor();
                    styleBodyTextStyle = style.getBodyTextStyle();
                    styleShowGradient = style.getShowGradient();
                    styleGradientStartColor = style.getGradientStartColor();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    // Bit 0x400 (shroud on) is what makes style.useNewestArticleForBackgroundImage
                    // get read later, and 0x200 records that the shroud is off.
                    if(styleShowShroud) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                if (styleSpacing != null) {
                    // read style.spacing.value(SpacingProperty.CELL_PADDING_TOP)
                    stylePaddingTop = styleSpacing.value(SpacingProperty.CELL_PADDING_TOP);
                    // read style.spacing.value(SpacingProperty.CELL_PADDING_RIGHT)
                    stylePaddingRight = styleSpacing.value(SpacingProperty.CELL_PADDING_RIGHT);
                }

                // safeUnbox turns a null Integer into 0, so bindGradient gets a color value of 0
                // when the style has no gradient color set.
                styleGradientEndColorUnboxed = ViewDataBinding.safeUnbox(styleGradientEndColor);
                styleGradientStartColorUnboxed = ViewDataBinding.safeUnbox(styleGradientStartColor);

                if((dirtyFlags & 0x18L) != 0) {
                    // Bit 0x1000 or 0x800 records the shadow choice. The elevation value itself
                    // comes from the ternary below.
                    if(styleShadowEnabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // card elevation when the shadow is enabled
                styleElevation = ((styleShadowEnabled) ? (6) : (0));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (style != null) {
                    styleLowerCaseTitle = style.getLowerCaseTitle();
                    styleUpperCaseTitle = style.getUpperCaseTitle();
                }
            }

            if (style != null) {
                styleLowerCaseBody = style.getLowerCaseBody();
                styleUpperCaseBody = style.getUpperCaseBody();
            }
        }

        boolean styleShowBody = false;
        // showBody is read only when the body text is non-empty (bit 0x4000), since otherwise the
        // label stays hidden whatever the style says.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (style != null) {
                // read style.showBody
                styleShowBody = style.getShowBody();
            }
        }
        boolean styleUseNewestArticleForBackgroundImage = false;
        if ((dirtyFlags & 0x400L) != 0) {
            if (style != null) {
                // read style.useNewestArticleForBackgroundImage
                styleUseNewestArticleForBackgroundImage = style.getUseNewestArticleForBackgroundImage();
            }
        }
        Object styleCornerImageResource = null;
        boolean styleCornerImageResourceNotNull = false;
        // 0xa0 (0x20 or 0x80) is set only when the item has no corner image. The style's fallback
        // resource is read in that case alone.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (style != null) {
                // read style.cornerImageResource
                styleCornerImageResource = style.getCornerImageResource();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                styleCornerImageResourceNotNull = (styleCornerImageResource) != (null);
            }
        }
        Object itemCornerImageOrResource = null;
        boolean showCornerImage = false;
        if ((dirtyFlags & 0x1cL) != 0) {
            // item.cornerImage != null ? item.cornerImage : style.cornerImageResource
            itemCornerImageOrResource = ((itemCornerImageNotNull) ? (itemCornerImage) : (styleCornerImageResource));
            // For example, if the item's cornerImage is non-null, that string is shown. If it is
            // null and the style resource is non-null, the resource is used and shown. If both are
            // null, the view is hidden.
            showCornerImage = ((itemCornerImageNotNull) ? (true) : (styleCornerImageResourceNotNull));
        }
        boolean showOverlay = false;
        if ((dirtyFlags & 0x18L) != 0) {
            // The overlay is shown only when the shroud is on and
            // useNewestArticleForBackgroundImage is true. Either flag being false hides it.
            showOverlay = ((styleShowShroud) ? (styleUseNewestArticleForBackgroundImage) : (false));
        }
        boolean showBodyLabel = false;
        if ((dirtyFlags & 0x1eL) != 0) {
            // The body label is shown only when the text has at least one character and the
            // style's showBody is true.
            showBodyLabel = ((itemBodyTextValueLength0) ? (styleShowBody) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x1eL) != 0) {
            // api target 1

            DataBindingPropertiesKt.bindShow(this.bodyLabel, showBodyLabel);
            DataBindingPropertiesKt.bindText(this.bodyLabel, itemBodyTextValue, styleUpperCaseBody, styleLowerCaseBody);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            DataBindingPropertiesKt.bind(this.bodyLabel, styleBodyTextStyle);
            DataBindingPropertiesKt.bindCardCornerRadius(this.channelThumbCardView, styleCornerRadius);
            DataBindingPropertiesKt.bindBackgroundGradient(this.itemLayout, styleBackgroundColor, styleBackgroundGradientStartColor, styleBackgroundGradientEndColor, styleBackgroundGradientDirection);
            DataBindingPropertiesKt.bindShow(this.gradientView, styleShowGradient);
            DataBindingPropertiesKt.bindGradient(this.gradientView, styleGradientStartColorUnboxed, styleGradientEndColorUnboxed, styleGradientDirection);
            DataBindingPropertiesKt.bindCorner(this.cornerImageView, styleCorner);
            DataBindingPropertiesKt.bindImageSize(this.cornerImageView, styleCornerImageSize);
            DataBindingPropertiesKt.bindPaddingTop(this.paddingLayout, stylePaddingTop);
            DataBindingPropertiesKt.bindPaddingRight(this.paddingLayout, stylePaddingRight);
            // convertColorToDrawable wraps the shroud color int as a drawable so it can be set as
            // the overlay's background.
            ViewBindingAdapter.setBackground(this.overlay, Converters.convertColorToDrawable(styleShroudColor));
            DataBindingPropertiesKt.bindShow(this.overlay, showOverlay);
            DataBindingPropertiesKt.bindShow(this.titleLabel, styleShowTitle);
            DataBindingPropertiesKt.bind(this.titleLabel, styleTitleTextStyle);
            // View.setElevation exists only from API 21, so on older platforms the card keeps its
            // default elevation.
            if(getBuildSdkInt() >= 21) {
                this.channelThumbCardView.setElevation(styleElevation);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            DataBindingPropertiesKt.bindOnClick(this.itemLayout, itemOnClickListener);
            // The badge goes to the included binding as its item. executeBindingsOn at the end of
            // this method applies it in the same pass.
            this.mboundView10.setItem(itemBadge);
            DataBindingPropertiesKt.bindThumbWidth(this.view3, itemWidth);
            DataBindingPropertiesKt.bindDimensionRatio(this.view3, itemHeightRatio);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            DataBindingPropertiesKt.bindShow(this.backgroundImageView, itemLiveBackgroundImageValueNotNull);
            // The image source is the LiveData's current value. The extra arguments are passed as
            // null or false, and visibility follows whether that value is non-null.
            DataBindingPropertiesKt.bindImageSrc(this.backgroundImageView, itemLiveBackgroundImageValue, null, null, null, null, false, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            DataBindingPropertiesKt.bindShow(this.cornerImageView, showCornerImage);
            DataBindingPropertiesKt.bindImageSrc(this.cornerImageView, (String) itemCornerImageOrResource, null, null, null, null, false, false);
            DataBindingPropertiesKt.bindText(this.titleLabel, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
        }
        // Runs the included badge binding's pending work after this binding's own views are set,
        // so the whole cell updates in one pass.
        executeBindingsOn(mboundView10);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.channel.ChannelThumbCellItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.channel.ChannelThumbCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
