/*
 * Binds a PreferenceOptionsWizardStep to a ConstraintLayout root, a progress bar and a TableView.
 * The root takes the wizard style's background color, the progress bar takes the table's theme
 * color and isLoading, and the table view takes the sections LiveData. Bits 0x1 (sections), 0x2
 * (isLoading), 0x4 (new step) and 0x8 (full invalidate) are set by the change handlers, setStep
 * and invalidateAll, and each then requests a rebind. executeBindings takes and clears the bits
 * under the lock and applies only the groups whose masks match.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WizardPreferenceOptionsStepBindingImpl extends WizardPreferenceOptionsStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WizardPreferenceOptionsStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 table view, 2 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WizardPreferenceOptionsStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observer ids: 0 for the table sections and 1 for isLoading.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (com.renmetix.androidcore.engine.table.TableView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tableView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask used in executeBindings (0xf, 0xc, 0xd, 0xe), so every
                // view is reapplied.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "step" variable
        if (5 == variableId) {
            setStep((com.renmetix.androidcore.engine.wizard.steps.PreferenceOptionsWizardStep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStep(@Nullable com.renmetix.androidcore.engine.wizard.steps.PreferenceOptionsWizardStep Step) {
        this.mStep = Step;
        synchronized(this) {
            // 0x4 is also inside every mask, so a new step rereads styles, sections and loading
            // state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration calls: 0 sections, 1 isLoading; other ids
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStepTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
            case 1 :
                return onChangeStepIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> StepTableSections, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StepIsLoading, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Read and clear happen as one step under the lock, so a change made during this pass
            // sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        java.util.List<com.renmetix.androidcore.engine.table.TableSection> stepTableSectionsValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> stepTableSections = null;
        com.renmetix.androidcore.engine.wizard.Wizard stepWizard = null;
        com.renmetix.androidcore.engine.wizard.WizardStyle stepWizardStyle = null;
        int stepWizardStyleBackgroundColor = 0;
        com.renmetix.androidcore.content.settings.PreferenceOptionsTable stepTable = null;
        com.renmetix.androidcore.engine.table.TableStyle stepTableStyle = null;
        int stepTableStyleThemeColor = 0;
        com.renmetix.androidcore.engine.wizard.steps.PreferenceOptionsWizardStep step = mStep;
        boolean androidxDatabindingViewDataBindingSafeUnboxStepIsLoadingValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> stepIsLoading = null;
        java.lang.Boolean stepIsLoadingValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Styles only change with the step, so 0xc (new step or full invalidate) guards them;
            // a sections change alone, 0x1, skips this block.
            if ((dirtyFlags & 0xcL) != 0) {

                if (step != null) {
                    // read step.wizard
                    stepWizard = step.getWizard();
                }
                if (stepWizard != null) {
                    // read step.wizard.style
                    stepWizardStyle = stepWizard.getStyle();
                }
                // Any null link from step to wizard to style leaves the background color at 0.
                if (stepWizardStyle != null) {
                    // read step.wizard.style.backgroundColor
                    stepWizardStyleBackgroundColor = stepWizardStyle.getBackgroundColor();
                }
            }
            // 0xd covers a sections change, a new step and a full invalidate; an isLoading change
            // alone, 0x2, does not match.
            if ((dirtyFlags & 0xdL) != 0) {

                if (step != null) {
                    // read step.table
                    stepTable = step.getTable();
                }
                if (stepTable != null) {
                    // read step.table.sections
                    stepTableSections = stepTable.getSections();
                }
                // Moves observation to the current table's sections LiveData, or stops it when
                // there is none.
                updateLiveDataRegistration(0, stepTableSections);
                if (stepTableSections != null) {
                    // read step.table.sections.getValue()
                    stepTableSectionsValue = stepTableSections.getValue();
                }
                // The table style is reread only for a new step or full invalidate. When only
                // sections changed, the theme color stays 0 here, but the progress bar tint is not
                // applied in that case because its setter is guarded by the same 0xc mask.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (stepTable != null) {
                        // read step.table.style
                        stepTableStyle = stepTable.getStyle();
                    }
                    if (stepTableStyle != null) {
                        // read step.table.style.themeColor
                        stepTableStyleThemeColor = stepTableStyle.getThemeColor();
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (step != null) {
                    // read step.isLoading
                    stepIsLoading = step.isLoading();
                }
                // Observes the step's isLoading LiveData, so its changes reach
                // onChangeStepIsLoading as id 1.
                updateLiveDataRegistration(1, stepIsLoading);
                if (stepIsLoading != null) {
                    // read step.isLoading.getValue()
                    stepIsLoadingValue = stepIsLoading.getValue();
                }
                // read safeUnbox(step.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxStepIsLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(stepIsLoadingValue);
            }
        }
        // Background and progress tint are written together, only for a new step or a full
        // invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(stepWizardStyleBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindProgressBarColor(this.progressBar, stepTableStyleThemeColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxStepIsLoadingValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setSections gets null when the step, table, LiveData or its value is missing.
            this.tableView.setSections(stepTableSectionsValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step.table.sections
        flag 1 (0x2L): step.isLoading
        flag 2 (0x4L): step
        flag 3 (0x8L): null
    flag mapping end*/
}
