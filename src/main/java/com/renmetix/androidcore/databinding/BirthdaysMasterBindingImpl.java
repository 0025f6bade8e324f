/*
 * Binds the birthdays screen layout to a BirthdaysViewModel. The search bar, swipe-to-refresh
 * container, profile grid, progress bar and two included layouts (a collapsing navbar and an empty
 * view) take their values from the model. Changes are recorded as bits in mDirtyFlags by setModel,
 * invalidateAll and the three observed LiveData fields (search text, refreshing state, cells) via
 * onFieldChange. executeBindings later reads and clears those bits and pushes only the affected
 * values to the views. A pull-to-refresh gesture comes back through _internalCallbackOnRefresh to
 * the model's refresh, and the included bindings receive the same model, lifecycle owner,
 * invalidation and execution passes.
 */
package com.renmetix.androidcore.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BirthdaysMasterBindingImpl extends BirthdaysMasterBinding implements com.renmetix.androidcore.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 root, 1 coordinator, 2 inner layout, 3 search bar, 4 swipe
        // container, 5 grid, 6 progress bar, plus 7 and 8 for the two included layouts declared
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The navbar include sits inside slot 1 and its binding is stored at index 7.
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar"},
            new int[] {7},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar});
        // The empty-view include sits inside slot 2 and its binding is stored at index 8.
        sIncludes.setIncludes(2, 
            new String[] {"peoplefinder_empty_view"},
            new int[] {8},
            new int[] {com.renmetix.androidcore.R.layout.peoplefinder_empty_view});
        // With no id table, mapBindings locates every view through its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final com.renmetix.androidcore.databinding.PeoplefinderEmptyViewBinding mboundView8;
    @NonNull
    private final android.widget.ProgressBar mboundView6;

    // callbacks
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback15;
    // android:onRefresh callback
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // model
        com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The model is read once into a local so it cannot change between the null check and the
        // call; with no model set, a swipe does nothing, and sourceId is not consulted.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.refresh();
        }
    }
    /**
     * Starts with every bit set and is replaced by 0x10 in the constructor's invalidateAll. Bits:
     * 0x1 search text, 0x2 refreshing, 0x4 cells, 0x8 model, 0x10 full rebind; higher bits exist
     * only as scratch inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BirthdaysMasterBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the nine-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UseSparseArrays")
    private BirthdaysMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed LiveData fields (id 0 search text, 1 refreshing, 2 cells);
        // slots 5, 3 and 4 become the parent's grid, search bar and swipe container.
        super(bindingComponent, root, 3
            , (com.renmetix.androidcore.grid.PagedRowsView) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Each captured view has its tag cleared, and the two included bindings are attached with
        // setContainedBinding so they are tied to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (com.renmetix.androidcore.databinding.PeoplefinderEmptyViewBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.profilesGrid.setTag(null);
        this.searchBar.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.renmetix.androidcore.generated.callback.OnRefreshListener(this, 1);
        // The refresh listener must exist before this call, because the first binding pass
        // attaches it to the swipe container under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough: every guard in executeBindings (0x18, 0x1a,
                // 0x1c, 0x1d, 0x10) includes 0x10, so this one bit reruns everything.
                mDirtyFlags = 0x10L;
        }
        // The included layouts are invalidated too, so a full rebind reaches them.
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the included bindings are checked only when this
            // binding has no bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of "model"
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysViewModel) variable);
        }
        else {
            // Any id other than 2 returns false, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysViewModel Model) {
        // The model is stored without a null check; a null model makes the next pass send defaults
        // (null, 0, false) to the styled views, listeners and values.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property id 2 matches the id handled in setVariable; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the LiveData used by the navbar and empty view are observed under the same
        // lifecycle as this binding's own fields.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; a true
        // return marks the binding dirty, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSearchText, int fieldId) {
        // Only a whole-value change (fieldId 0) sets bit 0x1; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsRefreshing, int fieldId) {
        // Bit 0x2 affects only the swipe container's refreshing state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        // Bit 0x4 reruns both the progress bar and grid update and the search bar visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at its default; when the model or its style is null, those defaults
        // are what reach the views.
        com.renmetix.androidcore.engine.styling.TextStyle styleGetBodyTextStyle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsRefreshing = null;
        java.lang.Boolean modelIsRefreshingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsRefreshingGetValue = false;
        int modelCellsGetValueJavaLangObjectNullAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int styleGetTextBackgroundColor = 0;
        java.lang.String styleGetDefaultQueryHint = null;
        int modelCellsGetValueIntSize = 0;
        boolean modelAlwaysShowSearchBar = false;
        com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysViewModel model = mModel;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> modelCellsGetValue = null;
        boolean modelAlwaysShowSearchBarBooleanTrueModelCellsGetValueJavaLangObjectNullModelCellsGetValueIntSizeInt0 = false;
        int styleGetThemeColor = 0;
        boolean modelSearchTextJavaLangObjectNull = false;
        boolean modelCellsGetValueJavaLangObjectNull = false;
        boolean javaLangBooleanBooleanObjectModelAlwaysShowSearchBar = false;
        boolean modelCellsGetValueJavaLangObjectNull1 = false;
        boolean modelCellsGetValueIntSizeInt0 = false;
        boolean modelCellsGetValueIntSizeInt0BooleanTrueModelSearchTextJavaLangObjectNull = false;
        boolean modelCellsGetValueJavaLangObjectNull1ModelCellsGetValueIntSizeInt0BooleanFalse = false;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> modelCellsGetValue1 = null;
        java.lang.String modelSearchTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSearchText = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
        com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle style = null;
        android.view.View.OnFocusChangeListener modelOnFocusChangeListener = null;
        androidx.appcompat.widget.SearchView.OnQueryTextListener modelOnQueryTextListener = null;

        // 0x1f covers every input bit; each inner block then reads only the values its own views
        // need.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Style and listeners are not observed, so they are read only when the model changed
            // or on a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (model != null) {
                        // read model.style
                        style = model.getStyle();
                        // read model.onFocusChangeListener
                        modelOnFocusChangeListener = model.getOnFocusChangeListener();
                        // read model.onQueryTextListener
                        modelOnQueryTextListener = model.getOnQueryTextListener();
                    }


                    if (style != null) {
                        // read style.getTextBackgroundColor()
                        styleGetTextBackgroundColor = style.getTextBackgroundColor();
                        // read style.getDefaultQueryHint()
                        styleGetDefaultQueryHint = style.getDefaultQueryHint();
                        // read style.getThemeColor()
                        styleGetThemeColor = style.getThemeColor();
                        // read style.getBodyTextStyle()
                        styleGetBodyTextStyle = style.getBodyTextStyle();
                    }
            }
            // Registering the refreshing LiveData under id 1 makes its later changes arrive as bit
            // 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (model != null) {
                        // read model.isRefreshing
                        modelIsRefreshing = model.isRefreshing();
                    }
                    updateLiveDataRegistration(1, modelIsRefreshing);


                    // safeUnbox below turns a missing value into false, so the spinner stops when
                    // no state is known.
                    if (modelIsRefreshing != null) {
                        // read model.isRefreshing.getValue()
                        modelIsRefreshingGetValue = modelIsRefreshing.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isRefreshing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelIsRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsRefreshingGetValue);
            }
            // Search bar visibility depends on the always-show flag and, when that is false, on
            // cells and search text, so its guard covers those bits but not 0x2.
            if ((dirtyFlags & 0x1dL) != 0) {


                    if (model != null) {
                        // read model.alwaysShowSearchBar
                        modelAlwaysShowSearchBar = model.getAlwaysShowSearchBar();
                    }
                    // read (model.alwaysShowSearchBar) ? (true) : (false)
                    javaLangBooleanBooleanObjectModelAlwaysShowSearchBar = modelAlwaysShowSearchBar;
                // Scratch bit 0x40 (always show) or 0x20 (depends on content) selects the later
                // blocks; with 0x40, the second cells read and the search text read are skipped.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(javaLangBooleanBooleanObjectModelAlwaysShowSearchBar) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // The progress bar is shown only while the cells value is null: no PagedList yet gives
            // VISIBLE, an empty list gives GONE.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (model != null) {
                        // read model.cells
                        modelCells = model.getCells();
                    }
                    updateLiveDataRegistration(2, modelCells);



                    if (modelCells != null) {
                        // read model.cells.getValue()
                        modelCellsGetValue = modelCells.getValue();
                    }
                    // read (model.cells.getValue()) == (null)
                    modelCellsGetValueJavaLangObjectNull = (modelCellsGetValue) == (null);
                    // read ((model.cells.getValue()) == (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                        if (modelCellsGetValueJavaLangObjectNull) {
                            modelCellsGetValueJavaLangObjectNullAndroidViewViewVISIBLEAndroidViewViewGONE = android.view.View.VISIBLE;
                        }
                        else {
                            modelCellsGetValueJavaLangObjectNullAndroidViewViewVISIBLEAndroidViewViewGONE = android.view.View.GONE;
                        }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelCellsGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // Only when always-show is false. Cells are read again because the 0x1c block may not have
        // run in this pass, and they are registered again under id 2.
        if ((dirtyFlags & 0x20L) != 0) {


                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
            updateLiveDataRegistration(2, modelCells);


                if (modelCells != null) {
                    // read model.cells.getValue()
                    modelCellsGetValue1 = modelCells.getValue();
                }

            // read (model.cells.getValue()) != (null)
            modelCellsGetValueJavaLangObjectNull1 = (modelCellsGetValue1) != (null);
            // 0x100 when cells exist, 0x80 when they are null; with 0x80 the content result below
            // stays false.
            if((dirtyFlags & 0x20L) != 0) {
                if(modelCellsGetValueJavaLangObjectNull1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Size is tested only for existing cells; 0x400 means items are present, 0x200 means the
        // list is empty.
        if ((dirtyFlags & 0x100L) != 0) {


                if (modelCellsGetValue1 != null) {
                    // read model.cells.getValue().size()
                    modelCellsGetValueIntSize = modelCellsGetValue1.size();
                }
            // read (model.cells.getValue().size()) > (0)
            modelCellsGetValueIntSizeInt0 = (modelCellsGetValueIntSize) > (0);
            if((dirtyFlags & 0x100L) != 0) {
                if(modelCellsGetValueIntSizeInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Search text is read and registered under id 0 only when the list is empty, the one case
        // where it affects the result.
        if ((dirtyFlags & 0x200L) != 0) {


                if (model != null) {
                    // read model.searchText
                    modelSearchText = model.getSearchText();
                }
                updateLiveDataRegistration(0, modelSearchText);


                if (modelSearchText != null) {
                    // read model.searchText.getValue()
                    modelSearchTextGetValue = modelSearchText.getValue();
                }
                // read (model.searchText.getValue()) != (null)
                modelSearchTextJavaLangObjectNull = (modelSearchTextGetValue) != (null);
        }
        // Example: 0 cells with search text "" gives true; 0 cells with null text gives false; 5
        // cells gives true without reading the text.
        if ((dirtyFlags & 0x100L) != 0) {
            // read ((model.cells.getValue().size()) > (0)) ? (true) : ((model.searchText.getValue()) != (null))
            modelCellsGetValueIntSizeInt0BooleanTrueModelSearchTextJavaLangObjectNull = ((modelCellsGetValueIntSizeInt0) ? (true) : (modelSearchTextJavaLangObjectNull));
        }
        // Null cells give false here regardless of search text.
        if ((dirtyFlags & 0x20L) != 0) {
            // read ((model.cells.getValue()) != (null)) ? (...) : (false)
            modelCellsGetValueJavaLangObjectNull1ModelCellsGetValueIntSizeInt0BooleanFalse = ((modelCellsGetValueJavaLangObjectNull1) ? (modelCellsGetValueIntSizeInt0BooleanTrueModelSearchTextJavaLangObjectNull) : (false));
        }
        // Example: always-show true gives shown; false with 3 cells gives shown; false with null
        // cells gives hidden.
        if ((dirtyFlags & 0x1dL) != 0) {
            // read (model.alwaysShowSearchBar) ? (true) : (...)
            modelAlwaysShowSearchBarBooleanTrueModelCellsGetValueJavaLangObjectNullModelCellsGetValueIntSizeInt0 = ((javaLangBooleanBooleanObjectModelAlwaysShowSearchBar) ? (true) : (modelCellsGetValueJavaLangObjectNull1ModelCellsGetValueIntSizeInt0BooleanFalse));
        }

        // On a model change or full rebind, both includes get the model and the search bar and
        // swipe container are restyled; a missing style gives colour 0 for the background.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView7.setModel(model);
            this.mboundView8.setModel(model);
            this.profilesGrid.setStyle(style);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnQueryTextListener(this.searchBar, modelOnQueryTextListener);
            this.searchBar.setOnQueryTextFocusChangeListener(modelOnFocusChangeListener);
            this.searchBar.setQueryHint(styleGetDefaultQueryHint);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextStyling(this.searchBar, styleGetBodyTextStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchBar, androidx.databinding.adapters.Converters.convertColorToDrawable(styleGetTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTintColor(this.searchBar, styleGetThemeColor);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindColorScheme(this.swipeContainer, styleGetThemeColor);
        }
        // The grid receives the cells value even when it is null, in the same step that sets the
        // progress bar.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView6.setVisibility(modelCellsGetValueJavaLangObjectNullAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.profilesGrid.setCells(modelCellsGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.searchBar, modelAlwaysShowSearchBarBooleanTrueModelCellsGetValueJavaLangObjectNullModelCellsGetValueIntSizeInt0);
        }
        // The listener is attached only on full rebinds, not on model changes, since mCallback15
        // never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.swipeContainer.setOnRefreshListener(mCallback15);
        }
        // The refreshing state uses the unboxed value, so null means not refreshing.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.swipeContainer.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxModelIsRefreshingGetValue);
        }
        // The included bindings run their pending work in this same pass, after receiving the
        // model above.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
    }
}
