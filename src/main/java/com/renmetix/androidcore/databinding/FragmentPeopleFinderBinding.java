/*
 * Declares the binding for the people finder layout: view references, the included master binding
 * and the model field, plus static inflate and bind entry points for
 * R.layout.fragment_people_finder. setModel is left to each variant, and the shown variants differ
 * in which views they fill, so the detail container and separator line may be null.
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
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel;

public abstract class FragmentPeopleFinderBinding extends ViewDataBinding {
  /**
   * Null in the variant that passes null for it, so callers must check before use.
   */
  @Nullable
  public final FragmentContainerView detailNavHostFragment;

  @NonNull
  public final PeopleFinderMasterBinding masterView;

  @Nullable
  public final View separatorLine;

  /**
   * Written by the variant's setModel and returned by getModel.
   */
  @Bindable
  protected PeopleFinderViewModel mModel;

  /**
   * _localFieldCount is the number of observed slots the variant uses; the shown variants pass 1,
   * for the master binding.
   */
  protected FragmentPeopleFinderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView detailNavHostFragment, PeopleFinderMasterBinding masterView,
      View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailNavHostFragment = detailNavHostFragment;
    this.masterView = masterView;
    this.separatorLine = separatorLine;
  }

  public abstract void setModel(@Nullable PeopleFinderViewModel model);

  @Nullable
  public PeopleFinderViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component set through DataBindingUtil; the deprecated overloads take one
   * explicitly.
   */
  @NonNull
  public static FragmentPeopleFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPeopleFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPeopleFinderBinding>inflateInternal(inflater, R.layout.fragment_people_finder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPeopleFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPeopleFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached anywhere.
    return ViewDataBinding.<FragmentPeopleFinderBinding>inflateInternal(inflater, R.layout.fragment_people_finder, null, false, component);
  }

  @NonNull
  public static FragmentPeopleFinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPeopleFinderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout resource.
    return (FragmentPeopleFinderBinding)bind(component, view, R.layout.fragment_people_finder);
  }
}
