/*
 * Binds one image page of a media viewer to a layout holding a zoomable image view and a caption
 * text view, driven by three inputs: the page item, the viewer model and a style. Each setter
 * stores its input, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes only the views whose inputs changed. The
 * model's nav-bar LiveData is observed in slot 0, so a new value sets its own bit and updates the
 * caption's visibility without a setter call. Touch and click on the image reach the item and the
 * model through two reusable listener objects.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MediaImagePageBindingImpl extends MediaImagePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private OnTouchListenerImpl mItemOnTouchAndroidViewViewOnTouchListener;
    /**
     * Cached click listener that setValue re-points at the current model, so rebinds reuse one
     * object; the touch listener field above works the same way for the item.
     */
    @Nullable
    private OnClickListenerImpl mModelToggleNavBarAndroidViewViewOnClickListener;

    public MediaImagePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are resolved from the inflated root and passed on by index: 0 the root
        // layout, 1 the image view, 2 the caption.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MediaImagePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData slot 0 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ortiz.touchview.TouchImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imagePageLayout.setTag(null);
        this.mediaItemView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means all, and every mask in executeBindings includes it; the other
                // bits are 0x1 for a new nav-bar LiveData value, 0x2 for the model, 0x4 for the
                // item and 0x8 for the style.
                mDirtyFlags = 0x10L;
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
        // Id 2 is the model, 1 the item and 6 the style; any other id changes nothing and returns
        // false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.mediaviewer.MediaViewerViewModel) variable);
        }
        else if (1 == variableId) {
            setItem((com.renmetix.androidcore.content.mediaviewer.ImageMediaPage) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.styling.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.content.mediaviewer.MediaViewerViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit also forces the nav-bar LiveData to be re-read, since that block's
            // mask 0x13 includes 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(@Nullable com.renmetix.androidcore.content.mediaviewer.ImageMediaPage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.renmetix.androidcore.engine.styling.Style Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the model's nav-bar LiveData, registered in
                // executeBindings, which is what makes this cast hold.
                return onChangeModelNavBarConfigLiveData((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNavBarConfigLiveData(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig> ModelNavBarConfigLiveData, int fieldId) {
        // Field id 0 stands for a new LiveData value: it sets bit 0x1 and reports true, while any
        // other id is ignored.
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
            // Snapshot, then clear under the lock: a setter running during this pass sets bits in
            // the cleared field and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelNavBarConfigHideBar = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxItemMediaItemSkipProxy = false;
        com.renmetix.androidcore.content.mediaviewer.ImageMediaPage item = mItem;
        com.renmetix.androidcore.content.mediaviewer.MediaViewerViewModel model = mModel;
        com.renmetix.androidcore.engine.navbar.NavigationBarConfig modelNavBarConfig = null;
        com.renmetix.androidcore.engine.styling.Style style = mStyle;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig> modelNavBarConfigLiveData = null;
        java.lang.String itemMediaItemCaption = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelNavBarConfigHideBar = false;
        android.view.View.OnTouchListener itemOnTouchAndroidViewViewOnTouchListener = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        android.view.View.OnClickListener modelToggleNavBarAndroidViewViewOnClickListener = null;
        com.renmetix.androidcore.engine.media.mediaItems.ImageMediaItem itemMediaItem = null;

        // Nav-bar part, mask 0x13. With a null model, null LiveData or null value, hideBar stays
        // false, so the caption is shown.
        if ((dirtyFlags & 0x13L) != 0) {


                if (model != null) {
                    // read model.navBarConfigLiveData
                    modelNavBarConfigLiveData = model.getNavBarConfigLiveData();
                }
                // The click listener depends only on the model, so a LiveData-only change (0x1)
                // skips it.
                if ((dirtyFlags & 0x12L) != 0) {



                        if (model != null) {
                            // read model::toggleNavBar
                            modelToggleNavBarAndroidViewViewOnClickListener = ((mModelToggleNavBarAndroidViewViewOnClickListener == null) ? (mModelToggleNavBarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelToggleNavBarAndroidViewViewOnClickListener).setValue(model);
                        }
                }
            // Points observation slot 0 at the current model's LiveData, or at nothing when the
            // model is null, so later values arrive through onFieldChange.
            updateLiveDataRegistration(0, modelNavBarConfigLiveData);


            if (modelNavBarConfigLiveData != null) {
                // read model.navBarConfig.getValue()
                modelNavBarConfig = modelNavBarConfigLiveData.getValue();
            }


            if (modelNavBarConfig != null) {
                // read model.navBarConfig.getValue().getHideBar()
                modelNavBarConfigHideBar = modelNavBarConfig.getHideBar();
            }


                // read !(model.navBarConfig.getValue().getHideBar())
                androidXDatabindingViewDataBindingSafeUnboxModelNavBarConfigHideBar = !(modelNavBarConfigHideBar);
        }
        // Item part, mask 0x14. Example: setItem alone leaves flags at 0x4; this block and its
        // binding block run, while 0x4 & 0x13 and 0x4 & 0x18 are zero, so the nav-bar and style
        // views keep their values.
        if ((dirtyFlags & 0x14L) != 0) {



                // A null item leaves the listener null, skipProxy false and the media item and
                // caption null, and the views are bound with those empty values.
                if (item != null) {
                    // read item.skipProxy
                    androidXDatabindingViewDataBindingSafeUnboxItemMediaItemSkipProxy = item.getSkipProxy();
                    // read item::onTouch
                    itemOnTouchAndroidViewViewOnTouchListener = ((mItemOnTouchAndroidViewViewOnTouchListener == null) ? (mItemOnTouchAndroidViewViewOnTouchListener = new OnTouchListenerImpl()) : mItemOnTouchAndroidViewViewOnTouchListener).setValue(item);
                    // read item.mediaItem
                    itemMediaItem = item.getMediaItem();
                }


                if (itemMediaItem != null) {
                    // read item.mediaItem.caption
                    itemMediaItemCaption = itemMediaItem.getCaption();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (style != null) {
                    // read style.bodyTextStyle
                    styleBodyTextStyle = style.getBodyTextStyle();
                }
        }
        // binding

        if ((dirtyFlags & 0x14L) != 0) {

            // Each binding block uses the same mask as its read block, so a view is set only from
            // values computed in this pass.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnTouch(this.mediaItemView, itemOnTouchAndroidViewViewOnTouchListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageMediaSrc(this.mediaItemView, itemMediaItem, null, null, false, androidXDatabindingViewDataBindingSafeUnboxItemMediaItemSkipProxy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemMediaItemCaption);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mediaItemView, modelToggleNavBarAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The caption is visible exactly when the bar is not hidden.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.textView, androidXDatabindingViewDataBindingSafeUnboxModelNavBarConfigHideBar);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.textView, styleBodyTextStyle);
        }
    }
    // Listener Stub Implementations
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        private com.renmetix.androidcore.content.mediaviewer.ImageMediaPage value;
        /**
         * Returns null for a null value, so the view gets no listener rather than one whose
         * callback would dereference null.
         */
        public OnTouchListenerImpl setValue(com.renmetix.androidcore.content.mediaviewer.ImageMediaPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1){ 
            // Delegates to the page item and returns its result as the consumed flag.
            return this.value.onTouch(arg0, arg1);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.content.mediaviewer.MediaViewerViewModel value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.content.mediaviewer.MediaViewerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0){ 
            // Passes the clicked view on to the model's toggleNavBar.
            this.value.toggleNavBar(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
