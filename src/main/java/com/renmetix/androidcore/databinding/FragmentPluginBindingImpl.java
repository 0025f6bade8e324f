/*
 * Binds a plugin screen layout to a PluginViewModel: a web view, a swipe-to-refresh container
 * around it, and two included layouts that share the same model. Each model or LiveData change
 * sets one bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later
 * snapshots and clears those bits, re-reads only the model values behind the set bits, pushes them
 * into the views, and then runs the included bindings. A pull-to-refresh gesture comes back
 * through the OnRefreshListener callback into _internalCallbackOnRefresh, which forwards it to the
 * model.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPluginBindingImpl extends FragmentPluginBinding implements com.renmetix.androidcore.generated.callback.OnRefreshListener.Listener {

    /**
     * Slot 1 of the bindings array (the coordinator layout) holds the navbar and empty-view
     * includes, whose bindings land at indexes 4 and 5 of the six-entry array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar", "plugin_empty_view"},
            new int[] {4, 5},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar,
                com.renmetix.androidcore.R.layout.plugin_empty_view});
        // A null map means mapBindings finds no view by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView1;
    @NonNull
    private final com.renmetix.androidcore.databinding.PluginEmptyViewBinding mboundView11;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback20;

    public FragmentPluginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns six entries: indexes 0 to 3 are the
        // plugin layout, coordinator, swipe container and web view, and 4 and 5 are the included
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPluginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renmetix.androidcore.android.CustomSwipeRefreshLayout) bindings[2]
            , (com.renmetix.androidcore.engine.plugin.PluginWebView) bindings[3]
            );
        // The tags only served mapBindings to locate these views, so they are cleared once the
        // references are held; setRootTag then marks the root with this binding.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[4];
        // Registering the include as contained routes any rebind it requests through this binding,
        // which runs it from executeBindingsOn.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.renmetix.androidcore.databinding.PluginEmptyViewBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.pluginLayout.setTag(null);
        this.swipeContainer.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.renmetix.androidcore.generated.callback.OnRefreshListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view, using default
        // values if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: every apply mask (0x18, 0x19, 0x1a, 0x1c) contains 0x10, and
                // it alone attaches the refresh listener, so one invalidation reruns every step.
                // Assigning drops bits already set, which 0x10 covers anyway.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty flags, so they are invalidated separately.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, then each include, because either can hold
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled, the same id that setModel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // applied.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.plugin.PluginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.content.plugin.PluginViewModel Model) {
        // The field is written before the flag so the next pass reads the new model. Bit 0x8 is in
        // every apply mask except the listener-only 0x10 check, so a new model refreshes all
        // views.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // the inline web view params, 1 for isRefreshing, 2 for the refresh event. An unknown slot
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPluginWebControllerInlineWebViewParams((androidx.lifecycle.MediatorLiveData<com.renmetix.androidcore.engine.plugin.InlinePluginParams>) object, fieldId);
            case 1 :
                return onChangeModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelRefreshEvent((com.renmetix.androidcore.android.SingleLiveEvent<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPluginWebControllerInlineWebViewParams(androidx.lifecycle.MediatorLiveData<com.renmetix.androidcore.engine.plugin.InlinePluginParams> ModelPluginWebControllerInlineWebViewParams, int fieldId) {
        // Only fieldId 0 counts as a change; returning true lets the caller schedule a rebind,
        // which then sees bit 0x1 and re-reads the params through mask 0x19.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Example: isRefreshing posts a value and sets 0x2. In executeBindings, 0x2 matches only mask
     * 0x1a, so just swipeContainer.setRefreshing runs again, while style, web controller and
     * refresh event are left alone.
     */
    private boolean onChangeModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsRefreshing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bit 0x4 matches only mask 0x1c, so a refresh event re-reads the event value and passes it to
     * webView.setRefresh.
     */
    private boolean onChangeModelRefreshEvent(com.renmetix.androidcore.android.SingleLiveEvent<java.lang.Object> ModelRefreshEvent, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. Each value below keeps its default (null, 0 or
        // false) when the model or an intermediate object is null, and those defaults are what
        // reach the views.
        com.renmetix.androidcore.content.plugin.PluginViewModel Model = mModel;
        androidx.lifecycle.MediatorLiveData<com.renmetix.androidcore.engine.plugin.InlinePluginParams> modelPluginWebControllerInlineWebViewParams = null;
        int modelStyleBackgroundColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsRefreshing = null;
        boolean modelIsRefreshingValue = false;
        java.lang.Object modelRefreshEventValue = null;
        boolean modelSwipeToRefreshEnabled = false;
        com.renmetix.androidcore.engine.plugin.PluginWebController modelPluginWebController = null;
        com.renmetix.androidcore.engine.plugin.InlinePluginParams modelPluginWebControllerInlineWebViewParams1 = null;
        com.renmetix.androidcore.engine.navbar.WebViewTabStyle modelStyle = null;
        int modelStyleThemeColor = 0;
        com.renmetix.androidcore.android.SingleLiveEvent<java.lang.Object> modelRefreshEvent = null;

        // 0x1f covers every bit; the read groups below each test their own mask, so only values
        // tied to a dirty bit are fetched.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x1aL) != 0) {

                        if (Model != null) {
                            // read model.isRefreshing
                            modelIsRefreshing = Model.isRefreshing();
                        }
                        // Re-registering slot 1 on each read keeps the observer on the current
                        // LiveData; a null LiveData unregisters the slot.
                        updateLiveDataRegistration(1, modelIsRefreshing);


                        // read model.isRefreshing.getValue()
                        modelIsRefreshingValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsRefreshing != null ? modelIsRefreshing.getValue() : null);
                }


                // Style and the swipe flag have no observable source, so they are re-read only on
                // a model change or a full invalidation (0x18).
                if ((dirtyFlags & 0x18L) != 0) {

                        if (Model != null) {
                            // read model.style
                            modelStyle = Model.getStyle();
                            // read model.swipeToRefreshEnabled
                            modelSwipeToRefreshEnabled = Model.getSwipeToRefreshEnabled();
                        }


                        if (modelStyle != null) {
                            // read model.style.themeColor
                            modelStyleThemeColor = modelStyle.getThemeColor();
                            // read model.style.backgroundColor
                            modelStyleBackgroundColor = modelStyle.getBackgroundColor();
                        }
                }


                // Mask 0x19 also re-reads the controller when only the params LiveData fired
                // (0x1), because the params are reached through the controller.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (Model != null) {
                            // read model.pluginWebController
                            modelPluginWebController = Model.getPluginWebController();
                        }


                        if (modelPluginWebController != null) {
                            // read model.pluginWebController.inlineWebViewParams
                            modelPluginWebControllerInlineWebViewParams = modelPluginWebController.getInlineWebViewParams();
                        }
                        // Slot 0 observes the params LiveData; when the controller or its LiveData
                        // is null, the slot is cleared.
                        updateLiveDataRegistration(0, modelPluginWebControllerInlineWebViewParams);


                        if (modelPluginWebControllerInlineWebViewParams != null) {
                            // read model.pluginWebController.inlineWebViewParams.getValue()
                            modelPluginWebControllerInlineWebViewParams1 = modelPluginWebControllerInlineWebViewParams.getValue();
                        }
                }


                if ((dirtyFlags & 0x1cL) != 0) {

                        if (Model != null) {
                            // read model.refreshEvent
                            modelRefreshEvent = Model.getRefreshEvent();
                        }
                        // Slot 2 tracks the refresh event the same way, and its current value is
                        // handed to the web view below.
                        updateLiveDataRegistration(2, modelRefreshEvent);


                        if (modelRefreshEvent != null) {
                            // read model.refreshEvent.getValue()
                            modelRefreshEventValue = modelRefreshEvent.getValue();
                        }
                }
            }
            // Runs only on a model change or a full invalidation: the includes get the model,
            // colours and swipe enablement are set, and the controller goes to the web view. With
            // a null style both colours are 0, so convertColorToDrawable yields a transparent
            // background.
            if ((dirtyFlags & 0x18L) != 0) {

                this.mboundView1.setModel(Model);
                this.mboundView11.setModel(Model);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pluginLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleBackgroundColor));
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindColorScheme(this.swipeContainer, modelStyleThemeColor);
                this.swipeContainer.setEnabled(modelSwipeToRefreshEnabled);
                this.webView.setWebController(modelPluginWebController);
            }
            // Only bit 0x10 attaches the listener, so it is set after construction and after each
            // invalidateAll, not on every model change.
            if ((dirtyFlags & 0x10L) != 0) {

                this.swipeContainer.setOnRefreshListener(mCallback20);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                this.swipeContainer.setRefreshing(modelIsRefreshingValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                this.webView.setRefresh(modelRefreshEventValue);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                this.webView.setParams(modelPluginWebControllerInlineWebViewParams1);
            }
        // Included bindings run after this binding's views, so they see the model just passed to
        // them by setModel.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
    }
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // The model is copied to a local so the null check and the call use the same object even
        // if setModel runs meanwhile. With no model, the refresh is dropped. sourceId is not read
        // because mCallback20 is the only callback built with this binding.
        com.renmetix.androidcore.content.plugin.PluginViewModel Model = mModel;
        // Model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (Model) != (null);
        if (modelJavaLangObjectNull) {

            Model.globalRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.pluginWebController.inlineWebViewParams
        flag 1 (0x2L): model.isRefreshing
        flag 2 (0x4L): model.refreshEvent
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
