/*
 * Abstract base for the multiline edit-key-value row binding: it holds the bound
 * `EditKeyValueTableItem` as a bindable property and offers static factories. The factories either
 * inflate the `table_edit_key_multiline_value_item` layout or attach to a view already inflated
 * from it. Subclasses supply `setItem`, which must store the item and schedule a rebind.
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

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.EditKeyValueTableItem;

public abstract class TableEditKeyMultilineValueItemBinding extends ViewDataBinding {
	/**
	 * Read by the concrete binding during each pass; it is written only through `setItem`.
	 */
	@Bindable
	protected EditKeyValueTableItem mItem;

	protected TableEditKeyMultilineValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setItem(@Nullable EditKeyValueTableItem item);

	public EditKeyValueTableItem getItem() {
		return mItem;
	}

	@NonNull
	public static TableEditKeyMultilineValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with the process-wide default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object.
	 */
	@Deprecated
	@SuppressWarnings("deprecation")
	@NonNull
	public static TableEditKeyMultilineValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
																@Nullable Object component) {
		// Inflates the row layout under the given parent; `attachToRoot` decides whether the new
		// view is added to that parent.
		return (TableEditKeyMultilineValueItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.table_edit_key_multiline_value_item, root, attachToRoot,
																													   component);
	}

	@NonNull
	public static TableEditKeyMultilineValueItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object.
	 */
	@Deprecated
	@SuppressWarnings("deprecation")
	@NonNull
	public static TableEditKeyMultilineValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching, so the caller must add the returned root
		// view somewhere.
		return (TableEditKeyMultilineValueItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.table_edit_key_multiline_value_item, null, false,
																													   component);
	}

	@NonNull
	public static TableEditKeyMultilineValueItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object.
	 */
	@Deprecated
	@SuppressWarnings("deprecation")
	@NonNull
	public static TableEditKeyMultilineValueItemBinding bind(@NonNull View view, @Nullable Object component) {
		// Maps a view that was inflated from this same layout id into a binding, instead of
		// inflating a new one.
		return (TableEditKeyMultilineValueItemBinding) bind(component, view, R.layout.table_edit_key_multiline_value_item);
	}
}
