/*
 * Keeps the fragment_content views in step with a ContentViewModel through a bit set of dirty
 * flags. setModel, invalidateAll and the observable-change callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits, re-reads just the model
 * properties whose bits are set, and re-registers observers on them. It then pushes the values
 * into the bottom navigation, both progress bars and the included empty-view binding, which
 * receives the same model. Tab-bar visibility depends on two LiveData values: it is only read when
 * the refresh result is non-null.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.ContentViewModel;
import com.renmetix.androidcore.content.tabs.DataBindingKt;
import com.renmetix.androidcore.content.tabs.Tab;
import com.renmetix.androidcore.engine.FullRefreshResult;
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle;
import com.renmetix.androidcore.engine.styling.TabBarStyle;

import java.util.List;

public class FragmentContentBindingImpl extends FragmentContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the bindings array that mapBindings fills. The content_empty_view layout
        // is included at slot 4 inside the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"content_empty_view"},
            new int[] {4},
            new int[] {com.renmetix.androidcore.R.layout.content_empty_view});
        sViewsWithIds = new SparseIntArray();
        // The nav host view has no expressions, so it is located by its id and stored in slot 5.
        sViewsWithIds.put(com.renmetix.androidcore.R.id.content_nav_host_fragment, 5);
    }
    // views
    @NonNull
    private final ContentEmptyViewBinding mboundView0;
    /**
     * Second ProgressBar, at slot 2; its visibility follows model.isLoading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    /**
     * Cached between binding passes so bind receives the same callback object; only its model
     * reference is replaced.
     */
    @Nullable
    private FragmentContentBindingImpl.Function0Impl mModelOnTabsLoadedKotlinJvmFunctionsFunction0;

    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public FragmentContentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed model fields; ids 0 to 8 are the ids handled in
        // onFieldChange. Slots map as 3 bottom navigation, 0 container, 5 nav host, 1 progress
        // bar.
        super(bindingComponent, root, 9
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Clears the tags used to locate the views while mapping, now that the views are held in
        // fields.
        this.bottomNavigation.setTag(null);
        this.contentContainer.setTag(null);
        this.mboundView0 = (ContentEmptyViewBinding) bindings[4];
        // Links the included empty-view binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x400. Every property mask tested in
                // executeBindings includes 0x400, so the next pass re-reads all properties.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated separately because it keeps its own dirty flags.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit in either this binding or the included one, so both are checked.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the model, is accepted; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.ContentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x200 is in every property mask, like 0x400, so a new model makes the next pass
            // re-read every property. It also moves each registration from the old model's
            // observables to the new ones.
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners observing this binding's model property, id 2, before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so its LiveData expressions are observed
        // against the same owner as this binding's.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the observable was registered under in executeBindings, and each
        // case sets dirty bit 1 << id. For example, id 4, progress, sets 0x10, and only masks
        // containing 0x10 re-run. Unknown ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRefreshResult((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.FullRefreshResult>) object, fieldId);
            case 1 :
                return onChangeModelProgressBarVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelTabBarVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelProgressIndeterminate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelNavBarStyle((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarStyle>) object, fieldId);
            case 7 :
                return onChangeModelTabBarStyle((androidx.databinding.ObservableField<com.renmetix.androidcore.engine.styling.TabBarStyle>) object, fieldId);
            case 8 :
                return onChangeModelTabs((androidx.databinding.ObservableField<java.util.List<com.renmetix.androidcore.content.tabs.Tab>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRefreshResult(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.FullRefreshResult> ModelRefreshResult, int fieldId) {
        // Only a change reported with field id 0 marks the flag and returns true to request a
        // rebind. The same pattern repeats in the eight handlers below, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressBarVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelProgressBarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTabBarVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelTabBarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressIndeterminate(androidx.lifecycle.LiveData<java.lang.Boolean> ModelProgressIndeterminate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgress(androidx.lifecycle.LiveData<java.lang.Integer> ModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading(androidx.databinding.ObservableBoolean ModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNavBarStyle(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.navbar.NavigationBarStyle> ModelNavBarStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTabBarStyle(androidx.databinding.ObservableField<com.renmetix.androidcore.engine.styling.TabBarStyle> ModelTabBarStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTabs(androidx.databinding.ObservableField<java.util.List<com.renmetix.androidcore.content.tabs.Tab>> ModelTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives while this pass runs
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentViewModel model = mModel;
        FragmentContentBindingImpl.Function0Impl modelOnTabsLoaded = null;
        java.lang.Integer modelSelectedItemId = null;
        TabBarStyle modelTabBarStyleGet = null;
        List<Tab> modelTabsGet = null;
        boolean modelRefreshResultValueNull = false;
        boolean modelProgressBarVisibleValue = false;
        boolean modelProgressIndeterminateValue = false;
        int modelProgressValue = 0;
        int modelIsLoadingVisibility = 0;
        int modelNavBarStyleBarColor = 0;
        boolean modelTabBarHidden = false;
        boolean tabBarShown = false;

        // 0x7ff covers bits 0 to 10: every observed field plus model-set and invalidate-all. The
        // defaults below (null, false, 0) stay in effect when the model is null.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x780 means invalidate, model, tabs or tabBarStyle changed. These four values are
            // gathered together because all of them feed the same bind call.
            if ((dirtyFlags & 0x780L) != 0) {
                    ObservableField<TabBarStyle> modelTabBarStyle = null;
                    ObservableField<List<Tab>> modelTabs = null;

                    // With a null model all four reads keep their null defaults, and registering
                    // null below drops any observers kept from an earlier model.
                    if (model != null) {
                        // read model::onTabsLoaded
                        modelOnTabsLoaded = (((mModelOnTabsLoadedKotlinJvmFunctionsFunction0 == null) ? (mModelOnTabsLoadedKotlinJvmFunctionsFunction0 = new FragmentContentBindingImpl.Function0Impl()) : mModelOnTabsLoadedKotlinJvmFunctionsFunction0).setValue(model));
                        // read model.selectedItemId
                        modelSelectedItemId = model.getSelectedItemId();
                        // read model.tabBarStyle
                        modelTabBarStyle = model.getTabBarStyle();
                        // read model.tabs
                        modelTabs = model.getTabs();
                    }
                    // Registering ids 7 and 8 makes later changes to these ObservableFields arrive
                    // in onFieldChange as bits 0x80 and 0x100.
                    updateRegistration(7, modelTabBarStyle);
                    updateRegistration(8, modelTabs);

                    // read model.tabBarStyle.get()
                    modelTabBarStyleGet = (modelTabBarStyle != null) ? modelTabBarStyle.get() : null;

                    // read model.tabs.get()
                    modelTabsGet = (modelTabs != null) ? modelTabs.get() : null;
            }
            // 0x605 means invalidate, model, tabBarVisible or refreshResult changed. A
            // tabBarVisible change re-checks the refresh result too, because both decide whether
            // the tab bar shows.
            if ((dirtyFlags & 0x605L) != 0) {
                    LiveData<FullRefreshResult> modelRefreshResult = null;

                    if (model != null) {
                        // read model.refreshResult
                        modelRefreshResult = model.getRefreshResult();
                    }
                    updateLiveDataRegistration(0, modelRefreshResult);

                    // read model.refreshResult.getValue() == null
                    modelRefreshResultValueNull = ((modelRefreshResult != null) ? modelRefreshResult.getValue() : null) == null;
                // A non-null refresh value sets 0x8000, which enables the tabBarVisible read
                // further down; a null value sets 0x10000 instead.
                if((dirtyFlags & 0x605L) != 0) {
                    if(modelRefreshResultValueNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    LiveData<java.lang.Boolean> modelProgressBarVisible = null;

                    if (model != null) {
                        // read model.progressBarVisible
                        modelProgressBarVisible = model.getProgressBarVisible();
                    }
                    updateLiveDataRegistration(1, modelProgressBarVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.progressBarVisible.getValue())
                    modelProgressBarVisibleValue = ViewDataBinding.safeUnbox((modelProgressBarVisible != null) ? modelProgressBarVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    LiveData<java.lang.Boolean> modelProgressIndeterminate = null;

                    if (model != null) {
                        // read model.progressIndeterminate
                        modelProgressIndeterminate = model.getProgressIndeterminate();
                    }
                    updateLiveDataRegistration(3, modelProgressIndeterminate);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.progressIndeterminate.getValue())
                    modelProgressIndeterminateValue = ViewDataBinding.safeUnbox((modelProgressIndeterminate != null) ? modelProgressIndeterminate.getValue() : null);
            }
            // An unset progress value unboxes to 0.
            if ((dirtyFlags & 0x610L) != 0) {
                    LiveData<java.lang.Integer> modelProgress = null;

                    if (model != null) {
                        // read model.progress
                        modelProgress = model.getProgress();
                    }
                    updateLiveDataRegistration(4, modelProgress);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.progress.getValue())
                    modelProgressValue = ViewDataBinding.safeUnbox((modelProgress != null) ? modelProgress.getValue() : null);
            }
            // isLoading is an ObservableBoolean rather than LiveData, so it is registered with
            // updateRegistration.
            if ((dirtyFlags & 0x620L) != 0) {
                    ObservableBoolean modelIsLoading = null;

                    if (model != null) {
                        // read model.isLoading
                        modelIsLoading = model.isLoading();
                    }
                    updateRegistration(5, modelIsLoading);

                    // read model.isLoading.get()
                    boolean modelIsLoadingGet = (modelIsLoading != null) ? modelIsLoading.get() : false;
                if((dirtyFlags & 0x620L) != 0) {
                    if(modelIsLoadingGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read model.isLoading.get() ? View.VISIBLE : View.GONE
                    modelIsLoadingVisibility = (modelIsLoadingGet) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    LiveData<NavigationBarStyle> modelNavBarStyle = null;
                    NavigationBarStyle modelNavBarStyleValue = null;

                    if (model != null) {
                        // read model.navBarStyle
                        modelNavBarStyle = model.getNavBarStyle();
                    }
                    updateLiveDataRegistration(6, modelNavBarStyle);

                    // When the navBarStyle LiveData or its value is null, the bar colour stays 0.
                    if (modelNavBarStyle != null) {
                        // read model.navBarStyle.getValue()
                        modelNavBarStyleValue = modelNavBarStyle.getValue();
                    }
                    if (modelNavBarStyleValue != null) {
                        // read model.navBarStyle.getValue().getBarColor()
                        modelNavBarStyleBarColor = modelNavBarStyleValue.getBarColor();
                    }
            }
        }

        // the tab bar visibility is only read once a refresh result is present
        if ((dirtyFlags & 0x8000L) != 0) {
                LiveData<java.lang.Boolean> modelTabBarVisible = null;

                if (model != null) {
                    // read model.tabBarVisible
                    modelTabBarVisible = model.getTabBarVisible();
                }
                // Field id 2 is registered only on this path, so tabBarVisible is not
                // re-registered in a pass where the refresh result is null.
                updateLiveDataRegistration(2, modelTabBarVisible);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.tabBarVisible.getValue())
                modelTabBarHidden = !ViewDataBinding.safeUnbox((modelTabBarVisible != null) ? modelTabBarVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x605L) != 0) {
                // read model.refreshResult.getValue() == null ? true : !model.tabBarVisible.getValue()
                boolean tabBarHidden = modelRefreshResultValueNull ? true : modelTabBarHidden;
            if((dirtyFlags & 0x605L) != 0) {
                if(tabBarHidden) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                tabBarShown = !tabBarHidden;
        }

                if ((dirtyFlags & 0x605L) != 0) {
                    // Runs on the same 0x605 mask that computed tabBarShown, so the value passed
                    // is always fresh.
                    DataBindingPropertiesKt.setAnimatedVisibility(this.bottomNavigation, tabBarShown);
                }
                if ((dirtyFlags & 0x780L) != 0) {
                    // Tabs, style, selected item id and the tabs-loaded callback are passed
                    // together whenever any of them or the model changes; with no model all four
                    // are null.
                    DataBindingKt.bind(this.bottomNavigation, modelTabsGet, modelTabBarStyleGet, modelSelectedItemId, modelOnTabsLoaded);
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    // The included empty view gets this binding's model only when the model is set
                    // or everything is invalidated.
                    this.mboundView0.setModel(model);
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    this.mboundView2.setVisibility(modelIsLoadingVisibility);
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    // The colour is wrapped in a drawable for the background. With no style value
                    // it is 0, which in ARGB is fully transparent.
                    ViewBindingAdapter.setBackground(this.progressBar, Converters.convertColorToDrawable(modelNavBarStyleBarColor));
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    // The three progress properties each have their own bit, so changing one does
                    // not re-apply the others.
                    this.progressBar.setIndeterminate(modelProgressIndeterminateValue);
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    this.progressBar.setProgress(modelProgressValue);
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    DataBindingPropertiesKt.bindShow(this.progressBar, modelProgressBarVisibleValue);
                }
        // Runs the included binding's pending work at the end of this pass, after it may have just
        // received a new model.
        executeBindingsOn(mboundView0);
    }

    /**
     * Adapts ContentViewModel.onTabsLoaded to the Kotlin zero-argument function type that bind
     * expects.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.renmetix.androidcore.content.ContentViewModel value;
        public FragmentContentBindingImpl.Function0Impl setValue(com.renmetix.androidcore.content.ContentViewModel value) {
            this.value = value;
            // Returns null for a null model, so bind then receives no callback rather than one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            value.onTabsLoaded(); 
            // A Function0<Unit> may return null from Java; the model call is the only effect.
            return null;
        }
    }
}
