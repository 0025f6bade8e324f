/*
 * Declares the binding type for the master-detail layout. It holds the detail navigation host
 * container, a separator line and the master view, plus a bindable MasterDetailViewModel that a
 * concrete subclass applies through setModel. The master view is held as a
 * FragmentMagazineBinding, so its grid, button and refresh container are reached through that
 * binding. The static inflate and bind methods resolve through R.layout.fragment_master_detail,
 * and the overloads without a component use the default one.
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
import androidx.fragment.app.FragmentContainerView;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.masterdetail.MasterDetailViewModel;

public abstract class FragmentMasterDetailBinding extends ViewDataBinding {
  /**
   * May be null, unlike masterView, so callers must check it before use; the same applies to
   * separatorLine.
   */
  @Nullable
  public final FragmentContainerView detailNavHostFragment;

  @NonNull
  public final FragmentMagazineBinding masterView;

  @Nullable
  public final View separatorLine;

  /**
   * Written by the subclass's setModel and returned by getModel; it may be null.
   */
  @Bindable
  protected MasterDetailViewModel mModel;

  protected FragmentMasterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView detailNavHostFragment, FragmentMagazineBinding masterView,
      View separatorLine) {
    // _localFieldCount tells the base class how many observed values the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailNavHostFragment = detailNavHostFragment;
    this.masterView = masterView;
    this.separatorLine = separatorLine;
  }

  public abstract void setModel(@Nullable MasterDetailViewModel model);

  @Nullable
  public MasterDetailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMasterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMasterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMasterDetailBinding>inflateInternal(inflater, R.layout.fragment_master_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMasterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMasterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentMasterDetailBinding>inflateInternal(inflater, R.layout.fragment_master_detail, null, false, component);
  }

  @NonNull
  public static FragmentMasterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMasterDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast, so view should be the root of a fragment_master_detail layout.
    return (FragmentMasterDetailBinding)bind(component, view, R.layout.fragment_master_detail);
  }
}
