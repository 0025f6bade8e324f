/*
 * Binds an IndexViewModel to the index screen. The screen holds a channel grid inside a
 * swipe-refresh container, a coordinator layout with an included collapsing navbar, an included
 * empty view and a progress indicator. Two LiveData values of the model (isRefreshing and cells)
 * and the model reference itself are tracked as bits in mDirtyFlags, and executeBindings applies
 * only the parts whose bits are set. A pull-to-refresh gesture comes back through mRefreshCallback
 * to _internalCallbackOnRefresh, which calls model.refresh(), while isRefreshing drives the
 * spinner state. Both included bindings get the same model and lifecycle owner, and they run in
 * the same pass.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public class FragmentIndexBindingImpl extends FragmentIndexBinding implements com.renmetix.androidcore.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The table has seven binding slots. The root at index 0 includes the empty view into slot
        // 6, and the coordinator at index 1 includes the navbar into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"index_empty_view"},
            new int[] {6},
            new int[] {R.layout.index_empty_view});
        sIncludes.setIncludes(1,
            new String[] {"default_collapsing_navbar"},
            new int[] {5},
            new int[] {R.layout.default_collapsing_navbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mFrameLayout;
    @Nullable
    private final android.widget.ProgressBar mLoadingIndicator;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mRefreshCallback;

    public FragmentIndexBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot meanings are 0 frame, 1 coordinator, 2 swipe container, 3 grid, 4 progress bar, 5
     * navbar binding and 6 empty-view binding. The 2 passed to super matches the two observed ids
     * in onFieldChange.
     */
    private FragmentIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.renmetix.androidcore.grid.StandardGridView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.channelGrid.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.mFrameLayout.setTag(null);
        this.mEmptyView = (com.renmetix.androidcore.databinding.IndexEmptyViewBinding) bindings[6];
        setContainedBinding(this.mEmptyView);
        this.mNavbar = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[5];
        setContainedBinding(this.mNavbar);
        this.mLoadingIndicator = (android.widget.ProgressBar) bindings[4];
        this.mLoadingIndicator.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mRefreshCallback = new com.renmetix.androidcore.generated.callback.OnRefreshListener(this, 1);
        // The refresh listener, with source id 1, exists before this first full invalidate, so the
        // pass flagged 0x8 can attach it.
        invalidateAll();
    }

    /**
     * Sets flag 3 (0x8), which every mask in executeBindings includes, and also invalidates both
     * included bindings so they redraw in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mNavbar.invalidateAll();
        mEmptyView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding or either included binding still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mNavbar.hasPendingBindings()) {
            return true;
        }
        if (mEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 2, the model, is accepted. Any other id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.index.IndexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before flag 2 (0x4) is set, so the next pass reads the new reference.
     */
    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.index.IndexViewModel Model) {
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
        mNavbar.setLifecycleOwner(lifecycleOwner);
        mEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the isRefreshing LiveData and slot 1 is the cells LiveData, matching the
     * registration calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelCells((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-value change (fieldId 0) sets flag 0 (0x1). Other ids return false.
     */
    private boolean onChangeModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-value change of cells sets flag 1 (0x2). Other ids return false.
     */
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Mask 0xd covers isRefreshing, model and full invalidate; 0xc covers model and full
     * invalidate; 0xe covers cells, model and full invalidate; 0x8 covers full invalidate only.
     * Example: when cells emits, dirtyFlags is 0x2. Only the grid's cells and the progress bar's
     * visibility are updated, and the refresh listener is not attached again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelCellsInt8 = false;
        boolean modelIsRefreshingGetValue = false;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelStyleThemeColor = 0;
        com.renmetix.androidcore.content.index.IndexViewModel model = mModel;
        com.renmetix.androidcore.grid.styling.ChannelsGridStyle modelStyle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsRefreshing = null;
        java.util.List<com.renmetix.androidcore.grid.CellItem> modelCellsGetValue = null;
        int modelCellsInt8ViewUint2 = 0;

        if ((dirtyFlags & 0xfL) != 0) {



            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.isRefreshing
                        modelIsRefreshing = model.isRefreshing();
                    }
                updateLiveDataRegistration(0, modelIsRefreshing);


                // safeUnbox turns a null Boolean into false, so a LiveData with no value stops the
                // refreshing spinner.
                if (modelIsRefreshing != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isRefreshing.getValue())
                    modelIsRefreshingGetValue = ViewDataBinding.safeUnbox(modelIsRefreshing.getValue());
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.style
                        modelStyle = model.getStyle();
                    }


                    // The theme color stays 0 when the model or its style is null.
                    if (modelStyle != null) {
                        // read model.style.themeColor
                        androidxDatabindingViewDataBindingSafeUnboxModelStyleThemeColor = modelStyle.getThemeColor();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.cells
                        modelCells = model.getCells();
                    }
                // Moves observation slot 1 to the current cells LiveData.
                updateLiveDataRegistration(1, modelCells);


                if (modelCells != null) {
                    // read model.cells.getValue()
                    modelCellsGetValue = modelCells.getValue();
                }


                // read (model.cells.getValue()) == (null)
                modelCellsInt8 = (modelCellsGetValue) == (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelCellsInt8) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read (model.cells.getValue()) == (null) ? View.VISIBLE : View.GONE
                    modelCellsInt8ViewUint2 = ((modelCellsInt8) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // While the list is still null, the grid receives null.
            this.channelGrid.setCells(modelCellsGetValue);
            this.mLoadingIndicator.setVisibility(modelCellsInt8ViewUint2);
        }
        // Only a model change or full invalidate passes the new model to the included bindings and
        // reapplies the grid style and swipe color scheme.
        if ((dirtyFlags & 0xcL) != 0) {

            this.channelGrid.setStyle(modelStyle);
            this.mEmptyView.setModel(model);
            this.mNavbar.setModel(model);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindColorScheme(this.swipeContainer, androidxDatabindingViewDataBindingSafeUnboxModelStyleThemeColor);
        }
        // The listener is attached only on a full invalidate (0x8), that is after construction or
        // invalidateAll, and not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.swipeContainer.setOnRefreshListener(mRefreshCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The spinner follows the unboxed isRefreshing value, which is false when the model or
            // its value is missing.
            this.swipeContainer.setRefreshing(modelIsRefreshingGetValue);
        }
        // Runs both included bindings after their models were set above.
        executeBindingsOn(mNavbar);
        executeBindingsOn(mEmptyView);
    }
    /**
     * Called by the OnRefreshListener created with source id 1. The model is read once into a
     * local, so the null check and the refresh call use the same reference. With no model set, the
     * gesture triggers nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.renmetix.androidcore.content.index.IndexViewModel model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isRefreshing
        flag 1 (0x2L): model.cells
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): (model.cells.getValue()) == (null) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (model.cells.getValue()) == (null) ? View.VISIBLE : View.GONE
    flag mapping end*/

        @NonNull

    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mNavbar;
        /**
         * Included empty-view binding from slot 6. It receives the model on model-level passes and
         * is invalidated, checked and executed together with this binding.
         */
        @NonNull

    private final com.renmetix.androidcore.databinding.IndexEmptyViewBinding mEmptyView;
}
