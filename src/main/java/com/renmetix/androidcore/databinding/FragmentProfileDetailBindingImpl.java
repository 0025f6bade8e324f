/*
 * Implements the profile detail binding, filling the collapsing navigation bar, its image,
 * subtitle, gradient overlay and a table of sections from a ProfileDetailViewModel. Three LiveData
 * sources are observed in slots 0 to 2: the table sections, the nav bar config, and that config's
 * expandedImage. Each change sets one bit in mDirtyFlags, while setModel sets 0x8 and
 * invalidateAll sets 0x10. executeBindings snapshots and clears those bits, re-reads only the
 * values behind the set bits, then pushes them to the views, grouped by the same masks.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

public class FragmentProfileDetailBindingImpl extends FragmentProfileDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // custom_view_container has an id but no binding expression, so mapBindings finds it by id
        // and places it at index 9; unlike the tagged views, it is not cleared with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_view_container, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;

    public FragmentProfileDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten entries: 0 to 8 are tagged views, and 9 is the id-only custom view container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProfileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.view.View) bindings[4]
            , (com.renmetix.androidcore.engine.table.TableView) bindings[8]
            );
        this.appBarLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mediaItemView.setTag(null);
        this.navBar.setTag(null);
        this.overlay.setTag(null);
        this.profileTable.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets every view, with default values if no model has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every apply mask here (0x1a, 0x18, 0x1e, 0x19), so this one bit
                // reruns every step. With no included layouts, there is nothing else to
                // invalidate.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags matter, as the layout has no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one handled, matching the id setModel reports; other ids
        // return false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.peoplefinder.profile.ProfileDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.content.peoplefinder.profile.ProfileDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in every apply mask, so a new model refreshes the nav bar, subtitle,
            // gradient, image and table.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 for table sections, 1 for the nav
        // bar config, 2 for expandedImage. Other slots request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
            case 1 :
                return onChangeModelNavBarConfigLiveData((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig>) object, fieldId);
            case 2 :
                return onChangeModelNavBarConfigLiveDataExpandedImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ModelTableSections, int fieldId) {
        // Only fieldId 0 is treated as a change, and true tells the caller to schedule a rebind.
        // Example: new sections set 0x1, which matches only mask 0x19, so just
        // profileTable.setSections runs again.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeModelNavBarConfigLiveData(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig> ModelNavBarConfigLiveData, int fieldId) {
        // A new config value sets 0x2, which matches masks 0x1a and 0x1e: the nav bar views are
        // re-bound and the image is re-resolved, since expandedImage is read from the config.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeModelNavBarConfigLiveDataExpandedImage(androidx.lifecycle.LiveData<java.lang.String> ModelNavBarConfigLiveDataExpandedImage, int fieldId) {
        // An expandedImage value sets 0x4, which matches only 0x1e, so just mediaItemView is
        // re-bound.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false; when the model or any intermediate object is null,
        // these defaults are what the views receive.
        com.renmetix.androidcore.content.peoplefinder.profile.ProfileDetailViewModel Model = mModel;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> modelTableSections = null;
        int modelStyleProfileDetailTableStyleBackgroundColor = 0;
        java.util.List<com.renmetix.androidcore.engine.table.TableSection> modelTableSectionsGetValue = null;
        com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileTable modelTable = null;
        com.renmetix.androidcore.content.peoplefinder.profile.ProfileDetailStyle.ProfileDetailTableStyle modelStyleProfileDetailTableStyle = null;
        java.lang.String modelSubtitleText = null;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig> modelNavBarConfigLiveData = null;
        com.renmetix.androidcore.engine.navbar.ProfileDetailNavigationBarStyle modelNavBarStyle = null;
        androidx.lifecycle.LiveData<java.lang.String> modelNavBarConfigLiveDataExpandedImage = null;
        java.lang.Integer modelNavBarStyleGradientEndColor = null;
        int modelNavBarStyleGradientEndColorUnbox = 0;
        int modelNavBarStyleGradientStartColorUnbox = 0;
        com.renmetix.androidcore.engine.navbar.NavigationBarConfig modelNavBarConfigLiveDataGetValue = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelNavBarStyleSubTitleTextStyle = null;
        java.lang.Integer modelNavBarStyleGradientStartColor = null;
        com.renmetix.androidcore.engine.styling.GradientDirection modelNavBarStyleGradientDirection = null;
        boolean modelNavBarConfigLiveDataGetValueNotNull = false;
        boolean modelNavBarConfigLiveDataGetValueCustomNavBarNull = false;
        com.renmetix.androidcore.content.peoplefinder.profile.ProfileDetailStyle modelStyle = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource modelStyleDefaultAvatarImage = null;
        java.lang.String modelNavBarConfigLiveDataExpandedImageGetValue1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x1e is matched by the config, its expandedImage, the model or a full
                // invalidation. The config must be read here even for an image-only change,
                // because the image LiveData comes from the config's current value.
                if ((dirtyFlags & 0x1eL) != 0) {

                        if (Model != null) {
                            // read model.style
                            modelStyle = Model.getStyle();
                            // read model.navBarConfigLiveData
                            modelNavBarConfigLiveData = Model.getNavBarConfigLiveData();
                        }
                        // Slot 1 observes the config LiveData; re-registering on each read keeps
                        // the observer on whichever LiveData the current model returns.
                        updateLiveDataRegistration(1, modelNavBarConfigLiveData);


                        if (modelStyle != null) {
                            // read model.style.defaultAvatarImage
                            modelStyleDefaultAvatarImage = modelStyle.getDefaultAvatarImage();
                        }
                        if (modelNavBarConfigLiveData != null) {
                            // read model.navBarConfigLiveData.getValue()
                            modelNavBarConfigLiveDataGetValue = modelNavBarConfigLiveData.getValue();
                        }


                        // These two flags feed only the 0x1a views, so they are skipped when just
                        // the image changed (0x4). Example: a config with a null customNavBar
                        // gives true for both; a null config gives false for the app bar and true
                        // for navBar.
                        if ((dirtyFlags & 0x1aL) != 0) {

                                // read (model.navBarConfigLiveData.getValue()) != (null)
                                modelNavBarConfigLiveDataGetValueNotNull = (modelNavBarConfigLiveDataGetValue) != (null);
                                // read (model.navBarConfigLiveData.getValue().customNavBar) == (null)
                                modelNavBarConfigLiveDataGetValueCustomNavBarNull = ((modelNavBarConfigLiveDataGetValue != null) ? (modelNavBarConfigLiveDataGetValue.getCustomNavBar()) : (null)) == (null);
                        }


                        if (modelNavBarConfigLiveDataGetValue != null) {
                            // read model.navBarConfigLiveData.getValue().expandedImage
                            modelNavBarConfigLiveDataExpandedImage = modelNavBarConfigLiveDataGetValue.getExpandedImage();
                        }
                        // Slot 2 is re-registered from the current config, so when the config
                        // changes the observer moves to the new config's expandedImage, and a null
                        // config clears the slot.
                        updateLiveDataRegistration(2, modelNavBarConfigLiveDataExpandedImage);


                        if (modelNavBarConfigLiveDataExpandedImage != null) {
                            // read model.navBarConfigLiveData.getValue().expandedImage.getValue()
                            modelNavBarConfigLiveDataExpandedImageGetValue1 = modelNavBarConfigLiveDataExpandedImage.getValue();
                        }
                }


                // Subtitle and nav bar style have no observable source, so they are read only on a
                // model change or a full invalidation.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (Model != null) {
                            // read model.subtitleText
                            modelSubtitleText = Model.getSubtitleText();
                            // read model.navBarStyle
                            modelNavBarStyle = Model.getNavBarStyle();
                        }


                        if (modelNavBarStyle != null) {
                            // read model.navBarStyle.gradientEndColor
                            modelNavBarStyleGradientEndColor = modelNavBarStyle.getGradientEndColor();
                            // read model.navBarStyle.subTitleTextStyle
                            modelNavBarStyleSubTitleTextStyle = modelNavBarStyle.getSubTitleTextStyle();
                            // read model.navBarStyle.gradientDirection
                            modelNavBarStyleGradientDirection = modelNavBarStyle.getGradientDirection();
                            // read model.navBarStyle.gradientStartColor
                            modelNavBarStyleGradientStartColor = modelNavBarStyle.getGradientStartColor();
                        }


                        // read model.navBarStyle.gradientEndColor.unbox()
                        modelNavBarStyleGradientEndColorUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelNavBarStyleGradientEndColor);
                        // read model.navBarStyle.gradientStartColor.unbox()
                        modelNavBarStyleGradientStartColorUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelNavBarStyleGradientStartColor);
                }
                // 0x19 covers a sections change (0x1) as well as model changes, so the table is
                // fetched here and its sections LiveData is registered in slot 0.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (Model != null) {
                            // read model.table
                            modelTable = Model.getTable();
                        }
                        if (modelTable != null) {
                            // read model.table.sections
                            modelTableSections = modelTable.getSections();
                        }
                        updateLiveDataRegistration(0, modelTableSections);


                        if (modelTableSections != null) {
                            // read model.table.sections.getValue()
                            modelTableSectionsGetValue = modelTableSections.getValue();
                        }
                        // The table background is needed only by the 0x18 apply step. Because 0x18
                        // lies inside 0x19, this nested read runs whenever that step does, and a
                        // sections-only change skips it.
                        if ((dirtyFlags & 0x18L) != 0) {
                            if (modelTable != null) {
                                // read model.table.style
                                modelStyleProfileDetailTableStyle = modelTable.getStyle();
                            }
                            if (modelStyleProfileDetailTableStyle != null) {
                                // read model.table.style.backgroundColor
                                modelStyleProfileDetailTableStyleBackgroundColor = modelStyleProfileDetailTableStyle.getBackgroundColor();
                            }
                        }
                }
            }
            // Nav bar views change with the config or the model; the config value, possibly null,
            // goes to all three bindNavBarConfig calls.
            if ((dirtyFlags & 0x1aL) != 0) {

                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.appBarLayout, modelNavBarConfigLiveDataGetValueNotNull);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.appBarLayout, modelNavBarConfigLiveDataGetValue);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.collapsingToolbar, modelNavBarConfigLiveDataGetValue);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.navBar, modelNavBarConfigLiveDataGetValue);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.navBar, modelNavBarConfigLiveDataGetValueCustomNavBarNull);
            }
            // The same table background colour is applied to the index 7 container and the table;
            // with a null style it is 0, a transparent ColorDrawable.
            if ((dirtyFlags & 0x18L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelSubtitleText);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView5, modelNavBarStyleSubTitleTextStyle);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleProfileDetailTableStyleBackgroundColor));
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindGradient(this.overlay, modelNavBarStyleGradientStartColorUnbox, modelNavBarStyleGradientEndColorUnbox, modelNavBarStyleGradientDirection);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.profileTable, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleProfileDetailTableStyleBackgroundColor));
            }
            if ((dirtyFlags & 0x1eL) != 0) {

                // The image depends on the config's expandedImage value and the style's default
                // image, so this step runs for any of bits 0x2, 0x4, 0x8 or 0x10.
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.mediaItemView, modelNavBarConfigLiveDataExpandedImageGetValue1, modelStyleDefaultAvatarImage, null, null, null, false, false);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // Receives null when the table, its sections LiveData or that LiveData's value is
                // missing.
                this.profileTable.setSections(modelTableSectionsGetValue);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.table.sections
        flag 1 (0x2L): model.navBarConfigLiveData
        flag 2 (0x4L): model.navBarConfigLiveData.getValue().expandedImage
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
