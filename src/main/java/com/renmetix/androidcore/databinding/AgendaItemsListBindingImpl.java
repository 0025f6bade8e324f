/*
 * Binds an AgendaItemsListViewModel to the agenda list screen. It observes the model's
 * isRefreshing and cells LiveData, pushes cells and style into the PagedGridView, toggles a
 * progress bar and drives the swipe spinner. It also forwards the model to two included layouts.
 * setModel, invalidateAll and the LiveData callbacks record changes as bits in mDirtyFlags under
 * the instance lock. executeBindings later takes and clears those bits and updates only the views
 * that depend on them. A pull-to-refresh gesture comes back through _internalCallbackOnRefresh,
 * which calls refresh on the current model.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.agenda.AgendaItemsListViewModel;
import com.renmetix.androidcore.generated.callback.OnRefreshListener;
import com.renmetix.androidcore.grid.CellItem;
import com.renmetix.androidcore.grid.PagedGridView;
import com.renmetix.androidcore.grid.agenda.AgendaStyle;

public class AgendaItemsListBindingImpl extends AgendaItemsListBinding implements OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. Indices 4 and 5 receive the two included layouts, which are
        // placed under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"default_collapsing_navbar", "agenda_empty_view"},
            new int[] {4, 5},
            new int[] {R.layout.default_collapsing_navbar,
                R.layout.agenda_empty_view});
        sViewsWithIds = null;
    }
    @NonNull
    private final DefaultCollapsingNavbarBinding mboundView0;
    @NonNull
    private final AgendaEmptyViewBinding mboundView01;
    @NonNull
    private final ProgressBar mboundView3;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback27;

    public AgendaItemsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, as the casts in the private constructor show: 0 is
        // the coordinator layout, 1 the swipe container, 2 the grid, 3 the progress bar, and 4 and
        // 5 the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AgendaItemsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two LiveData cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (PagedGridView) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.agendaItemsList.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView0 = (DefaultCollapsingNavbarBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (AgendaEmptyViewBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // Created once, so every pass that sets the refresh listener installs the same instance.
        mCallback27 = new OnRefreshListener(this, 1);
        // Leaves only the 0x8 bit set, so the first executeBindings binds everything, including
        // the refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is inside every mask executeBindings
                // tests (0xd, 0xc and 0xe). The includes are invalidated separately because they
                // keep their own dirty state.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either include still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; setModel notifies the same id. Any other id returns false,
        // telling the caller the value was not applied.
        if (2 == variableId) {
            setModel((AgendaItemsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable AgendaItemsListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies in the 0xd, 0xc and 0xe masks, so a new model causes refreshing state,
            // style and cells to be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so they observe their LiveData under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isRefreshing LiveData and field 1 the cells LiveData, the same ids
        // passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsRefreshing((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelCells((LiveData<PagedList<CellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsRefreshing(LiveData<Boolean> ModelIsRefreshing, int fieldId) {
        // Sets bit 0x1, which only the 0xd mask checks. A new refreshing value therefore updates
        // the spinner without touching cells or style.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCells(LiveData<PagedList<CellItem>> ModelCells, int fieldId) {
        // Sets bit 0x2, which only the 0xe mask contains. A new page list therefore updates the
        // grid and the progress bar but leaves the style alone.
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
        int modelGetStyleThemeColor = 0;
        LiveData<java.lang.Boolean> modelIsRefreshing = null;
        AgendaStyle modelStyle = null;
        PagedList<CellItem> modelCellsGetValue = null;
        boolean modelIsRefreshingGetValue = false;
        boolean modelCellsGetValueJavaLangObjectNull = false;
        int modelCellsGetValueJavaLangObjectNullVISIBLEGONE = 0;
        AgendaItemsListViewModel model = mModel;
        LiveData<PagedList<CellItem>> modelCells = null;

        synchronized(this) {
            // Reads and clears the bits under the lock. Changes that arrive during binding then
            // set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd covers a refreshing change (0x1), a model change (0x4) or a full invalidate
                // (0x8).
                if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.isRefreshing
                            modelIsRefreshing = model.isRefreshing();
                        }
                        // Runs even when modelIsRefreshing is null. That drops observation of the
                        // previous model's LiveData when the model is cleared or replaced.
                        updateLiveDataRegistration(0, modelIsRefreshing);


                        // safeUnbox turns a null Boolean into false, so a LiveData with no value
                        // yet leaves the spinner off.
                        if (modelIsRefreshing != null) {
                            // read model.isRefreshing.getValue()
                            modelIsRefreshingGetValue = ViewDataBinding.safeUnbox(modelIsRefreshing.getValue());
                        }
                }
                // 0xc covers only a model change or a full invalidate, because style is read
                // directly and not observed. A null model or null style leaves the theme color at
                // 0.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (model != null) {
                            // read model.style
                            modelStyle = model.getStyle();
                        }


                        if (modelStyle != null) {
                            // read model.style.themeColor
                            modelGetStyleThemeColor = modelStyle.getThemeColor();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            // read model.cells
                            modelCells = model.getCells();
                        }
                        updateLiveDataRegistration(1, modelCells);


                        if (modelCells != null) {
                            // read model.cells.getValue()
                            modelCellsGetValue = modelCells.getValue();
                        }


                        // The list counts as not loaded when it is null, whether because the model
                        // is null, the LiveData is null, or the LiveData holds no value.
                        modelCellsGetValueJavaLangObjectNull = (modelCellsGetValue) == (null);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(modelCellsGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // progress bar is shown while no cells are loaded
                        modelCellsGetValueJavaLangObjectNullVISIBLEGONE = ((modelCellsGetValueJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                }
        }
        if ((0xeL & dirtyFlags) != 0) {

                // The grid also receives null when nothing is loaded. For example, a model whose
                // cells LiveData is still empty gives setCells(null) and a VISIBLE progress bar.
                this.agendaItemsList.setCells(modelCellsGetValue);
                this.mboundView3.setVisibility(modelCellsGetValueJavaLangObjectNullVISIBLEGONE);
        }
        if ((0xcL & dirtyFlags) != 0) {

                this.agendaItemsList.setStyle(modelStyle);
                // The includes get the same model here, and their own bindings run at the end of
                // this method.
                this.mboundView0.setModel(model);
                this.mboundView01.setModel(model);
            DataBindingPropertiesKt.bindColorScheme(this.swipeContainer, modelGetStyleThemeColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when bit 0x8 is set, on the first pass and after invalidateAll, because
            // the listener does not depend on the model.
            this.swipeContainer.setOnRefreshListener(mCallback27);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.swipeContainer.setRefreshing(modelIsRefreshingGetValue);
        }
        // The includes run their pending bindings last, after the setModel calls above have marked
        // them dirty.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        AgendaItemsListViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // When no model is bound, the refresh gesture is dropped without calling anything.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
