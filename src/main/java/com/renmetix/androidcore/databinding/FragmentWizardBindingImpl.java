/*
 * Pushes the wizard's nav bar configuration from a WizardViewModel onto the toolbar, the app bar
 * layout and the bottom separator of fragment_wizard. A new model, a new value in the config's
 * ObservableField, or a change in either of the config's two LiveData booleans each sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, walks
 * model.wizard.navBarConfig, re-registers observers on what it finds and calls only the adapters
 * whose mask matches. invalidateAll sets a separate bit that makes every adapter run.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentWizardBindingImpl extends FragmentWizardBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * mapBindings finds four views by index: 0 the ConstraintLayout root, 1 the AppBarLayout, 2 the
   * Toolbar and 3 the bottom separator, and the private constructor casts them in that order.
   */
  public FragmentWizardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentWizardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed slots: 0 forwardNavigationIsFinal, 1 navBarConfig, 2
    // showForwardNavigation.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[3]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.bottomSeparator.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.wizardAppBarLayout.setTag(null);
    this.wizardNavBar.setTag(null);
    setRootTag(root);
    // Schedules a first full bind, so the views get default values even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-refresh bit and lies in both masks used by executeBindings; assigning
        // it replaces the all-ones start value.
        mDirtyFlags = 0x10L;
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
    // Only id 2, the id setModel passes to notifyPropertyChanged, is accepted; any other id
    // returns false.
    if (2 == variableId) {
      setModel((com.renmetix.androidcore.engine.wizard.WizardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.renmetix.androidcore.engine.wizard.WizardViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x8 lies in both masks, so a new model rereads the whole chain and calls every adapter.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelWizardNavBarConfigForwardNavigationIsFinal((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeModelWizardNavBarConfig((androidx.databinding.ObservableField<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig>) object, fieldId);
      case 2 :
        return onChangeModelWizardNavBarConfigShowForwardNavigation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelWizardNavBarConfigForwardNavigationIsFinal(androidx.lifecycle.LiveData<java.lang.Boolean> ModelWizardNavBarConfigForwardNavigationIsFinal, int fieldId) {
    // Only a BR._all change counts; returning true lets the base class request the rebind.
    if (fieldId == com.renmetix.androidcore.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelWizardNavBarConfig(androidx.databinding.ObservableField<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig> ModelWizardNavBarConfig, int fieldId) {
    // 0x2 also lies in the 0x1a mask, so a replaced config redraws the separator and the app bar
    // as well.
    if (fieldId == com.renmetix.androidcore.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelWizardNavBarConfigShowForwardNavigation(androidx.lifecycle.LiveData<java.lang.Boolean> ModelWizardNavBarConfigShowForwardNavigation, int fieldId) {
    if (fieldId == com.renmetix.androidcore.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change during this pass sets fresh bits for
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int bottomSeparatorShowBottomSeparatorColor = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelWizardNavBarConfigForwardNavigationIsFinal = null;
    boolean modelWizardNavBarConfigShowForwardNavigationGetValue = false;
    com.renmetix.androidcore.engine.wizard.WizardViewModel model = mModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelWizardNavBarConfigShowForwardNavigation = null;
    com.renmetix.androidcore.engine.navbar.WizardNavBarConfig modelWizardNavBarConfigGetValue = null;
    boolean modelWizardNavBarConfigForwardNavigationIsFinalGetValue = false;
    androidx.databinding.ObservableField<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig> modelWizardNavBarConfig = null;
    boolean bottomSeparatorShowBottomSeparator = false;
    com.renmetix.androidcore.engine.wizard.Wizard modelWizard = null;

    if ((dirtyFlags & 0x1fL) != 0) {


      // A null anywhere in the chain leaves the later locals at their defaults: null config, false
      // for both booleans, and false and 0 for the separator.
      if (model != null) {
        // read model.wizard
        modelWizard = model.getWizard();
      }
      if (modelWizard != null) {
        // read model.wizard.navBarConfig
        modelWizardNavBarConfig = modelWizard.getNavBarConfig();
      }
          // Slot 1 is pointed at the current ObservableField, or cleared when it is null, so a
          // config holder no longer in the chain stops setting bits.
          updateRegistration(1, modelWizardNavBarConfig);


      if (modelWizardNavBarConfig != null) {
        // read model.wizard.navBarConfig.get()
        modelWizardNavBarConfigGetValue = modelWizardNavBarConfig.get();
      }


      if (modelWizardNavBarConfigGetValue != null) {
        // read model.wizard.navBarConfig.get().forwardNavigationIsFinal
        modelWizardNavBarConfigForwardNavigationIsFinal = modelWizardNavBarConfigGetValue.getForwardNavigationIsFinal();
        // read model.wizard.navBarConfig.get().showForwardNavigation
        modelWizardNavBarConfigShowForwardNavigation = modelWizardNavBarConfigGetValue.getShowForwardNavigation();
      }
          updateLiveDataRegistration(0, modelWizardNavBarConfigForwardNavigationIsFinal);
          updateLiveDataRegistration(2, modelWizardNavBarConfigShowForwardNavigation);


      // read model.wizard.navBarConfig.get().forwardNavigationIsFinal.getValue()
      modelWizardNavBarConfigForwardNavigationIsFinalGetValue = safeUnbox(modelWizardNavBarConfigForwardNavigationIsFinal != null ? modelWizardNavBarConfigForwardNavigationIsFinal.getValue() : null);
      // read model.wizard.navBarConfig.get().showForwardNavigation.getValue()
      modelWizardNavBarConfigShowForwardNavigationGetValue = safeUnbox(modelWizardNavBarConfigShowForwardNavigation != null ? modelWizardNavBarConfigShowForwardNavigation.getValue() : null);

      // Example: a lone showForwardNavigation change gives 0x4, which passes 0x1f but not 0x1a, so
      // the style is not read and only the toolbar is rebound.
      if ((dirtyFlags & 0x1aL) != 0) {

            if (modelWizardNavBarConfigGetValue != null) {
              // read model.wizard.navBarConfig.get().style
              com.renmetix.androidcore.engine.navbar.NavigationBarStyle ItemStyle = modelWizardNavBarConfigGetValue.getStyle();

                if (ItemStyle != null) {
                  // read model.wizard.navBarConfig.get().style.showSeparator
                  bottomSeparatorShowBottomSeparator = ItemStyle.getShowSeparator();
                  // read model.wizard.navBarConfig.get().style.separatorColor
                  bottomSeparatorShowBottomSeparatorColor = ItemStyle.getSeparatorColor();
                }
            }
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bottomSeparator, bottomSeparatorShowBottomSeparator);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(bottomSeparatorShowBottomSeparatorColor));
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindWizardNavBarConfig(this.wizardAppBarLayout, modelWizardNavBarConfigGetValue);
    }
    if ((dirtyFlags & 0x1fL) != 0) {

        // The toolbar takes the config and both unboxed values, so it runs for any of the five
        // bits.
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.wizardNavBar, modelWizardNavBarConfigGetValue, modelWizardNavBarConfigShowForwardNavigationGetValue, modelWizardNavBarConfigForwardNavigationIsFinalGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
