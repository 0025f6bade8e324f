/*
 * Wires a LatestReactionsViewModel into the latest reactions screen and into two included
 * bindings, the navbar and the empty view. setModel and the two observed LiveData values only set
 * dirty bits. executeBindings then re-reads the model's cells, refreshing state and style for
 * whichever bits are set, passes the model down to both included bindings and runs their bindings
 * after its own. A swipe on the refresh container comes back through _internalCallbackOnRefresh,
 * which asks the current model to refresh.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a LatestReactionsViewModel to the latest reactions layout: the comment cells in the grid,
 * pull to refresh through the model, the navbar and the empty view.
 */
public class FragmentLatestReactionsBindingImpl extends FragmentLatestReactionsBinding implements com.renmetix.androidcore.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the root frame at slot 0 includes the empty view into slot 5, and the
        // coordinator layout at slot 1 includes the navbar into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"latest_reactions_empty_view"},
            new int[] {5},
            new int[] {com.renmetix.androidcore.R.layout.latest_reactions_empty_view});
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar"},
            new int[] {4},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar});
        sViewsWithIds = null;
    }
    @NonNull
    private final com.renmetix.androidcore.databinding.LatestReactionsEmptyViewBinding mboundView0;
    @NonNull
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView1;
    /**
     * Created once in the constructor with source id 1 and installed on the swipe container by
     * executeBindings; it calls back into _internalCallbackOnRefresh on this binding.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public FragmentLatestReactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLatestReactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, for the model's cells and its refreshing state.
        super(bindingComponent, root, 2
            , (com.renmetix.androidcore.grid.StandardGridView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.channelGrid.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView0 = (com.renmetix.androidcore.databinding.LatestReactionsEmptyViewBinding) bindings[5];
        // Makes this binding the container of the included binding, so executeBindingsOn below
        // runs its pending work in the same pass.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        this.notificationCenterFrame.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        mCallback1 = new com.renmetix.androidcore.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0xf sets all four flags, including 0x8, which is the only bit that installs the
                // refresh listener.
                mDirtyFlags = 0xfL;
        }
        // The included bindings are invalidated separately, since their views are not bound
        // through this binding's flags.
        mboundView1.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        return mboundView1.hasPendingBindings() || mboundView0.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.reactions.LatestReactionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.reactions.LatestReactionsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 reruns the cells, refreshing and style blocks, since all three read from the
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included bindings observe their own LiveData with the same
        // lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // local field 0: model.cells, 1: model.isRefreshing
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.reactions.LatestReactionsViewModel Model = mModel;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.reaction.LatestCommentCellItem>> modelCells = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsRefreshing = null;
        com.renmetix.androidcore.content.comments.CommentsGridStyle modelStyle = null;

        // 0x5 means cells or model: a new list in the cells LiveData rebinds only the grid, while
        // a new model also re-registers slot 0 onto its cells.
        if ((dirtyFlags & 0x5L) != 0) {
            if (Model != null) {
                modelCells = Model.getCells();
            }
            updateLiveDataRegistration(0, modelCells);
            this.channelGrid.setCells(modelCells != null ? modelCells.getValue() : null);
        }
        // 0x6 pairs the refreshing LiveData with the model; for example, a change in isRefreshing
        // alone gives dirty 0x2 and runs only this block, and a null model or value gives
        // setRefreshing(false) through safeUnbox.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Model != null) {
                modelIsRefreshing = Model.isRefreshing();
            }
            updateLiveDataRegistration(1, modelIsRefreshing);
            this.swipeContainer.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(modelIsRefreshing != null ? modelIsRefreshing.getValue() : null));
        }
        // Style and the included models depend only on the model itself; with a null style the
        // grid gets null, while the background and color scheme keep their last values.
        if ((dirtyFlags & 0x4L) != 0) {
            if (Model != null) {
                modelStyle = Model.getStyle();
            }
            this.channelGrid.setStyle(modelStyle);
            if (modelStyle != null) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.channelGrid, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyle.getBackgroundColor()));
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindColorScheme(this.swipeContainer, modelStyle.getThemeColor());
            }
            this.mboundView0.setModel(Model);
            this.mboundView1.setModel(Model);
        }
        // 0x8 is set only by invalidateAll and the initial all-ones value, so the listener is
        // installed on full passes and skipped on partial ones.
        if ((dirtyFlags & 0x8L) != 0) {
            this.swipeContainer.setOnRefreshListener(mCallback1);
        }
        // Runs after the included models are assigned above, so the children bind the new model in
        // this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView0);
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Reads mModel at swipe time, so a swipe after the model is replaced refreshes the new
        // one; with no model nothing is called.
        com.renmetix.androidcore.content.reactions.LatestReactionsViewModel model = mModel;
        if (model != null) {
            model.refresh();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0xf.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.cells
        flag 1 (0x2L): model.isRefreshing
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
