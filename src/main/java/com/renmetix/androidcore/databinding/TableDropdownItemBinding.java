/*
 * Declares the dropdown row binding. It exposes the Spinner from the table_dropdown_item layout
 * and the bound DropdownTableItem, and leaves setItem to a concrete subclass. Every inflate and
 * bind overload routes to inflateInternal or bind with that layout id.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.DropdownTableItem;

public abstract class TableDropdownItemBinding extends ViewDataBinding {

    /**
     * Spinner handed in through the constructor; it is public and final, so callers reach it
     * directly.
     */
    public final Spinner editMenu;

    /**
     * The item last passed to setItem; getItem returns it, or null before any is set.
     */
    @Bindable
    protected DropdownTableItem mItem;

    protected TableDropdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Spinner editMenu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editMenu = editMenu;
    }
    public abstract void setItem(@Nullable DropdownTableItem Item);

    @Nullable
    public DropdownTableItem getItem() {
        return mItem;
    }

    @NonNull
    public static TableDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the deprecated overload lets a caller supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TableDropdownItemBinding>inflateInternal(inflater, R.layout.table_dropdown_item, root, attachToRoot, component);
    }
    @NonNull
    public static TableDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, leaving the caller to add the root view.
        return ViewDataBinding.<TableDropdownItemBinding>inflateInternal(inflater, R.layout.table_dropdown_item, null, false, component);
    }
    @NonNull
    public static TableDropdownItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableDropdownItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast assumes it came from table_dropdown_item.
        return (TableDropdownItemBinding) bind(component, view, R.layout.table_dropdown_item);
    }

}
