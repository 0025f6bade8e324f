/*
 * Binds the sw600dp birthdays layout, which adds a detail navigation host and a separator line
 * beside the included master list. It follows the same dirty-flag cycle as
 * FragmentBirthdaysBindingImpl. On a model set or full refresh, it also paints the separator with
 * the color read from model.style. The detail host is only looked up by id and exposed; no binding
 * step touches it.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public class FragmentBirthdaysBindingSw600dpImpl extends FragmentBirthdaysBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root ConstraintLayout, 1 is separatorLine, 2 is the
        // included birthdays_master binding, and 3 is the detail host, found by its
        // detail_nav_host_fragment id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"birthdays_master"},
            new int[] {2},
            new int[] {R.layout.birthdays_master});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_nav_host_fragment, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The bit layout matches the plain layout: 0x1 for a masterView change, 0x2 for a model set
     * and 0x4 for a full refresh. The constructor's invalidateAll turns the initial all-ones value
     * into 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentBirthdaysBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBirthdaysBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the plain layout's binding, this one supplies all three base-class views as
        // non-null.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.renmetix.androidcore.databinding.BirthdaysMasterBinding) bindings[2]
            , (android.view.View) bindings[1]
            );
        setContainedBinding(this.masterView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced by 0x4, which falls inside the 0x6 mask, so the
                // next pass resets the child model and repaints the separator.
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
        // Only variable id 2 reaches setModel; any other id is rejected with false.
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
        // Only fieldId 0 sets 0x1 and requests a rebind; other ids return false.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysViewModel model = mModel;
        // These defaults stand when the branch below is skipped or the model chain is null.
        com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle modelStyle = null;
        int modelStyleSeparatorColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null model or null style leaves the color at 0, so the separator gets a
                // ColorDrawable of color 0, which is fully transparent.
                if (model != null) {
                    // read model.style
                    modelStyle = model.getStyle();
                }

                if (modelStyle != null) {
                    // read model.style.separatorColor
                    modelStyleSeparatorColor = modelStyle.getSeparatorColor();
                }
        }
        // With the same 0x6 mask, a masterView-only change (0x1) neither resets the child's model
        // nor repaints the separator; only the child's own pending bindings run below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.masterView.setModel(model);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorLine, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleSeparatorColor));
        }
        executeBindingsOn(masterView);
    }
    /* flag mapping
        flag 0 (0x1L): masterView
        flag 1 (0x2L): model
    flag mapping end*/
}
