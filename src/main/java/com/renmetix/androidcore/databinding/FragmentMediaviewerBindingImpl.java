/*
 * Binds the media viewer layout to a MediaViewerViewModel and styles the app bar and toolbar from
 * the model's navigation bar config LiveData. setModel sets dirty bit 0x2, invalidateAll sets 0x4,
 * and a LiveData update sets 0x1 through onFieldChange. executeBindings follows model, LiveData
 * value, style, bar text style and color under mask 0x7. Each pass re-registers the LiveData in
 * local slot 0, which is how later values reach onFieldChange. The ViewPager2 has no bound values.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

public class FragmentMediaviewerBindingImpl extends FragmentMediaviewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager has no bound values, so it is found by id and placed at slot 3.
        sViewsWithIds.put(com.renmetix.androidcore.R.id.viewPager, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMediaviewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, app bar 1, toolbar 2, pager 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMediaviewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves slot 0 for the nav bar config LiveData.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (Toolbar) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views with bound values were tagged for mapping; their tags are cleared here.
        this.navBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces the whole chain to be re-read, since it lies inside mask 0x7.
                mDirtyFlags = 0x4L;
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
        // Id 2 is the model; other ids return false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.mediaviewer.MediaViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.mediaviewer.MediaViewerViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 2 are told before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered in executeBindings; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNavBarConfigLiveData((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNavBarConfigLiveData(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig> ModelNavBarConfigLiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so a LiveData update arriving mid-pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.mediaviewer.MediaViewerViewModel model = mModel;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarConfig> modelNavBarConfigLiveData = null;
        boolean modelNavBarConfigLiveDataValueNotNull = false;
        com.renmetix.androidcore.engine.navbar.NavigationBarConfig modelNavBarConfigLiveDataValue = null;
        com.renmetix.androidcore.engine.navbar.NavigationBarStyle modelNavBarConfigLiveDataValueStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelNavBarConfigLiveDataValueStyleBarTextStyle = null;
        int modelNavBarConfigLiveDataValueStyleBarTextStyleColor = 0;

        // Mask 0x7 covers all three bits, so a LiveData change alone (0x1) re-reads the whole
        // chain from the model.
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    modelNavBarConfigLiveData = model.getNavBarConfigLiveData();
                }
                // Called even when the LiveData is null; registering null in slot 0 drops any
                // earlier observation, so swapping models stops updates from the old LiveData.
                updateLiveDataRegistration(0, modelNavBarConfigLiveData);
                if (modelNavBarConfigLiveData != null) {
                    // getValue returns null until the LiveData has a value, which leaves the rest
                    // of the chain at its defaults.
                    modelNavBarConfigLiveDataValue = modelNavBarConfigLiveData.getValue();
                }
                if (modelNavBarConfigLiveDataValue != null) {
                    modelNavBarConfigLiveDataValueStyle = modelNavBarConfigLiveDataValue.getStyle();
                }
                // the app bar is only shown while a navigation bar config is present
                modelNavBarConfigLiveDataValueNotNull = modelNavBarConfigLiveDataValue != null;
                // Each step is null-checked and the first null leaves the rest at null or 0.
                // Example: config present but style null gives color 0, so the toolbar title is
                // set fully transparent.
                if (modelNavBarConfigLiveDataValueStyle != null) {
                    modelNavBarConfigLiveDataValueStyleBarTextStyle = modelNavBarConfigLiveDataValueStyle.getBarTextStyle();
                }
                if (modelNavBarConfigLiveDataValueStyleBarTextStyle != null) {
                    modelNavBarConfigLiveDataValueStyleBarTextStyleColor = modelNavBarConfigLiveDataValueStyleBarTextStyle.getColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The app bar and toolbar receive the same config, which may be null.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.appBarLayout, modelNavBarConfigLiveDataValue);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.appBarLayout, modelNavBarConfigLiveDataValueNotNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindNavBarConfig(this.navBar, modelNavBarConfigLiveDataValue);
            // Color 0 is applied too when any link of the chain is missing.
            this.navBar.setTitleTextColor(modelNavBarConfigLiveDataValueStyleBarTextStyleColor);
        }
    }
}
