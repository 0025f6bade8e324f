/*
 * Binds a participants screen's views (app bar, navigation toolbar, bottom separator, paged
 * profile grid, search bar, loading spinner and an included empty view) to a
 * NewGroupConversationViewModel. setModel, invalidateAll or a change in an observed LiveData sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes those bits and recomputes
 * only the groups of view properties whose masks they hit. The five observed LiveData slots (two
 * nested nav-bar flags, search text, nav-bar config, cells) are re-registered whenever their group
 * runs, so a new outer value also changes which inner LiveData are watched. The included empty
 * view gets the same model and lifecycle owner and is invalidated and rebound along with this
 * binding.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.BR;

public class FragmentNewGroupConversationParticipantsBindingImpl extends FragmentNewGroupConversationParticipantsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the count passed to mapBindings in the public constructor; slot 7,
        // under the root at index 0, is filled by the included empty-view layout's binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"peoplefinder_empty_view"},
            new int[] {7},
            new int[] { com.renmetix.androidcore.R.layout.peoplefinder_empty_view});
        // Views are reached only through the slots that mapBindings fills, not by id lookup.
        sViewsWithIds = null;
    }
    /**
     * The root layout, included empty-view binding and progress bar are kept here rather than in
     * the base class, taken from slots 0, 7 and 6.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.renmetix.androidcore.databinding.PeoplefinderEmptyViewBinding emptyView;
    @NonNull
    private final android.widget.ProgressBar loadingIndicator;

    public FragmentNewGroupConversationParticipantsBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Maps the inflated view tree into an 8-element array indexed by slot, then hands it to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNewGroupConversationParticipantsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching local field ids 0 to 4 in
        // onFieldChange; slots 1 to 5 of the array become the base-class views.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.renmetix.androidcore.grid.PagedGridView) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            );
        // Each mapped view's tag is cleared once mapping has used it.
        this.appBarLayout.setTag(null);
        this.bottomSeparator.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (com.renmetix.androidcore.databinding.PeoplefinderEmptyViewBinding) bindings[7];
        // Registering the included binding makes it part of this binding's rebind cycle.
        setContainedBinding(this.emptyView);
        this.loadingIndicator = (android.widget.ProgressBar) bindings[6];
        this.loadingIndicator.setTag(null);
        this.navBar.setTag(null);
        this.profilesGrid.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with the full-refresh bit 0x40, which each
                // top-level mask in executeBindings (0x60, 0x6d, 0x68, 0x72, 0x70) includes, so
                // the next pass recomputes all groups.
                mDirtyFlags = 0x40L;
        }
        // The included view tracks its own dirty state, so it has to be invalidated separately.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts both this binding's flags and the included empty view's.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts; any other id leaves state unchanged
        // and returns false so callers can tell it was not applied.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 marks a new model and is part of every top-level mask, so swapping the
            // model recomputes all bound properties.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included view gets the same owner so its own LiveData observers follow the same
        // lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot id registered by updateLiveDataRegistration in executeBindings to its
        // dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10; unknown ids are ignored
        // and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNavBarConfigForwardNavigationIsFinal((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNavBarConfigShowForwardNavigation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelNavBarConfig((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig>) object, fieldId);
            case 4 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with BR._all, so only that field id sets the bit and returns
     * true; the four handlers below follow the same pattern with their own bits.
     */
    private boolean onChangeModelNavBarConfigForwardNavigationIsFinal(androidx.lifecycle.LiveData<java.lang.Boolean> ModelNavBarConfigForwardNavigationIsFinal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNavBarConfigShowForwardNavigation(androidx.lifecycle.LiveData<java.lang.Boolean> ModelNavBarConfigShowForwardNavigation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNavBarConfig(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig> ModelNavBarConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock means changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these defaults stay and are applied to the views, e.g. a null query
        // hint, colors of 0 and a hidden separator.
        java.lang.Boolean modelNavBarConfigForwardNavigationIsFinalGetValue = null;
        java.lang.Boolean modelNavBarConfigShowForwardNavigationGetValue = null;
        int modelTextBackgroundColor = 0;
        int modelThemeColor = 0;
        boolean modelNavBarConfigShowShowSeparator = false;
        int modelNavBarConfigShowShowSeparatorColor = 0;
        java.lang.String modelDefaultQueryHint = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleSearchTextColor = null;
        boolean modelAlwaysShowSearchBar = false;
        com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationViewModel model = mModel;
        com.renmetix.androidcore.grid.messenger.conversations.NewGroupParticipantsGridStyle modelStyle = null;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> modelCellsGetValue = null;
        android.view.View.OnFocusChangeListener modelOnFocusChangeListener = null;
        androidx.appcompat.widget.SearchView.OnQueryTextListener modelOnQueryTextListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelNavBarConfigForwardNavigationIsFinal = null;
        boolean modelNavBarConfigForwardNavigationIsFinalGetValueUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelNavBarConfigShowForwardNavigation = null;
        boolean modelNavBarConfigShowForwardNavigationGetValueUnbox = false;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig> modelNavBarConfig = null;
        int cellsIsEmptyViewVisibleProgressBarGone = 0;
        com.renmetix.androidcore.engine.navbar.WizardNavBarConfig modelNavBarConfigGetValue = null;
        com.renmetix.androidcore.engine.navbar.NavigationBarStyle modelNavBarConfigGetValueStyle = null;
        boolean modelCellsGetValueIsNull = false;
        boolean modelCellsGetValueNotNull = false;
        int modelCellsGetValueSize = 0;
        boolean modelCellsSize0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSearchText = null;
        java.lang.String modelSearchTextGetValue = null;
        boolean modelSearchTextGetValueNotNull = false;
        boolean modelCellsSize0ModelSearchTextGetValueNotNull = false;
        boolean searchBarShown = false;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;

        // Plain model properties (style, focus and query listeners) are recomputed only on a new
        // model or a full refresh.
        if ((dirtyFlags & 0x60L) != 0) {


                if (model != null) {
                    // read model.style
                    modelStyle = model.getStyle();
                    // read model.onFocusChangeListener
                    modelOnFocusChangeListener = model.getOnFocusChangeListener();
                    // read model.onQueryTextListener
                    modelOnQueryTextListener = model.getOnQueryTextListener();
                }


                if (modelStyle != null) {
                    // read style.textBackgroundColor
                    modelTextBackgroundColor = modelStyle.getTextBackgroundColor();
                    // read style.defaultQueryHint
                    modelDefaultQueryHint = modelStyle.getDefaultQueryHint();
                    // read style.themeColor
                    modelThemeColor = modelStyle.getThemeColor();
                    // read style.bodyTextStyle
                    styleSearchTextColor = modelStyle.getBodyTextStyle();
                }
        }
        // The nav-bar group runs when the model, the config LiveData or either nested flag
        // LiveData changes; cells and search-text bits do not trigger it.
        if ((dirtyFlags & 0x6dL) != 0) {

                if (model != null) {
                    // read model.navBarConfig
                    modelNavBarConfig = model.getNavBarConfig();
                }
                // Registering before reading keeps slot 3 on whichever config LiveData the current
                // model exposes; passing null drops the old observation.
                updateLiveDataRegistration(3, modelNavBarConfig);


                if (modelNavBarConfig != null) {
                    // read model.navBarConfig.value
                    modelNavBarConfigGetValue = modelNavBarConfig.getValue();
                }


                if (modelNavBarConfigGetValue != null) {
                    // read model.navBarConfig.value.forwardNavigationIsFinal
                    modelNavBarConfigForwardNavigationIsFinal = modelNavBarConfigGetValue.getForwardNavigationIsFinal();
                    // read model.navBarConfig.value.showForwardNavigation
                    modelNavBarConfigShowForwardNavigation = modelNavBarConfigGetValue.getShowForwardNavigation();
                }
                // The nested flag LiveData come from the current config value, so a new config
                // moves slots 0 and 2 onto its own flags.
                updateLiveDataRegistration(0, modelNavBarConfigForwardNavigationIsFinal);
                updateLiveDataRegistration(2, modelNavBarConfigShowForwardNavigation);


                if (modelNavBarConfigForwardNavigationIsFinal != null) {
                    // read model.navBarConfig.value.forwardNavigationIsFinal.value
                    modelNavBarConfigForwardNavigationIsFinalGetValue = modelNavBarConfigForwardNavigationIsFinal.getValue();
                }
                if (modelNavBarConfigShowForwardNavigation != null) {
                    // read model.navBarConfig.value.showForwardNavigation.value
                    modelNavBarConfigShowForwardNavigationGetValue = modelNavBarConfigShowForwardNavigation.getValue();
                }


                // safeUnbox turns a missing flag into false, so a null config or unset flag passes
                // false to bindNavBarConfig.
                modelNavBarConfigForwardNavigationIsFinalGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelNavBarConfigForwardNavigationIsFinalGetValue);
                modelNavBarConfigShowForwardNavigationGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelNavBarConfigShowForwardNavigationGetValue);


                // Separator style is read only when the config itself, the model or a full refresh
                // changed, not when just the two nested flags changed.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (modelNavBarConfigGetValue != null) {
                            // read model.navBarConfig.value.style
                            modelNavBarConfigGetValueStyle = modelNavBarConfigGetValue.getStyle();
                        }


                        if (modelNavBarConfigGetValueStyle != null) {
                            // read model.navBarConfig.value.style.separatorColor
                            modelNavBarConfigShowShowSeparatorColor = modelNavBarConfigGetValueStyle.getSeparatorColor();
                            // read model.navBarConfig.value.style.showSeparator
                            modelNavBarConfigShowShowSeparator = modelNavBarConfigGetValueStyle.getShowSeparator();
                        }
                }
        }
        // The search-bar visibility group depends on the model, cells and search text.
        if ((dirtyFlags & 0x72L) != 0) {

                if (model != null) {
                    // read model.alwaysShowSearchBar
                    modelAlwaysShowSearchBar = model.getAlwaysShowSearchBar();
                }
            // Records the alwaysShowSearchBar branch: 0x100 for true, 0x80 for false; only the
            // false branch goes on to read cells, size and search text.
            if((dirtyFlags & 0x72L) != 0) {
                if(modelAlwaysShowSearchBar) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The cells group feeds the grid and the loading indicator.
        if ((dirtyFlags & 0x70L) != 0) {

                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
                updateLiveDataRegistration(4, modelCells);


                if (modelCells != null) {
                    // read model.cells.value
                    modelCellsGetValue = modelCells.getValue();
                }


                // read model.cells.value == null
                modelCellsGetValueIsNull = (modelCellsGetValue) == (null);
            if((dirtyFlags & 0x70L) != 0) {
                if(modelCellsGetValueIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read model.cells.value == null ? View.VISIBLE : View.GONE
                cellsIsEmptyViewVisibleProgressBarGone = modelCellsGetValueIsNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs only when alwaysShowSearchBar was false; cells are read again because the 0x70
        // group may not have run, e.g. when only search text (0x2) changed.
        if ((dirtyFlags & 0x80L) != 0) {

                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
                updateLiveDataRegistration(4, modelCells);


                if (modelCells != null) {
                    // read model.cells.value
                    modelCellsGetValue = modelCells.getValue();
                }


                // read model.cells.value != null
                modelCellsGetValueNotNull = (modelCellsGetValue) != (null);
            // Non-null cells set 0x400 to go on to the size check; null cells set 0x200 and leave
            // the search bar hidden.
            if((dirtyFlags & 0x80L) != 0) {
                if(modelCellsGetValueNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // A list with items sets 0x1000 and shows the bar without consulting search text; an empty
        // list sets 0x800 so the search text decides.
        if ((dirtyFlags & 0x400L) != 0) {

                if (modelCellsGetValue != null) {
                    // read model.cells.value.size()
                    modelCellsGetValueSize = modelCellsGetValue.size();
                }
                // read model.cells.value.size() > 0
                modelCellsSize0 = (modelCellsGetValueSize) > (0);
            if((dirtyFlags & 0x400L) != 0) {
                if(modelCellsSize0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (model != null) {
                    // read model.searchText
                    modelSearchText = model.getSearchText();
                }
                // Slot 1 is registered only on this path, when the bar is not always shown and
                // cells are a non-null empty list.
                updateLiveDataRegistration(1, modelSearchText);


                if (modelSearchText != null) {
                    // read model.searchText.value
                    modelSearchTextGetValue = modelSearchText.getValue();
                }


                // read model.searchText.value != null
                modelSearchTextGetValueNotNull = (modelSearchTextGetValue) != (null);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // read model.cells.value.size() > 0 ? true : model.searchText.value != null
            modelCellsSize0ModelSearchTextGetValueNotNull = ((modelCellsSize0) ? (true) : (modelSearchTextGetValueNotNull));
        }
        // Worked case: alwaysShowSearchBar false, cells a non-null empty list and search text
        // "ann" set 0x80, 0x400 and 0x800, giving true; null search text gives false, and null
        // cells give false whatever the text.
        if ((dirtyFlags & 0x72L) != 0) {
            // read model.alwaysShowSearchBar ? true : model.cells.value != null && (model.cells.value.size() > 0 ? true : model.searchText.value != null)
            searchBarShown = ((modelAlwaysShowSearchBar) ? (true) : ((modelCellsGetValueNotNull) && (modelCellsSize0ModelSearchTextGetValueNotNull)));
        }

        // A null config or style passes a null config, showSeparator false and color 0 to the app
        // bar and separator.
        if ((dirtyFlags & 0x68L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindWizardNavBarConfig(this.appBarLayout, modelNavBarConfigGetValue);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bottomSeparator, modelNavBarConfigShowShowSeparator);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(modelNavBarConfigShowShowSeparatorColor));
        }
        // Applies the model-derived search and grid styling and hands the model to the included
        // empty view.
        if ((dirtyFlags & 0x60L) != 0) {

            this.emptyView.setModel(model);
            this.profilesGrid.setStyle(modelStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextStyling(this.searchBar, styleSearchTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchBar, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTextBackgroundColor));
            this.searchBar.setOnQueryTextFocusChangeListener(modelOnFocusChangeListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnQueryTextListener(this.searchBar, modelOnQueryTextListener);
            this.searchBar.setQueryHint(modelDefaultQueryHint);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTintColor(this.searchBar, java.lang.Integer.valueOf(modelThemeColor));
        }
        // The spinner is visible while cells hold no list and gone once any list is present, even
        // an empty one.
        if ((dirtyFlags & 0x70L) != 0) {

            this.loadingIndicator.setVisibility(cellsIsEmptyViewVisibleProgressBarGone);
            this.profilesGrid.setCells(modelCellsGetValue);
        }
        // The nav bar is rebound when any nav flag changes, while the app bar and separator (mask
        // 0x68) skip changes that touch only the nested flags.
        if ((dirtyFlags & 0x6dL) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.navBar, modelNavBarConfigGetValue, modelNavBarConfigShowForwardNavigationGetValueUnbox, modelNavBarConfigForwardNavigationIsFinalGetValueUnbox);
        }
        if ((dirtyFlags & 0x72L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.searchBar, searchBarShown);
        }
        // The included view runs its own pending bindings after this one's, so it sees the model
        // set above.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
