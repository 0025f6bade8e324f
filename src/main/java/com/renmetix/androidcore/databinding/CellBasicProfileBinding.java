/*
 * Declares the binding type for the cell_basic_profile layout. It exposes the profile row
 * container, the avatar image and the name and body labels, and holds the bindable item and style
 * fields. setItem and setStyle are left to a subclass that also marks the change and requests a
 * rebind. The static inflate and bind methods resolve to ViewDataBinding.inflateInternal or bind
 * with this layout's id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.peoplefinder.BasicProfileCellItem;
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle;

/**
 * The views are assigned once in the constructor and are final, so they are fixed for the life of
 * the binding.
 */
public abstract class CellBasicProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout profileRow;

  @Bindable
  protected BasicProfileCellItem mItem;

  @Bindable
  protected ProfileCellStyle mStyle;

  /**
   * The subclass supplies the four views it found in the inflated layout. _localFieldCount is 0
   * there, because nothing is observed.
   */
  protected CellBasicProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyLabel, CircularImageView circularImageView, TextView nameLabel,
      ConstraintLayout profileRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLabel = bodyLabel;
    this.circularImageView = circularImageView;
    this.nameLabel = nameLabel;
    this.profileRow = profileRow;
  }

  public abstract void setItem(@Nullable BasicProfileCellItem Item);

  @Nullable
  public BasicProfileCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ProfileCellStyle Style);

  @Nullable
  public ProfileCellStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellBasicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated layout to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBasicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates cell_basic_profile and builds its binding in one call, using the given component
    // for binding adapters.
    return ViewDataBinding.<CellBasicProfileBinding>inflateInternal(inflater, R.layout.cell_basic_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellBasicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBasicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<CellBasicProfileBinding>inflateInternal(inflater, R.layout.cell_basic_profile, null, false, bindingComponent);
  }

  @NonNull
  public static CellBasicProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBasicProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects a view inflated from cell_basic_profile; the cast relies on that.
    return (CellBasicProfileBinding)bind(bindingComponent, view, R.layout.cell_basic_profile);
  }
}
