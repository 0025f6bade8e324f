/*
 * Connects the cell_birthday_profile layout to a birthday profile item and a profile cell style
 * through the AndroidX data binding library. The constructor stores seven views of the inflated
 * layout as final fields. The class also holds the two bindable variables and leaves their setters
 * abstract, so a concrete subclass must store each value and schedule a rebind. Every static
 * factory ends in ViewDataBinding: inflate creates views from the layout resource, while bind
 * wraps a view that has already been inflated. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.birthdays.BirthdayProfileCellItem;
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle;

public abstract class CellBirthdayProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final ImageView checkMarkimageView;

  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout profileRow;

  @NonNull
  public final TextView sectionDateSpanLabelView;

  /**
   * Returned unchanged by getItem, so it stays null until setItem has been called with an item.
   */
  @Bindable
  protected BirthdayProfileCellItem mItem;

  @Bindable
  protected ProfileCellStyle mStyle;

  /**
   * _localFieldCount tells the base class how many observable fields this binding can register;
   * the view arguments must be the matching views of the layout, in this order.
   */
  protected CellBirthdayProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyLabel, ImageView checkMarkimageView, CircularImageView circularImageView,
      ConstraintLayout headerView, TextView nameLabel, ConstraintLayout profileRow,
      TextView sectionDateSpanLabelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLabel = bodyLabel;
    this.checkMarkimageView = checkMarkimageView;
    this.circularImageView = circularImageView;
    this.headerView = headerView;
    this.nameLabel = nameLabel;
    this.profileRow = profileRow;
    this.sectionDateSpanLabelView = sectionDateSpanLabelView;
  }

  /**
   * An implementation must store the item and schedule a rebind, because views update only from
   * the stored variables.
   */
  public abstract void setItem(@Nullable BirthdayProfileCellItem item);

  @Nullable
  public BirthdayProfileCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ProfileCellStyle style);

  @Nullable
  public ProfileCellStyle getStyle() {
    return mStyle;
  }

  /**
   * When attachToRoot is true the inflated views are added to root; when it is false, root is used
   * only for layout parameters.
   */
  @NonNull
  public static CellBirthdayProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellBirthdayProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellBirthdayProfileBinding>inflateInternal(inflater, R.layout.cell_birthday_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static CellBirthdayProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellBirthdayProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellBirthdayProfileBinding>inflateInternal(inflater, R.layout.cell_birthday_profile, null, false, component);
  }

  /**
   * The view must be the root of an inflated cell_birthday_profile layout, because the layout id
   * passed below selects how the view is mapped.
   */
  public static CellBirthdayProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CellBirthdayProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellBirthdayProfileBinding)bind(component, view, R.layout.cell_birthday_profile);
  }
}
