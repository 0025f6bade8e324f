/*
 * Decides when the magazine empty state appears, and styles it. The view is shown only when the
 * model is not loading, its cells list exists, and that list has zero items. Changes to the model,
 * isLoading or cells record bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and reads isLoading first. It reads cells only when not
 * loading, then passes the combined result to setAnimatedVisibility on the root. Style fields feed
 * the icon, the texts and the text styles, and are refreshed only when the model changes or
 * everything is invalidated.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

public class MagazineEmptyViewBindingImpl extends MagazineEmptyViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.innerLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MagazineEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MagazineEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields: slot 0 holds isLoading and slot 1 holds cells.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 3 (0x8) lies inside both 0xf and 0xc, so the next pass redoes both the style and the
     * visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.magazine.MagazineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 meets both 0xf and 0xc, so a new model causes isLoading, cells and style to be
     * reread. With a null model, isLoading reads as false and cells as missing, so showEmptyView
     * ends up false.
     */
    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.magazine.MagazineViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Local field 0 is isLoading and 1 is cells, matching the slots passed to
     * updateLiveDataRegistration in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * A loading change sets only 0x1, which misses 0xc. The style is left alone and only the
     * visibility chain is recomputed.
     */
    private boolean onChangeModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A cells change sets 0x2. Like 0x1, it passes 0xf but not 0xc, so it reruns the whole
     * visibility chain, including a fresh read of isLoading.
     */
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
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
        // The flags are snapshotted and reset under the lock, so bits set by callbacks during this
        // pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.magazine.MagazineViewModel model = mModel;
        int modelStyleThemeColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleTitleTextStyle = null;
        boolean notModelIsLoading = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLoading = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource modelStyleEmptyViewIcon = null;
        java.lang.String modelStyleEmptyViewMessage = null;
        com.renmetix.androidcore.grid.styling.MagazineGridStyle modelStyle_ = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleBodyTextStyle = null;
        java.lang.String modelStyleEmptyViewTitle = null;
        boolean modelCellsGetValueNotNull = false;
        boolean notModelIsLoadingAndModelCellsGetValueNotNull = false;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> modelCellsGetValue = null;
        int modelCellsGetValueSize = 0;
        boolean modelCellsGetValueSizeIsZero = false;
        boolean showEmptyView = false;
        java.lang.Boolean modelIsLoadingGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (model != null) {
                    // read model.isLoading
                    modelIsLoading = model.isLoading();
                    // read model.style
                    modelStyle_ = model.getStyle();
                }
                // Slot 0 follows the current isLoading LiveData. A null LiveData or a null value
                // turns into false through safeUnbox, which makes notModelIsLoading true.
                updateLiveDataRegistration(0, modelIsLoading);


                if (modelIsLoading != null) {
                    // read model.isLoading.getValue()
                    modelIsLoadingGetValue = modelIsLoading.getValue();
                }


                // read !safeUnbox(model.isLoading.getValue())
                notModelIsLoading = !androidx.databinding.ViewDataBinding.safeUnbox(modelIsLoadingGetValue);
            if((dirtyFlags & 0xcL) != 0) {



                    if (modelStyle_ != null) {
                        // read model.style.emptyViewMessage
                        modelStyleEmptyViewMessage = modelStyle_.getEmptyViewMessage();
                        // read model.style.titleTextStyle
                        modelStyleTitleTextStyle = modelStyle_.getTitleTextStyle();
                        // read model.style.emptyViewTitle
                        modelStyleEmptyViewTitle = modelStyle_.getEmptyViewTitle();
                        // read model.style.emptyViewIcon
                        modelStyleEmptyViewIcon = modelStyle_.getEmptyViewIcon();
                        // read model.style.themeColor
                        modelStyleThemeColor = modelStyle_.getThemeColor();
                        // read model.style.bodyTextStyle
                        modelStyleBodyTextStyle = modelStyle_.getBodyTextStyle();
                    }
            }
            // Records which side of !isLoading holds: 0x20 when not loading, 0x10 when loading.
            // These branch bits live only in the local copy, never in mDirtyFlags, and select
            // which reads follow.
            if((dirtyFlags & 0xfL) != 0) {
                if(notModelIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Cells are read, and slot 1 re-registered, only when not loading. While loading, this
        // block is skipped, slot 1 keeps its earlier registration, and modelCellsGetValueNotNull
        // stays false.
        if ((dirtyFlags & 0x20L) != 0) {



                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
                updateLiveDataRegistration(1, modelCells);


                if (modelCells != null) {
                    // read model.cells.getValue()
                    modelCellsGetValue = modelCells.getValue();
                }


                // read model.cells.getValue() != null
                modelCellsGetValueNotNull = (modelCellsGetValue) != (null);
        }

        // A conditional expression stands in for !isLoading && cells != null, so the cells result
        // is used only when it was actually read.
        if ((dirtyFlags & 0xfL) != 0) {

                // read !model.isLoading.getValue() && (model.cells.getValue() != null)
                notModelIsLoadingAndModelCellsGetValueNotNull = notModelIsLoading ? modelCellsGetValueNotNull : false;
            if((dirtyFlags & 0xfL) != 0) {
                if(notModelIsLoadingAndModelCellsGetValueNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // The size is taken only when the previous condition held, so size() is not reached while
        // loading. The null check still maps a missing list to size 0.
        if ((dirtyFlags & 0x200L) != 0) {



                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
                updateLiveDataRegistration(1, modelCells);


                if (modelCells != null) {
                    // read model.cells.getValue()
                    modelCellsGetValue = modelCells.getValue();
                }


                // read model.cells.getValue().size()
                modelCellsGetValueSize = (modelCellsGetValue != null) ? modelCellsGetValue.size() : 0;


                // read model.cells.getValue().size() == 0
                modelCellsGetValueSizeIsZero = modelCellsGetValueSize == (0);
        }

        // Example: isLoading false and an empty list give 0x20, then 0x200, then size 0, so
        // showEmptyView is true. With 3 items the size is 3 and the result is false. With
        // isLoading true, the chain stops at 0x10 and the result is false.
        if ((dirtyFlags & 0xfL) != 0) {

                // read !model.isLoading.getValue() && (model.cells.getValue() != null) && (model.cells.getValue().size() == 0)
                showEmptyView = notModelIsLoadingAndModelCellsGetValueNotNull ? modelCellsGetValueSizeIsZero : false;
            if((dirtyFlags & 0xfL) != 0) {
                if(showEmptyView) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // The style applies only under 0xc, that is, after a model change or a full invalidation.
        // A null style passes null texts and theme color 0.
        if ((dirtyFlags & 0xcL) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.imageView, modelStyleEmptyViewIcon, java.lang.Integer.valueOf(modelStyleThemeColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelStyleEmptyViewMessage);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.subtitleView, modelStyleBodyTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelStyleEmptyViewTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, modelStyleTitleTextStyle);
        }
        // Every pass carries at least one of the four base bits, so the visibility is reapplied
        // each time executeBindings runs.
        if ((dirtyFlags & 0xfL) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.setAnimatedVisibility(this.mboundView0, showEmptyView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isLoading
        flag 1 (0x2L): model.cells
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): !model.isLoading.getValue() is false
        flag 5 (0x20L): !model.isLoading.getValue() is true
        flag 6 (0x40L): empty view hidden
        flag 7 (0x80L): empty view shown
        flag 8 (0x100L): !model.isLoading.getValue() && (model.cells.getValue() != null) is false
        flag 9 (0x200L): !model.isLoading.getValue() && (model.cells.getValue() != null) is true
    flag mapping end*/
}
