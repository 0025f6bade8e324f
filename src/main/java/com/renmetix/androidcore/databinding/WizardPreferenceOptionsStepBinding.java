/*
 * Abstract binding for the wizard_preference_options_step layout that exposes its progress bar and
 * TableView and holds the bindable PreferenceOptionsWizardStep. The static inflate and bind
 * helpers pass the layout id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default one. Subclasses implement setStep so that it stores mStep and
 * schedules a rebind.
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
import com.renmetix.androidcore.engine.wizard.steps.PreferenceOptionsWizardStep;

public abstract class WizardPreferenceOptionsStepBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TableView tableView;

  /**
   * Protected so the implementation can assign it; being bindable lets notifyPropertyChanged for
   * the step reach observers.
   */
  @Bindable
  protected PreferenceOptionsWizardStep mStep;

  /**
   * The progress bar comes before the table view; the implementation passes them from slots 2 and
   * 1 in that order.
   */
  protected WizardPreferenceOptionsStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TableView tableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tableView = tableView;
  }

  public abstract void setStep(@Nullable PreferenceOptionsWizardStep step);

  @Nullable
  public PreferenceOptionsWizardStep getStep() {
    return mStep;
  }

  @NonNull
  public static WizardPreferenceOptionsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardPreferenceOptionsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardPreferenceOptionsStepBinding>inflateInternal(inflater, R.layout.wizard_preference_options_step, root, attachToRoot, component);
  }

  @NonNull
  public static WizardPreferenceOptionsStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardPreferenceOptionsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WizardPreferenceOptionsStepBinding>inflateInternal(inflater, R.layout.wizard_preference_options_step, null, false, component);
  }

  @NonNull
  public static WizardPreferenceOptionsStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardPreferenceOptionsStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WizardPreferenceOptionsStepBinding)bind(component, view, R.layout.wizard_preference_options_step);
  }
}
