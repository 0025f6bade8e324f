/*
 * Concrete binding for the group-conversation properties layout; the constructor maps five view
 * slots, including an embedded collapsing navbar binding, and then invalidates everything. Changes
 * arrive through setModel or through the two observed LiveData values (loading flag and table
 * sections), and each one sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears those bits and re-reads only what they require. It then updates the loading
 * overlay's visibility, the settings table's sections and the navbar's model. The included navbar
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed along
 * with this one.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentEditGroupConversationPropertiesBindingImpl extends FragmentEditGroupConversationPropertiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots in total; slot 1 (the coordinator layout) holds one include of
        // default_collapsing_navbar, whose binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar"},
            new int[] {4},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @Nullable
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView1;

    /**
     * mapBindings walks the root and fills a five-element array, indexed as sIncludes and the
     * layout declare, which the private constructor then unpacks.
     */
    public FragmentEditGroupConversationPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEditGroupConversationPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local observable slots: 0 for model.isLoading and 1 for
        // model.table.sections, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.renmetix.androidcore.engine.table.TableView) bindings[2]
            );
        // Binding tags are cleared once each view has been located.
        this.coordinatorLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[4];
        // As a contained binding, the navbar routes its rebind requests through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.settingsTable.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x8, so the first pass computes every
        // output.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces every branch in executeBindings, because each mask tested there
                // (0xf, 0xd, 0xe, 0xc) contains it.
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included navbar also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the same id that setModel announces through notifyPropertyChanged; any
        // other id is rejected with false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xd, 0xe and 0xc, so a new model refreshes visibility,
            // sections and the navbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observation needs a lifecycle owner, so the navbar binding is given the same
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        // Listen for the lifecycle events.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings;
        // unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsLoading, int fieldId) {
        // fieldId 0 means the observed value changed as a whole; only then is the loading bit set
        // and true returned, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ModelTableSections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIsLoadingGetValueViewVISIBLEViewGONE = 0;
        java.util.List<com.renmetix.androidcore.engine.table.TableSection> modelTableSectionsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLoading = null;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> modelTableSections = null;
        java.lang.Boolean modelIsLoadingGetValue = null;
        boolean safeUnboxModelIsLoadingGetValue = false;
        com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesViewModel model = mModel;
        com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesTable modelTable = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a loading change alone leaves dirtyFlags at 0x1, which passes 0xd but fails
            // 0xe and 0xc, so only the overlay visibility is recomputed and applied.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.isLoading
                        modelIsLoading = model.isLoading();
                    }
                    // Points slot 0 at the current model's LiveData, or drops the observation when
                    // it is null, so later loading changes reach case 0 of onFieldChange.
                    updateLiveDataRegistration(0, modelIsLoading);


                    // With no model or no value, modelIsLoadingGetValue stays null and safeUnbox
                    // turns it into false, so the overlay becomes GONE.
                    if (modelIsLoading != null) {
                        // read model.isLoading.getValue()
                        modelIsLoadingGetValue = modelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isLoading.getValue())
                    safeUnboxModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsLoadingGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxModelIsLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    modelIsLoadingGetValueViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(modelIsLoadingGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Sections are re-read when they change, when the model is replaced, or on full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (model != null) {
                        // read model.table
                        modelTable = model.getTable();
                    }


                    if (modelTable != null) {
                        // read model.table.sections
                        modelTableSections = modelTable.getSections();
                    }
                    // Slot 1 follows model.table.sections the same way; if the model or its table
                    // is null, the observation is removed and null sections are passed on.
                    updateLiveDataRegistration(1, modelTableSections);


                    if (modelTableSections != null) {
                        // read model.table.sections.getValue()
                        modelTableSectionsGetValue = modelTableSections.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The navbar receives the same model object, including null.
                this.mboundView1.setModel(model);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView3 is the FrameLayout that is VISIBLE while loading and GONE otherwise.
            this.mboundView3.setVisibility(modelIsLoadingGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.settingsTable.setSections(modelTableSectionsGetValue);
        }
        // Runs the navbar's pending bindings in this same pass, after its model has been set
        // above.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isLoading
        flag 1 (0x2L): model.table.sections
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): android.view.View.GONE
        flag 5 (0x20L): android.view.View.VISIBLE
    flag mapping end*/
}
