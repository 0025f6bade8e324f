/*
 * Applies a MasterDetailNoSelectionStyle to the empty-detail layout: icon, background color, and
 * title and subtitle text with their text styles. setStyle sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings reads every value from the style under
 * mask 0x3 and writes them to the views. Nothing is observed, so onFieldChange returns false and
 * only these two bits drive updates.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentMasterDetailNoSelectionBindingImpl extends FragmentMasterDetailNoSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // innerLayout has no bound values, so it is found by id and placed at slot 4, after views
        // 0 to 3.
        sViewsWithIds.put(com.renmetix.androidcore.R.id.innerLayout, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMasterDetailNoSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, image 1, title 2, subtitle 3, inner layout 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMasterDetailNoSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. Subtitle comes from slot 3 and title from slot 2,
        // following the superclass parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Bound views have their marker tags cleared once mapped; innerLayout, found by id, is
        // left as is.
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
                // 0x2 is the full-invalidate bit, tested together with the style bit 0x1 through
                // mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Id 6 is the style; any other id returns false.
        if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.styling.MasterDetailNoSelectionStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.grid.styling.MasterDetailNoSelectionStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 6 before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setStyle racing with this pass sets 0x1 again for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.grid.styling.MasterDetailNoSelectionStyle style = mStyle;
        com.renmetix.androidcore.engine.styling.LocalImageResource styleValueGetEmptyViewIcon = null;
        java.lang.String styleValueGetEmptyDetailViewMessage = null;
        java.lang.String styleValueGetEmptyDetailViewTitle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleValueGetBodyTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleValueGetTitleTextStyle = null;
        // With a null style every value stays null or 0 and is still written, so the views get
        // null text, a color-0 background and a null icon.
        int styleValueGetBackgroundColor = 0;
        int styleValueGetThemeColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (style != null) {
                styleValueGetBodyTextStyle = style.getBodyTextStyle();
                styleValueGetEmptyDetailViewTitle = style.getEmptyDetailViewTitle();
                styleValueGetBackgroundColor = style.getBackgroundColor();
                styleValueGetThemeColor = style.getThemeColor();
                styleValueGetEmptyViewIcon = style.getEmptyViewIcon();
                styleValueGetTitleTextStyle = style.getTitleTextStyle();
                styleValueGetEmptyDetailViewMessage = style.getEmptyDetailViewMessage();
            }
        }
        // Example: after setStyle the flags are 0x1, and 0x1 & 0x3 = 1, so all six writes run; no
        // bit outside 0x3 is ever set, so any pending pass writes everything.
        if ((dirtyFlags & 0x3L) != 0) {
            // The theme color is passed with the icon to bindImageSrc.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.imageView, styleValueGetEmptyViewIcon, styleValueGetThemeColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(styleValueGetBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, styleValueGetEmptyDetailViewMessage);
            // Text is set before its text style for both the subtitle and the title.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.subtitleView, styleValueGetBodyTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, styleValueGetEmptyDetailViewTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, styleValueGetTitleTextStyle);
        }
    }
}
