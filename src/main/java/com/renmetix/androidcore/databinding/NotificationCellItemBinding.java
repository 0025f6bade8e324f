/*
 * Exposes the views of the notification_cell_item layout as typed fields and carries the
 * NotificationCellItem they show. Instances come from inflate or bind, which hand back a subclass
 * that implements setItem and pushes the item into these views. getItem returns whatever was last
 * stored in mItem. The overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem;

/**
 * Abstract because the item-to-view wiring, including setItem, lives in a subclass; this class
 * holds only the located views and the factory methods.
 */
public abstract class NotificationCellItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateView;

    @NonNull
    public final ImageView detailIconView;

    /**
     * dotView, the two line views and separator are typed as plain View, so callers get only View
     * members on them.
     */
    @NonNull
    public final View dotView;

    @NonNull
    public final View downVerticalLine;

    @NonNull
    public final ConstraintLayout notificationRootView;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View verticalLine;

    /**
     * Null until setItem stores an item; getItem returns it as is.
     */
    @Bindable
    protected NotificationCellItem mItem;

    /**
     * All eight views arrive already found in the inflated hierarchy, ordered alphabetically by
     * field name. _localFieldCount tells the base class how many observable fields the subclass
     * tracks.
     */
    protected NotificationCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateView, ImageView detailIconView, View dotView, View downVerticalLine, ConstraintLayout notificationRootView, View separator, TextView textView, View verticalLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.detailIconView = detailIconView;
        this.dotView = dotView;
        this.downVerticalLine = downVerticalLine;
        this.notificationRootView = notificationRootView;
        this.separator = separator;
        this.textView = textView;
        this.verticalLine = verticalLine;
    }

    public abstract void setItem(@Nullable NotificationCellItem item);

    @Nullable
    public NotificationCellItem getItem() {
        return mItem;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the returned root view is not
     * added to it.
     */
    @NonNull
    public static NotificationCellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationCellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.notification_cell_item and returns the binding type registered for
        // that layout.
        return ViewDataBinding.<NotificationCellItemBinding>inflateInternal(inflater, R.layout.notification_cell_item, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationCellItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationCellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and the caller
        // must add it, for example to a list row container.
        return ViewDataBinding.<NotificationCellItemBinding>inflateInternal(inflater, R.layout.notification_cell_item, null, false, component);
    }

    public static NotificationCellItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationCellItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from notification_cell_item; the result is cast to this
        // type.
        return (NotificationCellItemBinding)bind(component, view, R.layout.notification_cell_item);
    }
}
