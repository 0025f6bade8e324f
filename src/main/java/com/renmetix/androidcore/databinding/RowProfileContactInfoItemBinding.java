/*
 * Abstract binding for the profile contact info row. It exposes the row's title and value
 * TextViews and the ProfileContactInfoTableItem variable. Its static inflate and bind entry points
 * all resolve to the row_profile_contact_info_item layout.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.ProfileContactInfoTableItem;

public abstract class RowProfileContactInfoItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, so callers can hold it for the life of the
   * binding.
   */
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView valueLabel;

  /**
   * Changed through setItem in a subclass. getItem returns the last value set, or null before any.
   */
  @Bindable
  protected ProfileContactInfoTableItem mItem;

  /**
   * The field count is passed up unchanged, and the two labels are stored exactly as given.
   */
  protected RowProfileContactInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleLabel, TextView valueLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.valueLabel = valueLabel;
  }

  public abstract void setItem(@Nullable ProfileContactInfoTableItem Item);

  @Nullable
  public ProfileContactInfoTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowProfileContactInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on; every inflate overload ends in inflateInternal with
    // this row layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProfileContactInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowProfileContactInfoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_profile_contact_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowProfileContactInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProfileContactInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root to a
    // view tree.
    return (RowProfileContactInfoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_profile_contact_info_item, null, false, component);
  }

  public static RowProfileContactInfoItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProfileContactInfoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowProfileContactInfoItemBinding)bind(component, view, R.layout.row_profile_contact_info_item);
  }
}
