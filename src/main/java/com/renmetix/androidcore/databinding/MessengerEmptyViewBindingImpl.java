/*
 * Shows the messenger empty state. The model's style supplies the icon, a color, the title and
 * message texts and their text styles, while the model's cells LiveData decides the root's
 * visibility. setModel sets a dirty bit and requests a rebind, and a new cells value arrives
 * through observation slot 0 and sets its own bit. executeBindings takes and clears the bits and
 * works out "list loaded and empty" from the current cells value. It reads the style fields, then
 * updates only the views whose inputs changed.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

public class MessengerEmptyViewBindingImpl extends MessengerEmptyViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // innerLayout has no binding expression here, so it is found by its view id and placed at
        // index 4, after the views at 0 to 3.
        sViewsWithIds.put(R.id.innerLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MessengerEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 image, 2 title, 3 subtitle, 4 inner layout; the constructor hands
        // them to the base class in its own parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessengerEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks all, 0x2 the model and 0x1 a new cells value; 0x20 and 0x40 are only
                // ever set on the local copy in executeBindings.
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
        // Only id 2, the model, is accepted.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.messenger.MessengerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.content.messenger.MessengerViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Both masks, 0x7 and 0x6, include the model bit, so a new model refreshes the
            // visibility and every styled view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the cells LiveData registered in executeBindings.
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        // Field id 0 is a new LiveData value; bit 0x1 then refreshes visibility only, because the
        // style mask 0x6 leaves it out.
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
            // Snapshot and clear under the lock so that bits set during this pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.styling.LocalImageResource modelStyleEmptyViewIcon = null;
        com.renmetix.androidcore.content.messenger.MessengerViewModel model = mModel;
        java.lang.Integer modelStyleThemeColor = null;
        int modelCellsValueSize = 0;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> modelCellsValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelCellsValue = false;
        boolean modelCellsValueSizeJavaLangIntegerZero = false;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
        java.lang.String modelStyleEmptyViewMessage = null;
        int modelStyleThemeColorInt_0 = 0;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleBodyTextStyle = null;
        java.lang.String modelStyleEmptyViewTitle = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleTitleTextStyle = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelCellsValueJavaLangIntegerZero = false;
        com.renmetix.androidcore.grid.styling.MessengerGridStyle modelStyle = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
            // Moves observation slot 0 to the current model's cells, or clears it when the model
            // or its cells are null.
            updateLiveDataRegistration(0, modelCells);


            if (modelCells != null) {
                // read model.cells.getValue()
                modelCellsValue = modelCells.getValue();
            }


                // read model.cells.getValue() != null
                androidXDatabindingViewDataBindingSafeUnboxModelCellsValue = (modelCellsValue) != (null);
            // Records which side of "value != null ? size == 0 : false" applies, 0x40 for a
            // non-null list and 0x20 for null, only in the local copy.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxModelCellsValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // size() is read only for a non-null list; for a null list the size stays 0, but the
            // result built from it is not used.
            if (androidXDatabindingViewDataBindingSafeUnboxModelCellsValue) {
                    // read model.cells.getValue().size()
                    modelCellsValueSize = modelCellsValue.size();
            }


                // read model.cells.getValue().size() == 0
                modelCellsValueSizeJavaLangIntegerZero = ((modelCellsValueSize) == (0)) ? true : false;
        }
        // read model.cells.getValue() != null ? model.cells.getValue().size() == 0 : false
        if ((dirtyFlags & 0x40L) != 0) {

                // Example: a non-null list with 0 items gives true and one with 5 gives false; a
                // null list never sets 0x40, so the value keeps its default false.
                if (androidXDatabindingViewDataBindingSafeUnboxModelCellsValue) {
                    // read model.cells.getValue().size() == 0
                    androidXDatabindingViewDataBindingSafeUnboxModelCellsValueJavaLangIntegerZero = modelCellsValueSizeJavaLangIntegerZero;
                }
                else {
                    // read model.cells.getValue() != null ? model.cells.getValue().size() == 0 : false
                    androidXDatabindingViewDataBindingSafeUnboxModelCellsValueJavaLangIntegerZero = false;
                }
        }
        // Style part, mask 0x6 (model or all); a cells-only change (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {


                if (model != null) {
                    // read model.style
                    modelStyle = model.getStyle();
                }


                // A null model or style leaves every style value null.
                if (modelStyle != null) {
                    // read model.style.emptyViewIcon
                    modelStyleEmptyViewIcon = modelStyle.getEmptyViewIcon();
                    // read model.style.themeColor
                    modelStyleThemeColor = modelStyle.getThemeColor();
                    // read model.style.emptyViewMessage
                    modelStyleEmptyViewMessage = modelStyle.getEmptyViewMessage();
                    // read model.style.bodyTextStyle
                    modelStyleBodyTextStyle = modelStyle.getBodyTextStyle();
                    // read model.style.emptyViewTitle
                    modelStyleEmptyViewTitle = modelStyle.getEmptyViewTitle();
                    // read model.style.titleTextStyle
                    modelStyleTitleTextStyle = modelStyle.getTitleTextStyle();
                }


                // A null theme color becomes 0 before it is passed with the icon to bindImageSrc.
                if (modelStyleThemeColor != null) {
                    // read model.style.themeColor.intValue()
                    modelStyleThemeColorInt_0 = modelStyleThemeColor.intValue();
                }
        }
        // binding

        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the same 0x6 mask as the reads, so these views change only when the model is
            // set or everything is invalidated.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.imageView, modelStyleEmptyViewIcon, modelStyleThemeColorInt_0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelStyleEmptyViewMessage);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.subtitleView, modelStyleBodyTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelStyleEmptyViewTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, modelStyleTitleTextStyle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes true only for a loaded, empty list; a null model, null LiveData or null value
            // passes false.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.setAnimatedVisibility(this.mboundView0, androidXDatabindingViewDataBindingSafeUnboxModelCellsValueJavaLangIntegerZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
