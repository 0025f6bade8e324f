/*
 * Concrete binding for the edit-post layout; the constructor maps five slots, including an
 * embedded collapsing navbar binding, and invalidates everything. Updates come from setModel, from
 * the model's ObservableBoolean loading flag and from the LiveData of table sections, and each
 * sets a bit in mDirtyFlags before a rebind is requested. executeBindings snapshots and clears
 * those bits and re-reads only what they require. It then updates the loading overlay's
 * visibility, the table's sections, the navbar's model, and the background of the root layout and
 * the table. Unlike the loading flag and the sections, the table style is read only when the model
 * is replaced or everything is invalidated.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentEditPostBindingImpl extends FragmentEditPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the coordinator layout) holds one include of default_collapsing_navbar, whose
        // binding ends up in slot 4 of five.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar"},
            new int[] {4},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public FragmentEditPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEditPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root constraint layout, exposed as editPostLayout; slot 1 is the
        // coordinator layout and slot 2 the table view.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renmetix.androidcore.engine.table.TableView) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        this.editPostLayout.setTag(null);
        this.mboundView1 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[4];
        // As a contained binding, the navbar routes its rebind requests through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tableView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask executeBindings tests (0xf, 0xd, 0xe, 0xc), so it alone
                // recomputes all outputs.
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
        // Only variable id 2, the id setModel announces, is accepted; any other id returns false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.reporter.EditPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.content.reporter.EditPostViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in 0xd, 0xe and 0xc, so a new model refreshes visibility, sections,
            // background and the navbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Listen for the lifecycle events.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 observes an ObservableBoolean, registered with updateRegistration rather
                // than the LiveData registration used for slot 1.
                return onChangeModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsLoading(androidx.databinding.ObservableBoolean ModelIsLoading, int fieldId) {
        // fieldId 0 stands for the whole value changing; any other property id leaves the flags
        // untouched and returns false.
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
            // Snapshot and clear under the lock, so a change that lands during this pass sets new
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelIsLoading = null;
        int modelIsLoadingGetViewVISIBLEViewGONE = 0;
        com.renmetix.androidcore.engine.table.TableStyle modelTableStyle = null;
        java.util.List<com.renmetix.androidcore.engine.table.TableSection> modelTableSectionsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> modelTableSections = null;
        boolean modelIsLoadingGet = false;
        com.renmetix.androidcore.content.reporter.EditPostViewModel model = mModel;
        int modelTableStyleTextBackgroundColor = 0;
        android.graphics.drawable.Drawable editPostLayoutAndroidViewViewBackgroundConvertColorToDrawableModelTableStyleTextBackgroundColor = null;
        com.renmetix.androidcore.content.reporter.EditPostTable modelTable = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.isLoading
                        modelIsLoading = model.isLoading();
                    }
                    // Points slot 0 at the current model's flag, or unregisters it when there is
                    // no model.
                    updateRegistration(0, modelIsLoading);


                    // With no model, modelIsLoadingGet stays false, so the overlay becomes GONE.
                    if (modelIsLoading != null) {
                        // read model.isLoading.get()
                        modelIsLoadingGet = modelIsLoading.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelIsLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isLoading.get()) ? View.VISIBLE : View.GONE
                    modelIsLoadingGetViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(modelIsLoadingGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Example: a sections change alone leaves dirtyFlags at 0x2, which passes 0xe but
            // fails 0xd and 0xc, so only the table's sections are pushed and the style is not
            // re-read.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (model != null) {
                        // read model.table
                        modelTable = model.getTable();
                    }


                    if (modelTable != null) {
                        // read model.table.sections
                        modelTableSections = modelTable.getSections();
                    }
                    // Slot 1 follows the current table's sections LiveData; if the model or table
                    // is null, it is unregistered and null sections are passed on.
                    updateLiveDataRegistration(1, modelTableSections);


                    if (modelTableSections != null) {
                        // read model.table.sections.getValue()
                        modelTableSectionsGetValue = modelTableSections.getValue();
                    }

                // Style changes are not observed; they are picked up only when the model is set or
                // all bindings are invalidated.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (modelTable != null) {
                            // read model.table.style
                            modelTableStyle = modelTable.getStyle();
                        }


                        // If the table or its style is null, the colour stays 0, so
                        // convertColorToDrawable yields a fully transparent ColorDrawable.
                        if (modelTableStyle != null) {
                            // read model.table.style.textBackgroundColor
                            modelTableStyleTextBackgroundColor = modelTableStyle.getTextBackgroundColor();
                        }


                        // read androidx.databinding.adapters.Converters.convertColorToDrawable(model.table.style.textBackgroundColor)
                        editPostLayoutAndroidViewViewBackgroundConvertColorToDrawableModelTableStyleTextBackgroundColor = androidx.databinding.adapters.Converters.convertColorToDrawable(modelTableStyleTextBackgroundColor);
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The background and the navbar model are refreshed together, and only when bit
                // 0x4 or 0x8 was set.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editPostLayout, editPostLayoutAndroidViewViewBackgroundConvertColorToDrawableModelTableStyleTextBackgroundColor);
                this.mboundView1.setModel(model);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tableView, editPostLayoutAndroidViewViewBackgroundConvertColorToDrawableModelTableStyleTextBackgroundColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView3 is the FrameLayout shown while loading and GONE otherwise.
            this.mboundView3.setVisibility(modelIsLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.tableView.setSections(modelTableSectionsGetValue);
        }
        // Flushes the navbar's pending bindings in this same pass, after its model was set above.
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
