/*
 * Typed binding for the fragment_wizard layout. It holds the layout's separator view, app bar
 * layout and toolbar as final fields, and it carries the WizardViewModel the layout reads from.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_wizard. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Storing a new model and scheduling the rebind is left to
 * the concrete subclass's setModel.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.wizard.WizardViewModel;

public abstract class FragmentWizardBinding extends ViewDataBinding {

  @Bindable
  protected WizardViewModel mModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the subclass watches.
   */
  protected FragmentWizardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSeparator, AppBarLayout wizardAppBarLayout, Toolbar wizardNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.wizardAppBarLayout = wizardAppBarLayout;
    this.wizardNavBar = wizardNavBar;
  }

  /**
   * Helper method to get the model property.
   * <p>
   * @return The associated {@link com.renmetix.androidcore.engine.wizard.WizardViewModel}.
   */
  public WizardViewModel getModel() {
    return mModel;
  }

  /**
   * Implementations must store the model and schedule a rebind, since getModel only returns the
   * stored field.
   */
  public abstract void setModel(WizardViewModel model);

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWizardBinding>inflateInternal(inflater,
        R.layout.fragment_wizard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentWizardBinding>inflateInternal(inflater,
        R.layout.fragment_wizard, null, false, component);
  }

  public static FragmentWizardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizardBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the fragment_wizard layout id to bind a view that is already inflated, rather than
    // inflating a new one.
    return (FragmentWizardBinding)bind(component, view, R.layout.fragment_wizard);
  }

  public final View bottomSeparator;

  public final AppBarLayout wizardAppBarLayout;

  public final Toolbar wizardNavBar;
}
