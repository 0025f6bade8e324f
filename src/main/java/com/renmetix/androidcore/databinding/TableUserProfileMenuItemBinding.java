/*
 * Declares the binding type for the table_user_profile_menu_item layout. It holds the bound
 * UserProfileMenuTableItem, exposes the layout's circular image view and a LinearLayout as public
 * fields, and provides static inflate and bind entry points. setItem is abstract, so updating the
 * views when the item changes is left to a concrete subclass.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.UserProfileMenuTableItem;

public abstract class TableUserProfileMenuItemBinding extends ViewDataBinding {

	/**
	 * Stored by the subclass's setItem and returned by getItem; may be null.
	 */
	@Bindable
	protected UserProfileMenuTableItem mItem;
	@NonNull
	public final com.renmetix.androidcore.android.CircularImageView circularImageView;
	@NonNull
	public final android.widget.LinearLayout linearLayout2;

	/**
	 * The subclass passes in the two views it found in the inflated layout, and this constructor
	 * stores them in the public fields as given.
	 */
	protected TableUserProfileMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
			, com.renmetix.androidcore.android.CircularImageView circularImageView
			, android.widget.LinearLayout linearLayout2
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.circularImageView = circularImageView;
		this.linearLayout2 = linearLayout2;
	}

	public static TableUserProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Forms without a component fill in DataBindingUtil's default component and delegate.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TableUserProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, Object component) {
		// inflateInternal inflates the layout by resource id and returns its binding. With
		// attachToRoot false, root is used for the layout parameters but the view is not added to
		// it.
		return ViewDataBinding.<TableUserProfileMenuItemBinding>inflateInternal(inflater, R.layout.table_user_profile_menu_item, root, attachToRoot, component);
	}

	public static TableUserProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TableUserProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
		return (TableUserProfileMenuItemBinding)ViewDataBinding.<TableUserProfileMenuItemBinding>inflateInternal(inflater, R.layout.table_user_profile_menu_item, null, false, component);
	}

	public static TableUserProfileMenuItemBinding bind(@NonNull android.view.View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TableUserProfileMenuItemBinding bind(@NonNull android.view.View view, Object component) {
		// Looks up the binding for an already inflated view of this layout; the cast assumes the
		// view came from table_user_profile_menu_item.
		return (TableUserProfileMenuItemBinding)bind(component, view, R.layout.table_user_profile_menu_item);
	}

	public abstract void setItem(@Nullable com.renmetix.androidcore.engine.table.row.UserProfileMenuTableItem item);
	@Nullable
	public com.renmetix.androidcore.engine.table.row.UserProfileMenuTableItem getItem() {
		return mItem;
	}
}
