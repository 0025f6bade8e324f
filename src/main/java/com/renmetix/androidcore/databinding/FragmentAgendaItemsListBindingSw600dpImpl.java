/*
 * Binds the agenda list model into the sw600dp variant, which adds a separator line and a detail
 * navigation host next to the included list. setModel sets bit 0x2 and requests a rebind.
 * executeBindings then passes the model to the included list binding and paints the separator with
 * the style's separator color. The detail container is only looked up by id and receives no model
 * value.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

public class FragmentAgendaItemsListBindingSw600dpImpl extends FragmentAgendaItemsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the separator line, 2 the included list and 3 the detail
        // container.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"agenda_items_list"},
            new int[] {2},
            new int[] {R.layout.agenda_items_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // The detail container is found by its resource id and placed in slot 3.
        sViewsWithIds.put(R.id.detail_nav_host_fragment, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAgendaItemsListBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAgendaItemsListBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All three base-class fields are filled here, unlike the default variant, which passes
        // null for the detail container and the separator.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.renmetix.androidcore.databinding.AgendaItemsListBinding) bindings[2]
            , (View) bindings[1]
            );
        setContainedBinding(this.masterView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separatorLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x4 falls inside mask 0x6, so the first pass sets both the
                // model and the separator color.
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
        // Variable id 2 is the model; any other id returns false.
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
            // 0x2 marks a new model. Together with 0x4 it forms the 0x6 mask that gates every read
            // and write in executeBindings.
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
                return onChangeMasterView((com.renmetix.androidcore.databinding.AgendaItemsListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMasterView(com.renmetix.androidcore.databinding.AgendaItemsListBinding MasterView, int fieldId) {
        // Changes inside the included binding set only bit 0x1, which no mask here tests, so the
        // model and the separator are not reapplied for them.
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
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.agenda.AgendaItemsListViewModel model = mModel;
        com.renmetix.androidcore.grid.agenda.AgendaStyle modelStyle = null;
        int modelStyleSeparatorColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model or a null style, the separator color stays 0.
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
            // Color 0 becomes a transparent ColorDrawable, so without a style the line is
            // invisible but still takes its space in the layout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorLine, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleSeparatorColor));
        }
        // The included list executes last, after it has received the model.
        executeBindingsOn(masterView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
