/*
 * Holds the actionButtonsContainer view of the table_profile_detail_action_item layout and the
 * ProfileDetailActionTableItem it shows. Instances come from the static inflate or bind factories,
 * which all resolve through ViewDataBinding with that layout id. Callers then pass the item to
 * setItem, which a concrete subclass implements, and getItem returns the last item stored.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem;

public abstract class TableProfileDetailActionItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButtonsContainer;

  @Bindable
  protected ProfileDetailActionTableItem mItem;

  /**
   * The container arrives already found in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable slots to track.
   */
  protected TableProfileDetailActionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionButtonsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsContainer = actionButtonsContainer;
  }

  public abstract void setItem(@Nullable ProfileDetailActionTableItem item);

  @Nullable
  public ProfileDetailActionTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static TableProfileDetailActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so no custom DataBindingComponent has to be supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableProfileDetailActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableProfileDetailActionItemBinding>inflateInternal(inflater, R.layout.table_profile_detail_action_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableProfileDetailActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableProfileDetailActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is neither attached nor given layout parameters from a parent.
    return ViewDataBinding.<TableProfileDetailActionItemBinding>inflateInternal(inflater, R.layout.table_profile_detail_action_item, null, false, component);
  }

  public static TableProfileDetailActionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableProfileDetailActionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the base bind returns for this layout id.
    return (TableProfileDetailActionItemBinding)bind(component, view, R.layout.table_profile_detail_action_item);
  }
}
