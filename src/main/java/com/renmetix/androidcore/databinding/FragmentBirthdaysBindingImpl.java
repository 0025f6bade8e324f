/*
 * Binds the plain birthdays layout, where only the included master list exists and the detail host
 * and separator are passed as null. Changes are recorded as bits in mDirtyFlags under the object's
 * lock, and requestRebind schedules a pass. executeBindings consumes those bits and forwards the
 * model to the included master binding, whose own pending work runs at the end of every pass. The
 * lifecycle owner and invalidation are passed on to that same child.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public class FragmentBirthdaysBindingImpl extends FragmentBirthdaysBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots: slot 0 is the root ConstraintLayout and slot 1 receives the
        // included birthdays_master binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"birthdays_master"},
            new int[] {1},
            new int[] {R.layout.birthdays_master});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The bits are 0x1 for a masterView change, 0x2 for a model set and 0x4 for a full refresh.
     * The field starts at all ones, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentBirthdaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBirthdaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, index 0, which is masterView and is reported back
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) null
            , (com.renmetix.androidcore.databinding.BirthdaysMasterBinding) bindings[1]
            , (android.view.View) null
            );
        setContainedBinding(this.masterView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 or 0x2 bits are replaced by
                // 0x4, which executeBindings treats like a model change.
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
        // Only variable id 2 is accepted and routed to setModel. Any other id stores nothing and
        // returns false, so the caller knows the variable is not used here.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.masterView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMasterView((com.renmetix.androidcore.databinding.BirthdaysMasterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMasterView(com.renmetix.androidcore.databinding.BirthdaysMasterBinding MasterView, int fieldId) {
        // Only fieldId 0 marks masterView dirty and asks for a rebind. Other field ids return
        // false.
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change made during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysViewModel model = mModel;

        // The mask 0x6 covers a model set (0x2) or a full refresh (0x4). A masterView change alone
        // (0x1) skips this step and only runs the child's pending bindings below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.masterView.setModel(model);
        }
        executeBindingsOn(masterView);
    }
    /* flag mapping
        flag 0 (0x1L): masterView
        flag 1 (0x2L): model
    flag mapping end*/
}
