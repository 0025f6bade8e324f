/*
 * Binds the search screen layout to a SearchViewModel. Views are cast from the mapped bindings
 * array, and each rebind copies model, style and LiveData values onto the app bar, toolbar, search
 * bar, filter row, reset button, grid and progress bar. All pending work lives in mDirtyFlags:
 * bits 0x1 through 0x40 stand for the seven observed LiveData slots (local ids 0–6), 0x80 for the
 * model and 0x100 for a full invalidation. setModel, onFieldChange and invalidateAll only set bits
 * and request a rebind; executeBindings then takes and clears the bits and updates only the views
 * whose masks match. The included empty-view binding gets the same model, lifecycle owner and
 * invalidations, and its bindings run at the end of each pass.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.renmetix.androidcore.databinding.SearchEmptyViewBinding searchEmptyView;
    @Nullable
    private final android.widget.Button resetFiltersButton;
    @Nullable
    private final android.widget.ProgressBar progressBar;
    @Nullable
    private com.renmetix.androidcore.databinding.FragmentSearchBindingImpl.OnClickListenerImpl filterButtonClickListener;
    @Nullable
    private OnClickListenerImpl1 resetFiltersClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x100,
     * the full-rebind bit that every mask in executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    static {
        // Thirteen binding slots; slot 12 receives the search_empty_view include, which sits
        // inside the root view held in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                0, new String[]{"search_empty_view"}, new int[]{12}, new int[]{R.layout.search_empty_view});
        // No views are looked up by id alone, so mapBindings fills the slots from the layout's
        // binding tags and the include.
        sViewsWithIds = null;
    }

    public FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills the 13-slot array that the private
        // constructor below casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            @NonNull Object[] bindings) {
        // The 7 is the count of local observable slots and must match the ids 0–6 used by
        // updateLiveDataRegistration and onFieldChange; the array indexes must match the slot
        // order mapBindings used.
        super(bindingComponent, root, 7
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.renmetix.androidcore.grid.PagedGridView) bindings[10]
                , (android.view.View) bindings[4]
                , (android.widget.ImageButton) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.appcompat.widget.SearchView) bindings[3]
        );
        // Clears the binding tags that mapBindings used to locate each view.
        this.appBarLayout.setTag(null);
        this.articleGrid.setTag(null);
        this.bottomSeparator.setTag(null);
        this.filterButton.setTag(null);
        this.filterLayout.setTag(null);
        this.filterText.setTag(null);
        this.fiterInnerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEmptyView = (com.renmetix.androidcore.databinding.SearchEmptyViewBinding) bindings[12];
        // Registers the include as a child binding so its lifecycle and rebinds are driven
        // together with this one.
        setContainedBinding(this.searchEmptyView);
        this.progressBar = (android.widget.ProgressBar) bindings[11];
        this.progressBar.setTag(null);
        this.resetFiltersButton = (android.widget.Button) bindings[9];
        this.resetFiltersButton.setTag(null);
        this.navBar.setTag(null);
        this.searchBar.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view shows model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x100 is in every mask and already forces every view
            // group to be rebound.
            mDirtyFlags = 256L;
        }
        searchEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the empty-view include also counts, because it is rebound as part of
        // this binding's pass.
        if (searchEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.search.SearchViewModel) variable);
        } else {
            // Any other id is reported as not handled, so the caller can tell that nothing was
            // bound.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.search.SearchViewModel Model) {
        // The field is written before the dirty bit so that the rebind triggered below reads the
        // new model.
        this.mModel = Model;
        synchronized (this) {
            // 0x80 is the model bit; it is part of every mask except the derived ones, so a new
            // model refreshes every view group.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of the bindable model property, id 2, the same id setVariable
        // accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes its LiveData under the same lifecycle as this
        // binding.
        searchEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; an
        // unknown slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelFilterButtonBackground((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeModelFilterButtonIconTint((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
            case 3:
                return onChangeModelSearchFilterEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeModelChannelFilterStatusText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeModelNavBarConfigLiveData((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole value, counts; it sets bit 0x1 and returns true to ask
     * for a rebind. The six handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10,
     * 0x20 and 0x40.
     */
    private boolean onChangeModelFilterButtonBackground(androidx.lifecycle.LiveData<java.lang.Integer> ModelFilterButtonBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFilterButtonIconTint(androidx.lifecycle.LiveData<java.lang.Integer> ModelFilterButtonIconTint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSearchFilterEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelSearchFilterEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelChannelFilterStatusText(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelChannelFilterStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelNavBarConfigLiveData(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig> ModelNavBarConfigLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the same lock the setters use, so a change
            // arriving while views are being updated sets fresh bits for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.search.SearchViewModel model = mModel;
        int modelFilterButtonBackgroundGetValue = 0;
        boolean modelNavBarConfigLiveDataIsNavBarVisibleModelInitialQueryIsNull = false;
        java.lang.Integer modelFilterButtonIconTintGetValue = null;
        int titleTextStyleColor = 0;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> modelCellsGetValue = null;
        boolean modelIsLoadingGetValue = false;
        boolean modelCellsGetValueSizeEqualsZero = false;
        boolean modelSearchFilterEnabledGetValue = false;
        java.lang.String modelChannelFilterStatusTextGetValue = null;
        boolean modelCellsGetValueSizeEqualsZeroModelIsLoadingGetValue = false;
        boolean showProgressBar = false;
        int progressBarVisibility = 0;
        int navBarConfigStyleBarColor = 0;
        com.renmetix.androidcore.grid.styling.SearchGridStyle style = null;
        com.renmetix.androidcore.engine.styling.TextStyle titleTextStyle = null;
        boolean showSeparator = false;
        boolean modelShowFilters = false;
        boolean navBarConfigIsNavBarVisible = false;
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelChannelFilterStatusText = null;
        android.view.View.OnClickListener modelFilterButtonClickListener = null;
        android.view.View.OnClickListener modelResetSearchFiltersClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelFilterButtonIconTint = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelFilterButtonBackground = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
        int styleBackgroundColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelSearchFilterEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLoading = null;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig> modelNavBarConfigLiveData = null;
        java.lang.String styleDefaultQueryHint = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        int styleTextBackgroundColor = 0;
        java.lang.String modelInitialQuery = null;
        androidx.appcompat.widget.SearchView.OnQueryTextListener modelOnQueryTextListener = null;
        boolean modelCellsGetValueNull = false;
        java.lang.String styleResetFiltersButtonText = null;
        int styleErrorColor = 0;
        int navBarConfigStyleSeparatorColor = 0;
        com.renmetix.androidcore.engine.navbar.NavigationBarConfig navBarConfig = null;
        com.renmetix.androidcore.engine.navbar.NavigationBarStyle navBarConfigStyle = null;
        com.renmetix.androidcore.engine.styling.Icon styleFilterIcon = null;
        int styleThemeColor = 0;

        // 0x1ff covers every direct bit; the bits 0x200 and above are added to the local copy
        // below and mark which branch of the progress-bar logic applies.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x180 means a new model or a full invalidation; with a null model, the listeners and
            // values below keep their defaults of null and false.
            if ((dirtyFlags & 0x180L) != 0) {

                if (model != null) {
                    // read model.onFilterButtonClick(null)
                    modelFilterButtonClickListener = (((filterButtonClickListener == null) ? (filterButtonClickListener = new com.renmetix.androidcore.databinding.FragmentSearchBindingImpl.OnClickListenerImpl()) : filterButtonClickListener).setValue(model));
                    // read model.resetSearchFilters(null)
                    modelResetSearchFiltersClickListener = (((resetFiltersClickListener == null) ? (resetFiltersClickListener = new OnClickListenerImpl1()) : resetFiltersClickListener).setValue(model));
                    // read model.onQueryTextListener
                    modelOnQueryTextListener = model.getOnQueryTextListener();
                    // read model.showFilters
                    modelShowFilters = model.getShowFilters();
                    // read model.initialQuery
                    modelInitialQuery = model.getInitialQuery();
                }


                // read model.initialQuery == null
                modelNavBarConfigLiveDataIsNavBarVisibleModelInitialQueryIsNull = (modelInitialQuery) == (null);
            }
            // Style is also read when only the button background (0x1) or icon tint (0x2) changed,
            // because those bindings need styleThemeColor and styleFilterIcon.
            if ((dirtyFlags & 0x183L) != 0) {

                    if (model != null) {
                        // read model.style
                        style = model.getStyle();
                    }


                    // styleThemeColor is filled whenever 0x180 is set as well, since 0x181
                    // includes those bits, so the search bar tint below always receives a current
                    // value.
                    if ((dirtyFlags & 0x181L) != 0 && style != null) {
                            // read style.themeColor
                            styleThemeColor = style.getThemeColor();
                    }

                if ((dirtyFlags & 0x180L) != 0) {

                        if (style != null) {
                            // read style.defaultQueryHint
                            styleDefaultQueryHint = style.getDefaultQueryHint();
                            // read style.bodyTextStyle
                            styleBodyTextStyle = style.getBodyTextStyle();
                            // read style.backgroundColor
                            styleBackgroundColor = style.getBackgroundColor();
                            // read style.resetFiltersButtonText
                            styleResetFiltersButtonText = style.getResetFiltersButtonText();
                            // read style.errorColor
                            styleErrorColor = style.getErrorColor();
                            // read style.textBackgroundColor
                            styleTextBackgroundColor = style.getTextBackgroundColor();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        if (style != null) {
                            // read style.filterIcon
                            styleFilterIcon = style.getFilterIcon();
                        }
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (model != null) {
                    // read model.getFilterButtonBackground()
                    modelFilterButtonBackground = model.getFilterButtonBackground();
                }
                // Swaps the LiveData observed in slot 0 for the one just read, so its later
                // changes arrive through onFieldChange case 0.
                updateLiveDataRegistration(0, modelFilterButtonBackground);


                // read model.getFilterButtonBackground().getValue()
                modelFilterButtonBackgroundGetValue = ViewDataBinding.safeUnbox((modelFilterButtonBackground != null) ? modelFilterButtonBackground.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.getFilterButtonIconTint()
                        modelFilterButtonIconTint = model.getFilterButtonIconTint();
                    }
                updateLiveDataRegistration(1, modelFilterButtonIconTint);


                    if (modelFilterButtonIconTint != null) {
                        // read model.getFilterButtonIconTint().getValue()
                        modelFilterButtonIconTintGetValue = modelFilterButtonIconTint.getValue();
                    }
            }
            // 0x1a4 joins the cells bit with the isLoading bit (0x20), because the progress bar
            // depends on both.
            if ((dirtyFlags & 0x1a4L) != 0) {

                    if (model != null) {
                        // read model.getCells()
                        modelCells = model.getCells();
                    }
                updateLiveDataRegistration(2, modelCells);


                    if (modelCells != null) {
                        // read model.getCells().getValue()
                        modelCellsGetValue = modelCells.getValue();
                    }


                    // read (model.getCells().getValue()) == (null)
                    modelCellsGetValueNull = (modelCellsGetValue) == (null);
                // Records which case applies in the local flags: 0x400 for a null list, 0x200 for
                // a present list whose size is checked next.
                if((dirtyFlags & 0x1a4L) != 0) {
                    if(modelCellsGetValueNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (model != null) {
                        // read model.getSearchFilterEnabled()
                        modelSearchFilterEnabled = model.getSearchFilterEnabled();
                    }
                updateLiveDataRegistration(3, modelSearchFilterEnabled);


                    // read model.getSearchFilterEnabled().getValue()
                    modelSearchFilterEnabledGetValue = ViewDataBinding.safeUnbox((modelSearchFilterEnabled != null) ? modelSearchFilterEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read model.getChannelFilterStatusText()
                        modelChannelFilterStatusText = model.getChannelFilterStatusText();
                    }
                updateLiveDataRegistration(4, modelChannelFilterStatusText);


                    if (modelChannelFilterStatusText != null) {
                        // read model.getChannelFilterStatusText().getValue()
                        modelChannelFilterStatusTextGetValue = modelChannelFilterStatusText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (model != null) {
                        // read model.getNavBarConfigLiveData()
                        modelNavBarConfigLiveData = model.getNavBarConfigLiveData();
                    }
                updateLiveDataRegistration(6, modelNavBarConfigLiveData);


                    if (modelNavBarConfigLiveData != null) {
                        // read model.getNavBarConfigLiveData().getValue()
                        navBarConfig = modelNavBarConfigLiveData.getValue();
                    }


                    // read model.getNavBarConfigLiveData().getValue().getStyle()
                    if(navBarConfig != null) {
                        navBarConfigStyle = navBarConfig.getStyle();
                    }


                    // read (model.getNavBarConfigLiveData().getValue()) != (null)
                    navBarConfigIsNavBarVisible = (navBarConfig) != (null);

                    if (navBarConfigStyle != null) {
                        // read model.getNavBarConfigLiveData().getValue().getStyle().getSeparatorColor()
                        navBarConfigStyleSeparatorColor = navBarConfigStyle.getSeparatorColor();
                        // read model.getNavBarConfigLiveData().getValue().getStyle().getTitleTextStyle()
                        titleTextStyle = navBarConfigStyle.getTitleTextStyle();
                        // read model.getNavBarConfigLiveData().getValue().getStyle().getShowSeparator()
                        showSeparator = navBarConfigStyle.getShowSeparator();
                        // read model.getNavBarConfigLiveData().getValue().getStyle().getBarColor()
                        navBarConfigStyleBarColor = navBarConfigStyle.getBarColor();
                    }

                    if (titleTextStyle != null) {
                        // read model.getNavBarConfigLiveData().getValue().getStyle().getTitleTextStyle().getColor()
                        titleTextStyleColor = titleTextStyle.getColor();
                    }
            }
        }

        // Reached only for a non-null list; a size of 0 then marks 0x1000, and any other size
        // marks 0x800.
        if ((dirtyFlags & 0x200L) != 0) {

                // read (model.getCells().getValue().size()) == (0)
                modelCellsGetValueSizeEqualsZero = ((modelCellsGetValue != null) ? modelCellsGetValue.size() : 0) == (0);

            if((dirtyFlags & 0x200L) != 0) {
                if(modelCellsGetValueSizeEqualsZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // isLoading is read and registered only when the list is empty; with items present,
        // modelIsLoadingGetValue stays false and the slot 5 registration is not updated.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (model != null) {
                    // read model.isLoading()
                    modelIsLoading = model.isLoading();
                }
            updateLiveDataRegistration(5, modelIsLoading);


                // read model.isLoading().getValue()
                modelIsLoadingGetValue = ViewDataBinding.safeUnbox((modelIsLoading != null) ? modelIsLoading.getValue() : null);
        }

        // the loading state only counts while the loaded list is empty
        modelCellsGetValueSizeEqualsZeroModelIsLoadingGetValue = ((dirtyFlags & 0x200L) != 0 && modelCellsGetValueSizeEqualsZero) ? modelIsLoadingGetValue : false;

        // Traced: a null list always shows the progress bar; an empty list shows it only while
        // loading; a list with items hides it, since 0x1000 was never set.
        if ((dirtyFlags & 0x1a4L) != 0) {

                // read (model.getCells().getValue()) == (null) ? true : ((model.getCells().getValue().size()) == (0)) && model.isLoading().getValue()
                showProgressBar = modelCellsGetValueNull ? true : modelCellsGetValueSizeEqualsZeroModelIsLoadingGetValue;
            if((dirtyFlags & 0x1a4L) != 0) {
                if(showProgressBar) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // The bar is removed from layout (GONE) rather than hidden, so it takes up no space
            // when not shown.
            progressBarVisibility = showProgressBar ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // With no nav bar config, the app bar is hidden and the separator flag and colors stay at
        // false and 0.
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.appBarLayout, navBarConfigIsNavBarVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(navBarConfigStyleSeparatorColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bottomSeparator, showSeparator);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.navBar, androidx.databinding.adapters.Converters.convertColorToDrawable(navBarConfigStyleBarColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.navBar, navBarConfig);
            this.navBar.setTitleTextColor(titleTextStyleColor);
        }
        // The grid is rebound only on a new model, a full invalidation or a cells change, so an
        // isLoading change alone leaves it untouched.
        if ((dirtyFlags & 0x184L) != 0) {

            this.articleGrid.setCells(modelCellsGetValue);
        }
        // Model-wide bindings; if style is null, the colors here are 0 and the hint and button
        // text are null.
        if ((dirtyFlags & 0x180L) != 0) {

            this.articleGrid.setStyle(style);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.filterButton, modelFilterButtonClickListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.filterLayout, modelShowFilters);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.filterText, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.filterText, styleBodyTextStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fiterInnerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(styleBackgroundColor));
            // The include receives the model here, and its bindings then run in executeBindingsOn
            // at the end of this method.
            this.searchEmptyView.setModel(model);
            this.resetFiltersButton.setBackgroundColor(styleTextBackgroundColor);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.resetFiltersButton, modelResetSearchFiltersClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resetFiltersButton, styleResetFiltersButtonText);
            this.resetFiltersButton.setTextColor(styleErrorColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchBar, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnQueryTextListener(this.searchBar, modelOnQueryTextListener);
            this.searchBar.setQueryHint(styleDefaultQueryHint);
            // The search bar is shown only when the model's initial query is null.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.searchBar, modelNavBarConfigLiveDataIsNavBarVisibleModelInitialQueryIsNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextStyling(this.searchBar, styleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTintColor(this.searchBar, styleThemeColor);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The background color comes from LiveData slot 0, while the theme color comes from
            // the style read under the same mask.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindRoundedBackgroundWithBorder(this.filterButton, modelFilterButtonBackgroundGetValue, 1, styleThemeColor, 8f);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The icon tint may be null when the LiveData holds no value, because it is passed
            // without unboxing.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.filterButton, styleFilterIcon, null, modelFilterButtonIconTintGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.filterText, modelChannelFilterStatusTextGetValue, true, false);
        }
        if ((dirtyFlags & 0x1a4L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
        // A missing value unboxes to false, which hides the reset button.
        if ((dirtyFlags & 0x188L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.resetFiltersButton, modelSearchFilterEnabledGetValue);
        }
        // Runs the include's pending bindings after its model was set above, keeping both layouts
        // on the same pass.
        executeBindingsOn(searchEmptyView);
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model the click is forwarded to; it is replaced on every rebind that has a new
         * model.
         */
        private com.renmetix.androidcore.content.search.SearchViewModel value;
        /**
         * Returning null for a null model means bindOnClick receives no listener at all instead of
         * one that would forward to a null model.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.content.search.SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through an instance that setValue returned, which happens only after a
            // non-null model was stored.
            this.value.onFilterButtonClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.renmetix.androidcore.content.search.SearchViewModel value;
        public OnClickListenerImpl1 setValue(com.renmetix.androidcore.content.search.SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model so it can reset its search filters.
            this.value.resetSearchFilters(arg0);
        }
    }
}
