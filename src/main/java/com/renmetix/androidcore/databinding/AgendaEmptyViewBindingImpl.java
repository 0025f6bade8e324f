/*
 * Drives the agenda empty-state view from an AgendaItemsListViewModel. Setters and LiveData
 * callbacks only set dirty bits and request a rebind. executeBindings then copies and clears those
 * bits under the lock and applies the style's icon and texts when the model was replaced or fully
 * invalidated. On any bit it recomputes visibility, observing isLoading as local field 0 and cells
 * as local field 1.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.agenda.AgendaItemsListViewModel;
import com.renmetix.androidcore.grid.CellItem;
import com.renmetix.androidcore.grid.agenda.AgendaStyle;

/**
 * Binds the agenda empty view to the style of an AgendaItemsListViewModel: icon, title and
 * message. The root is shown only when the model is not loading, cells has a value, and that list
 * is empty, as in MagazineEmptyViewBindingImpl. Dirty bits: 0x1 a replaced model, 0x2 a full
 * rebind, 0x4 isLoading, 0x8 cells.
 */
public class AgendaEmptyViewBindingImpl extends AgendaEmptyViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // innerLayout has an id but no expression, so it is only collected into slot 4 of the
        // five-slot bindings array. Slots 1 to 3 hold the image, title and subtitle views.
        sViewsWithIds.put(R.id.innerLayout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AgendaEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AgendaEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is isLoading and 1 is cells.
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
        // Runs the first bind. 0x2 passes both masks in executeBindings, so style and visibility
        // are applied together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 2 is the model variable id, the same one setModel passes to notifyPropertyChanged. Any
        // other id reports that this layout has no such variable.
        if (2 == variableId) {
            setModel((AgendaItemsListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable AgendaItemsListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores any field id other than 0 and any local field past 1. Field 0 maps to 0x4 and
        // field 1 to 0x8.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x4L : 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgendaItemsListViewModel model = mModel;
        AgendaStyle style = model != null ? model.getStyle() : null;
        // A null model or style skips this block, so the image and texts keep whatever the last
        // bind gave them.
        if ((dirtyFlags & 0x3L) != 0 && style != null) {
            DataBindingPropertiesKt.bindImageSrc(this.imageView, style.getEmptyViewIcon(), style.getThemeColor());
            TextViewBindingAdapter.setText(this.titleView, style.getEmptyViewTitle());
            DataBindingPropertiesKt.bind(this.titleView, style.getTitleTextStyle());
            TextViewBindingAdapter.setText(this.subtitleView, style.getEmptyViewMessage());
            DataBindingPropertiesKt.bind(this.subtitleView, style.getBodyTextStyle());
        }
        if ((dirtyFlags & 0xfL) != 0) {
            LiveData<Boolean> isLoading = model != null ? model.isLoading() : null;
            updateLiveDataRegistration(0, isLoading);
            // safeUnbox turns a missing LiveData or a null value into false, so notLoading is then
            // true. Example: a value of true gives notLoading false, and the view hides.
            boolean notLoading = !safeUnbox(isLoading != null ? isLoading.getValue() : null);
            // cells is read and observed only when not loading, as && short-circuits.
            PagedList<CellItem> cells = null;
            if (notLoading) {
                LiveData<PagedList<CellItem>> modelCells = model != null ? model.getCells() : null;
                // While loading, this call is skipped, so slot 1's registration is left as it was
                // in this pass.
                updateLiveDataRegistration(1, modelCells);
                cells = modelCells != null ? modelCells.getValue() : null;
            }
            // Example: when not loading, a cells list of size 0 shows the root, while a null list
            // or one of size 3 hides it.
            DataBindingPropertiesKt.setAnimatedVisibility(this.mboundView0, notLoading && cells != null && cells.size() == 0);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
