/*
 * Binds a user-profile screen to a UserProfileViewModel. It observes four LiveData sources from
 * the model (table sections, nav bar image, subtitle text, nav bar config) and reads the table
 * style, nav bar style and default avatar only when the model itself changes. Each source has its
 * own bit in mDirtyFlags: onFieldChange sets the bit when that LiveData emits, and executeBindings
 * reads and applies only the groups whose bits are set. setModel sets 0x10 and invalidateAll sets
 * 0x20. Every group mask contains both, so either one reloads everything and re-registers all four
 * observers.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only id-only view, placed at index 8 after the bound views at 0 to 7.
        sViewsWithIds.put(R.id.custom_view_container, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * This view and mboundView5 have no public field in the base class, so they are held here. The
     * TableView gets the sections and a background colour; mboundView5 gets the subtitle text and
     * its style.
     */
    @NonNull
    private final com.renmetix.androidcore.engine.table.TableView mboundView7;

    public FragmentUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers indexes 0 to 8, which the casts in the private constructor read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3, which
        // updateLiveDataRegistration fills in executeBindings. Observing another LiveData would
        // need a new slot and a new flag bit.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.appBarLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.renmetix.androidcore.engine.table.TableView) bindings[7];
        this.mboundView7.setTag(null);
        this.mediaItemView.setTag(null);
        this.navBar.setTag(null);
        this.overlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings. The first pass therefore runs
                // every group even with no model, and any bits set earlier are overwritten.
                mDirtyFlags = 0x20L;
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
        // Only id 2 is accepted; any other id returns false without changing anything.
        boolean variableSet = true;
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.settings.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.settings.UserProfileViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in every mask too, so a new model re-reads all values and re-points all four
            // observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. The slots map to flags as
        // 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8. Returning true requests a rebind; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
            case 1 :
                return onChangeModelNavBarImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNavBarSubtitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelNavBarConfigLiveData((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ModelTableSections, int fieldId) {
        // Only fieldId 0 marks the sections dirty. Any other id leaves the flags alone and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNavBarImage(androidx.lifecycle.LiveData<java.lang.String> ModelNavBarImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNavBarSubtitleText(androidx.lifecycle.LiveData<java.lang.String> ModelNavBarSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNavBarConfigLiveData(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig> ModelNavBarConfigLiveData, int fieldId) {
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
        // The flags are read and cleared under the lock, so an emission that arrives during this
        // pass sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.settings.UserProfileViewModel model = mModel;
        com.renmetix.androidcore.content.settings.UserProfileTable modelTable = null;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> modelTableSections = null;
        java.util.List<com.renmetix.androidcore.engine.table.TableSection> modelTableSectionsValue = null;
        com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileTableStyle modelTableStyle = null;
        int modelTableStyleBackgroundColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> modelNavBarImage = null;
        java.lang.String modelNavBarImageValue = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource modelDefaultAvatarImage = null;
        com.renmetix.androidcore.engine.navbar.ProfileDetailNavigationBarStyle modelNavBarStyle = null;
        Integer modelNavBarStyleGradientStartColor1 = null;
        Integer modelNavBarStyleGradientEndColor1 = null;
        int modelNavBarStyleGradientStartColor = 0;
        int modelNavBarStyleGradientEndColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle modelNavBarStyleSubTitleTextStyle = null;
        com.renmetix.androidcore.engine.styling.GradientDirection modelNavBarStyleGradientDirection = null;
        androidx.lifecycle.LiveData<java.lang.String> modelNavBarSubtitleText = null;
        java.lang.String modelNavBarSubtitleTextValue = null;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig> modelNavBarConfigLiveData = null;
        com.renmetix.androidcore.engine.navbar.NavigationBarConfig modelNavBarConfigValue = null;
        boolean modelNavBarConfigValueNotNull = false;
        boolean modelNavBarConfigValueCustomNavBarNull = false;

        // 0x3f is all six bits, so any change at all enters this read phase.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Runs for a sections emission, a new model or an invalidation. For example, a
                // sections emission gives dirtyFlags 0x1: this group runs but the nested 0x30
                // check fails, so the table style is not re-read and only setSections is applied.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (model != null) {
                            // read model.table
                            modelTable = model.getTable();
                        }

                        if (modelTable != null) {
                            // read model.table.sections
                            modelTableSections = modelTable.getSections();
                        }
                        // Called even when the LiveData is null. It re-points slot 0 to the
                        // current sections LiveData and stops observing one left over from an
                        // older model or table; null leaves the slot unobserved.
                        updateLiveDataRegistration(0, modelTableSections);

                        if (modelTableSections != null) {
                            // read model.table.sections.getValue()
                            modelTableSectionsValue = modelTableSections.getValue();
                        }

                        // The table style is a plain value, not LiveData, so it is re-read only on
                        // a new model or an invalidation.
                        if ((dirtyFlags & 0x30L) != 0) {

                                if (modelTable != null) {
                                    // read model.table.style
                                    modelTableStyle = modelTable.getStyle();
                                }

                                if (modelTableStyle != null) {
                                    // read model.table.style.backgroundColor
                                    modelTableStyleBackgroundColor = modelTableStyle.getBackgroundColor();
                                }
                        }
                }
                // The default avatar is read with the nav bar image, so the fallback and the image
                // value are passed together.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (model != null) {
                            // read model.navBarImage
                            modelNavBarImage = model.getNavBarImage();
                            // read model.defaultAvatarImage
                            modelDefaultAvatarImage = model.getDefaultAvatarImage();
                        }
                        updateLiveDataRegistration(1, modelNavBarImage);

                        if (modelNavBarImage != null) {
                            // read model.navBarImage.getValue()
                            modelNavBarImageValue = modelNavBarImage.getValue();
                        }
                }
                // The nav bar style is not observed, and its gradient colours are nullable
                // Integers.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (model != null) {
                            // read model.navBarStyle
                            modelNavBarStyle = model.getNavBarStyle();
                        }

                        // If the style or either colour is null, safeUnbox below turns that colour
                        // into 0.
                        if (modelNavBarStyle != null) {
                            // read model.navBarStyle.gradientEndColor
                            modelNavBarStyleGradientEndColor1 = modelNavBarStyle.getGradientEndColor();
                            // read model.navBarStyle.subTitleTextStyle
                            modelNavBarStyleSubTitleTextStyle = modelNavBarStyle.getSubTitleTextStyle();
                            // read model.navBarStyle.gradientDirection
                            modelNavBarStyleGradientDirection = modelNavBarStyle.getGradientDirection();
                            // read model.navBarStyle.gradientStartColor
                            modelNavBarStyleGradientStartColor1 = modelNavBarStyle.getGradientStartColor();
                        }

                        // read safeUnbox(model.navBarStyle.gradientEndColor)
                        modelNavBarStyleGradientEndColor = androidx.databinding.ViewDataBinding.safeUnbox(modelNavBarStyleGradientEndColor1);
                        // read safeUnbox(model.navBarStyle.gradientStartColor)
                        modelNavBarStyleGradientStartColor = androidx.databinding.ViewDataBinding.safeUnbox(modelNavBarStyleGradientStartColor1);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (model != null) {
                            // read model.navBarSubtitleText
                            modelNavBarSubtitleText = model.getNavBarSubtitleText();
                        }
                        updateLiveDataRegistration(2, modelNavBarSubtitleText);

                        if (modelNavBarSubtitleText != null) {
                            // read model.navBarSubtitleText.getValue()
                            modelNavBarSubtitleTextValue = modelNavBarSubtitleText.getValue();
                        }
                }
                // With a null config value, the app bar check is false and the customNavBar check
                // is true, because the ternary yields null. A config with a non-null customNavBar
                // gives true and false.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (model != null) {
                            // read model.navBarConfigLiveData
                            modelNavBarConfigLiveData = model.getNavBarConfigLiveData();
                        }
                        updateLiveDataRegistration(3, modelNavBarConfigLiveData);

                        if (modelNavBarConfigLiveData != null) {
                            // read model.navBarConfigLiveData.getValue()
                            modelNavBarConfigValue = modelNavBarConfigLiveData.getValue();
                        }

                        // read model.navBarConfigLiveData.getValue() != null
                        modelNavBarConfigValueNotNull = (modelNavBarConfigValue) != (null);
                        // read model.navBarConfigLiveData.getValue().customNavBar == null
                        modelNavBarConfigValueCustomNavBarNull = (modelNavBarConfigValue != null ? modelNavBarConfigValue.getCustomNavBar() : null) == (null);
                }
        }

        // In the apply phase each view is updated only under the mask of its own source. For
        // example, a subtitle emission (0x4) resets only the subtitle text.
        if ((dirtyFlags & 0x38L) != 0) {
            DataBindingPropertiesKt.bindShow(this.appBarLayout, modelNavBarConfigValueNotNull);
            DataBindingPropertiesKt.bindNavBarConfig(this.appBarLayout, modelNavBarConfigValue);
            DataBindingPropertiesKt.bindNavBarConfig(this.collapsingToolbar, modelNavBarConfigValue);
            DataBindingPropertiesKt.bindNavBarConfig(this.navBar, modelNavBarConfigValue);
            DataBindingPropertiesKt.bindShow(this.navBar, modelNavBarConfigValueCustomNavBarNull);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelNavBarSubtitleTextValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            DataBindingPropertiesKt.bind(this.mboundView5, modelNavBarStyleSubTitleTextStyle);
            // With no table style the colour is 0, so the TableView gets a drawable of colour 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTableStyleBackgroundColor));
            // Both gradient colours are 0 when the nav bar style or its colours are missing.
            DataBindingPropertiesKt.bindGradient(this.overlay, modelNavBarStyleGradientStartColor, modelNavBarStyleGradientEndColor, modelNavBarStyleGradientDirection);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The list may be null if the sections LiveData has no value yet.
            this.mboundView7.setSections(modelTableSectionsValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes the current image value, or null, together with the default avatar as the
            // fallback resource.
            DataBindingPropertiesKt.bindImageSrc(this.mediaItemView, modelNavBarImageValue, modelDefaultAvatarImage, null, null, null, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.table.sections
        flag 1 (0x2L): model.navBarImage
        flag 2 (0x4L): model.navBarSubtitleText
        flag 3 (0x8L): model.navBarConfigLiveData
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
