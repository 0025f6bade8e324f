/*
 * Binding for the people finder layout variant that also holds a detail fragment container and a
 * separator view next to the included master layout. Whenever the model is set or everything is
 * invalidated, it passes the model to the master binding and paints the separator with the model
 * style's separator color, then executes the master binding. Dirty bits match the other variant:
 * 0x1 master binding, 0x2 model, 0x4 full invalidate.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentPeopleFinderBindingSw600dpImpl extends FragmentPeopleFinderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the separator, 2 the included master binding, 3 the detail
        // container.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"people_finder_master"},
            new int[] {2},
            new int[] {com.renmetix.androidcore.R.layout.people_finder_master});
        // The detail container has no expressions of its own, so it is located by its id and
        // stored in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renmetix.androidcore.R.id.detail_nav_host_fragment, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentPeopleFinderBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPeopleFinderBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other variant, all three view references are filled, so detailNavHostFragment
        // and separatorLine are non-null here.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.renmetix.androidcore.databinding.PeopleFinderMasterBinding) bindings[2]
            , (android.view.View) bindings[1]
            );
        setContainedBinding(this.masterView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only tagged views have their tags cleared; the detail container, found by id, is left as
        // it is.
        this.mboundView0.setTag(null);
        this.separatorLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so the first bind sets both the master model and
                // the separator color.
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
            // Bit 0x2 makes the next pass re-set the master model and recompute the separator
            // color.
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
     * Bit 0x1 is outside the 0x6 mask, so such a change only leads to the master binding being
     * executed again.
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
        // Example: with a null model or null style the color stays 0, and the separator gets a
        // transparent background.
        int modelStyleSeparatorColor = 0;
        com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle modelStyle = null;
        com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel model = mModel;

        // The color is read under the same mask that applies it, so it is taken once each time the
        // model is set or everything is invalidated.
        if ((dirtyFlags & 0x6L) != 0) {


            if (model != null) {
                // read model.style
                modelStyle = model.getStyle();
            }


                if (modelStyle != null) {
                    // read model.style.separatorColor
                    modelStyleSeparatorColor = modelStyle.getSeparatorColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.masterView.setModel(model);
                // The color is wrapped in a drawable and set as the separator's background.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorLine, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleSeparatorColor));
        }
        // Runs the master binding's pending work on every pass.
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
