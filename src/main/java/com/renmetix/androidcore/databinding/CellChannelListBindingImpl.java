/*
 * Binds a channel list cell's views to a ChannelListCellItem (its data and actions) and a
 * ChannelListCellStyle (its look). Setters and a LiveData observer set bits in mDirtyFlags and
 * request a rebind; executeBindings then reads and clears those bits and updates only the views
 * that depend on them. Bit 0x1 is the handle-icon LiveData, 0x2 the item, 0x4 the style and 0x8 a
 * full invalidation. Because 0x8 is in every mask, the rebind that the constructor requests
 * updates every view.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.grid.channel.ChannelListCellItem;
import com.renmetix.androidcore.grid.channel.style.ChannelListCellStyle;

public class CellChannelListBindingImpl extends CellChannelListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // labelsContainer has an id but no bound expression, so mapBindings puts it at index 6 of
        // the bindings array without it needing a tag.
        sViewsWithIds.put(R.id.labelsContainer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    @Nullable
    private OnTouchListenerImpl itemOnTouchListener;
    @Nullable
    private OnClickListenerImpl itemOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CellChannelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellChannelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observed LiveData slot (index 0, the handle
        // icon); the array indices follow the 7-slot layout that mapBindings filled in.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // These tags are cleared once mapBindings has located the views.
        this.channelThumbCardView.setTag(null);
        this.channelTitleMainImage.setTag(null);
        this.itemHandle.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.textView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone already satisfies every dirty
                // mask that executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Variable id 1 goes to setItem and id 6 goes to setStyle. Any other id returns false, so
        // the caller can see that this binding does not hold that variable.
        if (1 == variableId) {
            setItem((ChannelListCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((ChannelListCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChannelListCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed. The masks 0xe, 0xa and 0xb all contain it, so the
            // texts, listeners, main image and handle icon are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable ChannelListCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x4 marks the style as changed and is picked up by the 0xe and 0xc blocks. The
            // 0xe block also re-reads the item's texts, because title and body visibility depend
            // on both the item and the style.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered through updateLiveDataRegistration(0,
                // ...) in executeBindings.
                return onChangeItemHandleIcon((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.Icon>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemHandleIcon(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.Icon> ItemHandleIcon, int fieldId) {
        // When the icon value changes, only bit 0x1 is set, so the next pass runs just the 0xb
        // blocks and rebinds the handle background without touching the other views. Returning
        // true tells the base class that a rebind is needed.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int styleTextBackgroundColor = 0;
        int styleCornerRadius = 0;
        com.renmetix.androidcore.engine.styling.TextStyle styleTitleTextStyle = null;
        boolean styleLowerCaseTitle = false;
        com.renmetix.androidcore.grid.channel.ChannelListCellItem item = mItem;
        boolean styleShowTitle = false;
        boolean styleUpperCaseTitle = false;
        java.lang.String itemBodyText = null;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.Icon> itemHandleIcon = null;
        android.view.View.OnClickListener itemOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnTouchListener itemOnTouchAndroidViewViewOnTouchListener = null;
        boolean styleShadowEnabled = false;
        java.lang.String itemMainImage = null;
        boolean itemMainImageJavaLangObjectNull = false;
        com.renmetix.androidcore.grid.channel.style.ChannelListCellStyle style = mStyle;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        com.renmetix.androidcore.engine.styling.Icon itemHandleIconValue = null;
        int styleShadowEnabledInt6Int0 = 0;

        // Worked case: if only the style changed (0x4), the 0xe and 0xc blocks run but the 0xa and
        // 0xb blocks do not, so the listeners and the icon observation are left as they were.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xeL) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.bodyText
                    itemBodyText = item.getBodyText();
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {

                    if (item != null) {
                        // The listener objects are created once and reused; a new item only
                        // replaces the value they delegate to.
                        if (itemOnTouchListener == null) {
                            itemOnTouchListener = new OnTouchListenerImpl();
                        }
                        // setValue returns null for a null item, so bindOnTouch and bindOnClick
                        // then receive no listener.
                        itemOnTouchAndroidViewViewOnTouchListener = itemOnTouchListener.setValue(item);

                        if (itemOnClickListener == null) {
                            itemOnClickListener = new OnClickListenerImpl();
                        }
                        itemOnClickAndroidViewViewOnClickListener = itemOnClickListener.setValue(item);
                        // read item.mainImage
                        itemMainImage = item.getMainImage();
                    }
                // read item.mainImage != null
                itemMainImageJavaLangObjectNull = (itemMainImage) != (null);
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.handleIcon
                        itemHandleIcon = item.getHandleIcon();
                    }
                    // The observer is moved to whatever LiveData the current item exposes, or
                    // removed when there is none, so icon updates from an old item no longer reach
                    // this cell.
                    updateLiveDataRegistration(0, itemHandleIcon);

                    if (itemHandleIcon != null) {
                        // read item.handleIcon.getValue()
                        itemHandleIconValue = itemHandleIcon.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (style != null) {
                    // read style.lowerCaseTitle
                    styleLowerCaseTitle = style.getLowerCaseTitle();
                    // read style.showTitle
                    styleShowTitle = style.getShowTitle();
                    // read style.upperCaseTitle
                    styleUpperCaseTitle = style.getUpperCaseTitle();
                }
            // These extra bits exist only in this local copy. 0x80 and 0x200 allow the title and
            // body null checks below to run; when showTitle is false, the checks are skipped and
            // both labels end up hidden.
            if ((dirtyFlags & 0xeL) != 0) {
                if(styleShowTitle) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (style != null) {
                        // read style.cornerRadius
                        styleCornerRadius = style.getCornerRadius();
                        // read style.textBackgroundColor
                        styleTextBackgroundColor = style.getTextBackgroundColor();
                        // read style.bodyTextStyle
                        styleBodyTextStyle = style.getBodyTextStyle();
                        // read style.shadowEnabled
                        styleShadowEnabled = style.getShadowEnabled();
                        // read style.titleTextStyle
                        styleTitleTextStyle = style.getTitleTextStyle();
                    }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(styleShadowEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read style.shadowEnabled ? 6 : 0
                styleShadowEnabledInt6Int0 = ((styleShadowEnabled) ? (6) : (0));
            }
        }

        // read item.title != null, only when the title is shown
        boolean itemTitleJavaLangObjectNull = ((dirtyFlags & 0x80L) != 0) && ((itemTitle) != (null));
        // read item.bodyText != null, only when the title is shown
        boolean itemBodyTextJavaLangObjectNull = ((dirtyFlags & 0x200L) != 0) && ((itemBodyText) != (null));
        boolean showBodyText = false;
        boolean showTitleText = false;
        // Example: if showTitle is true, bodyText is null and title is "News", the body label is
        // hidden and the title label is shown. If showTitle is false, both labels are hidden
        // whatever the item holds.
        if ((dirtyFlags & 0xeL) != 0) {
                // read style.showTitle ? item.bodyText != null : false
                showBodyText = ((styleShowTitle) ? (itemBodyTextJavaLangObjectNull) : (false));
                // read style.showTitle ? item.title != null : false
                showTitleText = ((styleShowTitle) ? (itemTitleJavaLangObjectNull) : (false));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            DataBindingPropertiesKt.bindCardCornerRadius(this.channelThumbCardView, styleCornerRadius);
            // The same text background colour is converted to a drawable and set on both the card
            // and its inner layout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.channelThumbCardView, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
            DataBindingPropertiesKt.bind(this.textView, styleBodyTextStyle);
            DataBindingPropertiesKt.bind(this.titleView, styleTitleTextStyle);
            if(getBuildSdkInt() >= 21) {
                this.channelThumbCardView.setElevation(styleShadowEnabledInt6Int0);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            DataBindingPropertiesKt.bindOnClick(this.channelThumbCardView, (android.view.View.OnClickListener)itemOnClickAndroidViewViewOnClickListener);
            // The main image view is shown only when the item has a non-null mainImage.
            DataBindingPropertiesKt.bindShow(this.channelTitleMainImage, itemMainImageJavaLangObjectNull);
            DataBindingPropertiesKt.bindImageSrc(this.channelTitleMainImage, itemMainImage, null, null, null, null, false, false);
            DataBindingPropertiesKt.bindOnTouch(this.itemHandle, (android.view.View.OnTouchListener)itemOnTouchAndroidViewViewOnTouchListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            DataBindingPropertiesKt.bindBackground(this.itemHandle, itemHandleIconValue, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            DataBindingPropertiesKt.bindShow(this.textView, showBodyText);
            // Both labels receive the same upper-case and lower-case flags from the style.
            DataBindingPropertiesKt.bindText(this.textView, itemBodyText, styleUpperCaseTitle, styleLowerCaseTitle);
            DataBindingPropertiesKt.bindShow(this.titleView, showTitleText);
            DataBindingPropertiesKt.bindText(this.titleView, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        /**
         * The value stays null until setValue is called with an item; a listener only reaches a
         * view when setValue returned this, that is, for a non-null item.
         */
        private ChannelListCellItem value;
        public OnTouchListenerImpl setValue(ChannelListCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) { 
            // The result of the item's onTouch is passed back, so the item decides whether the
            // touch is consumed.
            return value.onTouch(arg0, arg1);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChannelListCellItem value;
        public OnClickListenerImpl setValue(ChannelListCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            value.onClick(arg0);
        }
    }
}
