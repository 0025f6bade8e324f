/*
 * Binds a CommentsViewModel to an empty-state panel made of an icon, a title and a subtitle, and
 * shows that panel only when there is nothing to list. Setters and the cells observer only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * clears them, recomputes whatever each bit affects and pushes the results to the views. Style
 * text and the icon are re-applied only when the model is set or everything is invalidated. The
 * root's visibility is recomputed on any change, including a change to the model's cells list.
 * Every access to the flags goes through synchronized(this), so bits set from other threads are
 * not lost.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

public class CommentsEmptyViewBindingImpl extends CommentsEmptyViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // innerLayout is found through this id table and stored in slot 4 of the bindings array.
        sViewsWithIds.put(R.id.innerLayout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommentsEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated tree. Slot 0 is the root
        // ConstraintLayout, slots 1 to 3 are the image, title and subtitle views, and slot 4 is
        // innerLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommentsEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only model.cells is observed, as local
        // field 0.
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
        // After the child tags are cleared, the root keeps the binding's own tag.
        setRootTag(root);
        // Schedules the first pass. With no model yet, that pass leaves the panel visible and
        // binds null texts: a null model counts as outside a comment context, with zero comments
        // and an empty list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. 0x4 means rebind everything, and every mask in
                // executeBindings (0x7 and 0x6) includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in the field means a rebind is still owed. The scratch bits above 0x4
            // are only ever set on executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id that setModel reports through notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.comments.CommentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.comments.CommentsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 reaches both the style block (mask 0x6) and the visibility chain (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the cells LiveData registered in executeBindings. Unknown local
                // ids are ignored.
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        // Only fieldId 0 counts as a change. It sets 0x1, which reaches the visibility chain (mask
        // 0x7) but not the style block (mask 0x6).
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
        // The snapshot and the clear happen under one lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.comments.CommentsViewModel model = mModel;
        int mboundView0Visibility = 0;
        boolean modelNotInCommentContext = false;
        boolean showForNoComments = false;
        boolean modelCellsValueIsEmpty = false;
        java.lang.String modelStyleEmptyViewMessage = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleTitleTextStyle = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource modelStyleEmptyViewIcon = null;
        int modelStyleThemeColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleBodyTextStyle = null;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> modelCellsValue = null;
        java.lang.String modelStyleEmptyViewTitle = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
        com.renmetix.androidcore.content.comments.CommentsGridStyle modelStyle = null;

        // 0x100 and 0x80 are scratch bits on the local copy that record whether the model is
        // outside or inside a comment context.
        if ((dirtyFlags & 0x7L) != 0) {
            boolean modelIsInCommentContext = false;
            if (model != null) {
                // read model.inCommentContext
                modelIsInCommentContext = model.getInCommentContext();
            }
            modelNotInCommentContext = !modelIsInCommentContext;
            if(modelNotInCommentContext) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // Style values are re-read only for a new model or a full invalidation. A change to
            // the cells alone leaves the current text and image in place.
            if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.style
                    modelStyle = model.getStyle();
                }
                // With a null model or a null style, every style value stays null or 0, and those
                // defaults are what gets bound below.
                if (modelStyle != null) {
                    modelStyleEmptyViewMessage = modelStyle.getEmptyViewMessage();
                    modelStyleTitleTextStyle = modelStyle.getTitleTextStyle();
                    modelStyleEmptyViewTitle = modelStyle.getEmptyViewTitle();
                    modelStyleEmptyViewIcon = modelStyle.getEmptyViewIcon();
                    modelStyleThemeColor = modelStyle.getThemeColor();
                    modelStyleBodyTextStyle = modelStyle.getBodyTextStyle();
                }
            }
        }

        // The comment count is read only outside a comment context, because inside one the panel
        // ends up hidden whatever the count is.
        if ((dirtyFlags & 0x100L) != 0) {
            int modelNumberOfComments = 0;
            if (model != null) {
                // read model.numberOfComments
                modelNumberOfComments = model.getNumberOfComments();
            }
            showForNoComments = modelNumberOfComments == 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // only outside a comment context and without comments
            showForNoComments = modelNotInCommentContext && showForNoComments;
            // 0x40 opens the cells read below. 0x20 is only recorded.
            if(showForNoComments) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        else {
            showForNoComments = false;
        }

        // The cells list is read, and its LiveData re-registered as local field 0, only when the
        // first two conditions hold. Otherwise the registration from an earlier pass stays as it
        // was.
        if ((dirtyFlags & 0x40L) != 0) {
            if (model != null) {
                // read model.cells
                modelCells = model.getCells();
            }
            updateLiveDataRegistration(0, modelCells);
            if (modelCells != null) {
                // read model.cells.value
                modelCellsValue = modelCells.getValue();
            }
            // A null LiveData or a null value counts as empty. For example, a model outside a
            // comment context with zero comments and no loaded list shows the panel, while the
            // same model with a 3-item list hides it.
            modelCellsValueIsEmpty = (modelCellsValue != null ? modelCellsValue.size() : 0) == 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The variable is reused as the final show-panel result. It is true only outside a
            // comment context, with numberOfComments equal to 0 and an empty cells list.
            modelCellsValueIsEmpty = showForNoComments && modelCellsValueIsEmpty;
            if(modelCellsValueIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // Visibility starts at 0, which is View.VISIBLE, and becomes GONE in every other case.
            if (!modelCellsValueIsEmpty) {
                mboundView0Visibility = android.view.View.GONE;
            }
        }

        // bindImageSrc gets both the icon and the theme color. Each text view gets its string
        // first and its TextStyle afterwards.
        if ((dirtyFlags & 0x6L) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.imageView, modelStyleEmptyViewIcon, modelStyleThemeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelStyleEmptyViewMessage);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.subtitleView, modelStyleBodyTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelStyleEmptyViewTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, modelStyleTitleTextStyle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The visibility is applied to the root layout, so the whole panel appears or
            // disappears.
            this.mboundView0.setVisibility(mboundView0Visibility);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then overwrites the value with
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
