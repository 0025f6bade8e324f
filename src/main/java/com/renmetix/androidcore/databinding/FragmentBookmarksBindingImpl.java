/*
 * Binds the bookmarks screen, where a search bar, a paged article grid, a progress bar and two
 * included layouts are all driven by one BookmarksViewModel. Changes arrive as bits in mDirtyFlags
 * from setModel, invalidateAll and two observed LiveData fields, model.cells and model.searchText.
 * executeBindings reads and clears those bits, then adds branch bits to a local copy to decide
 * which values to compute. The grid and progress bar follow cells, the style setup follows the
 * model, and search bar visibility depends on both LiveData values.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public class FragmentBookmarksBindingImpl extends FragmentBookmarksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the root FrameLayout, 1 the coordinator, 2 the search bar, 3
        // the article grid, 4 the progress bar, 5 the navbar include, 6 the empty-view include,
        // and 7 bookmarksLayout, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"bookmarks_empty_view"},
            new int[] {6},
            new int[] {R.layout.bookmarks_empty_view});
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar"},
            new int[] {5},
            new int[] {R.layout.default_collapsing_navbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookmarksLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final com.renmetix.androidcore.databinding.BookmarksEmptyViewBinding mboundView6;
    @NonNull
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView5;
    /**
     * The bits are 0x1 for a searchText value change, 0x2 for a cells value change, 0x4 for a
     * model set and 0x8 for a full refresh. executeBindings adds 0x10 through 0x200 only to its
     * local copy.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookmarksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBookmarksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local observable fields: index 0 is model.searchText and index 1 is
        // model.cells, each registered through updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.renmetix.androidcore.grid.PagedRowsView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            );
        this.articleGrid.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.renmetix.androidcore.databinding.BookmarksEmptyViewBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView5 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.searchBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced by 0x8, which every mask in executeBindings
                // includes, so the next pass recomputes everything.
                mDirtyFlags = 0x8L;
        }
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 reaches setModel; other ids store nothing and return false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.bookmarks.BookmarksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.content.bookmarks.BookmarksViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These casts rely on executeBindings registering searchText at index 0 and cells
                // at index 1.
                return onChangeModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSearchText, int fieldId) {
        // Only fieldId 0 sets 0x1 and asks for a rebind; other ids return false.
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
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during this pass for a later
            // pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelStyleTextBackgroundColor = 0;
        com.renmetix.androidcore.content.bookmarks.BookmarksViewModel model = mModel;
        androidx.paging.PagedList modelCellsGetValue = null;
        int modelStyleThemeColor = 0;
        java.lang.String modelDefaultQueryHint = null;
        com.renmetix.androidcore.grid.styling.BookmarksGridStyle modelStyle = null;
        boolean modelCellsGetValueNull = false;
        boolean modelCellsGetValueNotNull = false;
        boolean modelCellsNotEmpty = false;
        boolean modelSearchTextGetValueNotNull = false;
        boolean searchBarVisible = false;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleBodyTextStyle = null;
        androidx.appcompat.widget.SearchView.OnQueryTextListener modelOnQueryTextListener = null;
        com.renmetix.androidcore.grid.SwipeActionHandler modelSwipeHandler = null;

        // The mask 0xf matches any change, so cells is read and re-registered on every pass that
        // has a dirty bit.
        if ((dirtyFlags & 0xfL) != 0) {

            // The mask 0xc means a model set or full refresh. Only then are style, listener and
            // swipe handler read again. A null model or style leaves the colors at 0 and the
            // objects null.
            if ((dirtyFlags & 0xcL) != 0) {

                if (model != null) {
                    // read model.style
                    modelStyle = model.getStyle();
                    // read model.onQueryTextListener
                    modelOnQueryTextListener = model.getOnQueryTextListener();
                    // read model.swipeHandler
                    modelSwipeHandler = model.getSwipeHandler();
                }

                if (modelStyle != null) {
                    // read model.style.textBackgroundColor
                    modelStyleTextBackgroundColor = modelStyle.getTextBackgroundColor();
                    // read model.style.defaultQueryHint
                    modelDefaultQueryHint = modelStyle.getDefaultQueryHint();
                    // read model.style.themeColor
                    modelStyleThemeColor = modelStyle.getThemeColor();
                    // read model.style.bodyTextStyle
                    modelStyleBodyTextStyle = modelStyle.getBodyTextStyle();
                }
            }

            androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
            if (model != null) {
                // read model.cells
                modelCells = model.getCells();
            }
            // Registering on each pass keeps the observer on the current model's cells LiveData,
            // even after setModel swaps the model.
            updateLiveDataRegistration(1, modelCells);

            if (modelCells != null) {
                // read model.cells.getValue()
                modelCellsGetValue = modelCells.getValue();
            }
            // The mask 0xe excludes a searchText-only change. modelCellsGetValueNull, and with it
            // the grid and progress bar, is refreshed only when cells, the model or a full refresh
            // is dirty. The bits 0x200 and 0x100 record the outcome.
            if ((dirtyFlags & 0xeL) != 0) {
                // read model.cells.getValue() == null
                modelCellsGetValueNull = (modelCellsGetValue) == (null);
                if (modelCellsGetValueNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read model.cells.getValue() != null
            modelCellsGetValueNotNull = (modelCellsGetValue) != (null);
            // A loaded list sets 0x20 and a null value sets 0x10; only 0x20 leads on to the size
            // check below.
            if (modelCellsGetValueNotNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // For example, a list of size 0 sets 0x40 and sends the pass on to read searchText, while
        // a list of size 3 sets 0x80 and skips that read.
        if ((dirtyFlags & 0x20L) != 0) {
            // read model.cells.getValue().size() > 0
            modelCellsNotEmpty = (modelCellsGetValue != null ? modelCellsGetValue.size() : 0) > 0;
            if (modelCellsNotEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // searchText is registered and read only when the loaded list is empty, since a non-empty
        // list already decides visibility.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> modelSearchText = null;
            java.lang.String modelSearchTextGetValue = null;
            if (model != null) {
                // read model.searchText
                modelSearchText = model.getSearchText();
            }
            updateLiveDataRegistration(0, modelSearchText);
            if (modelSearchText != null) {
                // read model.searchText.getValue()
                modelSearchTextGetValue = modelSearchText.getValue();
            }
            modelSearchTextGetValueNotNull = (modelSearchTextGetValue) != (null);
        }

        // the search bar is shown once cells are loaded and there are results or a search is active
        boolean hasCellsOrSearchText = (dirtyFlags & 0x20L) != 0 ? (modelCellsNotEmpty ? true : modelSearchTextGetValueNotNull) : false;
        // With cells null (0x10), searchBarVisible stays false. For example, an empty list with
        // searchText "abc" sets 0x20 and 0x40, so modelCellsNotEmpty is false and
        // modelSearchTextGetValueNotNull is true, and the bar is shown. With searchText null, the
        // bar is hidden.
        if ((dirtyFlags & 0xfL) != 0 && modelCellsGetValueNotNull) {
            searchBarVisible = hasCellsOrSearchText;
        }

        // The progress bar is shown exactly when the model, its cells LiveData or that LiveData's
        // value is null.
        if ((dirtyFlags & 0xeL) != 0) {

            this.articleGrid.setCells(modelCellsGetValue);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView4, modelCellsGetValueNull);
        }
        // The style setup of the grid and search bar, and the handoff of the model to both
        // included bindings, happen only on a model set or full refresh. A LiveData change alone
        // leaves them untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            this.articleGrid.setStyle(modelStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindSwipeHandler(this.articleGrid, modelSwipeHandler);
            this.mboundView6.setModel(model);
            this.mboundView5.setModel(model);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextStyling(this.searchBar, modelStyleBodyTextStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchBar, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnQueryTextListener(this.searchBar, modelOnQueryTextListener);
            this.searchBar.setQueryHint(modelDefaultQueryHint);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTintColor(this.searchBar, modelStyleThemeColor);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Visibility is reapplied on any change, including a searchText-only change that
            // skipped the grid update above.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.searchBar, searchBarVisible);
        }
        // Both included bindings run their own pending bindings after this one, even when none of
        // this binding's bits were set.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    /* flag mapping
        flag 0 (0x1L): model.searchText
        flag 1 (0x2L): model.cells
        flag 2 (0x4L): model
    flag mapping end*/
}
