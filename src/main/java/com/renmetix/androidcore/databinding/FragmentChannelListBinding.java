/*
 * Defines the abstract binding for the fragment_channel_list layout. It exposes the channel grid
 * and the coordinator layout as final view fields and holds a bindable ChannelListViewModel that
 * the concrete subclass sets through setModel. The static inflate and bind factories come in
 * pairs: the short form passes DataBindingUtil's default component to the deprecated form. The
 * deprecated form calls ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_channel_list.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.index.channellist.ChannelListViewModel;
import com.renmetix.androidcore.grid.StandardGridView;

public abstract class FragmentChannelListBinding extends ViewDataBinding {
  @NonNull
  public final StandardGridView channelGrid;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Stays null until the subclass's setModel stores a model, so getModel can return null before
   * the first assignment.
   */
  @Bindable
  protected ChannelListViewModel mModel;

  /**
   * Both view references are resolved by the subclass from the mapped layout and assigned once
   * here; _localFieldCount tells the base class how many observable fields the binding tracks.
   */
  protected FragmentChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGridView channelGrid, CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelGrid = channelGrid;
    this.coordinatorLayout = coordinatorLayout;
  }

  public abstract void setModel(@Nullable ChannelListViewModel model);

  @Nullable
  public ChannelListViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentChannelListBinding>inflateInternal(inflater, R.layout.fragment_channel_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false returns a detached hierarchy that has no parent
    // layout parameters.
    return ViewDataBinding.<FragmentChannelListBinding>inflateInternal(inflater, R.layout.fragment_channel_list, null, false, component);
  }

  @NonNull
  public static FragmentChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from fragment_channel_list, since the layout
    // id selects which binding class is built.
    return (FragmentChannelListBinding)bind(component, view, R.layout.fragment_channel_list);
  }
}
