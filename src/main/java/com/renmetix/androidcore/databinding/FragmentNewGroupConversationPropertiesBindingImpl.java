/*
 * Binds a NewGroupConversationViewModel to the group-properties screen: the app bar, the nav bar,
 * the bottom separator, a loading overlay and a table view. A 64-bit dirty-flag mask records which
 * inputs changed. setModel and the LiveData change callbacks set bits, then ask for a rebind.
 * executeBindings takes a snapshot of the mask and clears it, re-reads only the model paths whose
 * bits are set, re-points the LiveData observers, and pushes values to the views. Local field ids
 * 0–4 name the observed LiveData sources and map to bits 0x1–0x10; bit 0x20 is the model and 0x40
 * forces a full pass.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationPropertiesTable;
import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationViewModel;

public class FragmentNewGroupConversationPropertiesBindingImpl extends FragmentNewGroupConversationPropertiesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no extra id-mapped views, mapBindings collects only the
        // views tagged for binding in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    public FragmentNewGroupConversationPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array; indices 0–5 must match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewGroupConversationPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one slot for each LiveData source (ids 0–4) handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.renmetix.androidcore.engine.table.TableView) bindings[4]
            );
        // Clears the tags mapBindings used to find each view, so they do not stay on the views.
        this.appBarLayout.setTag(null);
        this.bottomSeparator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.navBar.setTag(null);
        this.tableView.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets the 0x40 flag, so the first executeBindings pass reads every path and sets every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x40 is part of every mask tested in executeBindings
                // (0x68, 0x75, 0x70, 0x62), so this one bit runs all branches.
                mDirtyFlags = 0x40L;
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
        // Variable id 2 is the only one this binding accepts; any other id returns false, so the
        // caller knows the layout does not declare it.
        if (2 == variableId) {
            setModel((NewGroupConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NewGroupConversationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps bits already set by LiveData changes; 0x20 is part of every group mask, so
            // a new model re-reads all paths.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of the binding itself that bindable property 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each cast holds only
        // because each slot is always registered with the same LiveData type.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNavBarConfigForwardNavigationIsFinal((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelConversationPropertiesTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
            case 2 :
                return onChangeModelNavBarConfigShowForwardNavigation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelNavBarConfig((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNavBarConfigForwardNavigationIsFinal(androidx.lifecycle.LiveData<java.lang.Boolean> ModelNavBarConfigForwardNavigationIsFinal, int fieldId) {
        // Only fieldId 0 marks the flag. Returning true tells the base class to schedule a rebind;
        // false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConversationPropertiesTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ModelConversationPropertiesTableSections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNavBarConfigShowForwardNavigation(androidx.lifecycle.LiveData<java.lang.Boolean> ModelNavBarConfigShowForwardNavigation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNavBarConfig(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig> ModelNavBarConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a change that arrives during the pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.renmetix.androidcore.engine.table.TableSection> modelConversationPropertiesTableSectionsGetValue = null;
        boolean modelNavBarConfigForwardNavigationIsFinalBoolVal = false;
        int modelIsLoadingViewVISIBLEViewGONE = 0;
        com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationViewModel model = mModel;
        int colorVal = 0;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig> modelNavBarConfig = null;
        com.renmetix.androidcore.engine.navbar.NavigationBarStyle styleColorVal = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelNavBarConfigForwardNavigationIsFinal = null;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> modelConversationPropertiesTableSections = null;
        boolean modelNavBarConfigShowForwardNavigationBoolVal = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelNavBarConfigShowForwardNavigation = null;
        boolean styleShowSeparator = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLoading = null;
        boolean modelIsLoadingGetValue = false;
        com.renmetix.androidcore.engine.navbar.WizardNavBarConfig navBarConfig = null;
        NewGroupConversationPropertiesTable conversationPropertiesTable = null;

        // 0x7f covers bits 0–6; the view updates below test subsets of the same bits, so an empty
        // mask touches nothing.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x68 = full (0x40) | model (0x20) | isLoading (0x8).
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.isLoading
                        modelIsLoading = model.isLoading();
                    }
                    // Moves the observer in slot 3 to the current LiveData; a null source drops
                    // it, and safeUnbox then yields false.
                    updateLiveDataRegistration(3, modelIsLoading);


                    // read ViewModel.isLoading.value
                    modelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox( (modelIsLoading!=null) ? modelIsLoading.getValue() : null );
                // These two bits go only into the local copy, never into mDirtyFlags. For example,
                // isLoading true adds 0x100 and false adds 0x80.
                if((dirtyFlags & 0x68L) != 0) {
                    if(modelIsLoadingGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read ViewModel.isLoading.value ? View.VISIBLE : View.GONE
                    modelIsLoadingViewVISIBLEViewGONE = modelIsLoadingGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x75 = full | model | navBarConfig (0x10) | showForwardNavigation (0x4) |
            // forwardNavigationIsFinal (0x1). A change to either nested boolean re-reads the whole
            // chain from the model.
            if ((dirtyFlags & 0x75L) != 0) {
                    if (model != null) {
                        // read model.navBarConfig
                        modelNavBarConfig = model.getNavBarConfig();
                    }
                    updateLiveDataRegistration(4, modelNavBarConfig);


                    if (modelNavBarConfig != null) {
                        // read ViewModel.navBarConfig.value
                        navBarConfig = modelNavBarConfig.getValue();
                    }

                // If the model is null or the config LiveData has no value, both nested sources
                // stay null, so the registrations below drop their observers and both booleans
                // unbox to false.
                if (navBarConfig != null) {
                    // read ViewModel.navBarConfig.value.forwardNavigationIsFinal
                    modelNavBarConfigForwardNavigationIsFinal = navBarConfig.getForwardNavigationIsFinal();
                    // read ViewModel.navBarConfig.value.showForwardNavigation
                    modelNavBarConfigShowForwardNavigation = navBarConfig.getShowForwardNavigation();
                }


                    // Slots 0 and 2 follow the nested LiveData of the current config, so replacing
                    // the config moves both observers to the new object.
                    updateLiveDataRegistration(0, modelNavBarConfigForwardNavigationIsFinal);
                    updateLiveDataRegistration(2, modelNavBarConfigShowForwardNavigation);


                    // read ViewModel.navBarConfig.value.forwardNavigationIsFinal.value
                    modelNavBarConfigForwardNavigationIsFinalBoolVal = androidx.databinding.ViewDataBinding.safeUnbox( (modelNavBarConfigForwardNavigationIsFinal!=null) ? modelNavBarConfigForwardNavigationIsFinal.getValue() : null );
                    // read ViewModel.navBarConfig.value.showForwardNavigation.value
                    modelNavBarConfigShowForwardNavigationBoolVal = androidx.databinding.ViewDataBinding.safeUnbox( (modelNavBarConfigShowForwardNavigation!=null) ? modelNavBarConfigShowForwardNavigation.getValue() : null );
                // Style is re-read only for 0x70 (full, model or config). For example, flag 0x4
                // alone enters the 0x75 block but skips this one, and the separator update below
                // is skipped as well.
                if ((dirtyFlags & 0x70L) != 0) {

                    if (navBarConfig != null) {
                        // read ViewModel.navBarConfig.value.style
                        styleColorVal = navBarConfig.getStyle();
                    }


                    // A null style leaves colorVal 0 and showSeparator false.
                    if (styleColorVal != null) {
                        // read ViewModel.navBarConfig.value.style.separatorColor
                        colorVal = styleColorVal.getSeparatorColor();
                        // read ViewModel.navBarConfig.value.style.showSeparator
                        styleShowSeparator = styleColorVal.getShowSeparator();
                    }
                }
            }
            // 0x62 = full | model | sections (0x2).
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.conversationPropertiesTable
                        conversationPropertiesTable = model.getConversationPropertiesTable();
                    }

                // Only the sections LiveData is observed (slot 1); the table object itself is
                // re-read only when the model or full flag is set.
                if (conversationPropertiesTable != null) {
                    // read com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationPropertiesTable.sections
                    modelConversationPropertiesTableSections = conversationPropertiesTable.getSections();
                }


                    updateLiveDataRegistration(1, modelConversationPropertiesTableSections);


                    if (modelConversationPropertiesTableSections != null) {
                        // read ViewModel.conversationPropertiesTable.sections.value
                        modelConversationPropertiesTableSectionsGetValue = modelConversationPropertiesTableSections.getValue();
                    }
            }
        }
        // colorVal 0 (no style) becomes a fully transparent ColorDrawable.
        if ((dirtyFlags & 0x70L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindWizardNavBarConfig(this.appBarLayout, navBarConfig);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bottomSeparator, styleShowSeparator);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(colorVal));
        }
        // The overlay is VISIBLE only when isLoading holds true; a null model or an empty value
        // hides it with GONE.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView5.setVisibility(modelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x75L) != 0) {

            // The nav bar gets the config plus both unboxed flags, which are false whenever their
            // source is missing.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.navBar, navBarConfig, modelNavBarConfigShowForwardNavigationBoolVal, modelNavBarConfigForwardNavigationIsFinalBoolVal);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Gets null when the model, the table, the sections LiveData or its value is missing.
            this.tableView.setSections(modelConversationPropertiesTableSectionsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.navBarConfig.forwardNavigationIsFinal
        flag 1 (0x2L): model.conversationPropertiesTable.sections
        flag 2 (0x4L): model.navBarConfig.showForwardNavigation
        flag 3 (0x8L): model.isLoading
        flag 4 (0x10L): model.navBarConfig
        flag 5 (0x20L): model
        flag 6 (0x40L): null
        flag 7 (0x80L): com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationViewModel.isLoading.value ? View.VISIBLE : View.GONE
        flag 8 (0x100L): com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationViewModel.isLoading.value ? View.VISIBLE : View.GONE
    flag mapping end*/
}
