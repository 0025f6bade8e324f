/*
 * Binds the agenda list model into the default layout variant, whose only bound content is the
 * included agenda_items_list binding. setModel sets bit 0x2 and requests a rebind. executeBindings
 * then forwards the model to the included binding and runs it in the same pass. The detail
 * container and the separator line do not exist in this variant and stay null.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

public class FragmentAgendaItemsListBindingImpl extends FragmentAgendaItemsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root ConstraintLayout and 1 the included list, which is declared as
        // an include under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"agenda_items_list"},
            new int[] {1},
            new int[] {R.layout.agenda_items_list});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAgendaItemsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAgendaItemsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which is the included master view. The two nulls are
        // the detail container and separator line that this layout lacks.
        super(bindingComponent, root, 1
            , null
            , (com.renmetix.androidcore.databinding.AgendaItemsListBinding) bindings[1]
            , null
            );
        // Routes the included binding's rebind requests through this binding.
        setContainedBinding(this.masterView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and falls inside mask 0x6, so the next pass forwards
                // the model again.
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
        // Variable id 2 is the model; any other id returns false and changes nothing.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.agenda.AgendaItemsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.agenda.AgendaItemsListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Like 0x4, 0x2 lies inside mask 0x6, so the new model (null included) reaches
            // masterView on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included list also observes its LiveData with this owner.
        masterView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMasterView((com.renmetix.androidcore.databinding.AgendaItemsListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMasterView(com.renmetix.androidcore.databinding.AgendaItemsListBinding MasterView, int fieldId) {
        // A change reported by the included binding sets only bit 0x1, which is outside mask 0x6,
        // so the model is not re-sent. The included binding still runs its own pending work
        // through executeBindingsOn.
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
        // Taking and zeroing the bits under the lock means that changes made during this pass
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.agenda.AgendaItemsListViewModel model = mModel;

        if ((dirtyFlags & 0x6L) != 0) {
                this.masterView.setModel(model);
        }
        // The included binding is executed in the same pass, so it reflects the model just set.
        executeBindingsOn(masterView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
