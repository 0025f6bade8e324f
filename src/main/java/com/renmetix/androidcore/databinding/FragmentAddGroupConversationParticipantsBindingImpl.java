/*
 * Binds an AddGroupConversationParticipantsViewModel to the participant-picker layout: a
 * coordinator root with an included collapsing navbar, a search bar, a paged profile grid, a
 * progress bar and an included empty view. setModel and the two observed LiveData fields (search
 * text and cells) set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads only the model values the bits call for, and pushes them
 * into the views. The two included bindings get the same model and lifecycle owner, and they are
 * invalidated, checked for pending work and executed together with this one.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

public class FragmentAddGroupConversationParticipantsBindingImpl extends FragmentAddGroupConversationParticipantsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots are mapped: 0 is the coordinator root, 1 the constraint layout, 2 the search
        // bar, 3 the grid, 4 the progress bar, and 5 and 6 the two included layouts. The include
        // entries tell mapBindings that root slot 0 holds the navbar include in slot 5 and that
        // slot 1 holds the empty-view include in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"default_collapsing_navbar"},
            new int[] {5},
            new int[] {R.layout.default_collapsing_navbar});
        sIncludes.setIncludes(1, 
            new String[] {"peoplefinder_empty_view"},
            new int[] {6},
            new int[] {R.layout.peoplefinder_empty_view});
        // No view is resolved by resource id here; the bound views come only from the slots above.
        sViewsWithIds = null;
    }
    @NonNull
    private final DefaultCollapsingNavbarBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final PeoplefinderEmptyViewBinding mboundView11;

    public FragmentAddGroupConversationParticipantsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddGroupConversationParticipantsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Slot 0 is the model's search text and slot
        // 1 its cells, which match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.renmetix.androidcore.grid.PagedGridView) bindings[3]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            );
        // The tags only served to locate views for mapBindings, so they are cleared once the slots
        // have been read.
        this.coordinatorLayout.setTag(null);
        this.mboundView0 = (DefaultCollapsingNavbarBinding) bindings[5];
        // setContainedBinding makes the included binding's rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (PeoplefinderEmptyViewBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.profilesGrid.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(root);
        // invalidateAll sets the full-refresh bit, so the first executeBindings pushes every
        // value, including into the included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full refresh. It replaces the flags rather than ORing into them,
                // and every mask tested in executeBindings (0xc, 0xe, 0xf) contains it, so all
                // reads and writes run.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a caller sees this binding as
        // settled only when the children are too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts. Any other id leaves the binding unchanged
        // and returns false, so the caller knows the variable was not applied.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.messenger.conversations.group.edit.AddGroupConversationParticipantsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.messenger.conversations.group.edit.AddGroupConversationParticipantsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 marks the model as replaced. It lies inside masks 0xc, 0xe and 0xf, so
            // style, listeners, cells and search-bar visibility are all re-read on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings observe LiveData only with an owner, so the owner is passed down
        // to them.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateLiveDataRegistration: 0 for
        // the search text, 1 for the cells.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSearchText, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Only then is bit 0x1 set and true
        // returned, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        // A new cells value sets bit 0x2, which is part of mask 0xe, so the progress bar and grid
        // are refreshed.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost. Bits 0x10 and above
        // are local branch markers that are only ever added to the copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.messenger.conversations.group.edit.AddGroupConversationParticipantsViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSearchText = null;
        int modelStyleTextBackgroundColor = 0;
        com.renmetix.androidcore.grid.messenger.conversations.NewGroupParticipantsGridStyle modelStyle = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
        boolean modelAlwaysShowSearchBar = false;
        java.lang.String modelStyleDefaultQueryHint = null;
        int progressViewVISIBLEProgressViewGONE = 0;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> cellsGetValue = null;
        android.view.View.OnFocusChangeListener modelOnFocusChangeListener = null;
        androidx.appcompat.widget.SearchView.OnQueryTextListener modelOnQueryTextListener = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleBodyTextStyle = null;
        int modelStyleThemeColor = 0;
        boolean cellsGetValueNotNull = false;
        boolean cellsGetValueSizePositive = false;
        boolean showForContent = false;
        boolean showSearchBar = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Style and listeners are read only when the model was replaced or everything was
            // invalidated (0x4 or 0x8). A null model or a null style leaves the defaults of 0 and
            // null.
            if ((dirtyFlags & 0xcL) != 0) {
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
                    modelStyleTextBackgroundColor = modelStyle.getTextBackgroundColor();
                    // read model.style.defaultQueryHint
                    modelStyleDefaultQueryHint = modelStyle.getDefaultQueryHint();
                    // read model.style.themeColor
                    modelStyleThemeColor = modelStyle.getThemeColor();
                    // read model.style.bodyTextStyle
                    modelStyleBodyTextStyle = modelStyle.getBodyTextStyle();
                }
            }

            if (model != null) {
                // read model.alwaysShowSearchBar
                modelAlwaysShowSearchBar = model.getAlwaysShowSearchBar();
            }
            // 0x20 marks the always-visible case and 0x10 the content-dependent case. Only the
            // 0x10 path evaluates the cells and the search text below.
            if (modelAlwaysShowSearchBar) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }

            // Registering slot 1 keeps the current cells LiveData observed, so a new page sets bit
            // 0x2.
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
                updateLiveDataRegistration(1, modelCells);

                if (modelCells != null) {
                    // read model.cells.getValue()
                    cellsGetValue = modelCells.getValue();
                }

                boolean cellsGetValueNull = cellsGetValue == null;
                // 0x800 and 0x400 record the null and non-null cases. The visibility is 0
                // (VISIBLE) only for a null page and 8 (GONE) otherwise, so an empty list still
                // hides the bar.
                if (cellsGetValueNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
                // progress is visible while no page has been loaded
                progressViewVISIBLEProgressViewGONE = cellsGetValueNull ? 0 : 8;
            }
        }

        // Cells are read again here because the 0xe block may not have run. For example, when only
        // the search text changed (0x1), the page is still needed to decide visibility.
        if ((dirtyFlags & 0x10L) != 0) {
            if (model != null) {
                // read model.cells
                modelCells = model.getCells();
            }
            updateLiveDataRegistration(1, modelCells);

            if (modelCells != null) {
                // read model.cells.getValue()
                cellsGetValue = modelCells.getValue();
            }

            cellsGetValueNotNull = cellsGetValue != null;
            if (cellsGetValueNotNull) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }

        // 0x80 means the page is non-null. Its size then chooses 0x200 (it has rows) or 0x100 (it
        // is empty).
        if ((dirtyFlags & 0x80L) != 0) {
            // read model.cells.getValue().size() > 0
            cellsGetValueSizePositive = (cellsGetValue != null ? cellsGetValue.size() : 0) > 0;
            if (cellsGetValueSizePositive) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }

        // Only a non-null, empty page looks at the search text, and this is the only place slot 0
        // is registered, so search-text changes are observed while that state holds.
        if ((dirtyFlags & 0x100L) != 0) {
            if (model != null) {
                // read model.searchText
                modelSearchText = model.getSearchText();
            }
            updateLiveDataRegistration(0, modelSearchText);

            // read model.searchText.getValue() != null
            showForContent = (modelSearchText != null ? modelSearchText.getValue() : null) != null;
        }

        // The resulting rule is this. With alwaysShowSearchBar false, the bar shows when the page
        // is non-null and has rows, or when it is non-null and empty while the search text is
        // non-null; a null page hides it. Example: an empty page with query "ab" gives true, so
        // the bar stays up while a search returns nothing.
        if ((dirtyFlags & 0x80L) != 0) {
            if (cellsGetValueSizePositive) {
                showForContent = true;
            }
        } else {
            showForContent = false;
        }
        if ((dirtyFlags & 0x10L) == 0 || !cellsGetValueNotNull) {
            showForContent = false;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // read model.alwaysShowSearchBar ? true : showForContent
            showSearchBar = modelAlwaysShowSearchBar ? true : showForContent;
        }

        // View writes use the same masks as the reads. So a cells-only change (0x2) touches only
        // the progress bar, the grid and the bar visibility, and 0x1 alone only re-applies the
        // search bar visibility.
        if ((dirtyFlags & 0xcL) != 0) {
                this.mboundView0.setModel(model);
                this.mboundView11.setModel(model);
                this.profilesGrid.setStyle(modelStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextStyling(this.searchBar, modelStyleBodyTextStyle);
            // A null style leaves the color at 0, which becomes a transparent ColorDrawable
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchBar, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleTextBackgroundColor));
            this.searchBar.setOnQueryTextFocusChangeListener(modelOnFocusChangeListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnQueryTextListener(this.searchBar, modelOnQueryTextListener);
                this.searchBar.setQueryHint((java.lang.CharSequence) modelStyleDefaultQueryHint);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTintColor(this.searchBar, Integer.valueOf(modelStyleThemeColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {
                this.mboundView4.setVisibility(progressViewVISIBLEProgressViewGONE);
                this.profilesGrid.setCells(cellsGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.searchBar, showSearchBar);
        }
        // The included bindings run after they have received the model, so they render the current
        // value in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
