/*
 * Declares the checkbox row binding. It holds the CheckedTextView from the table_check_box_item
 * layout and the bound CheckBoxTableItem, and leaves setItem to a concrete subclass. Every static
 * factory ends in inflateInternal or bind with that same layout id, so the binding returned always
 * matches the layout.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.CheckBoxTableItem;

public abstract class TableCheckBoxItemBinding extends ViewDataBinding {

    /**
     * The row's only named view; the implementation applies text, check state, tint, alpha and
     * click handling to it.
     */
    public final CheckedTextView checkbox;

    /**
     * The item last passed to setItem; getItem returns it, or null before any item is set.
     */
    @Bindable
    protected CheckBoxTableItem mItem;

    protected TableCheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedTextView checkbox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
    }
    public abstract void setItem(@Nullable CheckBoxTableItem Item);

    @Nullable
    public CheckBoxTableItem getItem() {
        return mItem;
    }

    @NonNull
    public static TableCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the deprecated overload below lets a
        // caller pass its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TableCheckBoxItemBinding>inflateInternal(inflater, R.layout.table_check_box_item, root, attachToRoot, component);
    }
    @NonNull
    public static TableCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<TableCheckBoxItemBinding>inflateInternal(inflater, R.layout.table_check_box_item, null, false, component);
    }
    @NonNull
    public static TableCheckBoxItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableCheckBoxItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast assumes the view came from
        // table_check_box_item.
        return (TableCheckBoxItemBinding) bind(component, view, R.layout.table_check_box_item);
    }

}
