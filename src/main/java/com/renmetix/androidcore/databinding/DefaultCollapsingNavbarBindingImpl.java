/*
 * Drives the collapsing navigation bar from the model's navigation-bar configuration, held in a
 * LiveData. That configuration holds a second LiveData for the expanded image. Both are observed
 * as local fields 0 and 1, and their changes set dirty bits 0x1 and 0x2, while setModel sets 0x4
 * and invalidateAll sets 0x8. executeBindings re-reads the chain model, config, image on each
 * pass. It then applies the config to the app bar and toolbars only when bits in 0xd are set, and
 * updates the image view on any bit. An image-only change therefore touches just the image view.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public class DefaultCollapsingNavbarBindingImpl extends DefaultCollapsingNavbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The container and separator take slots 4 and 5. The views that receive bindings fill slots 0
    // to 3.
    sViewsWithIds.put(R.id.custom_view_container, 4);
    sViewsWithIds.put(R.id.bottom_separator, 5);
  }

  public DefaultCollapsingNavbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills six slots, one per view, in the order the private constructor casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DefaultCollapsingNavbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are tracked: the configuration LiveData and the expanded-image LiveData
    // nested inside its value.
    super(bindingComponent, root, 2
        , (com.google.android.material.appbar.AppBarLayout) bindings[0]
        , (android.view.View) bindings[5]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
    // Clears the tags on the four bound views. setRootTag then stores this binding on the root
    // view.
    this.appBarLayout.setTag(null);
    this.collapsingToolbar.setTag(null);
    this.mediaItemView.setTag(null);
    this.navBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 is in both masks tested by executeBindings, 0xd and 0xf, so setting it alone
      // forces a full pass.
      mDirtyFlags = 0x8L;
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
    // Variable id 2 is the only one accepted. Any other id returns false.
    if (2 == variableId) {
      setModel((com.renmetix.androidcore.android.KtxViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.renmetix.androidcore.android.KtxViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x4 marks a new model, which makes the next pass re-read the whole configuration
      // chain.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local-field ids match the slots passed to updateLiveDataRegistration in executeBindings.
    // Any unknown id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelNavBarConfigLiveData((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig>) object, fieldId);
      case 1 :
        return onChangeModelNavBarConfigLiveDataExpandedImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelNavBarConfigLiveData(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig> ModelNavBarConfigLiveData, int fieldId) {
    // Only a change of the LiveData's whole value, fieldId 0, marks the configuration dirty and
    // requests a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelNavBarConfigLiveDataExpandedImage(androidx.lifecycle.LiveData<java.lang.String> ModelNavBarConfigLiveDataExpandedImage, int fieldId) {
    // Only a whole-value change of the image LiveData sets bit 0x2. That bit alone refreshes just
    // the image view.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is taken and cleared under the lock, so bits set during this pass carry over to
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renmetix.androidcore.android.KtxViewModel model = mModel;
    androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig> modelNavBarConfigLiveData = null;
    java.lang.String modelNavBarConfigLiveDataExpandedImageGetValue = null;
    boolean modelNavBarConfigLiveDataExpandedImageValue = false;
    com.renmetix.androidcore.engine.navbar.NavigationBarConfig modelNavBarConfigLiveDataGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> modelNavBarConfigLiveDataExpandedImage = null;
    java.lang.Object customNavBar = null;
    boolean modelNavBarConfigLiveDatacustomNavBarNull = false;
    boolean modelNavBarConfigLiveDataNotNull = false;

    if ((dirtyFlags & 0xfL) != 0) {



        if (model != null) {
            // read model.navBarConfigLiveData
            modelNavBarConfigLiveData = model.getNavBarConfigLiveData();
        }
        // Re-registering follows the current model's LiveData. A null model passes null, which
        // drops the old observer.
        updateLiveDataRegistration(0, modelNavBarConfigLiveData);


        if (modelNavBarConfigLiveData != null) {
            // read model.navBarConfigLiveData.getValue()
            modelNavBarConfigLiveDataGetValue = modelNavBarConfigLiveData.getValue();
        }


        // 0xd is 0x1|0x4|0x8 and leaves out 0x2. Example: when only the image changes, the mask is
        // 0x2, so this block and the app-bar updates below are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                // read model.navBarConfigLiveData.getValue() != null
                modelNavBarConfigLiveDataNotNull = (modelNavBarConfigLiveDataGetValue) != (null);

                if (modelNavBarConfigLiveDataGetValue != null) {
                    // read model.navBarConfigLiveData.getValue().customNavBar
                    customNavBar = modelNavBarConfigLiveDataGetValue.getCustomNavBar();
                }

                // read model.navBarConfigLiveData.getValue().customNavBar == null
                modelNavBarConfigLiveDatacustomNavBarNull = (customNavBar) == (null);
        }


        if (modelNavBarConfigLiveDataGetValue != null) {
            // read model.navBarConfigLiveData.getValue().expandedImage
            modelNavBarConfigLiveDataExpandedImage = modelNavBarConfigLiveDataGetValue.getExpandedImage();
        }
        // The image LiveData lives inside the config value, so the observer is moved whenever the
        // config changes. A null config registers null here.
        updateLiveDataRegistration(1, modelNavBarConfigLiveDataExpandedImage);


        if (modelNavBarConfigLiveDataExpandedImage != null) {
            // read model.navBarConfigLiveData.getValue().expandedImage.getValue()
            modelNavBarConfigLiveDataExpandedImageGetValue = modelNavBarConfigLiveDataExpandedImage.getValue();
        }


        // model.navBarConfigLiveData.getValue().expandedImage.getValue() != null
        modelNavBarConfigLiveDataExpandedImageValue = (modelNavBarConfigLiveDataExpandedImageGetValue) != (null);
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

            // The app bar is shown only while a configuration value exists. The toolbar is shown
            // only when that configuration has no custom nav bar.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.appBarLayout, modelNavBarConfigLiveDataNotNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.appBarLayout, modelNavBarConfigLiveDataGetValue);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.collapsingToolbar, modelNavBarConfigLiveDataGetValue);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.navBar, modelNavBarConfigLiveDataGetValue);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.navBar, modelNavBarConfigLiveDatacustomNavBarNull);
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // The image view is shown only when an expanded image value is present. The same value,
        // possibly null, goes to bindImageSrc.
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mediaItemView, modelNavBarConfigLiveDataExpandedImageValue);
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.mediaItemView, modelNavBarConfigLiveDataExpandedImageGetValue, null, null, null, null, false, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.navBarConfigLiveData
      flag 1 (0x2L): model.navBarConfigLiveData.expandedImage
      flag 2 (0x4L): model
      flag 3 (0x8L): null
    flag mapping end*/
}
