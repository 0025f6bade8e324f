/*
 * Abstract binding for the wizard_plugin_step layout that exposes its PluginWebView and holds the
 * bindable PluginWizardStep. The static inflate and bind helpers pass the layout id to
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default one.
 * Subclasses implement setStep so that it stores mStep and schedules a rebind.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.plugin.PluginWebView;
import com.renmetix.androidcore.engine.wizard.steps.PluginWizardStep;

public abstract class WizardPluginStepBinding extends ViewDataBinding {
  @NonNull
  public final PluginWebView webView;

  /**
   * Protected so the implementation can assign it; being bindable lets notifyPropertyChanged for
   * the step reach observers.
   */
  @Bindable
  protected PluginWizardStep mStep;

  /**
   * _localFieldCount sets how many observed fields the subclass can register.
   */
  protected WizardPluginStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PluginWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setStep(@Nullable PluginWizardStep step);

  @Nullable
  public PluginWizardStep getStep() {
    return mStep;
  }

  @NonNull
  public static WizardPluginStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardPluginStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardPluginStepBinding>inflateInternal(inflater, R.layout.wizard_plugin_step, root, attachToRoot, component);
  }

  @NonNull
  public static WizardPluginStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardPluginStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WizardPluginStepBinding>inflateInternal(inflater, R.layout.wizard_plugin_step, null, false, component);
  }

  @NonNull
  public static WizardPluginStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardPluginStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (WizardPluginStepBinding)bind(component, view, R.layout.wizard_plugin_step);
  }
}
