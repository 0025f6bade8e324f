/*
 * Binding for the people finder layout variant whose tree holds only a root constraint layout and
 * the included master layout, so the detail container and separator are passed as null. The model
 * is forwarded to the master binding, which is executed after this binding's own pass. Dirty bits
 * are 0x1 for the master binding as an observed slot, 0x2 for the model and 0x4 for a full
 * invalidate.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentPeopleFinderBindingImpl extends FragmentPeopleFinderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root constraint layout, 1 the master binding included inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"people_finder_master"},
            new int[] {1},
            new int[] {com.renmetix.androidcore.R.layout.people_finder_master});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentPeopleFinderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPeopleFinderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, which onFieldChange maps to the master binding; the nulls fill the
        // two views this layout lacks.
        super(bindingComponent, root, 1
            , null
            , (com.renmetix.androidcore.databinding.PeopleFinderMasterBinding) bindings[1]
            , null
            );
        setContainedBinding(this.masterView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so the first bind passes the model to the master
                // binding.
                mDirtyFlags = 0x4L;
        }
        masterView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (masterView.hasPendingBindings()) {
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
            // Bit 0x2 makes the next pass re-set the model on the master binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        masterView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMasterView((com.renmetix.androidcore.databinding.PeopleFinderMasterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is outside the 0x6 mask, so a change reported here leads only to the master binding
     * being executed again.
     */
    private boolean onChangeMasterView(com.renmetix.androidcore.databinding.PeopleFinderMasterBinding MasterView, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel model = mModel;
        // 0x6 is model or full invalidate; a null model is passed on to the master binding
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            this.masterView.setModel(model);
        }
        // Runs the master binding's pending work on every pass, even when none of this binding's
        // own bits were set.
        executeBindingsOn(masterView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): masterView
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
