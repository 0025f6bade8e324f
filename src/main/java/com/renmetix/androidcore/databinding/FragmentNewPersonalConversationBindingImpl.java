/*
 * Binds a new personal conversation screen to a NewPersonalConversationViewModel. Setters and
 * LiveData observers OR bits into mDirtyFlags and request a rebind, and executeBindings later
 * reads and clears those bits to pick which views to refresh. Bits 0x1 (search text), 0x2 (cells),
 * 0x4 (model) and 0x8 (full invalidate) are set from outside. executeBindings adds higher bits on
 * a local copy to record which branch of each condition it took. Two included bindings, a
 * collapsing navbar and an empty view, get the same model, lifecycle owner, invalidation and
 * pending checks as this binding, and the create-group click is forwarded to the model.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNewPersonalConversationBindingImpl extends FragmentNewPersonalConversationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the binding array in the constructor; the navbar is placed inside
        // the view at slot 0 and stored at slot 8, and the empty view inside slot 1 and stored at
        // slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"default_collapsing_navbar"},
            new int[] {8},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar});
        sIncludes.setIncludes(1, 
            new String[] {"peoplefinder_empty_view"},
            new int[] {9},
            new int[] {com.renmetix.androidcore.R.layout.peoplefinder_empty_view});
        // Null means no extra views are mapped by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Progress bar at slot 7, visible only while the cells LiveData holds no list.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    /**
     * Included bindings at slots 8 and 9; each receives this binding's model in executeBindings.
     */
    @NonNull
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView8;
    @NonNull
    private final com.renmetix.androidcore.databinding.PeoplefinderEmptyViewBinding mboundView9;
    // listeners
    private com.renmetix.androidcore.databinding.FragmentNewPersonalConversationBindingImpl.OnClickListenerImpl mModelOnCreateGroupClickandroidxViewViewOnClickListener;

    /**
     * mapBindings fills a 10-slot array from root, and the private constructor casts each slot
     * into a typed field.
     */
    public FragmentNewPersonalConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNewPersonalConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the model's search text and slot
        // 1 its cells, matching onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.renmetix.androidcore.grid.PagedGridView) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            );
        // Each bound view's tag is reset to null once the view has been mapped.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (com.renmetix.androidcore.databinding.PeoplefinderEmptyViewBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.newGroupConversationButton.setTag(null);
        this.newGroupConversationIcon.setTag(null);
        this.newGroupConversationLabel.setTag(null);
        this.profilesGrid.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view is set and observers are registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value; 0x8 falls
                // inside masks 0xf, 0xc and 0xe, so every refresh block in executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or either included binding reports pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the model variable; any other id changes nothing and returns false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 falls inside 0xc, 0xe and 0xf, so style, listeners, cells and search bar
            // visibility are all recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe under the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; a true return makes the base class schedule a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSearchText, int fieldId) {
        // Only fieldId 0 counts as a change; 0x1 reaches only mask 0xf, so only search bar
        // visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        // 0x2 reaches masks 0xe and 0xf: progress bar, grid cells and search bar visibility
        // refresh, but the style does not.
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
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these defaults are what reach the views, such as a null label and a
        // color of 0.
        java.lang.String modelCreateGroupLabel = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelCreateGroupLabelTextStyle = null;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> modelCellsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSearchText = null;
        com.renmetix.androidcore.databinding.FragmentNewPersonalConversationBindingImpl.OnClickListenerImpl modelOnCreateGroupClickandroidxViewViewOnClickListener = null;
        boolean alwaysShowSearchBar = false;
        int createGroupThemeColor = 0;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
        com.renmetix.androidcore.engine.styling.TextStyle bodyTextStyle = null;
        com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationViewModel model = mModel;
        int modelCellsVisibility = 0;
        java.lang.String modelSearchTextGetValue = null;
        int createGroupBackgroundColor = 0;
        int searchBarBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.LocalImageResource modelCreateGroupIcon = null;
        com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle modelStyle = null;
        java.lang.String modelStyleDefaultQueryHint = null;
        android.view.View.OnFocusChangeListener modelOnFocusChangeListener = null;
        androidx.appcompat.widget.SearchView.OnQueryTextListener modelOnQueryTextListener = null;
        boolean modelCellsGetValueNotNull = false;
        boolean modelCellsGetValueSizeGt0 = false;
        boolean modelSearchTextGetValueNotNull = false;
        boolean showSearchBar = false;

        // 0xf is any outside bit; 0xc means the model changed or everything was invalidated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {

                if (model != null) {
                    // read model.style
                    modelStyle = model.getStyle();
                    // read model.onFocusChangeListener
                    modelOnFocusChangeListener = model.getOnFocusChangeListener();
                    // read model.onQueryTextListener
                    modelOnQueryTextListener = model.getOnQueryTextListener();
                    // read model.createGroupIcon
                    modelCreateGroupIcon = model.getCreateGroupIcon();
                    // One listener instance is reused and re-pointed at the current model; with a
                    // null model this branch is skipped and the button is bound with a null
                    // listener.
                    if (mModelOnCreateGroupClickandroidxViewViewOnClickListener == null) {
                        mModelOnCreateGroupClickandroidxViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    modelOnCreateGroupClickandroidxViewViewOnClickListener = mModelOnCreateGroupClickandroidxViewViewOnClickListener.setValue(model);
                    // read model.createGroupLabelTextStyle
                    modelCreateGroupLabelTextStyle = model.getCreateGroupLabelTextStyle();
                    // read model.createGroupLabel
                    modelCreateGroupLabel = model.getCreateGroupLabel();
                }


                // Without a style, the colors stay 0 and the hint and text style stay null.
                if (modelStyle != null) {
                    // read model.style.textBackgroundColor
                    searchBarBackgroundColor = modelStyle.getTextBackgroundColor();
                    // read model.style.defaultQueryHint
                    modelStyleDefaultQueryHint = modelStyle.getDefaultQueryHint();
                    // read model.style.themeColor
                    createGroupThemeColor = modelStyle.getThemeColor();
                    // read model.style.bodyTextStyle
                    bodyTextStyle = modelStyle.getBodyTextStyle();
                    // read model.style.backgroundColor
                    createGroupBackgroundColor = modelStyle.getBackgroundColor();
                }
            }

            // Read on every pass that has an outside bit; 0x20 records true and 0x10 false, and
            // only the false case needs the cell and search text checks below.
            if (model != null) {
                // read model.alwaysShowSearchBar
                alwaysShowSearchBar = model.getAlwaysShowSearchBar();
            }
            if(alwaysShowSearchBar) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            // 0xe covers cells, model and full invalidation, but not a search text change alone.
            if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
                // Points observer slot 1 at the current cells LiveData, so a new model's cells are
                // watched.
                updateLiveDataRegistration(1, modelCells);


                if (modelCells != null) {
                    // read model.cells.getValue()
                    modelCellsGetValue = modelCells.getValue();
                }

                // 0x800 and 0x400 record whether the cell list is missing or present.
                if(modelCellsGetValue == null) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // the progress bar is shown while no cells are loaded yet
                modelCellsVisibility = (modelCellsGetValue == null) ? View.VISIBLE : View.GONE;
            }
        }
        // Runs whenever alwaysShowSearchBar is false, including a search-text-only change that
        // skipped the block above, so the cells are read again for the visibility test.
        if ((dirtyFlags & 0x10L) != 0) {

                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
                updateLiveDataRegistration(1, modelCells);


                if (modelCells != null) {
                    // read model.cells.getValue()
                    modelCellsGetValue = modelCells.getValue();
                }


                // read model.cells.getValue() != null
                modelCellsGetValueNotNull = (modelCellsGetValue) != (null);
                // 0x80 means a list exists and its size must be checked; 0x40 means none, which
                // leaves showSearchBar false.
                if(modelCellsGetValueNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // read model.cells.getValue().size() > 0
                modelCellsGetValueSizeGt0 = ((modelCellsGetValue != null) ? modelCellsGetValue.size() : 0) > 0;
                // 0x200 marks a non-empty list, which alone shows the bar; 0x100 marks an empty
                // one, where the search text decides.
                if(modelCellsGetValueSizeGt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        // The search text is read and observed in slot 0 only when a loaded list is empty.
        if ((dirtyFlags & 0x100L) != 0) {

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
                modelSearchTextGetValueNotNull = (modelSearchTextGetValue) != (null);
        }

        // With alwaysShowSearchBar false: 3 cells gives true; 0 cells and a search text of ""
        // gives true, since only non-null is tested; 0 cells and a null text gives false; no list
        // yet gives false.
        if ((dirtyFlags & 0xfL) != 0) {
                // the search bar is shown when forced, or once cells are loaded and there are results or a search text
                showSearchBar = alwaysShowSearchBar ? true : (modelCellsGetValueNotNull && (modelCellsGetValueSizeGt0 || modelSearchTextGetValueNotNull));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // These model and style values are rebound only when the model changed or everything
            // was invalidated.
            this.mboundView8.setModel(model);
            this.mboundView9.setModel(model);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.newGroupConversationButton, modelOnCreateGroupClickandroidxViewViewOnClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.newGroupConversationButton, androidx.databinding.adapters.Converters.convertColorToDrawable(createGroupBackgroundColor));
            // The theme color tints this icon and, below, the search bar.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.newGroupConversationIcon, modelCreateGroupIcon, createGroupThemeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newGroupConversationLabel, modelCreateGroupLabel);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.newGroupConversationLabel, modelCreateGroupLabelTextStyle);
            this.profilesGrid.setStyle(modelStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchBar, androidx.databinding.adapters.Converters.convertColorToDrawable(searchBarBackgroundColor));
            this.searchBar.setOnQueryTextFocusChangeListener(modelOnFocusChangeListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnQueryTextListener(this.searchBar, modelOnQueryTextListener);
            this.searchBar.setQueryHint(modelStyleDefaultQueryHint);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextStyling(this.searchBar, bodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTintColor(this.searchBar, createGroupThemeColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView7.setVisibility(modelCellsVisibility);
            // The grid receives the current list, null before loading, together with the progress
            // bar visibility.
            this.profilesGrid.setCells(modelCellsGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.searchBar, showSearchBar);
        }
        // Applies any pending work in the two included bindings after this binding's own values.
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationViewModel value;
        public OnClickListenerImpl setValue(@Nullable com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller binds no listener rather than one whose
            // onClick has no model to forward to.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's create-group handler.
            this.value.onCreateGroupClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
