/*
 * Shows or hides the global loading indicator from the model's observable flag. setModel,
 * invalidateAll and onFieldChange each set a dirty bit and ask for a rebind. executeBindings later
 * swaps the flags out under the lock, re-reads showGlobalLoadingState, registers on it as local
 * field 0 and sets the visibility.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_core to a CoreApplicationModel: the loading indicator shows while
 * model.showGlobalLoadingState is set. Dirty bits: 0x1 the observable changed, 0x2 a new model,
 * 0x4 full invalidation.
 */
public class ActivityCoreBindingImpl extends ActivityCoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    // Control flags.
    private long mDirtyFlags = -1L;

    public ActivityCoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 is the root group and 1 is the progress bar, and the private
        // constructor reads them back by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityCoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observable flag, is watched. Its index 0 is the one onFieldChange
        // and updateRegistration use.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.globalLoadingIndicator.setTag(null);
        setRootTag(root);
        // Starts the first bind, so the indicator reflects the model before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already passes the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.renmetix.androidcore.BR.model == variableId) {
            setModel((com.renmetix.androidcore.CoreApplicationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.CoreApplicationModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.renmetix.androidcore.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change on local field 0 marks the binding dirty. Returning true asks
        // the framework to rebind.
        if (localFieldId == 0 && fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.renmetix.androidcore.CoreApplicationModel Model = mModel;
        androidx.databinding.ObservableBoolean ModelShowGlobalLoadingState = null;
        boolean loading = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (Model != null) {
                    // read model.showGlobalLoadingState
                    ModelShowGlobalLoadingState = Model.getShowGlobalLoadingState();
                }
                // With no model this passes null, which drops the earlier observer, so a previous
                // model's flag no longer triggers rebinds.
                updateRegistration(0, ModelShowGlobalLoadingState);

                if (ModelShowGlobalLoadingState != null) {
                    loading = ModelShowGlobalLoadingState.get();
                }
            // read model.showGlobalLoadingState.get() ? View.VISIBLE : View.GONE
            this.globalLoadingIndicator.setVisibility(loading ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
