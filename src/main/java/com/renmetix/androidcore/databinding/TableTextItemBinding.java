/*
 * Declares the binding type for the table_text_item layout. It holds the bound KeyValueTableItem
 * and offers static inflate and bind entry points, while setItem is left to the concrete binding
 * that updates the views.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.KeyValueTableItem;

public abstract class TableTextItemBinding extends ViewDataBinding {

	/**
	 * Announced as property id 1 through notifyPropertyChanged in the implementing setItem, and
	 * read back by getItem; may be null.
	 */
	@Bindable
	protected KeyValueTableItem mItem;

	protected TableTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public static TableTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Overloads without a component fill in DataBindingUtil's default component and then
		// delegate to the form that takes a component.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TableTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, Object component) {
		// inflateInternal inflates table_text_item by resource id and returns the binding attached
		// to the new view.
		return ViewDataBinding.<TableTextItemBinding>inflateInternal(inflater, R.layout.table_text_item, root, attachToRoot, component);
	}

	public static TableTextItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TableTextItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
		return ViewDataBinding.<TableTextItemBinding>inflateInternal(inflater, R.layout.table_text_item, null, false, component);
	}

	public static TableTextItemBinding bind(@NonNull android.view.View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TableTextItemBinding bind(@NonNull android.view.View view, Object component) {
		// Looks up the binding for an already inflated view of this layout id; the cast assumes
		// the view came from table_text_item.
		return (TableTextItemBinding)bind(component, view, R.layout.table_text_item);
	}


	public abstract void setItem(@Nullable KeyValueTableItem item);
	@Nullable
	public KeyValueTableItem getItem() {
		return mItem;
	}
}
