/*
 * Binds a SearchViewModel to the search filters screen. The nav bar config LiveData drives the app
 * bar, toolbar and bottom separator, and the filters table drives the table view's sections and
 * the root background. Changes arrive through setModel or through LiveData observers that call
 * onFieldChange; both only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, rereads only the model paths whose masks they touch,
 * re-registers observers on the LiveData it found and pushes the values to the views. The lock
 * guards only the flags; view updates run outside it.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSearchFiltersBindingImpl extends FragmentSearchFiltersBinding {

  /**
   * With no included layouts and no id-only views, mapBindings finds every bound view through its
   * tag.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayoutHolder mboundView0Holder = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /* flag mapping
      0x1L: model.filtersNavBarConfigLiveData
      0x2L: model.filtersNavBarConfigLiveData.value.showForwardNavigation
      0x4L: model.filtersTable.sections
      0x8L: model.filtersNavBarConfigLiveData.value.forwardNavigationIsFinal
      0x10L: model
      0x20L: everything invalidated
  */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings fills a 5-slot array, which the private constructor casts as 0 root
   * ConstraintLayout, 1 app bar, 2 toolbar, 3 bottom separator and 4 table view.
   */
  public FragmentSearchFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSearchFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // The 4 is the number of LiveData slots, 0 to 3, that executeBindings registers and
    // onFieldChange dispatches on.
    super(bindingComponent, root, 4, (com.google.android.material.appbar.AppBarLayout) bindings[1], (android.view.View) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[2], (com.renmetix.androidcore.engine.table.TableView) bindings[4]
        );
    // Each view's tag is reset to null once mapBindings has located the view by it.
    this.appBarLayout.setTag(null);
    this.bottomSeparator.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.navBar.setTag(null);
    this.tableView.setTag(null);
    setRootTag(root);
    // Requests a first pass that reads the whole model, even though no model is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is contained in every mask tested in executeBindings (0x3f, 0x3b, 0x31, 0x34,
        // 0x30), so a full invalidation refreshes every view.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any flag being set, including a LiveData change, until the next
        // executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2, the same id setModel notifies, is accepted; any other id leaves the
    // binding unchanged and returns false.
    if (2 == variableId) {
      setModel((com.renmetix.androidcore.content.search.SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.renmetix.androidcore.content.search.SearchViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x10 is in every mask, so a new model rereads every path, and the re-registration in
      // executeBindings moves the observers off the old model's LiveData.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 the nav bar config, 1 its
    // showForwardNavigation, 2 the table sections, 3 its forwardNavigationIsFinal; an unknown slot
    // marks nothing and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeModelFiltersNavBarConfigLiveData((androidx.lifecycle.MutableLiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig>) object, fieldId);
      case 1 :
        return onChangeModelFiltersNavBarConfigLiveDataShowForwardNavigation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeModelFiltersTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
      case 3 :
        return onChangeModelFiltersNavBarConfigLiveDataForwardNavigationIsFinal((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelFiltersNavBarConfigLiveData(androidx.lifecycle.MutableLiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig> ModelFiltersNavBarConfigLiveData, int fieldId) {
    // Only fieldId 0, the change reported for a LiveData value, sets a flag; returning true
    // reports that the binding became dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelFiltersNavBarConfigLiveDataShowForwardNavigation(androidx.lifecycle.LiveData<java.lang.Boolean> ModelFiltersNavBarConfigLiveDataShowForwardNavigation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelFiltersTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ModelFiltersTableSections, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelFiltersNavBarConfigLiveDataForwardNavigationIsFinal(androidx.lifecycle.LiveData<java.lang.Boolean> ModelFiltersNavBarConfigLiveDataForwardNavigationIsFinal, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared in one locked step, so a change that lands while the views
      // are being updated sets new bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each local keeps its default (null, 0 or false) when the model or any link of a read chain
    // is null, and those defaults are what reach the views below.
    int filtersStyleBackgroundColor = 0;
    com.renmetix.androidcore.content.search.SearchViewModel model = mModel;
    androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> modelFiltersTableSections = null;
    java.lang.Boolean modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValue = null;
    com.renmetix.androidcore.engine.navbar.WizardNavBarConfig modelFiltersNavBarConfigLiveDataValue = null;
    com.renmetix.androidcore.content.search.filter.FiltersTable modelFilters = null;
    java.lang.Boolean modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValue = null;
    java.util.List<com.renmetix.androidcore.engine.table.TableSection> modelFiltersTableSectionsGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelFiltersNavBarConfigLiveDataShowForwardNavigation1 = null;
    androidx.lifecycle.MutableLiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig> modelFiltersNavBarConfigLiveData = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelFiltersNavBarConfigLiveDataForwardNavigationIsFinal = null;
    int modelFiltersStyleSeparatorColor = 0;
    boolean modelFiltersStyleShowSeparator = false;
    com.renmetix.androidcore.engine.navbar.NavigationBarStyle modelFiltersNavBarConfigLiveDataValueStyle = null;
    com.renmetix.androidcore.engine.table.TableStyle modelFiltersStyle = null;
    boolean modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValueUnboxed = false;
    boolean modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValueUnboxed = false;

    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x3b is every flag except the sections bit 0x4; for example, a showForwardNavigation
      // change alone gives 0x2, which enters this block but not the 0x31 block, so only the
      // toolbar is rebound.
      if ((dirtyFlags & 0x3bL) != 0) {
        if (model != null) {
          // read model.filtersNavBarConfigLiveData
          modelFiltersNavBarConfigLiveData = model.getFiltersNavBarConfigLiveData();
        }
        // Registering on every pass points slot 0 at whichever LiveData the current model returns,
        // or drops the observer when that is null.
        updateLiveDataRegistration(0, modelFiltersNavBarConfigLiveData);


        if (modelFiltersNavBarConfigLiveData != null) {
          // read model.filtersNavBarConfigLiveData.getValue()
          modelFiltersNavBarConfigLiveDataValue = modelFiltersNavBarConfigLiveData.getValue();
        }


        if (modelFiltersNavBarConfigLiveDataValue != null) {
          // read model.filtersNavBarConfigLiveData.value.showForwardNavigation
          modelFiltersNavBarConfigLiveDataShowForwardNavigation1 = modelFiltersNavBarConfigLiveDataValue.getShowForwardNavigation();
          // read model.filtersNavBarConfigLiveData.value.forwardNavigationIsFinal
          modelFiltersNavBarConfigLiveDataForwardNavigationIsFinal = modelFiltersNavBarConfigLiveDataValue.getForwardNavigationIsFinal();
        }
        // These nested LiveData come from the current config value, so when the config emits a new
        // object these slots follow its LiveData.
        updateLiveDataRegistration(1, modelFiltersNavBarConfigLiveDataShowForwardNavigation1);
        updateLiveDataRegistration(3, modelFiltersNavBarConfigLiveDataForwardNavigationIsFinal);


        if (modelFiltersNavBarConfigLiveDataShowForwardNavigation1 != null) {
          // read model.filtersNavBarConfigLiveData.value.showForwardNavigation.getValue()
          modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValue = modelFiltersNavBarConfigLiveDataShowForwardNavigation1.getValue();
        }
        if (modelFiltersNavBarConfigLiveDataForwardNavigationIsFinal != null) {
          // read model.filtersNavBarConfigLiveData.value.forwardNavigationIsFinal.getValue()
          modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValue = modelFiltersNavBarConfigLiveDataForwardNavigationIsFinal.getValue();
        }


        // read model.filtersNavBarConfigLiveData.value.showForwardNavigation.getValue()
        modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValue);
        // read model.filtersNavBarConfigLiveData.value.forwardNavigationIsFinal.getValue()
        modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValue);

        // 0x31 covers the config LiveData, the model and full invalidation; the separator style
        // hangs off the config value, so changes in the two nested Boolean LiveData skip it.
        if ((dirtyFlags & 0x31L) != 0) {


          if (modelFiltersNavBarConfigLiveDataValue != null) {
            // read model.filtersNavBarConfigLiveData.value.style
            modelFiltersNavBarConfigLiveDataValueStyle = modelFiltersNavBarConfigLiveDataValue.getStyle();
          }


          if (modelFiltersNavBarConfigLiveDataValueStyle != null) {
            // read model.filtersNavBarConfigLiveData.value.style.showSeparator
            modelFiltersStyleShowSeparator = modelFiltersNavBarConfigLiveDataValueStyle.getShowSeparator();
            // read model.filtersNavBarConfigLiveData.value.style.separatorColor
            modelFiltersStyleSeparatorColor = modelFiltersNavBarConfigLiveDataValueStyle.getSeparatorColor();
          }
        }
      }
      // 0x34 covers the sections bit, the model and full invalidation; a sections emission alone
      // gives 0x4, and 0x4 & 0x3b is 0, so the nav bar chain is skipped.
      if ((dirtyFlags & 0x34L) != 0) {

        if (model != null) {
          // read model.filtersTable
          modelFilters = model.getFiltersTable();
        }

        if (modelFilters != null) {
          // read model.filtersTable.sections
          modelFiltersTableSections = modelFilters.getSections();
        }
        updateLiveDataRegistration(2, modelFiltersTableSections);

        if (modelFiltersTableSections != null) {
          // read model.filtersTable.sections.getValue()
          modelFiltersTableSectionsGetValue = modelFiltersTableSections.getValue();
        }

        // The table style has no observer and is reread only on a new model or full invalidation;
        // with dirtyFlags 0x4, 0x4 & 0x30 is 0, so the background is left alone.
        if ((dirtyFlags & 0x30L) != 0) {


          if (modelFilters != null) {
            // read model.filtersTable.style
            modelFiltersStyle = modelFilters.getStyle();
          }


          if (modelFiltersStyle != null) {
            // read model.filtersTable.style.backgroundColor
            filtersStyleBackgroundColor = modelFiltersStyle.getBackgroundColor();
          }
        }
      }
    }
    // These views depend only on the config value and its style, the same mask under which those
    // values were read.
    if ((dirtyFlags & 0x31L) != 0) {

      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindWizardNavBarConfig(this.appBarLayout, modelFiltersNavBarConfigLiveDataValue);
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bottomSeparator, modelFiltersStyleShowSeparator);
      // A null config or style leaves the color at 0, which convertColorToDrawable wraps as a
      // ColorDrawable of that value.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(modelFiltersStyleSeparatorColor));
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // The root background also falls back to 0 when the model, filters table or style is null.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(filtersStyleBackgroundColor));
    }
    if ((dirtyFlags & 0x3bL) != 0) {

      // Runs for any nav bar related change, with the config value and both unboxed flags read
      // above.
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.navBar, modelFiltersNavBarConfigLiveDataValue, modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValueUnboxed, modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValueUnboxed);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // Passes null when the model, filters table or sections LiveData is absent or has no value
      // yet.
      this.tableView.setSections(modelFiltersTableSectionsGetValue);
    }
  }
}
