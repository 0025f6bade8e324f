/*
 * Declares the binding for the media viewer layout: an AppBarLayout, a Toolbar and a ViewPager2,
 * plus a bindable MediaViewerViewModel that a subclass applies. Static inflate and bind overloads
 * return instances for fragment_mediaviewer; the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.mediaviewer.MediaViewerViewModel;

public abstract class FragmentMediaviewerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar navBar;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected MediaViewerViewModel mModel;

  /**
   * Views are final and assigned once; _localFieldCount is the number of observable slots the
   * subclass needs.
   */
  protected FragmentMediaviewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Toolbar navBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.navBar = navBar;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable MediaViewerViewModel model);

  @Nullable
  public MediaViewerViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMediaviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means the parent only provides layout params.
    return ViewDataBinding.<FragmentMediaviewerBinding>inflateInternal(inflater, R.layout.fragment_mediaviewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view tree.
    return ViewDataBinding.<FragmentMediaviewerBinding>inflateInternal(inflater, R.layout.fragment_mediaviewer, null, false, component);
  }

  @NonNull
  public static FragmentMediaviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaviewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of the fragment_mediaviewer layout.
    return (FragmentMediaviewerBinding)bind(component, view, R.layout.fragment_mediaviewer);
  }
}
