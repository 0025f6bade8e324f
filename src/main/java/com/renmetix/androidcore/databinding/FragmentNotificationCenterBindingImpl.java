/*
 * Binds a NotificationCenterViewModel to the notification center layout: a swipe refresh container
 * around a table, a progress bar, and two included layouts, a navbar and an empty view. Setting
 * the model, or a change in one of three observed LiveData values (table loading, table sections,
 * refreshing), ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock, reads only what the set bits need, pushes it to the views and
 * then runs the included bindings. A pull on the swipe container reaches
 * _internalCallbackOnRefresh, which asks the current model to refresh.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Also serves as the Listener that mCallback8 is built with, so refresh events come back to this
 * binding.
 */
public class FragmentNotificationCenterBindingImpl extends FragmentNotificationCenterBinding implements com.renmetix.androidcore.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the count passed to mapBindings: 0 to 4 are views of this layout, 5
        // and 6 the two included bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The empty view layout sits inside the view in slot 0, the frame, and its binding is
        // stored in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"notifications_empty_view"},
            new int[] {6},
            new int[] {com.renmetix.androidcore.R.layout.notifications_empty_view});
        // The navbar layout sits inside slot 1, the coordinator layout, and its binding is stored
        // in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar"},
            new int[] {5},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar});
        // No view is found by id alone, so every slot comes from the tagged positions and the
        // includes above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.renmetix.androidcore.databinding.NotificationsEmptyViewBinding mboundView0;
    /**
     * Navbar binding; it gets the same model and lifecycle owner as this binding and is executed
     * after it.
     */
    @NonNull
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView1;
    /**
     * Progress bar whose visibility executeBindings derives from the sections and the loading
     * state.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback8;

    /**
     * Maps the inflated tree into the seven slots and hands them to the private constructor.
     */
    public FragmentNotificationCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots are reserved: 0 for table loading, 1 for the sections and 2 for
        // refreshing, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.renmetix.androidcore.engine.table.TableView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Clears the tags of the mapped views once they have been found; the root gets its own tag
        // from setRootTag below.
        this.coordinatorLayout.setTag(null);
        this.mboundView0 = (com.renmetix.androidcore.databinding.NotificationsEmptyViewBinding) bindings[6];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.notificationCenterFrame.setTag(null);
        this.notificationsTable.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.renmetix.androidcore.generated.callback.OnRefreshListener(this, 1);
        // Starting with flag 0x10 makes the first bind a full one, which includes attaching the
        // refresh listener; no other path attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone selects every block of executeBindings, because each mask tested
                // there (0x18, 0x1b, 0x1c, 0x1a, 0x10) contains it; that is why it replaces the
                // flags instead of ORing into them.
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own flags, so each is invalidated on its own.
        mboundView1.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that executeBindings uses when it clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the model, is known; any other id returns false and changes nothing,
        // and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.notificationscenter.NotificationCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.notificationscenter.NotificationCenterViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 marks the model object as replaced; together with 0x10 it forms the 0x18
            // mask that rereads the style colors and re-sets the model on the included bindings.
            mDirtyFlags |= 0x8L;
        }
        // Property id 2 is the same id that setVariable maps to the model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // returning false for an unknown slot means the base class does not schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTableIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
            case 2 :
                return onChangeModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTableIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ModelTableIsLoading, int fieldId) {
        // Only fieldId 0 is accepted; it sets bit 0x1, the table loading input.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ModelTableSections, int fieldId) {
        // Same pattern for the sections LiveData, bit 0x2.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the refreshing LiveData, bit 0x4.
     */
    private boolean onChangeModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsRefreshing, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults when the model or any link of a chain is null, so a null
        // model binds a transparent table background, a visible progress bar and refreshing off.
        int modelTableStyleBackgroundColor = 0;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> modelTableSections = null;
        java.util.List<com.renmetix.androidcore.engine.table.TableSection> modelTableSectionsGetValue = null;
        com.renmetix.androidcore.content.notificationscenter.NotificationsTable modelTable = null;
        com.renmetix.androidcore.engine.table.TableStyle modelTableStyle = null;
        boolean modelTableSectionsGetValueJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelTableIsLoading = null;
        com.renmetix.androidcore.grid.styling.NotificationsGridStyle modelStyle = null;
        java.lang.Boolean modelTableIsLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelTableIsLoadingGetValue = false;
        boolean progressBarVisible = false;
        int progressBarVisibility = 0;
        int modelStyleThemeColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsRefreshing = null;
        com.renmetix.androidcore.content.notificationscenter.NotificationCenterViewModel Model = mModel;
        java.lang.Boolean ModelIsRefreshingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsRefreshingGetValue = false;

        // Every later test is a subset of these five bits or uses a bit set inside this block, so
        // with none of them set only the included bindings are executed.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The theme color depends only on the model object, hence mask 0x18, model replaced or
            // full invalidate.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (Model != null) {
                        // read Model.style
                        modelStyle = Model.getStyle();
                    }


                    if (modelStyle != null) {
                        // read Model.style.themeColor
                        modelStyleThemeColor = modelStyle.getThemeColor();
                    }
            }
            // 0x1b is loading, sections, model and full; the sections are reread even on a loading
            // change alone, because the progress bar needs their null check.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (Model != null) {
                        // read Model.table
                        modelTable = Model.getTable();
                    }


                    if (modelTable != null) {
                        // read Model.table.sections
                        modelTableSections = modelTable.getSections();
                    }


                    // Observes the sections LiveData at slot 1, replacing whatever that slot held
                    // before, so later value changes return through onFieldChange as bit 0x2.
                    updateLiveDataRegistration(1, modelTableSections);


                    if (modelTableSections != null) {
                        // read Model.table.sections.getValue()
                        modelTableSectionsGetValue = modelTableSections.getValue();
                    }


                    // Example: a sections LiveData that has not received a value yet gives null
                    // here, so bit 0x100 is set and the loading block below is skipped.
                    modelTableSectionsGetValueJavaLangObjectNull = (modelTableSectionsGetValue) == null;
                // Bits 0x80 and 0x100 live only in the local copy; they steer the rest of this
                // pass and never reach mDirtyFlags.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(modelTableSectionsGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The table style is read only for a model change or full invalidate; on a
                // sections or loading change the color stays 0, but the block that applies it is
                // skipped then too.
                if ((dirtyFlags & 0x18L) != 0) {

                    if (modelTable != null) {
                        // read Model.table.style
                        modelTableStyle = modelTable.getStyle();
                    }


                    if (modelTableStyle != null) {
                        // read Model.table.style.backgroundColor
                        modelTableStyleBackgroundColor = modelTableStyle.getBackgroundColor();
                    }
                }
            }
            // 0x1c is refreshing, model or full.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Model != null) {
                        // read Model.isRefreshing
                        modelIsRefreshing = Model.isRefreshing();
                    }


                    // Slot 2 observes the refreshing LiveData and feeds bit 0x4.
                    updateLiveDataRegistration(2, modelIsRefreshing);


                    if (modelIsRefreshing != null) {
                        // read Model.isRefreshing.getValue()
                        ModelIsRefreshingGetValue = modelIsRefreshing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Model.isRefreshing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelIsRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelIsRefreshingGetValue);
            }
        }
        // the loading state is only read while the sections are present
        if ((dirtyFlags & 0x80L) != 0) {

                // modelTable was already read in the 0x1b block, which always runs when 0x80 is
                // set.
                if (modelTable != null) {
                    // read Model.table.isLoading
                    modelTableIsLoading = modelTable.isLoading();
                }


                // When the sections are null this call is not reached, so slot 0 keeps whatever
                // loading LiveData it observed before.
                updateLiveDataRegistration(0, modelTableIsLoading);


                if (modelTableIsLoading != null) {
                    // read Model.table.isLoading.getValue()
                    modelTableIsLoadingGetValue = modelTableIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.table.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelTableIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTableIsLoadingGetValue);
        }

        // Example: sections hold a list and loading is false, so progressBarVisible is false and
        // the bar is GONE; with sections null the bar is VISIBLE whatever the loading value.
        if ((dirtyFlags & 0x1bL) != 0) {

                // the progress bar shows while the sections are missing or the table is loading
                progressBarVisible = modelTableSectionsGetValueJavaLangObjectNull ? true : androidxDatabindingViewDataBindingSafeUnboxModelTableIsLoadingGetValue;
            if((dirtyFlags & 0x1bL) != 0) {
                if(progressBarVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
                progressBarVisibility = progressBarVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x18L) != 0) {

                // The included bindings get the same model object and read from it when they are
                // executed at the end.
                this.mboundView0.setModel(Model);
                this.mboundView1.setModel(Model);
                // The color is wrapped in a drawable before becoming the table background; the
                // default 0 gives a transparent one.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.notificationsTable, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTableStyleBackgroundColor));
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindColorScheme(this.swipeContainer, modelStyleThemeColor);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                this.mboundView4.setVisibility(progressBarVisibility);
        }
        // 0x1a leaves out isLoading, so a loading change alone does not push the sections again.
        // Sections not loaded yet (null) are pushed as well, so the table is cleared.
        if ((dirtyFlags & 0x1aL) != 0) {

                this.notificationsTable.setSections(modelTableSectionsGetValue);
        }
        // Only a full invalidate sets 0x10, so the listener is attached on the first bind and
        // after invalidateAll, never on a plain model change.
        if ((dirtyFlags & 0x10L) != 0) {

            // The one listener instance is reused across models, since it reads the model only
            // when a refresh happens.
            this.swipeContainer.setOnRefreshListener(mCallback8);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // A missing model or an unset value unboxes to false, which stops the spinner.
                this.swipeContainer.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxModelIsRefreshingGetValue);
        }
        // Included bindings run after this binding's own values are set, so they see the model
        // just handed to them.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView0);
    }
    /**
     * sourceId is not consulted, as this binding has a single callback; a pull while no model is
     * bound does nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        com.renmetix.androidcore.content.notificationscenter.NotificationCenterViewModel model = mModel;
        if (model != null) {
            model.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.table.isLoading
        flag 1 (0x2L): model.table.sections
        flag 2 (0x4L): model.isRefreshing
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): progress bar hidden
        flag 6 (0x40L): progress bar visible
        flag 7 (0x80L): model.table.sections.getValue() != null
        flag 8 (0x100L): model.table.sections.getValue() == null
    flag mapping end*/
}
