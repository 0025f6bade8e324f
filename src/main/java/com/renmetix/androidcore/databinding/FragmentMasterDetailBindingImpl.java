/*
 * Binds the master-detail layout to a MasterDetailViewModel; the root ConstraintLayout holds the
 * magazine layout as a nested binding. setModel stores the model, marks a dirty bit and requests a
 * rebind. executeBindings then passes the model to the nested magazine binding and runs that
 * binding's own pending work. Dirty state is one long bit set guarded by synchronized(this): 0x1
 * for a change reported by the nested binding, 0x2 for the model, 0x4 for a full invalidation. The
 * detail container and separator are passed as null, so this layout binds only the master view.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMasterDetailBindingImpl extends FragmentMasterDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 for the root view and 1 for the included magazine layout; setIncludes
        // records that view 0 contains that include at binding slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_magazine"},
            new int[] {1},
            new int[] {com.renmetix.androidcore.R.layout.fragment_magazine});
        sViewsWithIds = null;
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMasterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 2 entries, matching the slot
        // count in sIncludes, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMasterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves slot 0 for watching the nested magazine binding, which
        // onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , null
            , (com.renmetix.androidcore.databinding.FragmentMagazineBinding) bindings[1]
            , null
            );
        // Attaches the included binding as a child of this one, so its changes report back through
        // onFieldChange.
        setContainedBinding(this.masterView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the model, even if still null, reaches the nested binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x4, the full-invalidate bit that executeBindings tests through
        // mask 0x6.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding keeps its own flags, so it must be invalidated separately.
        masterView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if either this binding's flags or the nested binding's state is
        // pending.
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
        // Only variable id 2, the model, is accepted; any other id returns false so the caller
        // knows the variable is not part of this layout, and a wrong type for id 2 fails at the
        // cast.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.masterdetail.MasterDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.masterdetail.MasterDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner so any LiveData it observes follows this
        // fragment's lifecycle.
        masterView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the nested magazine binding; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMasterView((com.renmetix.androidcore.databinding.FragmentMagazineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMasterView(com.renmetix.androidcore.databinding.FragmentMagazineBinding MasterView, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to request a rebind; other field ids are
        // ignored.
        if (fieldId == 0) {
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
        // Snapshot and clear under the lock so a change arriving while bindings run sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.masterdetail.MasterDetailViewModel model = mModel;

        // Mask 0x6 joins the model bit and the full-invalidate bit. Example: after setModel the
        // flags are 0x2, and 0x2 & 0x6 = 2, so the model is pushed; a nested change alone gives
        // 0x1 & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.masterView.setModel(model);
        }
        // Runs on every pass, whatever the flags, so the nested binding updates in step with this
        // one.
        executeBindingsOn(masterView);
    }
}
