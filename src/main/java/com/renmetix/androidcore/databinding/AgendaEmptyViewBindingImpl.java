package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.agenda.AgendaItemsListViewModel;
import com.renmetix.androidcore.grid.agenda.AgendaStyle;

/**
 * Binds the agenda empty view to the style of an AgendaItemsListViewModel: icon, title and
 * message. Dirty bits: 0x1 a replaced model, 0x2 a full rebind.
 */
public class AgendaEmptyViewBindingImpl extends AgendaEmptyViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.innerLayout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AgendaEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AgendaEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
        return false;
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
        if ((dirtyFlags & 0x3L) != 0 && style != null) {
            DataBindingPropertiesKt.bindImageSrc(this.imageView, style.getEmptyViewIcon(), style.getThemeColor());
            TextViewBindingAdapter.setText(this.titleView, style.getEmptyViewTitle());
            DataBindingPropertiesKt.bind(this.titleView, style.getTitleTextStyle());
            TextViewBindingAdapter.setText(this.subtitleView, style.getEmptyViewMessage());
            DataBindingPropertiesKt.bind(this.subtitleView, style.getBodyTextStyle());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
