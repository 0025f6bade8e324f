/*
 * Binds a SearchViewModel's date filter table and its filters nav bar configuration onto the views
 * declared in FragmentSearchDateFilterBinding plus a root ConstraintLayout. Setters and four
 * LiveData observers only set bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears those bits under the lock, rereads the model paths they cover and sets the views. Slot 0
 * is the config LiveData, 1 and 2 its inner Booleans and 3 the table sections, so
 * updateLiveDataRegistration ids and onFieldChange cases must keep that mapping.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.engine.table.TableSection;

public class FragmentSearchDateFilterBindingImpl extends FragmentSearchDateFilterBinding  {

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

    public FragmentSearchDateFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views come back at indices 0 to 4; index 0 is the root and stays a private field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchDateFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed LiveData slots, ids 0 to 3.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.renmetix.androidcore.engine.table.TableView) bindings[4]
            );
        this.appBarLayout.setTag(null);
        this.bottomSeparator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navBar.setTag(null);
        this.tableView.setTag(null);
        setRootTag(root);
        // Bit 0x20 lies in every mask tested below (0x38, 0x30, 0x37, 0x31), so the first pass
        // sets every view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs because 0x20 alone already drives every branch; the lock guards
     * flags shared with observers and executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind is still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 2, the id setModel passes to notifyPropertyChanged, is accepted; other ids return
     * false and a non-SearchViewModel object throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every mask, so a new model, null included, rebuilds all views; a null model
     * leaves the table sections null and colors 0.
     */
    public void setModel(@Nullable com.renmetix.androidcore.content.search.SearchViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Slot to bit: 0 is the config LiveData (0x1), 1 showForwardNavigation (0x2), 2
     * forwardNavigationIsFinal (0x4), 3 the date table sections (0x8); unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFiltersNavBarConfigLiveData((androidx.lifecycle.MutableLiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig>) object, fieldId);
            case 1 :
                return onChangeModelFiltersNavBarConfigLiveDataShowForwardNavigation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelFiltersNavBarConfigLiveDataForwardNavigationIsFinal((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelDateFilterTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change, marks the bit and returns true so the base class
     * schedules a rebind; the next three handlers repeat this with 0x2, 0x4 and 0x8.
     */
    private boolean onChangeModelFiltersNavBarConfigLiveData(androidx.lifecycle.MutableLiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig> ModelFiltersNavBarConfigLiveData, int fieldId) {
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
    private boolean onChangeModelFiltersNavBarConfigLiveDataForwardNavigationIsFinal(androidx.lifecycle.LiveData<java.lang.Boolean> ModelFiltersNavBarConfigLiveDataForwardNavigationIsFinal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDateFilterTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ModelDateFilterTableSections, int fieldId) {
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
        // Copying and zeroing in one locked step means a change arriving mid-pass sets a fresh bit
        // for the next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> modelFiltersNavBarConfigLiveDataForwardNavigationIsFinal = null;
        java.lang.Boolean modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelFiltersNavBarConfigLiveDataShowForwardNavigation = null;
        java.lang.Boolean modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValue = null;
        com.renmetix.androidcore.engine.navbar.NavigationBarStyle modelFiltersNavBarConfigLiveDataStyle = null;
        int modelFiltersNavBarConfigLiveDataStyleSeparatorColor = 0;
        boolean modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValueUnbox = false;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> modelDateFilterTableSections = null;
        boolean modelFiltersNavBarConfigLiveDataStyleShowSeparator = false;
        boolean modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValueUnbox = false;
        com.renmetix.androidcore.engine.navbar.WizardNavBarConfig navBarConfig = null;
        int modelDateFilterTableStyleBackgroundColor = 0;
        com.renmetix.androidcore.content.search.SearchViewModel model = mModel;
        com.renmetix.androidcore.content.search.filter.DateFilterTable modelDateFilterTable = null;
        androidx.lifecycle.MutableLiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig> modelFiltersNavBarConfigLiveData = null;
        java.util.List<TableSection> modelDateFilterTableSectionsGetValue = null;
        com.renmetix.androidcore.engine.table.TableStyle modelDateFilterTableStyle = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x38 holds bits 3, 4 and 5. Example: sections emit, flags are 0x8, this block and
            // the final setSections run, while 0x8 & 0x37 is 0, so the nav bar is left untouched.
            if ((dirtyFlags & 0x38L) != 0) {

                if (model != null) {
                    // read model.dateFilterTable
                    modelDateFilterTable = model.getDateFilterTable();
                }

                // Style is a plain read, not observed, so only bit 4 or 5 refreshes the background
                // and a sections emission leaves it alone.
                if ((dirtyFlags & 0x30L) != 0) {

                    if (modelDateFilterTable != null) {
                        // read model.dateFilterTable.style
                        modelDateFilterTableStyle = modelDateFilterTable.getStyle();
                    }
                    if (modelDateFilterTableStyle != null) {
                        // read model.dateFilterTable.style.backgroundColor
                        modelDateFilterTableStyleBackgroundColor = modelDateFilterTableStyle.getBackgroundColor();
                    }
                }

                if (modelDateFilterTable != null) {
                    // read model.dateFilterTable.sections
                    modelDateFilterTableSections = modelDateFilterTable.getSections();
                }
                // Slot 3 follows the current table's sections LiveData; with no model or table it
                // is null and the old observer is dropped.
                updateLiveDataRegistration(3, modelDateFilterTableSections);

                if (modelDateFilterTableSections != null) {
                    // read model.dateFilterTable.sections.getValue()
                    modelDateFilterTableSectionsGetValue = modelDateFilterTableSections.getValue();
                }
            }
            // 0x37 holds bits 0, 1, 2, 4 and 5, everything but the sections bit.
            if ((dirtyFlags & 0x37L) != 0) {

                if (model != null) {
                    // read model.filtersNavBarConfigLiveData
                    modelFiltersNavBarConfigLiveData = model.getFiltersNavBarConfigLiveData();
                }
                // Slot 0 follows the model's config LiveData and is dropped when the model is
                // null.
                updateLiveDataRegistration(0, modelFiltersNavBarConfigLiveData);

                if (modelFiltersNavBarConfigLiveData != null) {
                    // read model.filtersNavBarConfigLiveData.getValue()
                    navBarConfig = modelFiltersNavBarConfigLiveData.getValue();
                }

                if (navBarConfig != null) {
                    // read model.filtersNavBarConfigLiveData.getValue().showForwardNavigation
                    modelFiltersNavBarConfigLiveDataShowForwardNavigation = navBarConfig.getShowForwardNavigation();
                    // read model.filtersNavBarConfigLiveData.getValue().forwardNavigationIsFinal
                    modelFiltersNavBarConfigLiveDataForwardNavigationIsFinal = navBarConfig.getForwardNavigationIsFinal();
                }
                // These LiveData belong to the config value, so they are re-registered on each
                // config change; a null config clears both slots.
                updateLiveDataRegistration(1, modelFiltersNavBarConfigLiveDataShowForwardNavigation);
                updateLiveDataRegistration(2, modelFiltersNavBarConfigLiveDataForwardNavigationIsFinal);

                // Any null along the chain leaves the Boolean null, and safeUnbox below turns that
                // into false before bindNavBarConfig uses it.
                if (modelFiltersNavBarConfigLiveDataShowForwardNavigation != null) {
                    // read model.filtersNavBarConfigLiveData.getValue().showForwardNavigation.getValue()
                    modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValue = modelFiltersNavBarConfigLiveDataShowForwardNavigation.getValue();
                }
                if (modelFiltersNavBarConfigLiveDataForwardNavigationIsFinal != null) {
                    // read model.filtersNavBarConfigLiveData.getValue().forwardNavigationIsFinal.getValue()
                    modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValue = modelFiltersNavBarConfigLiveDataForwardNavigationIsFinal.getValue();
                }

                // read ViewDataBinding.safeUnbox(model.filtersNavBarConfigLiveData.getValue().showForwardNavigation.getValue())
                modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValueUnbox = ViewDataBinding.safeUnbox(modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValue);
                // read ViewDataBinding.safeUnbox(model.filtersNavBarConfigLiveData.getValue().forwardNavigationIsFinal.getValue())
                modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValueUnbox = ViewDataBinding.safeUnbox(modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValue);

                // 0x31 holds bits 0, 4 and 5. Example: forwardNavigationIsFinal emits, flags are
                // 0x4, 0x37 matches and bindNavBarConfig runs, but 0x4 & 0x31 is 0, so the style
                // is not reread and appBarLayout and the separator are not rebound.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (navBarConfig != null) {
                            // read model.filtersNavBarConfigLiveData.getValue().style
                            modelFiltersNavBarConfigLiveDataStyle = navBarConfig.getStyle();
                        }

                        // A null style leaves showSeparator false and separatorColor 0, which are
                        // still applied to bottomSeparator.
                        if (modelFiltersNavBarConfigLiveDataStyle != null) {
                            // read model.filtersNavBarConfigLiveData.getValue().style.showSeparator
                            modelFiltersNavBarConfigLiveDataStyleShowSeparator = modelFiltersNavBarConfigLiveDataStyle.getShowSeparator();
                            // read model.filtersNavBarConfigLiveData.getValue().style.separatorColor
                            modelFiltersNavBarConfigLiveDataStyleSeparatorColor = modelFiltersNavBarConfigLiveDataStyle.getSeparatorColor();
                        }
                    }
            }
        }
        // Each view is set under the same mask that computed its inputs, or a narrower one, so
        // skipped branches never push their defaults.
        if ((dirtyFlags & 0x31L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindWizardNavBarConfig(this.appBarLayout, navBarConfig);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bottomSeparator, modelFiltersNavBarConfigLiveDataStyleShowSeparator);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(modelFiltersNavBarConfigLiveDataStyleSeparatorColor));
        }
        // A missing model, table or style gives color 0, a fully transparent drawable on the root.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(modelDateFilterTableStyleBackgroundColor));
        }
        // Runs for a change to either inner Boolean LiveData even when the config object itself is
        // unchanged.
        if ((dirtyFlags & 0x37L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.navBar, navBarConfig, modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValueUnbox, modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValueUnbox);
        }
        // setSections gets null when the model, table, sections LiveData or its value is null.
        if ((dirtyFlags & 0x38L) != 0) {

            this.tableView.setSections(modelDateFilterTableSectionsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelFiltersNavBarConfigLiveData
        flag 1 (0x2L): modelFiltersNavBarConfigLiveData.showForwardNavigation
        flag 2 (0x4L): modelFiltersNavBarConfigLiveData.forwardNavigationIsFinal
        flag 3 (0x8L): modelDateFilterTable.sections
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
