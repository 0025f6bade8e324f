/*
 * Declares the placeholder profile row's binding: it holds the avatar and the row layout of
 * cell_profile_placeholder, keeps the item and style that an implementation binds, and offers
 * static inflate and bind factories. The overloads without a component pass DataBindingUtil's
 * default component and end in inflateInternal with this layout id. bind casts whatever binding
 * the base class finds or creates for an already-inflated view.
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

public abstract class CellProfilePlaceholderBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Final and set once by the constructor from the implementation's mapped view array.
     */
    @NonNull
    public final com.renmetix.androidcore.android.CircularImageView circularImageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profileRow;
    @Bindable
    protected com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem mItem;
    @Bindable
    protected com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle mStyle;

    /**
     * _localFieldCount is how many observable slots the implementation registers; the placeholder
     * implementation passes 0.
     */
    protected CellProfilePlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.renmetix.androidcore.android.CircularImageView circularImageView,
        androidx.constraintlayout.widget.ConstraintLayout profileRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularImageView = circularImageView;
        this.profileRow = profileRow;
    }
    /**
     * Abstract so the implementation can set its own dirty bits before requesting a rebind.
     */
    public abstract void setItem(@Nullable com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem Item);
    public abstract void setStyle(@Nullable com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle Style);

    public com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem getItem() {
        return mItem;
    }

    public com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle getStyle() {
        return mStyle;
    }

    @NonNull
    public static CellProfilePlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  @NonNull
  @Deprecated
  public static CellProfilePlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CellProfilePlaceholderBinding>inflateInternal(inflater, R.layout.cell_profile_placeholder, root, attachToRoot, component);
    }
    @NonNull
    public static CellProfilePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  @NonNull
  @Deprecated
  public static CellProfilePlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a view tree not attached anywhere, which
        // the caller must add itself.
        return ViewDataBinding.<CellProfilePlaceholderBinding>inflateInternal(inflater, R.layout.cell_profile_placeholder, null, false, component);
    }
    @NonNull
    public static CellProfilePlaceholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
  public static CellProfilePlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from cell_profile_placeholder.
        return (CellProfilePlaceholderBinding)bind(component, view, R.layout.cell_profile_placeholder);
    }
}
