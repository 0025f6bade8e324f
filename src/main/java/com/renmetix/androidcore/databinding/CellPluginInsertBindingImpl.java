/*
 * Binds a plugin insert cell item onto a plugin web view and a panel of icon, title and subtitle,
 * and keeps them in step with two LiveData values of the item's web controller. Dirty bits are 0x1
 * for a change to the HTTP error LiveData, 0x2 for a change to the params LiveData, 0x4 for a new
 * item and 0x10 for invalidateAll. onFieldChange turns LiveData notifications into bits, and
 * executeBindings takes and clears them under the lock and re-reads only the chains they affect.
 * Styling comes from item.getStyle(), so it is refreshed only when the item is set or everything
 * is invalidated.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CellPluginInsertBindingImpl extends CellPluginInsertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This is null because every view in the layout has a binding expression, so none is
        // id-only.
        sViewsWithIds = null;
    }

    public CellPluginInsertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, one per bound view, with the root pluginInsertLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellPluginInsertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 for httpErrorRequiringRefresh and slot 1 for
        // inlineWebViewParams. These are the same slot numbers used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renmetix.androidcore.engine.plugin.PluginWebView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.innerLayout.setTag(null);
        this.pluginInsertLayout.setTag(null);
        this.pluginWebview.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x17, 0x14, 0x15, 0x16),
                // so one bit refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
        // Variable id 1 is the item and 6 the style; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.inserts.plugin.PluginInsertCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.styling.Style) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.engine.inserts.plugin.PluginInsertCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is in the masks 0x14, 0x15 and 0x16, so a new item refreshes the content,
            // re-registers both LiveData observers and re-reads their values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.renmetix.androidcore.engine.styling.Style Style) {
        this.mStyle = Style;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPluginWebControllerHttpErrorRequiringRefresh((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemPluginWebControllerInlineWebViewParams((androidx.lifecycle.MediatorLiveData<com.renmetix.androidcore.engine.plugin.InlinePluginParams>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPluginWebControllerHttpErrorRequiringRefresh(androidx.lifecycle.LiveData<java.lang.Boolean> ItemPluginWebControllerHttpErrorRequiringRefresh, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the whole value changed. Setting only 0x1 limits the next
            // bind to the 0x15 path, which is innerLayout visibility.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPluginWebControllerInlineWebViewParams(androidx.lifecycle.MediatorLiveData<com.renmetix.androidcore.engine.plugin.InlinePluginParams> ItemPluginWebControllerInlineWebViewParams, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Setting 0x2 limits the next bind to the 0x16 path, so only setParams
                        // runs again.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock, so a LiveData change during
            // binding leaves fresh bits for another pass.
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.inserts.plugin.PluginInsertCellItem item = mItem;
        int imageViewStyleThemeColor = 0;
        boolean itemPluginWebControllerHttpErrorRequiringRefreshSafeUnbox = false;
        java.lang.String textSubtitleViewMEmptyViewSubtitle = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource imageViewMEmptyViewIcon = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemPluginWebControllerHttpErrorRequiringRefresh = null;
        com.renmetix.androidcore.engine.plugin.InlinePluginParams pluginWebviewInlineWebViewParamsValue = null;
        androidx.lifecycle.MediatorLiveData<com.renmetix.androidcore.engine.plugin.InlinePluginParams> itemPluginWebControllerInlineWebViewParams = null;
        java.lang.String textTitleViewMEmptyViewTitle = null;
        com.renmetix.androidcore.engine.styling.Style itemStyle = null;
        com.renmetix.androidcore.engine.plugin.PluginWebController itemPluginWebController = null;
        com.renmetix.androidcore.engine.styling.TextStyle titleViewTitleTextStyle = null;
        java.lang.Boolean itemPluginWebControllerHttpErrorRequiringRefreshValue = null;
        int innerLayoutStyleBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle subtitleViewStyleBodyTextStyle = null;

        if ((dirtyFlags & 0x17L) != 0) {


            // The item's content and style are read only when the item or everything is dirty, not
            // when a LiveData alone changed.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (item != null) {
                        // read item.style
                        itemStyle = item.getStyle();
                        // read item.emptyViewIcon
                        imageViewMEmptyViewIcon = item.getEmptyViewIcon();
                        // read item.emptyViewSubtitle
                        textSubtitleViewMEmptyViewSubtitle = item.getEmptyViewSubtitle();
                        // read item.emptyViewTitle
                        textTitleViewMEmptyViewTitle = item.getEmptyViewTitle();
                    }


                    if (itemStyle != null) {
                        // read item.style.titleTextStyle
                        titleViewTitleTextStyle = itemStyle.getTitleTextStyle();
                        // read item.style.bodyTextStyle
                        subtitleViewStyleBodyTextStyle = itemStyle.getBodyTextStyle();
                        // read item.style.themeColor
                        imageViewStyleThemeColor = itemStyle.getThemeColor();
                        // read item.style.backgroundColor
                        innerLayoutStyleBackgroundColor = itemStyle.getBackgroundColor();
                    }
            }
            // The controller is read for any dirty bit, because a LiveData-only change still has
            // to reach its LiveData through it. Example: flags 0x2 alone skip the 0x14 block, yet
            // the 0x16 block below needs itemPluginWebController.
            if (item != null) {
                // read item.pluginWebController
                itemPluginWebController = item.getPluginWebController();
            }


            if ((dirtyFlags & 0x15L) != 0) {

                    if (itemPluginWebController != null) {
                        // read item.pluginWebController.httpErrorRequiringRefresh
                        itemPluginWebControllerHttpErrorRequiringRefresh = itemPluginWebController.getHttpErrorRequiringRefresh();
                    }
                    // This points slot 0 at the current controller's LiveData. A null value
                    // removes the previous registration, so changes from an earlier controller no
                    // longer mark this binding.
                    updateLiveDataRegistration(0, itemPluginWebControllerHttpErrorRequiringRefresh);


                    if (itemPluginWebControllerHttpErrorRequiringRefresh != null) {
                        // read item.pluginWebController.httpErrorRequiringRefresh.getValue()
                        itemPluginWebControllerHttpErrorRequiringRefreshValue = itemPluginWebControllerHttpErrorRequiringRefresh.getValue();
                    }
                // read safeUnbox(item.pluginWebController.httpErrorRequiringRefresh.getValue())
                itemPluginWebControllerHttpErrorRequiringRefreshSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemPluginWebControllerHttpErrorRequiringRefreshValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (itemPluginWebController != null) {
                        // read item.pluginWebController.inlineWebViewParams
                        itemPluginWebControllerInlineWebViewParams = itemPluginWebController.getInlineWebViewParams();
                    }
                    // Slot 1 is re-pointed at the controller's current params LiveData, in the
                    // same way as slot 0.
                    updateLiveDataRegistration(1, itemPluginWebControllerInlineWebViewParams);


                    if (itemPluginWebControllerInlineWebViewParams != null) {
                        // read item.pluginWebController.inlineWebViewParams.getValue()
                        pluginWebviewInlineWebViewParamsValue = itemPluginWebControllerInlineWebViewParams.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The icon is tinted with the style's theme colour. A null style leaves both colours 0
            // and the text styles null.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.imageView, imageViewMEmptyViewIcon, imageViewStyleThemeColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.innerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(innerLayoutStyleBackgroundColor));
            // The web controller is set only on item or full refreshes, so LiveData-only changes
            // never reassign it.
            this.pluginWebview.setWebController(itemPluginWebController);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, textSubtitleViewMEmptyViewSubtitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.subtitleView, subtitleViewStyleBodyTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textTitleViewMEmptyViewTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, titleViewTitleTextStyle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // innerLayout is shown only while the controller reports an HTTP error that requires a
            // refresh.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.innerLayout, itemPluginWebControllerHttpErrorRequiringRefreshSafeUnbox);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The params may be null when any link in the item, controller and LiveData chain is
            // null, and they are passed on as they are.
            this.pluginWebview.setParams(pluginWebviewInlineWebViewParamsValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
