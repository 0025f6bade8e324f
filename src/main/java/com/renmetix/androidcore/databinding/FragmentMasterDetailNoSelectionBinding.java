/*
 * Declares the binding for the empty-detail layout: an image, an inner layout, title and subtitle
 * text views, and a bindable MasterDetailNoSelectionStyle that a subclass applies. Static inflate
 * and bind methods return an instance for fragment_master_detail_no_selection; overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import com.renmetix.androidcore.grid.styling.MasterDetailNoSelectionStyle;

public abstract class FragmentMasterDetailNoSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected MasterDetailNoSelectionStyle mStyle;

  /**
   * _localFieldCount sets how many observable slots the subclass watches;
   * FragmentMasterDetailNoSelectionBindingImpl passes 0.
   */
  protected FragmentMasterDetailNoSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ConstraintLayout innerLayout,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Implementations store the style and schedule a rebind.
   */
  public abstract void setStyle(@Nullable MasterDetailNoSelectionStyle style);

  @Nullable
  public MasterDetailNoSelectionStyle getStyle() {
    // Returns the stored style without touching the views; null until setStyle is called.
    return mStyle;
  }

  @NonNull
  public static FragmentMasterDetailNoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMasterDetailNoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentMasterDetailNoSelectionBinding>inflateInternal(inflater, R.layout.fragment_master_detail_no_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMasterDetailNoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMasterDetailNoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view tree.
    return ViewDataBinding.<FragmentMasterDetailNoSelectionBinding>inflateInternal(inflater, R.layout.fragment_master_detail_no_selection, null, false, component);
  }

  @NonNull
  public static FragmentMasterDetailNoSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMasterDetailNoSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view should be the root of the
    // fragment_master_detail_no_selection layout.
    return (FragmentMasterDetailNoSelectionBinding)bind(component, view, R.layout.fragment_master_detail_no_selection);
  }
}
