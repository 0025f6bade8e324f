/*
 * Binds the inflated fragment_basic_table views to a BasicTableViewModel and to two LiveData
 * values: isLoading and the table's sections. setModel or a LiveData change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the matching views. The bits are 0x1 isLoading, 0x2 sections, 0x4 model and 0x8
 * full invalidation. An included collapsing navbar binding shares the model and lifecycle owner,
 * and is invalidated and executed together with this one.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.BR;

public class FragmentBasicTableBindingImpl extends FragmentBasicTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Entry 1 includes default_collapsing_navbar at index 4 of a five-slot bindings array.
        // sViewsWithIds is null, so every view here is found by its binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar"},
            new int[] {4},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar});
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout at index 0, whose background comes from the model style's background
     * color.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView1;

    public FragmentBasicTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBasicTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots: 0 isLoading and 1 table sections.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (com.renmetix.androidcore.engine.table.TableView) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        this.progressBar.setTag(null);
        this.tableView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8, so assigning it alone rebinds all
                // views.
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the BR id of the model; any other id is left unset and reported as false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.settings.BasicTableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.settings.BasicTableViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The field is written before the bit is set, so the next pass reads the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets the bit and triggers a rebind.
     */
    private boolean onChangeModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ModelTableSections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so changes during the pass mark a later
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelStyleBackgroundColor = 0;
        java.lang.Boolean modelIsLoadingGet = null;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> modelTableSections = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLoading = null;
        java.util.List<com.renmetix.androidcore.engine.table.TableSection> modelTableSectionsGet = null;
        int modelTableStyleThemeColor = 0;
        com.renmetix.androidcore.content.settings.BasicTableViewModel model = mModel;
        android.graphics.drawable.Drawable modelStyleBackgroundDrawable = null;
        int progressBarVisibility = 0;
        com.renmetix.androidcore.engine.navbar.NavigationControlStyle modelStyle = null;
        com.renmetix.androidcore.engine.table.TableStyle modelTableStyle = null;
        com.renmetix.androidcore.engine.table.Table modelTable = null;

        // 0xf covers isLoading, sections, model and invalidation; with none set, every model read
        // is skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means isLoading, the model or everything changed. A null model, LiveData or
            // value unboxes to false here.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.isLoading()
                        modelIsLoading = model.isLoading();
                    }
                    updateLiveDataRegistration(0, modelIsLoading);


                    if (modelIsLoading != null) {
                        // read model.isLoading().getValue()
                        modelIsLoadingGet = modelIsLoading.getValue();
                    }
                // read safeUnbox(model.isLoading().getValue())
                boolean safeUnboxModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(modelIsLoadingGet);

                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxModelIsLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read safeUnbox(model.isLoading().getValue()) ? View.VISIBLE : View.GONE
                progressBarVisibility = safeUnboxModelIsLoadingGet? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A null model or style leaves the color at 0, which convertColorToDrawable turns into
            // a transparent ColorDrawable.
            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    // read model.style
                    modelStyle = model.getStyle();
                }
                if (modelStyle != null) {
                    // read model.style.backgroundColor
                    modelStyleBackgroundColor = modelStyle.getBackgroundColor();
                }


                    // read androidx.databinding.adapters.Converters.convertColorToDrawable(model.style.backgroundColor)
                    modelStyleBackgroundDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleBackgroundColor);
            }
            // 0xe means the sections, the model or everything changed. The sections are reached
            // through model.table, so a null table also leaves them null.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.table
                        modelTable = model.getTable();
                    }
                    if (modelTable != null) {
                        // read model.table.sections
                        modelTableSections = modelTable.getSections();
                    }
                    // Re-registration follows the current table's sections LiveData, or drops the
                    // observer when it is null.
                    updateLiveDataRegistration(1, modelTableSections);


                    if (modelTableSections != null) {
                        // read model.table.sections.getValue()
                        modelTableSectionsGet = modelTableSections.getValue();
                    }
                // Table style is read only for a model change or full invalidation, matching the
                // 0xc block below that applies the theme color.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (modelTable != null) {
                        // read model.table.style
                        modelTableStyle = modelTable.getStyle();
                    }

                        if (modelTableStyle != null) {
                            // read model.table.style.themeColor
                            modelTableStyleThemeColor = modelTableStyle.getThemeColor();
                        }
                }
            }
        }
        // The background, the navbar model and the progress bar color all depend only on the
        // model, so they rebind together.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, modelStyleBackgroundDrawable);
            this.mboundView1.setModel(model);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindProgressBarColor(this.progressBar, modelTableStyleThemeColor);
        }
        // For example, isLoading holding true gives VISIBLE, while false or null gives GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The TableView receives the current section list, or null when any link from the
            // model to the value is missing.
            this.tableView.setSections(modelTableSectionsGet);
        }
        // Runs the navbar's pending bindings after this binding's own, so the model set above
        // applies in this pass.
        executeBindingsOn(mboundView1);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 first.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
