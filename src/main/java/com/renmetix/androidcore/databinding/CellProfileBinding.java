/*
 * Exposes the views of the cell_profile layout as final fields and holds two bindable variables, a
 * ProfileCellItem and a ProfileCellStyle, which a concrete subclass applies to those views.
 * Instances come from the inflate or bind factories. Callers then set the item and style, and the
 * getters return the last values set, possibly null.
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
import com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem;
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle;

public abstract class CellProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final ImageView checkMarkimageView;

  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout profileRow;

  @NonNull
  public final TextView sectionLetterLabelView;

  /**
   * Read back by getItem. It is written only through the abstract setItem, so the subclass can
   * mark it dirty and rebind.
   */
  @Bindable
  protected ProfileCellItem mItem;

  @Bindable
  protected ProfileCellStyle mStyle;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding as the number of observable slots.
   * Each view argument must come from the hierarchy rooted at _root.
   */
  protected CellProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyLabel, ImageView checkMarkimageView, CircularImageView circularImageView,
      TextView nameLabel, ConstraintLayout profileRow, TextView sectionLetterLabelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLabel = bodyLabel;
    this.checkMarkimageView = checkMarkimageView;
    this.circularImageView = circularImageView;
    this.nameLabel = nameLabel;
    this.profileRow = profileRow;
    this.sectionLetterLabelView = sectionLetterLabelView;
  }

  /**
   * Implementations store the item and request a rebind. The views update when the bindings next
   * execute.
   */
  public abstract void setItem(@Nullable ProfileCellItem Item);

  @Nullable
  public ProfileCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ProfileCellStyle Style);

  @Nullable
  public ProfileCellStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. attachToRoot true adds the inflated view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_profile through the data binding library, which returns the binding
    // typed as this class.
    return ViewDataBinding.<CellProfileBinding>inflateInternal(inflater, R.layout.cell_profile, root, attachToRoot, component);
  }

  @NonNull
  public static CellProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout params are applied and the view stays unattached.
    return ViewDataBinding.<CellProfileBinding>inflateInternal(inflater, R.layout.cell_profile, null, false, component);
  }

  @NonNull
  public static CellProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated cell_profile layout. The library result is cast
    // to this type.
    return (CellProfileBinding)bind(component, view, R.layout.cell_profile);
  }
}
