/*
 * Applies a MagazineViewModel to the magazine layout. The article grid gets the paged cells and
 * the grid style. The floating button gets style colours, an icon, a click handler, and a
 * visibility that follows channelHasWritableSources. The swipe container shows isRefreshing and
 * calls refresh, and a progress bar shows while the cells are missing, or empty and still loading.
 * Four LiveData values are observed through local fields 0 to 3; their changes, a new model or a
 * full invalidation each set a bit that executeBindings turns into view updates. The two included
 * layouts get the same model, invalidation and lifecycle owner, and are executed after this
 * binding's own pass.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMagazineBindingImpl extends FragmentMagazineBinding implements com.renmetix.androidcore.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. Slot 0 (the root) includes magazine_empty_view into slot
        // 7, slot 1 (the coordinator) includes default_collapsing_navbar into slot 6, and no view
        // is found by id alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"magazine_empty_view"},
            new int[] {7},
            new int[] {com.renmetix.androidcore.R.layout.magazine_empty_view});
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar"},
            new int[] {6},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.renmetix.androidcore.databinding.MagazineEmptyViewBinding mboundView01;
    @NonNull
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // callbacks
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback21;
    // listeners
    private OnClickListenerImpl mModelOnPostNewArticleClickAndroidViewViewOnClickListener;

    // Control flags.
    private long mDirtyFlags = -1L;

    public FragmentMagazineBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMagazineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 writable sources, 1 refreshing, 2 loading and 3 cells,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.renmetix.androidcore.grid.PagedGridView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.articleGrid.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.floatingActionButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.renmetix.androidcore.databinding.MagazineEmptyViewBinding) bindings[7];
        // Links each included binding to this one as its container.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[6];
        setContainedBinding(this.mboundView1);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.renmetix.androidcore.generated.callback.OnRefreshListener(this, 1);
        // Starts with everything dirty so the first pass sets every view, listener and included
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so a forced pass also redraws them.
        mboundView1.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.magazine.MagazineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.content.magazine.MagazineViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in every mask in executeBindings except the invalidation-only 0x20 check, so
            // every model-derived value is read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included bindings observe their own LiveData against the
        // same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the LiveData type registered in that slot during executeBindings; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChannelHasWritableSources((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelChannelHasWritableSources(androidx.lifecycle.LiveData<java.lang.Boolean> ModelChannelHasWritableSources, int fieldId) {
        // Only field id 0 sets the flag; any other id is ignored and causes no rebind, and the
        // three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change during this pass sets new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelChannelHasWritableSources = false;
        com.renmetix.androidcore.grid.styling.MagazineGridStyle modelStyle = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
        boolean modelIsRefreshing = false;
        com.renmetix.androidcore.content.magazine.MagazineViewModel Model = mModel;
        com.renmetix.androidcore.engine.styling.LocalImageResource modelStylePostArticleFloatingButtonIcon = null;
        boolean modelJavaLangObjectNullModelCells0 = false;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> modelCellsGetValue = null;
        int modelCellsGetValueSize = 0;
        boolean modelCellsGetValueSizeInt0 = false;
        boolean modelCellsNullOrLoading = false;
        int modelIsLoadingInt0ModelCells0VISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLoading = null;
        OnClickListenerImpl modelOnPostNewArticleClick = null;
        int modelStyleThemeColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsRefreshing1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelChannelHasWritableSources1 = null;
        boolean modelIsLoadingInt0 = false;
        int modelStyleFloatingButtonIconColor = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The style and click listener depend only on the model object, so they are read only
            // for a new model or a full invalidation (0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (Model != null) {
                        // read model.style
                        modelStyle = Model.getStyle();
                    }


                    if (Model != null) {

                                // Created once, then pointed at each new model, so the button
                                // keeps getting the same listener instance.
                                if (mModelOnPostNewArticleClickAndroidViewViewOnClickListener == null) {
                                    mModelOnPostNewArticleClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                }
                                mModelOnPostNewArticleClickAndroidViewViewOnClickListener.setValue(Model);
                                modelOnPostNewArticleClick = mModelOnPostNewArticleClickAndroidViewViewOnClickListener;
                    }
                // With no style the icon stays null and both colours stay 0.
                if (modelStyle != null) {
                    // read model.style.postArticleFloatingButtonIcon
                    modelStylePostArticleFloatingButtonIcon = modelStyle.getPostArticleFloatingButtonIcon();
                    // read model.style.floatingButtonIconColor
                    modelStyleFloatingButtonIconColor = modelStyle.getFloatingButtonIconColor();
                    // read model.style.themeColor
                    modelStyleThemeColor = modelStyle.getThemeColor();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (Model != null) {
                        // read model.channelHasWritableSources
                        modelChannelHasWritableSources1 = Model.getChannelHasWritableSources();
                    }
                    // Points the slot-0 observer at the current LiveData, or clears it when there
                    // is no model.
                    updateLiveDataRegistration(0, modelChannelHasWritableSources1);


                    if (modelChannelHasWritableSources1 != null) {
                        // read model.channelHasWritableSources.getValue()
                        modelChannelHasWritableSources = ViewDataBinding.safeUnbox(modelChannelHasWritableSources1.getValue());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (Model != null) {
                        // read model.isRefreshing
                        modelIsRefreshing1 = Model.isRefreshing();
                    }
                    updateLiveDataRegistration(1, modelIsRefreshing1);


                    if (modelIsRefreshing1 != null) {
                        // read model.isRefreshing.getValue()
                        modelIsRefreshing = ViewDataBinding.safeUnbox(modelIsRefreshing1.getValue());
                    }
            }
            // Cells-derived state depends on cells, isLoading, a new model or a full invalidation
            // (0x3c).
            if((dirtyFlags & 0x3cL) != 0) {

                    if (Model != null) {
                        // read model.cells
                        modelCells = Model.getCells();
                    }
                    updateLiveDataRegistration(3, modelCells);


                    if (modelCells != null) {
                        // read model.cells.getValue()
                        modelCellsGetValue = modelCells.getValue();
                    }


                    // read model.cells.getValue() == null
                    modelJavaLangObjectNullModelCells0 = (modelCellsGetValue) == (null);
                if((dirtyFlags & 0x3cL) != 0) {
                    // 0x200 marks a null cells value and 0x100 a present one; only the 0x100 case
                    // goes on to check the size.
                    if(modelJavaLangObjectNullModelCells0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {

                if (modelCellsGetValue != null) {
                    // read model.cells.getValue().size()
                    modelCellsGetValueSize = modelCellsGetValue.size();
                }


                // An empty list sets 0x80, the only path that reads isLoading, and a non-empty
                // list sets 0x40.
                modelCellsGetValueSizeInt0 = (modelCellsGetValueSize) == (0);
            if((dirtyFlags & 0x100L) != 0) {
                if(modelCellsGetValueSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
            // Reached only when the cells list is present but empty, so only then is isLoading
            // read and its observer moved.
            if ((dirtyFlags & 0x80L) != 0) {

                    if (Model != null) {
                        // read model.isLoading
                        modelIsLoading = Model.isLoading();
                    }
                    updateLiveDataRegistration(2, modelIsLoading);


                    if (modelIsLoading != null) {
                        // read model.isLoading.getValue()
                        modelIsLoadingInt0 = ViewDataBinding.safeUnbox(modelIsLoading.getValue());
                    }
            }
        // Cells null gives true. Cells empty with isLoading true gives true. Cells empty with
        // isLoading false, or any non-empty list, gives false. True makes the progress bar VISIBLE
        // and false makes it GONE.
        if((dirtyFlags & 0x3cL) != 0) {



                // read model.cells.getValue() == null ? true : (model.cells.getValue().size() == 0 ? model.isLoading.getValue() : false)
                modelCellsNullOrLoading = (modelJavaLangObjectNullModelCells0) ? (true) : ((((dirtyFlags & 0x100L) != 0 && modelCellsGetValueSizeInt0) ? (modelIsLoadingInt0) : (false)));
            // 0x800 records a true result and 0x400 a false one.
            if((dirtyFlags & 0x3cL) != 0) {
                if(modelCellsNullOrLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                modelIsLoadingInt0ModelCells0VISIBLEGONE = (modelCellsNullOrLoading) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Cells go to the grid for a cells change, a new model or a full invalidation (0x38),
            // but not for an isLoading change; a null list is passed on unchanged.
            this.articleGrid.setCells(modelCellsGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.articleGrid.setStyle(modelStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.floatingActionButton, (android.view.View.OnClickListener)modelOnPostNewArticleClick);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.floatingActionButton, modelStylePostArticleFloatingButtonIcon, null);
            // The included bindings get the same model here and run their own pass at the end of
            // this method.
            this.mboundView01.setModel(Model);
            this.mboundView1.setModel(Model);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindColorScheme(this.swipeContainer, modelStyleThemeColor);
            // The tint lists from the theme and icon colours are set only when getBuildSdkInt()
            // reports 21 or higher.
            if(getBuildSdkInt() >= 21) {

                this.floatingActionButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelStyleThemeColor));
                this.floatingActionButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelStyleFloatingButtonIconColor));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Shows the button according to channelHasWritableSources, which is false when the
            // value or model is null.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.floatingActionButton, modelChannelHasWritableSources);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            this.mboundView4.setVisibility(modelIsLoadingInt0ModelCells0VISIBLEGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The refresh callback never changes, so it is set only on a full invalidation.
            this.swipeContainer.setOnRefreshListener(mCallback21);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Follows isRefreshing, which is false when there is no model or value.
            this.swipeContainer.setRefreshing(modelIsRefreshing);
        }
        // The included bindings run after this binding's updates, so they see the model set above.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.content.magazine.MagazineViewModel value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.content.magazine.MagazineViewModel value) {
            this.value = value;
            // Returns null instead of this for a null model; executeBindings only calls it with a
            // non-null model and ignores the return value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click to whichever model setValue last stored.
            this.value.onPostNewArticleClick(arg0);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // model
        com.renmetix.androidcore.content.magazine.MagazineViewModel Model = mModel;
        // Model != null
        boolean ModelJavaLangObjectNull = false;



        // Reads the model when the refresh happens and ignores the gesture if none is set.
        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {




            Model.refresh();
        }
    }
}
