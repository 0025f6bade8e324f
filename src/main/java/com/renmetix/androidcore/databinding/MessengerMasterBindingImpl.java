/*
 * Keeps the messenger screen's views in step with a MessengerViewModel by recording what changed
 * in a bit mask and later applying only the matching view updates. setModel, invalidateAll and the
 * two LiveData observers (refresh state and paged cells) each set a bit and request a rebind.
 * executeBindings then swaps the mask to zero under the lock, rereads the model and re-registers
 * the LiveData observers. It writes to the grid, floating button, progress bar and swipe
 * container. The empty view and the collapsing navbar are included layouts: they are bound as
 * children and receive the same model and lifecycle owner. A swipe gesture reaches model.refresh
 * through _internalCallbackOnRefresh.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the OnRefreshListener.Listener callback so that mCallback9 can route swipe-to-refresh
 * events back into this binding.
 */
public class MessengerMasterBindingImpl extends MessengerMasterBinding implements com.renmetix.androidcore.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. Indexes 0 to 5 are views in this layout, and 6 and 7 hold
        // the bindings of the included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The messenger_empty_view include sits inside the view at slot 0 (messengerFrame), and
        // its binding is stored at slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"messenger_empty_view"},
            new int[] {7},
            new int[] {com.renmetix.androidcore.R.layout.messenger_empty_view});
        // The default_collapsing_navbar include sits inside slot 1 (coordinatorLayout), and its
        // binding is stored at slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar"},
            new int[] {6},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.renmetix.androidcore.databinding.MessengerEmptyViewBinding mboundView0;
    @NonNull
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // variables
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback9;
    // listeners
    private OnClickListenerImpl mModelCreateNewConversationAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 means the refresh LiveData changed, 0x2 the cells LiveData changed, 0x4 the
     * model was replaced, and 0x8 a full invalidate. The starting value of -1 marks everything
     * dirty until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public MessengerMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the eight slots described by sIncludes before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MessengerMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 local observable fields matches the LiveData ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.renmetix.androidcore.grid.PagedRowsView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Clears the tag each view carried for the mapBindings lookup; setRootTag below then marks
        // root as belonging to this binding.
        this.conversationsGrid.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.floatingActionButton.setTag(null);
        this.mboundView0 = (com.renmetix.androidcore.databinding.MessengerEmptyViewBinding) bindings[7];
        // Ties the included binding to this one as its parent.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[6];
        setContainedBinding(this.mboundView1);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.messengerFrame.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.renmetix.androidcore.generated.callback.OnRefreshListener(this, 1);
        // Schedules a first full binding so that the listener and every view are set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag. 0x8 alone already matches every mask in
                // executeBindings (0xc, 0xd, 0xe), and it is the only bit that installs the
                // refresh listener.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so their views refresh along with this one.
        mboundView1.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags is also written by setModel and by the change callbacks, always under
            // this same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings runs them at
        // its end.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the id setModel announces through notifyPropertyChanged. Any other id is left
        // unset and reported with false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.messenger.MessengerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.content.messenger.MessengerViewModel Model) {
        // The LiveData observers are not moved here; the 0x4 bit makes executeBindings reread the
        // model and re-register them.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls in executeBindings: 0 is
        // model.isRefreshing and 1 is model.cells.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsRefreshing, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true asks the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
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
        // Reading and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.messenger.MessengerViewModel model = mModel;
        com.renmetix.androidcore.grid.styling.MessengerGridStyle modelStyle = null;
        com.renmetix.androidcore.grid.SwipeActionHandler modelSwipeHandler = null;
        OnClickListenerImpl modelCreateNewConversationAndroidViewViewOnClickListener = null;
        int modelStyleFloatingButtonIconColor = 0;
        androidx.paging.PagedList modelCellsValue = null;
        int modelCellsValueVisibility = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelIsRefreshingGetValue = false;
        com.renmetix.androidcore.engine.styling.LocalImageResource modelStyleFloatingButtonIcon = null;
        int modelStyleThemeColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsRefreshing = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;

        // 0xf is the union of all four change bits. With none set, only the included bindings run
        // at the end.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc means the model was replaced or everything was invalidated. Style, swipe handler
            // and click listener depend only on which model is set, not on its LiveData.
            if ((dirtyFlags & 0xcL) != 0) {

                    // OnClickListenerImpl is created once and reused; setValue swaps in the
                    // current model.
                    if (model != null) {
                        // read model.style
                        modelStyle = model.getStyle();
                        // read model.swipeHandler
                        modelSwipeHandler = model.getSwipeHandler();
                        // read model::createNewConversation
                        modelCreateNewConversationAndroidViewViewOnClickListener = (((this.mModelCreateNewConversationAndroidViewViewOnClickListener == null) ? (this.mModelCreateNewConversationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mModelCreateNewConversationAndroidViewViewOnClickListener).setValue(model));
                    }

                    // With no model or no style, the icon stays null and both colours stay 0.
                    if (modelStyle != null) {
                        // read model.style.floatingButtonIcon
                        modelStyleFloatingButtonIcon = modelStyle.getFloatingButtonIcon();
                        // read model.style.floatingButtonIconColor
                        modelStyleFloatingButtonIconColor = modelStyle.getFloatingButtonIconColor();
                        // read model.style.themeColor
                        modelStyleThemeColor = modelStyle.getThemeColor();
                    }
            }
            // 0xd adds bit 0x1. Example: only the refresh LiveData emits, so flags = 0x1. 0x1 &
            // 0xd is nonzero, so this block runs, while 0x1 & 0xc and 0x1 & 0xe are zero, so style
            // and cells are left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read model.isRefreshing 
                    modelIsRefreshing = (model != null) ? model.isRefreshing() : null;
                    // Moves the observer for local id 0 onto the current model's LiveData, so
                    // later emissions arrive through onFieldChange.
                    updateLiveDataRegistration(0, modelIsRefreshing);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isRefreshing.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxModelIsRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox((modelIsRefreshing != null) ? modelIsRefreshing.getValue() : null);
            }
            // 0xe means the cells LiveData changed, the model was replaced or everything was
            // invalidated.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read model.cells 
                    modelCells = (model != null) ? model.getCells() : null;
                    // Moves the observer for local id 1 onto the current model's cells LiveData.
                    updateLiveDataRegistration(1, modelCells);

                    // read model.cells.getValue()
                    modelCellsValue = (modelCells != null) ? modelCells.getValue() : null;

                    // read model.cells.getValue() == null
                    boolean modelCellsValueJavaLangObjectNull = (modelCellsValue) == (null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (modelCellsValueJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // progress bar is shown while there are no cells yet
                    modelCellsValueVisibility = ((modelCellsValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // Before the first page arrives the value is null, so the grid gets null and the
            // progress bar at slot 5 is VISIBLE. Once a PagedList exists, the bar is GONE.
            this.conversationsGrid.setCells(modelCellsValue);
            this.mboundView5.setVisibility(modelCellsValueVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.conversationsGrid.setStyle(modelStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindSwipeHandler(this.conversationsGrid, modelSwipeHandler);
            // bindOnClick receives null when there is no model, because setValue returns null for
            // a null value.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.floatingActionButton, modelCreateNewConversationAndroidViewViewOnClickListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.floatingActionButton, modelStyleFloatingButtonIcon, null);
            // The included bindings get the same model here and run their own bindings at the end
            // of this method.
            this.mboundView0.setModel(model);
            this.mboundView1.setModel(model);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindColorScheme(this.swipeContainer, modelStyleThemeColor);
            // Tint lists are applied only on API 21 and later. On older builds the theme colour
            // reaches only the swipe container.
            if (getBuildSdkInt() >= 21) {
                this.floatingActionButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelStyleThemeColor));
                this.floatingActionButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelStyleFloatingButtonIconColor));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only bit 0x8 sets the listener, so it is installed after invalidateAll and not again
            // on each setModel.
            this.swipeContainer.setOnRefreshListener(mCallback9);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns a null Boolean into false, so the spinner stops when the model, its
            // LiveData or its value is null.
            this.swipeContainer.setRefreshing(androidXDatabindingViewDataBindingSafeUnboxModelIsRefreshingGetValue);
        }
        // These run after the included bindings received the model above, so they bind against the
        // current model in the same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.renmetix.androidcore.content.messenger.MessengerViewModel model = mModel;

        // The model is read once into a local, so a concurrent setModel cannot make it null
        // between the check and the call. sourceId is not consulted because only one callback
        // exists.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.refresh();
        }
    }
    /**
     * Holds the current model for the floating button's click. The one instance is reused across
     * model changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.content.messenger.MessengerViewModel value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.content.messenger.MessengerViewModel value) {
            this.value = value;
            // Returning null for a null model lets the binding pass null to bindOnClick instead of
            // a listener whose value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the model stored by the last setValue.
            this.value.createNewConversation(arg0); 
        }
    }
}
