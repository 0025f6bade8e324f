/*
 * Declares the binding contract for the profile-picker wizard step layout. It holds the progress
 * bar and table view found in the inflated layout, plus the step object those views display. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id, and passes the default binding component when the caller gives none. A subclass
 * implements setStep, which stores the step in mStep for getStep to return.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.TableView;
import com.renmetix.androidcore.engine.wizard.steps.ProfilePictureWizardStep;

public abstract class WizardProfilePickerStepBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TableView tableView;

  /**
   * Holds the bound step. Only the subclass's setStep writes it, so getStep returns null until a
   * step has been set.
   */
  @Bindable
  protected ProfilePictureWizardStep mStep;

  /**
   * The caller passes the view references already cast from the layout's view mapping.
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected WizardProfilePickerStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TableView tableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tableView = tableView;
  }

  public abstract void setStep(@Nullable ProfilePictureWizardStep step);

  @Nullable
  public ProfilePictureWizardStep getStep() {
    return mStep;
  }

  @NonNull
  public static WizardProfilePickerStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static WizardProfilePickerStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardProfilePickerStepBinding>inflateInternal(inflater, R.layout.wizard_profile_picker_step, root, attachToRoot, component);
  }

  @NonNull
  public static WizardProfilePickerStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static WizardProfilePickerStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so the caller must add the returned
    // root to a view hierarchy itself.
    return ViewDataBinding.<WizardProfilePickerStepBinding>inflateInternal(inflater, R.layout.wizard_profile_picker_step, null, false, component);
  }

  public static WizardProfilePickerStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static WizardProfilePickerStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (WizardProfilePickerStepBinding)bind(component, view, R.layout.wizard_profile_picker_step);
  }
}
