/*
 * Shows the index empty-state screen. The model's grid style supplies the icon, its tint, the
 * title, the message and their text styles, and the model's cells LiveData decides whether the
 * whole view is visible. setModel sets the model bit and requests a rebind. The cells LiveData is
 * observed through slot 0, so a new cell list sets only its own bit, and executeBindings then
 * recomputes visibility alone. Text and image are refreshed only when the model changes or a full
 * refresh is pending.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.index.IndexViewModel;
import com.renmetix.androidcore.engine.styling.LocalImageResource;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.CellItem;
import com.renmetix.androidcore.grid.styling.ChannelsGridStyle;

import java.util.List;

public class IndexEmptyViewBindingImpl extends IndexEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // innerLayout has no binding expression, so it is found by its id and placed in slot 4;
        // the other views are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.innerLayout, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public IndexEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, as the constructor's casts show: 0 root, 1 image, 2 title, 3 subtitle, 4
        // inner layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IndexEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used by executeBindings (0x6 and 0x7), so it forces the
                // style step and the visibility step.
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
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the id setModel notifies, is accepted; anything else returns false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.index.IndexViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.index.IndexViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is also in both masks, so a new model refreshes text, image and visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCells((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        // A LiveData emission arrives as fieldId 0 and sets only 0x1, which reaches the visibility
        // step but not the style step.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes made mid-bind set new bits and trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndexViewModel model = mModel;
        List<CellItem> modelCellsValue = null;
        boolean modelCellsValueNotNull = false;
        boolean modelCellsValueEmpty = false;
        int modelCellsViewVisibility = 0;
        String styleEmptyViewMessage = null;
        TextStyle styleTitleTextStyle = null;
        String styleEmptyViewTitle = null;
        TextStyle styleBodyTextStyle = null;
        LiveData<List<CellItem>> modelCells = null;
        ChannelsGridStyle style = null;
        LocalImageResource styleEmptyViewIcon = null;
        int styleThemeColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // Style is re-read only when the model or a full refresh is pending; a cells change
            // alone (0x1 & 0x6 = 0) leaves the texts untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        style = model.getStyle();
                    }

                    // A model without a style leaves the texts and icon null and the theme colour
                    // at 0.
                    if (style != null) {
                        styleEmptyViewMessage = style.getEmptyViewMessage();
                        styleTitleTextStyle = style.getTitleTextStyle();
                        styleEmptyViewTitle = style.getEmptyViewTitle();
                        styleEmptyViewIcon = style.getEmptyViewIcon();
                        styleThemeColor = style.getThemeColor();
                        styleBodyTextStyle = style.getBodyTextStyle();
                    }
            }

                    if (model != null) {
                        modelCells = model.getCells();
                    }
                // Moves slot 0 onto the current model's cells; with no model, null drops the old
                // observation. LiveData changes reach the binding only while it has a lifecycle
                // owner.
                updateLiveDataRegistration(0, modelCells);

                    if (modelCells != null) {
                        modelCellsValue = modelCells.getValue();
                    }

                    // A null value, meaning cells not yet loaded, is kept apart from an empty
                    // list.
                    modelCellsValueNotNull = modelCellsValue != null;
                    if(modelCellsValueNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Reached only when a list is present: an empty list gives true, and a two-item list
            // gives false.
            modelCellsValueEmpty = (modelCellsValue != null ? modelCellsValue.size() : 0) == 0;
        }

        // the empty view is shown only once the cells are loaded and there are none
        if ((dirtyFlags & 0x7L) != 0) {
            // Traced: a null value forces false and View.GONE, an empty list gives View.VISIBLE,
            // and a list of two cells gives View.GONE.
            if (!modelCellsValueNotNull) {
                modelCellsValueEmpty = false;
            }
            if(modelCellsValueEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            modelCellsViewVisibility = modelCellsValueEmpty ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The theme colour is passed as an Integer, 0 when the style is missing.
            DataBindingPropertiesKt.bindImageSrc(this.imageView, styleEmptyViewIcon, Integer.valueOf(styleThemeColor));
            TextViewBindingAdapter.setText(this.subtitleView, styleEmptyViewMessage);
            DataBindingPropertiesKt.bind(this.subtitleView, styleBodyTextStyle);
            TextViewBindingAdapter.setText(this.titleView, styleEmptyViewTitle);
            DataBindingPropertiesKt.bind(this.titleView, styleTitleTextStyle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility is applied to the root, so it hides the whole empty view, inner layout
            // included.
            this.mboundView0.setVisibility(modelCellsViewVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.cells
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.cells.value != null && model.cells.value.size() == 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.cells.value != null && model.cells.value.size() == 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.cells.value != null
        flag 6 (0x40L): model.cells.value != null
    flag mapping end*/
}
