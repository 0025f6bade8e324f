/*
 * Declares the typed binding for the cell_latest_comment layout. It holds that layout's seven
 * views as public final fields, the bindable item and style, and static factories that inflate or
 * bind the layout. The setters are abstract so that the concrete subclass can flag changes and
 * schedule a rebind, while the getters just return the protected fields. The inflate and bind
 * overloads without a component delegate to the ones that take DataBindingUtil's default
 * component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.reaction.LatestCommentCellItem;
import com.renmetix.androidcore.grid.reaction.LatestCommentCellStyle;

public abstract class CellLatestCommentBinding extends ViewDataBinding {

    @NonNull
    public final TextView authorLabel;

    @NonNull
    public final TextView bodyLabel;

    @NonNull
    public final CircularImageView circularImageView;

    @NonNull
    public final ConstraintLayout commentRowLayout;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final TextView titleLabel;

    /**
     * Subclasses write mItem in setItem before marking it dirty, so getItem returns the latest
     * value passed in.
     */
    @Bindable
    protected LatestCommentCellItem mItem;

    @Bindable
    protected LatestCommentCellStyle mStyle;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
     * arguments arrive in the order in which the subclass pulls them from its mapped-views array.
     */
    protected CellLatestCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView authorLabel, TextView bodyLabel, CircularImageView circularImageView,
            ConstraintLayout commentRowLayout, TextView dateLabel, ConstraintLayout innerLayout,
            TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorLabel = authorLabel;
        this.bodyLabel = bodyLabel;
        this.circularImageView = circularImageView;
        this.commentRowLayout = commentRowLayout;
        this.dateLabel = dateLabel;
        this.innerLayout = innerLayout;
        this.titleLabel = titleLabel;
    }

    /**
     * Implementations must store the item and schedule a rebind, because the views are updated
     * only in the subclass's binding pass.
     */
    public abstract void setItem(@Nullable LatestCommentCellItem item);

    @Nullable
    public LatestCommentCellItem getItem() {
        return mItem;
    }

    public abstract void setStyle(@Nullable LatestCommentCellStyle style);

    @Nullable
    public LatestCommentCellStyle getStyle() {
        return mStyle;
    }

    @NonNull
    public static CellLatestCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellLatestCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.cell_latest_comment and returns the binding created
        // for it. With attachToRoot true the view is added to root; otherwise root only supplies
        // layout params.
        return (CellLatestCommentBinding)ViewDataBinding.<CellLatestCommentBinding>inflateInternal(inflater, R.layout.cell_latest_comment, root, attachToRoot, component);
    }

    @NonNull
    public static CellLatestCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellLatestCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the inflated root is left detached and gets no layout params
        // from a container.
        return (CellLatestCommentBinding)ViewDataBinding.<CellLatestCommentBinding>inflateInternal(inflater, R.layout.cell_latest_comment, null, false, component);
    }

    public static CellLatestCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellLatestCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that was already inflated from cell_latest_comment,
        // rather than inflating a new one.
        return (CellLatestCommentBinding)bind(component, view, R.layout.cell_latest_comment);
    }
}
