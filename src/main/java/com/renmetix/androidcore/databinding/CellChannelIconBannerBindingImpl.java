/*
 * Binds a channel icon banner cell's item and style onto a card with a main image, a title, a body
 * text and an included context badge. The setters and change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes a copy of those flags, clears them, and reads only
 * the item and style values whose bits are set. It pushes those values onto the views through the
 * DataBindingPropertiesKt helpers. The item's body-text LiveData is observed as local field 1 and
 * the included badge binding as local field 0, so changes in either also mark the binding dirty.
 */
package com.renmetix.androidcore.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.styling.Spacing;
import com.renmetix.androidcore.grid.channel.ChannelIconBannerCellItem;
import com.renmetix.androidcore.grid.channel.style.ChannelIconBannerCellStyle;

public class CellChannelIconBannerBindingImpl extends CellChannelIconBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven view slots are mapped; the context_badge layout included inside slot 1, the
        // ConstraintLayout, is placed at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"context_badge"},
            new int[] {5},
            new int[] {R.layout.context_badge});
        sViewsWithIds = new SparseIntArray();
        // labelsContainer has an id but no bound expressions, so it only gets slot 6 to be
        // reachable as a field.
        sViewsWithIds.put(R.id.labelsContainer, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private CellChannelIconBannerBindingImpl.OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public CellChannelIconBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-element array using the slot
        // indices above, which the private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellChannelIconBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots: slot 0 is the included badge binding and
        // slot 1 is the item's body-text LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.renmetix.androidcore.databinding.ContextBadgeBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags used only to locate views while mapping are cleared once each view is held in a
        // field.
        this.channelThumbCardView.setTag(null);
        this.channelTitleMainImage.setTag(null);
        // Registering the included badge makes its changes arrive through onFieldChange as local
        // field 0.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings push every item and style
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is included in every mask tested in executeBindings (0x1e, 0x14, 0x1c,
                // 0x18), so every branch runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The included badge binding keeps its own flags, so it has to be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this binding has a dirty bit set or the included badge still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 6 are the item and style variables; any other id returns false, telling the
        // caller this layout has no such variable.
        if (1 == variableId) {
            setItem((ChannelIconBannerCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((ChannelIconBannerCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChannelIconBannerCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 (item) falls within masks 0x1e, 0x14 and 0x1c, so image, badge, click, title
            // and body visibility are recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable ChannelIconBannerCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x8 (style) falls within masks 0x1e, 0x18 and 0x1c, so padding, colours, text
            // styles, elevation and body visibility are recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Data binding observes LiveData only while a lifecycle owner is set, and the included
        // badge needs the same owner for its own observers.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot indices given at construction: 0 is the badge and 1 is
        // item.bodyText.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.renmetix.androidcore.databinding.ContextBadgeBinding) object, fieldId);
            case 1 :
                return onChangeItemBodyText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.renmetix.androidcore.databinding.ContextBadgeBinding Include, int fieldId) {
        // fieldId 0 is the whole-object change id; returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1 on its own, so a badge change only
                    // leads to executeBindingsOn(include) at the end of the pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBodyText(androidx.lifecycle.LiveData<java.lang.String> ItemBodyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 appears only in mask 0x1e, so a new body-text value re-reads the
                    // LiveData and re-sets textView's text without rerunning the item or style
                    // branches.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemMainImage = null;
        Spacing styleSpacing = null;
        float styleSpacingCellPaddingLeft = 0.0f;
        boolean styleShowTitle = false;
        boolean styleShowBody = false;
        boolean styleUpperCaseTitle = false;
        boolean styleLowerCaseTitle = false;
        androidx.lifecycle.LiveData<java.lang.String> itemBodyText = null;
        float styleSpacingCellPaddingRight = 0.0f;
        int styleCornerRadius = 0;
        boolean itemShowBody = false;
        java.lang.String itemBodyTextGetValue = null;
        boolean itemMainImageJavaLangObjectNull = false;
        com.renmetix.androidcore.content.tabs.ContextBadge itemBadge = null;
        java.lang.String itemBody = null;
        boolean itemBodyJavaLangObjectNull = false;
        boolean styleShowBodyItemBodyJavaLangObjectNull = false;
        boolean itemBodyNotEmpty = false;
        ChannelIconBannerCellItem item = mItem;
        com.renmetix.androidcore.engine.styling.TextStyle styleTitleTextStyle = null;
        ChannelIconBannerCellStyle style = mStyle;
        boolean styleShadowEnabled = false;
        int styleCardElevation = 0;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        int styleBackgroundColor = 0;
        CellChannelIconBannerBindingImpl.OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x1e covers body text, item, style or invalidate-all; the reads below fill the
        // locals used by the view updates further down.
        if ((dirtyFlags & 0x1eL) != 0) {


            // Mask 0x14 (item or invalidate-all) covers the image, badge and click listener.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (item != null) {
                        // read item::getMainImage
                        itemMainImage = item.getMainImage();


                        // read item::getMainImage != null
                        itemMainImageJavaLangObjectNull = (itemMainImage) != (null);
                        // read item != null ? item::getBadge : null
                        itemBadge = item.getBadge();
                        // read item::onClick
                        if (this.mItemOnClickAndroidViewViewOnClickListener == null) {
                            // The listener is created once and reused; each pass only swaps the
                            // item it forwards to.
                            this.mItemOnClickAndroidViewViewOnClickListener = new CellChannelIconBannerBindingImpl.OnClickListenerImpl();
                        }
                        itemOnClickAndroidViewViewOnClickListener = this.mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                    }
            }
            // Mask 0x1c (item, style or invalidate-all) covers the title and the body-visibility
            // inputs.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item::getTitle
                        itemTitle = item.getTitle();
                    }
                    if (style != null) {
                        // read style::getShowBody
                        styleShowBody = style.getShowBody();
                    }
                // Adds a derived bit to the local copy only: 0x40 when showBody is true, otherwise
                // 0x20, so the body is read from the item only when it could be shown.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(styleShowBody) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if (item != null) {
                // read item::getBodyText
                itemBodyText = item.getBodyText();
            }
            // Points observation slot 1 at the current item's body-text LiveData; with no item
            // this passes null and nothing is observed.
            updateLiveDataRegistration(1, itemBodyText);


            // The case flags are read under the broad mask because both the title (mask 0x1c) and
            // the body text (mask 0x1e) use them.
            if (style != null) {
                // read style::getUpperCaseTitle
                styleUpperCaseTitle = style.getUpperCaseTitle();
                // read style::getLowerCaseTitle
                styleLowerCaseTitle = style.getLowerCaseTitle();
            }

                if (itemBodyText != null) {
                    // read itemBodyText.getValue()
                    itemBodyTextGetValue = itemBodyText.getValue();
                }
            // Mask 0x18 (style or invalidate-all) covers every purely visual style property.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (style != null) {
                        // read style::getSpacing
                        styleSpacing = style.getSpacing();
                        // read style::getCornerRadius
                        styleCornerRadius = style.getCornerRadius();
                        // read style::getShowTitle
                        styleShowTitle = style.getShowTitle();
                        // read style::getBackgroundColor
                        styleBackgroundColor = style.getBackgroundColor();
                        // read style::getShadowEnabled
                        styleShadowEnabled = style.getShadowEnabled();
                        // read style::getTitleTextStyle
                        styleTitleTextStyle = style.getTitleTextStyle();
                        // read style::getBodyTextStyle
                        styleBodyTextStyle = style.getBodyTextStyle();
                    }

                    // With no spacing object both paddings stay 0f.
                    if (styleSpacing != null) {
                        // read style::spacing::value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_LEFT)
                        styleSpacingCellPaddingLeft = styleSpacing.value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_LEFT);
                        // read style::spacing::value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_RIGHT)
                        styleSpacingCellPaddingRight = styleSpacing.value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_RIGHT);
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(styleShadowEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read (style::getShadowEnabled) ? (6) : (0)
                styleCardElevation = styleShadowEnabled ? 6 : 0;
            }
        }
        // Derived bit 0x40 exists only when style.showBody was true in this pass.
        if ((dirtyFlags & 0x40L) != 0) {


                if (item != null) {
                    // read item::getBody
                    itemBody = item.getBody();
                }


            // read (item::getBody != null) ? (true) : (false)
            itemBodyJavaLangObjectNull = (itemBody) != (null);
        }
        // Combines showBody with body != null and records the result as derived bit 0x100 (true)
        // or 0x80 (false).
        if((dirtyFlags & 0x1cL) != 0) {
            if(styleShowBody) {
                    // read (style::getShowBody) ? (item::getBody != null) : (false)
                    styleShowBodyItemBodyJavaLangObjectNull = itemBodyJavaLangObjectNull;
            }
            else {
                    // read (style::getShowBody) ? (item::getBody != null) : (false)
                    styleShowBodyItemBodyJavaLangObjectNull = false;
            }
            if(styleShowBodyItemBodyJavaLangObjectNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // Only when showBody holds and the body is non-null is emptiness checked, so an empty body
        // still hides the text view.
        if((dirtyFlags & 0x100L) != 0) {
            if(item != null) {
                // read item::getBody
                itemBody = item.getBody();
            }
            // read !android.text.TextUtils.isEmpty(item::getBody)
            itemBodyNotEmpty = !TextUtils.isEmpty(itemBody);
        }
        // For example, showBody true with body "" gives itemShowBody false; showBody true with
        // body "News" gives true; a null body or showBody false gives false.
        if((dirtyFlags & 0x1cL) != 0) {
            if(styleShowBodyItemBodyJavaLangObjectNull) {
                    // read (style::getShowBody) ? ((item::getBody != null) ? (!android.text.TextUtils.isEmpty(item::getBody)) : (false)) : (false)
                    itemShowBody = itemBodyNotEmpty;
            }
            else {
                    // read (style::getShowBody) ? ((item::getBody != null) ? (!android.text.TextUtils.isEmpty(item::getBody)) : (false)) : (false)
                    itemShowBody = false;
            }
        }

        // The style background colour is applied to both the card and the root ConstraintLayout.
        if ((dirtyFlags & 0x18L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindPaddingLeft(this.channelThumbCardView, styleSpacingCellPaddingLeft);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindPaddingRight(this.channelThumbCardView, styleSpacingCellPaddingRight);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindCardCornerRadius(this.channelThumbCardView, styleCornerRadius);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.channelThumbCardView, androidx.databinding.adapters.Converters.convertColorToDrawable(styleBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(styleBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.textView, styleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.titleView, styleShowTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, styleTitleTextStyle);
            // View.setElevation exists only from API 21, so older devices keep the card's default
            // elevation.
            if (getBuildSdkInt() >= 21) {

                this.channelThumbCardView.setElevation(styleCardElevation);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The image view is hidden when the item has no main image.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.channelTitleMainImage, itemMainImageJavaLangObjectNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.channelTitleMainImage, itemMainImage, null, null, null, null, false, false);
            // Only hands the badge to the included binding; its views update when
            // executeBindingsOn(include) runs below.
            this.include.setItem(itemBadge);
            // With no item the listener stays null, so the root gets no click handler.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView0, itemOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.textView, itemShowBody);
            // The title is case-converted according to the style's upper and lower case flags.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.titleView, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The body text takes the same title case flags as the title.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.textView, itemBodyTextGetValue, styleUpperCaseTitle, styleLowerCaseTitle);
        }
        // Runs on every pass regardless of flags, so the badge applies whatever it has pending.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChannelIconBannerCellItem value;
        public OnClickListenerImpl setValue(ChannelIconBannerCellItem value) {
            this.value = value;
            // Returning null for a null item means no listener is installed, which is why onClick
            // can call value without a null check.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: include
        0x2L: item.bodyText
        0x4L: item
        0x8L: style
        0x10L: invalidate all
        0x20L: !style.showBody
        0x40L: style.showBody
        0x80L: !(style.showBody && item.body != null)
        0x100L: style.showBody && item.body != null
        0x200L: !style.shadowEnabled
        0x400L: style.shadowEnabled
      flag mapping end*/
}
