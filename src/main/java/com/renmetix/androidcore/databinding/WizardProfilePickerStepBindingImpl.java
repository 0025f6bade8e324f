/*
 * Keeps the profile-picker step's views in line with its step object. The root background follows
 * the wizard style color, the progress bar follows the table style theme color, an inner layout
 * follows the loading flag, and the table view follows the section list. setStep and the two
 * LiveData observers only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads only the values behind them, re-points the
 * observers and applies the results, with any null link in a chain leaving 0, false or null.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.settings.EditUserProfileTable;
import com.renmetix.androidcore.engine.table.TableSection;
import com.renmetix.androidcore.engine.table.TableView;
import com.renmetix.androidcore.engine.wizard.Wizard;
import com.renmetix.androidcore.engine.wizard.WizardStyle;
import com.renmetix.androidcore.engine.wizard.steps.ProfilePictureWizardStep;

import java.util.List;

public class WizardProfilePickerStepBindingImpl extends WizardProfilePickerStepBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ConstraintLayout mboundView2;

  // Dirty bits: 0x1 step.table.sections, 0x2 step.isLoading, 0x4 step, 0x8 invalidate all.
  private long mDirtyFlags = -1L;

  /**
   * mapBindings collects the layout's 4 views into an array by index. The private constructor
   * casts entries 0 to 3 to the outer layout, table view, inner layout and progress bar.
   */
  public WizardProfilePickerStepBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WizardProfilePickerStepBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observer slots: slot 0 holds the table's sections and slot 1 the
    // loading flag, matching the cases in onFieldChange.
    super(bindingComponent, root, 2, (ProgressBar) bindings[3], (TableView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.progressBar.setTag(null);
    this.tableView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 alone is enough, because each mask tested in executeBindings (0xf, 0xc, 0xd, 0xe)
      // contains it, so every branch runs on the next pass.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 5 is the step variable. Any other id returns false, telling the caller that this layout
    // has no such variable.
    if (5 == variableId) {
      setStep((ProfilePictureWizardStep) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStep(@Nullable ProfilePictureWizardStep Step) {
    this.mStep = Step;
    synchronized (this) {
      // Bit 0x4 also lies in 0xc, 0xd and 0xe, so a new step re-reads colors, sections and the
      // loading flag together.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStepTableSections((LiveData<List<TableSection>>) object, fieldId);
      case 1 :
        return onChangeStepIsLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeStepTableSections(LiveData<List<TableSection>> StepTableSections,
      int fieldId) {
    // Only fieldId 0, the whole-value change, counts. It sets bit 0x1, which matches 0xd but
    // neither 0xc nor 0xe, so the next pass reloads only the table's sections and leaves colors
    // and loading state untouched.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeStepIsLoading(MutableLiveData<Boolean> StepIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a change that arrives while views are updating
      // sets fresh bits and causes another pass, rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int themeColor = 0;
    List<TableSection> stepTableSectionsGet = null;
    ProfilePictureWizardStep step = mStep;
    MutableLiveData<Boolean> stepIsLoading = null;
    int backgroundColor = 0;
    boolean stepIsLoadingGet = false;

    if ((dirtyFlags & 0xfL) != 0) {
      // read step != null
      boolean stepNull = step != null;
      if ((dirtyFlags & 0xcL) != 0) {
        // read step.wizard
        Wizard stepWizard = null;
        // read step.wizard != null
        boolean stepWizardNull = false;
        // read step.wizard.style
        WizardStyle stepWizardStyle = null;
        // read step.wizard.style != null
        boolean stepWizardStyleNull = false;
        if (stepNull) {
          stepWizard = step.getWizard();
        }
        stepWizardNull = stepWizard != null;
        if (stepWizardNull) {
          stepWizardStyle = stepWizard.getStyle();
        }
        stepWizardStyleNull = stepWizardStyle != null;

        // read step.wizard.style.backgroundColor
        if (stepWizardStyleNull) {
          backgroundColor = stepWizardStyle.getBackgroundColor();
        }
      }
      if ((dirtyFlags & 0xdL) != 0) {
        // read step.table
        EditUserProfileTable stepTable = null;
        // read step.table != null
        boolean stepTableNull = false;
        // read step.table.style
        EditUserProfileTable.EditProfileTableStyle stepTableStyle = null;
        // read step.table.style != null
        boolean stepTableStyleNull = false;
        LiveData<List<TableSection>> stepTableSections = null;
        if (stepNull) {
          stepTable = step.getTable();
        }
        stepTableNull = stepTable != null;

        // read step.table.sections
        if ((dirtyFlags & 0xdL) != 0) {
          if (stepTableNull) {
            stepTableSections = stepTable.getSections();
          }
          // Moves slot 0's observer to the current sections LiveData, or drops it when the chain
          // gave null, so the sections of a replaced table no longer trigger rebinds.
          updateLiveDataRegistration(0, stepTableSections);

          if (stepTableSections != null) {
            // read step.table.sections.getValue()
            stepTableSectionsGet = stepTableSections.getValue();
          }
        }
        // This check is nested under 0xd but tested with 0xc, so the theme color is read only for
        // a new step or a full invalidation, the same passes that set the background color.
        if ((dirtyFlags & 0xcL) != 0) {
          if (stepTableNull) {
            stepTableStyle = stepTable.getStyle();
          }
          stepTableStyleNull = stepTableStyle != null;

          // read step.table.style.themeColor
          if (stepTableStyleNull) {
            themeColor = stepTableStyle.getThemeColor();
          }
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        // read step.isLoading
        if ((dirtyFlags & 0xeL) != 0) {
          stepIsLoading = null;
          if (stepNull) {
            stepIsLoading = step.isLoading();
          }
          updateLiveDataRegistration(1, stepIsLoading);

          // The value is unboxed with safeUnbox, so a LiveData that holds no value yet yields
          // false.
          if (stepIsLoading != null) {
            // read step.isLoading.getValue()
            stepIsLoadingGet = ViewDataBinding.safeUnbox(stepIsLoading.getValue());
          }
        }
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // With no wizard style the color stays 0, which is still converted to a drawable, so the
      // background is replaced rather than kept.
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
      DataBindingPropertiesKt.bindProgressBarColor(this.progressBar, themeColor);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      DataBindingPropertiesKt.bindShow(this.mboundView2, stepIsLoadingGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Receives null when the step, its table or the section value is missing.
      this.tableView.setSections(stepTableSectionsGet);
    }
  }
}
