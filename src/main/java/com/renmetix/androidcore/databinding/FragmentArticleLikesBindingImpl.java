/*
 * Binds the inflated fragment_article_likes views to an ArticleLikesViewModel and to three of its
 * LiveData values: listIsEmpty, isLoading and cells. setModel or a LiveData change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose masks match. The bits are 0x1 listIsEmpty, 0x2
 * isLoading, 0x4 cells, 0x8 model and 0x10 full invalidation. An included collapsing navbar
 * binding receives the same model and lifecycle owner, and is invalidated and executed along with
 * this one.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.BR;

public class FragmentArticleLikesBindingImpl extends FragmentArticleLikesBinding {

    /**
     * Entry 1, the coordinator layout, includes default_collapsing_navbar, and the included
     * binding lands at index 8 of the ten-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar"},
            new int[] {8},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar});
        // innerLayout is located by its id rather than by a binding tag, and goes to index 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renmetix.androidcore.R.id.innerLayout, 9);
    }
    /**
     * Empty-state container at index 4; its shown state follows listIsEmpty through bindShow.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView1;
    /**
     * Progress bar at index 3, driven by showProgress.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentArticleLikesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and fills ten slots, placed as sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentArticleLikesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots observed through updateLiveDataRegistration: 0
        // listIsEmpty, 1 isLoading, 2 cells.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.renmetix.androidcore.grid.PagedRowsView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views;
        // innerLayout is skipped because it was found by id.
        this.articleLikesLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.imageView.setTag(null);
        this.mboundView1 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[8];
        // Registers the navbar binding as a child of this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.profilesGrid.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view receives its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of ORing it in is enough, because every mask tested in
                // executeBindings includes 0x10, so all views rebind whatever other bits were
                // pending.
                mDirtyFlags = 0x10L;
        }
        // The navbar is invalidated as well, so hasPendingBindings and the next pass cover it.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included navbar counts as pending for this binding too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the BR id of the model variable; any other id leaves the binding unchanged and
        // returns false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.likes.ArticleLikesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.likes.ArticleLikesViewModel Model) {
        // The field is written before the dirty bit is set, so the pass that follows reads the new
        // model.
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
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration; a slot outside 0 to 2
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelListIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets the bit, and returning true asks the runtime to
     * schedule a rebind.
     */
    private boolean onChangeModelListIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ModelListIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelListIsEmptyGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelListIsEmpty = null;
        java.lang.Boolean modelIsLoadingGet = null;
        boolean safeUnboxModelListIsEmpty = false;
        boolean modelIsLoadingGetIsNull = false;
        boolean safeUnboxModelIsLoadingGet = false;
        com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle modelStyle = null;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> modelCellsGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLoading = null;
        boolean showProgress = false;
        // mModel is read once, so every value in this pass comes from the same model instance.
        com.renmetix.androidcore.content.likes.ArticleLikesViewModel model = mModel;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
        java.lang.String modelStyleEmptyViewMessage = null;
        java.lang.String modelStyleEmptySearchViewTitle = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleTitleTextStyle = null;
        int modelStyleThemeColor = 0;
        com.renmetix.androidcore.engine.styling.LocalImageResource modelStyleEmptyViewIcon = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleBodyTextStyle = null;

        // 0x1f covers every source bit; when none is set, all model reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Style is re-read only when the model changed or everything was invalidated (0x18). A
            // null model or style leaves the style locals at null and 0.
            if ((dirtyFlags & 0x18L) != 0) {
                if (model != null) {
                    // read model.style
                    modelStyle = model.getStyle();
                }
                if (modelStyle != null) {
                    // read model.style.emptyViewMessage
                    modelStyleEmptyViewMessage = modelStyle.getEmptyViewMessage();
                    // read model.style.titleTextStyle
                    modelStyleTitleTextStyle = modelStyle.getTitleTextStyle();
                    // read model.style.emptySearchViewTitle
                    modelStyleEmptySearchViewTitle = modelStyle.getEmptySearchViewTitle();
                    // read model.style.emptyViewIcon
                    modelStyleEmptyViewIcon = modelStyle.getEmptyViewIcon();
                    // read model.style.themeColor
                    modelStyleThemeColor = modelStyle.getThemeColor();
                    // read model.style.bodyTextStyle
                    modelStyleBodyTextStyle = modelStyle.getBodyTextStyle();
                }
            }
            // For example, when only listIsEmpty fired, dirtyFlags is 0x1. That matches 0x19 but
            // not 0x18, 0x1a or 0x1c, so only the empty-state container is rebound.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.listIsEmpty
                        modelListIsEmpty = model.getListIsEmpty();
                    }
                    // Re-registering on every pass points the observer at the current model's
                    // LiveData, or drops it when the model or its LiveData is null.
                    updateLiveDataRegistration(0, modelListIsEmpty);


                    if (modelListIsEmpty != null) {
                        // read model.listIsEmpty.getValue()
                        modelListIsEmptyGet = modelListIsEmpty.getValue();
                    }
                // read safeUnbox(model.listIsEmpty.getValue())
                safeUnboxModelListIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(modelListIsEmptyGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.isLoading()
                        modelIsLoading = model.isLoading();
                    }
                    updateLiveDataRegistration(1, modelIsLoading);


                    if (modelIsLoading != null) {
                        // read model.isLoading().getValue()
                        modelIsLoadingGet = modelIsLoading.getValue();
                    }
                // read model.isLoading().getValue() == null
                modelIsLoadingGetIsNull = modelIsLoadingGet == null;

                // Records whether the value was null: 0x40 marks null and 0x20 marks non-null.
                // Only 0x20 is tested below, to decide whether to unbox.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelIsLoadingGetIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (model != null) {
                        // read model.cells
                        modelCells = model.getCells();
                    }
                    updateLiveDataRegistration(2, modelCells);


                    if (modelCells != null) {
                        // read model.cells.getValue()
                        modelCellsGet = modelCells.getValue();
                    }
            }
        }
        // Unboxing runs only for a non-null value; a null value takes the other branch of the
        // showProgress choice.
        if ((dirtyFlags & 0x20L) != 0) {
            // read safeUnbox(model.isLoading().getValue())
            safeUnboxModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(modelIsLoadingGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // the progress bar shows while the loading state is unknown or true
            showProgress = modelIsLoadingGetIsNull ? true : safeUnboxModelIsLoadingGet;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The empty-state icon is bound together with the style's theme color, which is 0 when
            // the style is null.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.imageView, modelStyleEmptyViewIcon, java.lang.Integer.valueOf(modelStyleThemeColor));
            // The navbar receives the same model instance, including null.
            this.mboundView1.setModel(model);
            this.profilesGrid.setStyle(modelStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelStyleEmptyViewMessage);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.subtitleView, modelStyleBodyTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelStyleEmptySearchViewTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, modelStyleTitleTextStyle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView3, showProgress);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null or missing listIsEmpty value unboxes to false, so the container is given
            // false until a value arrives.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView4, safeUnboxModelListIsEmpty);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The grid receives the current PagedList, or null when the model, the LiveData or its
            // value is missing.
            this.profilesGrid.setCells(modelCellsGet);
        }
        // Runs the navbar's pending bindings after this binding's own, so the model set above is
        // applied in the same pass.
        executeBindingsOn(mboundView1);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
