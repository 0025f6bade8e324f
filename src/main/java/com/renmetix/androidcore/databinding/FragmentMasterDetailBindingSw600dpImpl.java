/*
 * Binds the wide-screen master-detail layout to a MasterDetailViewModel. That layout holds the
 * included magazine binding, a separator view and a detail FragmentContainerView. setModel marks
 * bit 0x2 and requests a rebind. executeBindings then gives the model to the magazine binding,
 * colors the separator from the model's style, and finally runs the nested binding. As in the
 * narrow variant, bits 0x1 (nested change), 0x2 (model) and 0x4 (full invalidation) live in one
 * long guarded by synchronized(this).
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMasterDetailBindingSw600dpImpl extends FragmentMasterDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 separator, 2 the included magazine layout, 3 the detail nav host
        // container.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_magazine"},
            new int[] {2},
            new int[] {com.renmetix.androidcore.R.layout.fragment_magazine});
        sViewsWithIds = new SparseIntArray();
        // The container has an id but no bound values, so it is located by id and placed at slot
        // 3.
        sViewsWithIds.put(com.renmetix.androidcore.R.id.detail_nav_host_fragment, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMasterDetailBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must cover the highest slot index read below; a smaller count would leave
        // bindings[3] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMasterDetailBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order (detail container, master binding,
        // separator), not slot order.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.renmetix.androidcore.databinding.FragmentMagazineBinding) bindings[2]
            , (android.view.View) bindings[1]
            );
        setContainedBinding(this.masterView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The separator's background is bound, so it went through mapBindings; its marker tag is
        // cleared once mapped.
        this.separatorLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright, which executeBindings picks up through mask 0x6.
                mDirtyFlags = 0x4L;
        }
        // The nested binding's flags are separate from these, so it is invalidated on its own.
        masterView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or the nested magazine binding still has work to apply.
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
        // Variable id 2 is the model; other ids return false and leave state unchanged.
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
        // Shares the owner with the nested binding so its LiveData observers follow the same
        // lifecycle.
        masterView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the nested magazine binding; other slots report no change.
                return onChangeMasterView((com.renmetix.androidcore.databinding.FragmentMagazineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMasterView(com.renmetix.androidcore.databinding.FragmentMagazineBinding MasterView, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and asks for a rebind.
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
            // Read and reset together under the lock so no bit set concurrently is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.masterdetail.MasterDetailViewModel model = mModel;
        // When the model or its style is null, the color stays 0 and is still applied below.
        com.renmetix.androidcore.grid.styling.MagazineGridStyle modelStyle = null;
        int modelStyleSeparatorColor = 0;

        // Only a model change or full invalidation re-reads the style; a nested change alone (0x1)
        // does not.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    modelStyle = model.getStyle();
                }
                if (modelStyle != null) {
                    modelStyleSeparatorColor = modelStyle.getSeparatorColor();
                }
        }

        // Example: style null, so the color is 0 and convertColorToDrawable(0) gives a fully
        // transparent ColorDrawable, leaving the separator invisible.
        if ((dirtyFlags & 0x6L) != 0) {
            this.masterView.setModel(model);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorLine, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleSeparatorColor));
        }
        // Always runs, so nested-only changes flagged 0x1 are applied even though the block above
        // is skipped.
        executeBindingsOn(masterView);
    }
}
