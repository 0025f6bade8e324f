/*
 * Binds a PeopleFinderViewModel to the master people finder screen: style colours and text styles,
 * search bar visibility, section header text, paged profile cells, a loading bar and
 * pull-to-refresh. Setters and LiveData observers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and rewrites only the views whose
 * inputs changed. Four model LiveData values are observed through local slots 0 to 3. Two included
 * layouts, the collapsing navbar and the empty view, get the same model and are invalidated,
 * rebound and given the lifecycle owner together with this binding. A pull-to-refresh gesture
 * calls model.refresh().
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.renmetix.androidcore.BR;
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.CellItem;
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle;

public class PeopleFinderMasterBindingImpl extends PeopleFinderMasterBinding implements com.renmetix.androidcore.generated.callback.OnRefreshListener.Listener {

    /**
     * There are twelve binding slots. The view in slot 1 hosts the default_collapsing_navbar
     * include, whose binding lands in slot 10. The view in slot 2 hosts peoplefinder_empty_view,
     * which lands in slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar"},
            new int[] {10},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar});
        sIncludes.setIncludes(2, 
            new String[] {"peoplefinder_empty_view"},
            new int[] {11},
            new int[] {com.renmetix.androidcore.R.layout.peoplefinder_empty_view});
        // No extra views are looked up by id alone, so every bound view comes from the tagged
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * Methods below call this include without a null check, so the layout has to provide it; the
     * same holds for mboundView21.
     */
    @Nullable
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final com.renmetix.androidcore.databinding.PeoplefinderEmptyViewBinding mboundView21;
    /**
     * Progress bar that is shown while the cells LiveData holds no list yet.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback19;

    /**
     * Maps the inflated tree into twelve slots: 0 root, 1 and 2 include hosts, 3 search bar, 4
     * swipe container, 5 grid, 6 header, 7 scroller, 8 thumb, 9 progress bar, 10 and 11 include
     * bindings.
     */
    public PeopleFinderMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PeopleFinderMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed LiveData slots: 0 search text, 1 refreshing, 2 section
        // header and 3 cells, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.reddit.indicatorfastscroll.FastScrollerView) bindings[7]
            , (com.reddit.indicatorfastscroll.FastScrollerThumbView) bindings[8]
            , (com.renmetix.androidcore.grid.PagedRowsView) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Once mapBindings has found each view through its tag, clearing the tag leaves it free
        // for other use.
        this.fastscroller.setTag(null);
        this.fastscrollerThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[10];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.renmetix.androidcore.databinding.PeoplefinderEmptyViewBinding) bindings[11];
        setContainedBinding(this.mboundView21);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.profilesGrid.setTag(null);
        this.searchBar.setTag(null);
        this.sectionHeader.setTag(null);
        this.swipeContainer.setTag(null);
        // Stores this binding on the root so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback19 = new com.renmetix.androidcore.generated.callback.OnRefreshListener(this, 1);
        // Schedules the first full pass, which also attaches the refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelSectionHeaderText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value notifications (BR._all) mark a bit, and any other field id returns false.
     * The handlers set 0x1 for search text, 0x2 for refreshing, 0x4 for section header and 0x8 for
     * cells.
     */
    private boolean onChangeModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSectionHeaderText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSectionHeaderText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsRefreshingGetValue = false;
        int modelCellsGetValueNullViewVISIBLEViewGONE = 0;
        java.lang.String modelSectionHeaderTextGetValue = null;
        PeopleFinderViewModel model = mModel;
        int modelStyleGetTextBackgroundColor = 0;
        int modelStyleGetThemeColor = 0;
        LiveData<Boolean> modelIsRefreshing = null;
        String modelStyleGetDefaultQueryHint = null;
        ProfileGridStyle modelStyle = null;
        String modelSearchTextGetValue = null;
        View.OnFocusChangeListener modelOnFocusChangeListener = null;
        LiveData<PagedList<CellItem>> modelCells = null;
        MutableLiveData<String> modelSectionHeaderText = null;
        MutableLiveData<String> modelSearchText = null;
        boolean modelAlwaysShowSearchBar = false;
        SearchView.OnQueryTextListener modelOnQueryTextListener = null;
        PagedList<CellItem> modelCellsGetValue = null;
        boolean modelCellsGetValueNull = false;
        boolean modelCellsGetValueNotNull = false;
        boolean modelCellsGetValueSizeInt0 = false;
        boolean modelSearchBarShownByContent = false;
        boolean modelShowSearchBar = false;
        TextStyle modelStyleGetBodyTextStyle = null;
        TextStyle modelStyleGetHeaderTextStyle = null;

        // Each mask pairs one input with the model and full-refresh bits: 0x30 style and
        // listeners, 0x32 refreshing, 0x34 header, 0x38 cells and 0x39 the search bar decision.
        // For example, a search text change sets only 0x1. That bit enters 0x39 but not 0x38 or
        // 0x30, so only the bar's visibility is recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null model every value keeps its default: null listeners and style,
                    // colour 0, false and null.
                    if (model != null) {
                        // read model.style
                        modelStyle = model.getStyle();
                        // read model.onFocusChangeListener
                        modelOnFocusChangeListener = model.getOnFocusChangeListener();
                        // read model.onQueryTextListener
                        modelOnQueryTextListener = model.getOnQueryTextListener();
                    }


                    if (modelStyle != null) {
                        // read model.style.textBackgroundColor
                        modelStyleGetTextBackgroundColor = modelStyle.getTextBackgroundColor();
                        // read model.style.defaultQueryHint
                        modelStyleGetDefaultQueryHint = modelStyle.getDefaultQueryHint();
                        // read model.style.themeColor
                        modelStyleGetThemeColor = modelStyle.getThemeColor();
                        // read model.style.bodyTextStyle
                        modelStyleGetBodyTextStyle = modelStyle.getBodyTextStyle();
                        // read model.style.headerTextStyle
                        modelStyleGetHeaderTextStyle = modelStyle.getHeaderTextStyle();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (model != null) {
                        // read model.isRefreshing()
                        modelIsRefreshing = model.isRefreshing();
                    }
                    // Registering slot 1 moves the observer onto the current LiveData, so a later
                    // value change raises onFieldChange case 1.
                    updateLiveDataRegistration(1, modelIsRefreshing);


                    // read model.isRefreshing().getValue()
                    modelIsRefreshingGetValue = ViewDataBinding.safeUnbox(modelIsRefreshing != null ? modelIsRefreshing.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (model != null) {
                        // read model.sectionHeaderText
                        modelSectionHeaderText = model.getSectionHeaderText();
                    }
                    updateLiveDataRegistration(2, modelSectionHeaderText);


                    if (modelSectionHeaderText != null) {
                        // read model.sectionHeaderText.getValue()
                        modelSectionHeaderTextGetValue = modelSectionHeaderText.getValue();
                    }
            }
            // Bit 0x80 records that alwaysShowSearchBar is true and 0x40 that it is false. Only
            // the false case needs the cell list and the search text.
            if ((dirtyFlags & 0x39L) != 0) {



                    if (model != null) {
                        // read model.alwaysShowSearchBar
                        modelAlwaysShowSearchBar = model.getAlwaysShowSearchBar();
                    }
                if ((dirtyFlags & 0x39L) != 0) {
                    if (modelAlwaysShowSearchBar) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.cells
                        modelCells = model.getCells();
                    }
                    // Slot 3 is registered here and again in the 0x40 branch, so the cells stay
                    // observed whichever block ran.
                    updateLiveDataRegistration(3, modelCells);


                    if (modelCells != null) {
                        // read model.cells.getValue()
                        modelCellsGetValue = modelCells.getValue();
                    }


                    // read model.cells.getValue() == null
                    modelCellsGetValueNull = (modelCellsGetValue) == (null);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (modelCellsGetValueNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read model.cells.getValue() == null ? View.VISIBLE : View.GONE
                    modelCellsGetValueNullViewVISIBLEViewGONE = ((modelCellsGetValueNull) ? (View.VISIBLE) : (View.GONE));
            }
        }
            // This block runs when alwaysShowSearchBar is false. Its re-read supplies the list
            // when a pass started only by 0x1 skipped the 0x38 block. Bit 0x200 marks a non-null
            // list and 0x100 a null one.
            if ((dirtyFlags & 0x40L) != 0) {
                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
                updateLiveDataRegistration(3, modelCells);
                    if (modelCells != null) {
                        // read model.cells.getValue()
                        modelCellsGetValue = modelCells.getValue();
                    }

                    // read model.cells.getValue() != null
                    modelCellsGetValueNotNull = (modelCellsGetValue) != (null);
                if ((dirtyFlags & 0x40L) != 0) {
                    if (modelCellsGetValueNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // The size is read only for a non-null list. Bit 0x800 means it has items and 0x400
            // that it is empty.
            if ((dirtyFlags & 0x200L) != 0) {



                    // read model.cells.getValue().size() > 0
                    modelCellsGetValueSizeInt0 = ((modelCellsGetValue != null) ? (modelCellsGetValue.size()) : (0)) > (0);
                if ((dirtyFlags & 0x200L) != 0) {
                    if (modelCellsGetValueSizeInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        // The search text is read and observed only when the list is non-null and empty, because
        // only then does it decide visibility.
        if ((dirtyFlags & 0x400L) != 0) {

                if (model != null) {
                    // read model.searchText
                    modelSearchText = model.getSearchText();
                }
                updateLiveDataRegistration(0, modelSearchText);

                if (modelSearchText != null) {
                    // read model.searchText.getValue()
                    modelSearchTextGetValue = modelSearchText.getValue();
                }

                // read model.searchText.getValue() != null
                modelSearchBarShownByContent = (modelSearchTextGetValue) != (null);
        }
        // a non-empty list always shows the search bar, otherwise only an active search does
        if ((dirtyFlags & 0x200L) != 0) {
            if (modelCellsGetValueSizeInt0) {
                    modelSearchBarShownByContent = true;
            }
        }
        else {
            modelSearchBarShownByContent = false;
        }
        if ((dirtyFlags & 0x40L) == 0 || !modelCellsGetValueNotNull) {
            modelSearchBarShownByContent = false;
        }
        // Worked cases with alwaysShowSearchBar false: a list of 3 cells shows the bar, an empty
        // list with null search text hides it, and a null list hides it whatever the search text
        // is. With alwaysShowSearchBar true the bar shows in every case.
        if ((dirtyFlags & 0x39L) != 0) {

                // read model.alwaysShowSearchBar ? true : (model.cells.getValue() != null ? (model.cells.getValue().size() > 0 ? true : model.searchText.getValue() != null) : false)
                modelShowSearchBar = ((modelAlwaysShowSearchBar) ? (true) : (modelSearchBarShownByContent));
        }

        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // The theme colour feeds the fast scroller, the thumb, the search tint and the refresh
            // colour scheme. The same model goes into both includes, which are rebound at the end
            // of this pass.
            this.fastscroller.setTextColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelStyleGetThemeColor));
            this.fastscrollerThumb.setThumbColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelStyleGetThemeColor));
            this.mboundView11.setModel(model);
            this.mboundView21.setModel(model);
            this.profilesGrid.setStyle(modelStyle);
            this.searchBar.setOnQueryTextFocusChangeListener(modelOnFocusChangeListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnQueryTextListener(this.searchBar, modelOnQueryTextListener);
            this.searchBar.setQueryHint(modelStyleGetDefaultQueryHint);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextStyling(this.searchBar, modelStyleGetBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTintColor(this.searchBar, modelStyleGetThemeColor);
            // The background is a colour drawable built from textBackgroundColor, and with no
            // style that colour is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchBar, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleGetTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.sectionHeader, modelStyleGetHeaderTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindColorScheme(this.swipeContainer, modelStyleGetThemeColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView9.setVisibility(modelCellsGetValueNullViewVISIBLEViewGONE);
            // The grid gets the same list snapshot that decided the loading bar's visibility, null
            // included.
            this.profilesGrid.setCells(modelCellsGetValue);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.searchBar, modelShowSearchBar);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionHeader, modelSectionHeaderTextGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a full invalidation (0x20) attaches this listener, and setModel does not. The
            // callback reads mModel at the moment it fires, so a model swap needs no new listener.
            this.swipeContainer.setOnRefreshListener(mCallback19);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.swipeContainer.setRefreshing(modelIsRefreshingGetValue);
        }
        // The includes run after this layout's views are set, so they already hold the model
        // passed in the style block above.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel model = mModel;



        // With no model set, the gesture is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
