/*
 * Declares the binding contract for one profile-picture row in a wizard table. It exposes the
 * circular image view and title label found in the inflated layout, plus the row item they show.
 * The static inflate and bind overloads all route to ViewDataBinding.inflateInternal or bind with
 * this row's layout id, filling in the default binding component when none is passed. A subclass
 * implements setItem, storing the item in mItem for getItem to return.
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
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.engine.table.row.WizardProfilePictureTableItem;

public abstract class WizardTableProfilePictureItemBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView circularImageView2;

  @NonNull
  public final TextView titleLabel;

  /**
   * Set only through the subclass's setItem, so getItem returns null for a binding that has not
   * yet been given an item.
   */
  @Bindable
  protected WizardProfilePictureTableItem mItem;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The two views arrive
   * already cast from the layout mapping.
   */
  protected WizardTableProfilePictureItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularImageView circularImageView2, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularImageView2 = circularImageView2;
    this.titleLabel = titleLabel;
  }

  public abstract void setItem(@Nullable WizardProfilePictureTableItem item);

  @Nullable
  public WizardProfilePictureTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static WizardTableProfilePictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static WizardTableProfilePictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardTableProfilePictureItemBinding>inflateInternal(inflater, R.layout.wizard_table_profile_picture_item, root, attachToRoot, component);
  }

  @NonNull
  public static WizardTableProfilePictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static WizardTableProfilePictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left unattached, so the caller places the returned root in a
    // hierarchy itself.
    return ViewDataBinding.<WizardTableProfilePictureItemBinding>inflateInternal(inflater, R.layout.wizard_table_profile_picture_item, null, false, component);
  }

  public static WizardTableProfilePictureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static WizardTableProfilePictureItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WizardTableProfilePictureItemBinding)bind(component, view, R.layout.wizard_table_profile_picture_item);
  }
}
