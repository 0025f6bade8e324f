/*
 * Declares the data-binding type for the wizard welcome-step layout, which exposes that layout's
 * two image views and two text labels along with the bound WelcomeWizardStep. Every inflate and
 * bind factory uses the wizard_welcome_step layout resource. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their component-taking counterparts. The
 * step value is stored in mStep by the subclass's setStep and read back through getStep.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.wizard.steps.WelcomeWizardStep;

/**
 * Abstract so that a subclass supplies setStep and the binding logic; the view fields here are
 * fixed once construction finishes.
 */
public abstract class WizardWelcomeStepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundOimageView;

  @NonNull
  public final TextView descrLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleLabel;

  /**
   * Stays null until setStep is called; getStep returns whatever the last setStep stored,
   * including null.
   */
  @Bindable
  protected WelcomeWizardStep mStep;

  /**
   * The subclass passes in the four views it has already pulled out of the mapped layout, and
   * passes _localFieldCount straight through to ViewDataBinding.
   */
  protected WizardWelcomeStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundOimageView, TextView descrLabel, ImageView imageView, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundOimageView = backgroundOimageView;
    this.descrLabel = descrLabel;
    this.imageView = imageView;
    this.titleLabel = titleLabel;
  }

  public abstract void setStep(@Nullable WelcomeWizardStep step);

  @Nullable
  public WelcomeWizardStep getStep() {
    return mStep;
  }

  @NonNull
  public static WizardWelcomeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardWelcomeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns its binding; when attachToRoot is
    // false, the caller must add getRoot() itself.
    return ViewDataBinding.<WizardWelcomeStepBinding>inflateInternal(inflater, R.layout.wizard_welcome_step, root, attachToRoot, component);
  }

  @NonNull
  public static WizardWelcomeStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardWelcomeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied and the caller must place getRoot() in a view tree.
    return ViewDataBinding.<WizardWelcomeStepBinding>inflateInternal(inflater, R.layout.wizard_welcome_step, null, false, component);
  }

  @NonNull
  public static WizardWelcomeStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardWelcomeStepBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the view must come from the wizard_welcome_step layout for
    // the cast to the layout's binding type to hold.
    return (WizardWelcomeStepBinding)bind(component, view, R.layout.wizard_welcome_step);
  }
}
