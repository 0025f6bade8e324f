/*
 * Binds a SearchViewModel's channel filter table and its filters nav bar configuration onto five
 * views: a root ConstraintLayout, an AppBarLayout, a Toolbar, a separator View and a TableView.
 * setModel and the four LiveData observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock, rereads only the
 * model paths whose bits are set, and pushes the results into the views. Each LiveData read during
 * a rebind is registered under a fixed local slot, and onFieldChange maps that slot back to its
 * dirty bit, so the two must agree.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.engine.table.TableSection;

public class FragmentSearchChannelFilterBindingImpl extends FragmentSearchChannelFilterBinding  {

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

    public FragmentSearchChannelFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns five views at indices 0 to 4, which the private
        // constructor casts into place; no included layouts or id-only views are declared, hence
        // the two null statics.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchChannelFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching ids 0 to 3 in
        // updateLiveDataRegistration and onFieldChange; index 0 is the root, kept as a private
        // field, while indices 1 to 4 fill the public views.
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
        // Flag 0x20 lies inside every mask executeBindings tests (0x3f, 0x3e, 0x32, 0x31, 0x30),
        // so the first rebind reads every path and sets every view, even before a model exists.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because the single bit 0x20 already drives every branch; the lock
     * guards mDirtyFlags, which observers, setModel and executeBindings all touch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work; the bits stay zero after a pass until a
     * setter or observer sets one again.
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
     * Only id 2, the same id setModel reports through notifyPropertyChanged, is accepted; any
     * other id returns false without touching the argument, and a non-SearchViewModel object
     * throws ClassCastException on the cast.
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
     * Bit 0x10 lies in every mask executeBindings tests, so a new model, null included, rebuilds
     * all views; with null, every read below stays at its null, false or 0 default.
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
     * localFieldId is the slot given to updateLiveDataRegistration: 0 the sections list, 1 the nav
     * bar config, 2 and 3 the two Boolean LiveData inside that config; an unknown slot returns
     * false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelChannelFilterTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
            case 1 :
                return onChangeModelFiltersNavBarConfigLiveData((androidx.lifecycle.MutableLiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig>) object, fieldId);
            case 2 :
                return onChangeModelFiltersNavBarConfigLiveDataShowForwardNavigation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelFiltersNavBarConfigLiveDataForwardNavigationIsFinal((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change a LiveData reports, sets the bit and returns true so
     * the base class schedules a rebind; the next three handlers repeat this with bits 0x2, 0x4
     * and 0x8.
     */
    private boolean onChangeModelChannelFilterTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ModelChannelFilterTableSections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFiltersNavBarConfigLiveData(androidx.lifecycle.MutableLiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig> ModelFiltersNavBarConfigLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFiltersNavBarConfigLiveDataShowForwardNavigation(androidx.lifecycle.LiveData<java.lang.Boolean> ModelFiltersNavBarConfigLiveDataShowForwardNavigation, int fieldId) {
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
        // Copying and zeroing in one locked step means a change arriving while views are being set
        // marks a fresh bit for the next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<TableSection> modelChannelFilterTableSectionsGetValue = null;
        com.renmetix.androidcore.content.search.SearchViewModel model = mModel;
        com.renmetix.androidcore.engine.navbar.WizardNavBarConfig navBarConfig = null;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> modelChannelFilterTableSections = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelFiltersNavBarConfigLiveDataForwardNavigationIsFinal = null;
        java.lang.Boolean modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValue = null;
        boolean modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValueUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelFiltersNavBarConfigLiveDataShowForwardNavigation = null;
        java.lang.Boolean modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValue = null;
        int modelFiltersNavBarConfigLiveDataStyleSeparatorColor = 0;
        boolean modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValueUnbox = false;
        boolean modelFiltersNavBarConfigLiveDataStyleShowSeparator = false;
        int modelChannelFilterTableStyleBackgroundColor = 0;
        androidx.lifecycle.MutableLiveData<com.renmetix.androidcore.engine.navbar.WizardNavBarConfig> modelFiltersNavBarConfigLiveData = null;
        com.renmetix.androidcore.content.search.filter.ChannelFilterTable modelChannelFilterTable = null;
        com.renmetix.androidcore.engine.table.TableStyle modelChannelFilterTableStyle = null;
        com.renmetix.androidcore.engine.navbar.NavigationBarStyle modelFiltersNavBarConfigLiveDataStyle = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x3e covers bits 1 to 5: the config LiveData, its two inner Boolean LiveData, the
            // model and invalidateAll, so a sections emission alone (0x1) skips this block.
            if ((dirtyFlags & 0x3eL) != 0) {

                if (model != null) {
                    // read model.filtersNavBarConfigLiveData
                    modelFiltersNavBarConfigLiveData = model.getFiltersNavBarConfigLiveData();
                }
                // Points slot 1 at whatever LiveData the current model returns, or drops the old
                // observer when that is null, so later config changes reach onFieldChange case 1.
                updateLiveDataRegistration(1, modelFiltersNavBarConfigLiveData);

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
                updateLiveDataRegistration(2, modelFiltersNavBarConfigLiveDataShowForwardNavigation);
                updateLiveDataRegistration(3, modelFiltersNavBarConfigLiveDataForwardNavigationIsFinal);

                // A null anywhere along model, config LiveData, config, inner LiveData or its
                // value leaves the Boolean null, and safeUnbox below turns that into false for
                // bindNavBarConfig.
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

                // 0x32 holds bits 1, 4 and 5. Example: showForwardNavigation emits, flags are 0x4,
                // 0x3e matches and the Toolbar is rebound, but 0x4 & 0x32 is 0, so the style is
                // not reread and the separator keeps its last state.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (navBarConfig != null) {
                            // read model.filtersNavBarConfigLiveData.getValue().style
                            modelFiltersNavBarConfigLiveDataStyle = navBarConfig.getStyle();
                        }

                        if (modelFiltersNavBarConfigLiveDataStyle != null) {
                            // read model.filtersNavBarConfigLiveData.getValue().style.separatorColor
                            modelFiltersNavBarConfigLiveDataStyleSeparatorColor = modelFiltersNavBarConfigLiveDataStyle.getSeparatorColor();
                            // read model.filtersNavBarConfigLiveData.getValue().style.showSeparator
                            modelFiltersNavBarConfigLiveDataStyleShowSeparator = modelFiltersNavBarConfigLiveDataStyle.getShowSeparator();
                        }
                    }
            }
            // 0x31 holds bits 0, 4 and 5: a sections emission, a new model or invalidateAll.
            if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.channelFilterTable
                    modelChannelFilterTable = model.getChannelFilterTable();
                }

                if (modelChannelFilterTable != null) {
                    // read model.channelFilterTable.sections
                    modelChannelFilterTableSections = modelChannelFilterTable.getSections();
                }
                // Slot 0 follows the current table's sections LiveData and is cleared when the
                // model or its table is null.
                updateLiveDataRegistration(0, modelChannelFilterTableSections);

                if (modelChannelFilterTableSections != null) {
                    // read model.channelFilterTable.sections.getValue()
                    modelChannelFilterTableSectionsGetValue = modelChannelFilterTableSections.getValue();
                }

                // Table style is a plain read, not observed, so only bit 4 or 5 refreshes the
                // background; a sections emission (0x1) leaves it alone.
                if ((dirtyFlags & 0x30L) != 0) {

                    if (modelChannelFilterTable != null) {
                        // read model.channelFilterTable.style
                        modelChannelFilterTableStyle = modelChannelFilterTable.getStyle();
                    }
                    if (modelChannelFilterTableStyle != null) {
                        // read model.channelFilterTable.style.backgroundColor
                        modelChannelFilterTableStyleBackgroundColor = modelChannelFilterTableStyle.getBackgroundColor();
                    }
                }
            }
        }
        // Each view is set under the same or a narrower mask than the one that computed its
        // inputs, so skipped branches never push their defaults; a missing style gives
        // showSeparator false and color 0.
        if ((dirtyFlags & 0x32L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindWizardNavBarConfig(this.appBarLayout, navBarConfig);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bottomSeparator, modelFiltersNavBarConfigLiveDataStyleShowSeparator);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(modelFiltersNavBarConfigLiveDataStyleSeparatorColor));
        }
        // With no model, table or style the color is 0, which convertColorToDrawable turns into a
        // fully transparent root background.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(modelChannelFilterTableStyleBackgroundColor));
        }
        // Runs for bits 1 to 5, so a change to either inner Boolean LiveData reaches the Toolbar
        // even when the config object is the same.
        if ((dirtyFlags & 0x3eL) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.navBar, navBarConfig, modelFiltersNavBarConfigLiveDataShowForwardNavigationGetValueUnbox, modelFiltersNavBarConfigLiveDataForwardNavigationIsFinalGetValueUnbox);
        }
        // setSections receives null when the model, table, sections LiveData or its value is null.
        if ((dirtyFlags & 0x31L) != 0) {

            this.tableView.setSections(modelChannelFilterTableSectionsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.channelFilterTable.sections
        flag 1 (0x2L): model.filtersNavBarConfigLiveData
        flag 2 (0x4L): model.filtersNavBarConfigLiveData.showForwardNavigation
        flag 3 (0x8L): model.filtersNavBarConfigLiveData.forwardNavigationIsFinal
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
