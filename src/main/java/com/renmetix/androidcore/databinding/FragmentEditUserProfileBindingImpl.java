/*
 * Binds an EditUserProfileViewModel to a screen built from a root frame, a coordinator layout
 * holding an included collapsing navbar binding, a TableView, and a loading container with a
 * progress indicator. Setting the model, or a change in one of its two observed values (the
 * table's sections LiveData and the isLoading ObservableBoolean), sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, then pushes
 * only the affected values to the views. The navbar binding gets the same model and lifecycle
 * owner, and it is invalidated, checked and executed together with this binding.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public class FragmentEditUserProfileBindingImpl extends FragmentEditUserProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include table has six binding slots. The coordinator layout at index 1 includes the
        // navbar layout, and that layout's binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"default_collapsing_navbar"},
            new int[] {5},
            new int[] {R.layout.default_collapsing_navbar});
        // No views are looked up by id, so each view used here comes from the tagged bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mFrameLayout;
    @Nullable
    private final android.view.View mLoadingContainer;
    @Nullable
    private final android.widget.ProgressBar mLoadingIndicator;
    @NonNull
    private final com.renmetix.androidcore.engine.table.TableView mTableView;

    /**
     * Maps the inflated hierarchy into a six-slot array using the include table, then passes that
     * array to the private constructor.
     */
    public FragmentEditUserProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot meanings are 0 root frame, 1 coordinator layout, 2 table view, 3 loading container, 4
     * progress bar and 5 navbar binding. The 2 passed to super is the number of observed local
     * fields, matching ids 0 and 1 in onFieldChange.
     */
    private FragmentEditUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        this.mFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.mFrameLayout.setTag(null);
        this.mNavbar = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[5];
        setContainedBinding(this.mNavbar);
        this.mTableView = (com.renmetix.androidcore.engine.table.TableView) bindings[2];
        this.mTableView.setTag(null);
        this.mLoadingContainer = (android.view.View) bindings[3];
        this.mLoadingContainer.setTag(null);
        this.mLoadingIndicator = (android.widget.ProgressBar) bindings[4];
        this.mLoadingIndicator.setTag(null);
        setRootTag(root);
        // Forces a first full binding pass once every view field has been assigned.
        invalidateAll();
    }

    /**
     * Sets only flag 3 (0x8), which is included in every mask that executeBindings tests (0xf,
     * 0xd, 0xc, 0xe), so the next pass recomputes every value. The navbar is invalidated as well
     * so it rebinds in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mNavbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding or the included navbar still has dirty flags, so pending
     * work in the navbar counts too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mNavbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 2, the model, is accepted. Any other id stores nothing and returns false.
     * With id 2, an object that is not an EditUserProfileViewModel fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.settings.EditUserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before flag 2 (0x4) is raised, so the next executeBindings reads the new
     * reference. notifyPropertyChanged(2) then tells listeners that the model property changed.
     */
    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.settings.EditUserProfileViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwarding the owner lets the navbar's own LiveData observers follow the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mNavbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to the registration calls in executeBindings: 0 is the table
     * sections LiveData and 1 is isLoading. A true result means the change dirtied this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
            case 1 :
                return onChangeModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets flag 0 (0x1). Any other property id is
     * ignored and returns false.
     */
    private boolean onChangeModelTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ModelTableSections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the sections handler, but a whole-value change of isLoading sets flag 1 (0x2).
     */
    private boolean onChangeModelIsLoading(androidx.databinding.ObservableBoolean ModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means a change arriving during the pass sets
     * fresh bits for the next pass instead of being lost. Mask 0xd covers sections, model and full
     * invalidate; 0xc covers model and full invalidate; 0xe covers isLoading, model and full
     * invalidate. Example: if only isLoading changed, dirtyFlags is 0x2. Then 0x2 & 0xd is 0 and
     * 0x2 & 0xe is not, so only the loading views are updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> modelTableSections = null;
        androidx.databinding.ObservableBoolean modelIsLoading = null;
        int modelTableStyleBackgroundColor = 0;
        com.renmetix.androidcore.content.settings.EditUserProfileViewModel model = mModel;
        com.renmetix.androidcore.content.settings.EditUserProfileTable modelTable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsLoading = false;
        java.util.List<com.renmetix.androidcore.engine.table.TableSection> androidxDatabindingViewDataBindingSafeUnboxModelTableSectionsGetValue = null;
        com.renmetix.androidcore.content.settings.EditUserProfileTable.EditProfileTableStyle modelTableStyle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.table
                        modelTable = model.getTable();
                    }


                    if (modelTable != null) {
                        // read model.table.sections
                        modelTableSections = modelTable.getSections();
                    }
                // Moves observation slot 0 to the sections LiveData of the current model's table,
                // so later emissions from it reach onFieldChange.
                updateLiveDataRegistration(0, modelTableSections);


                // If the model, the table or the sections LiveData is null, the list stays null
                // and the TableView receives null.
                if (modelTableSections != null) {
                    // read model.table.sections.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxModelTableSectionsGetValue = modelTableSections.getValue();
                }
                // Style is re-read only on a model change or full invalidate, because a sections
                // change (0x1) cannot alter it. The color stays 0 if the model, table or style is
                // null.
                if ((dirtyFlags & 0xcL) != 0) {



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
            if ((dirtyFlags & 0xeL) != 0) {



                    if (model != null) {
                        // read model.isLoading
                        modelIsLoading = model.isLoading();
                    }
                // Moves observation slot 1 to the current isLoading observable. When it is
                // missing, the unboxed flag stays false.
                updateRegistration(1, modelIsLoading);


                if (modelIsLoading != null) {
                    // read model.isLoading.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelIsLoading = modelIsLoading.get();
                }
            }
        }
        // Model-level changes hand the model to the navbar and repaint the table background. The
        // color int is turned into a drawable, so a missing style applies color 0.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mNavbar.setModel(model);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mTableView, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTableStyleBackgroundColor));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mTableView.setSections(androidxDatabindingViewDataBindingSafeUnboxModelTableSectionsGetValue);
        }
        // The loading container and the indicator receive the same flag through bindShow, so they
        // are shown and hidden together.
        if ((dirtyFlags & 0xeL) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mLoadingContainer, androidxDatabindingViewDataBindingSafeUnboxModelIsLoading);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mLoadingIndicator, androidxDatabindingViewDataBindingSafeUnboxModelIsLoading);
        }
        // Runs the navbar's pending bindings in this same pass, after its model was set above.
        executeBindingsOn(mNavbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.table.sections
        flag 1 (0x2L): model.isLoading
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/

        @NonNull

    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mNavbar;
}
