/*
 * Declares the body label, the progress bar and the bindable ProgressTableItem for the progress
 * row layout, with static factories that inflate or bind table_progress_item through
 * ViewDataBinding. The overloads without a component delegate with DataBindingUtil's default
 * component. setItem is abstract, so a concrete subclass stores the item and performs the view
 * updates.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TableProgressItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView bodyLabel;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * getItem reads this field, and a subclass assigns it in setItem.
     */
    @Bindable
    protected com.renmetix.androidcore.engine.table.row.ProgressTableItem mItem;

    protected TableProgressItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.TextView bodyLabel,
        android.widget.ProgressBar progressBar) {
        // _localFieldCount is the number of observable slots the concrete subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyLabel = bodyLabel;
        this.progressBar = progressBar;
    }

    public abstract void setItem(@Nullable com.renmetix.androidcore.engine.table.row.ProgressTableItem Item);

    @Nullable
    public com.renmetix.androidcore.engine.table.row.ProgressTableItem getItem() {
        return mItem;
    }

    @NonNull
    public static TableProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TableProgressItemBinding>inflateInternal(inflater, com.renmetix.androidcore.R.layout.table_progress_item, root, attachToRoot, component);
    }
    @NonNull
    public static TableProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row is not attached to anything.
        return ViewDataBinding.<TableProgressItemBinding>inflateInternal(inflater, com.renmetix.androidcore.R.layout.table_progress_item, null, false, component);
    }
    @NonNull
    public static TableProgressItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableProgressItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (TableProgressItemBinding)bind(component, view, com.renmetix.androidcore.R.layout.table_progress_item);
    }
}
