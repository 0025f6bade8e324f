/*
 * Declares the binding type for the magazine layout. It holds the article grid, coordinator
 * layout, floating action button and swipe-to-refresh container found in that layout, plus a
 * bindable MagazineViewModel that a concrete subclass applies through setModel. The static inflate
 * and bind methods all resolve through R.layout.fragment_magazine, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.magazine.MagazineViewModel;
import com.renmetix.androidcore.grid.PagedGridView;

public abstract class FragmentMagazineBinding extends ViewDataBinding {
  @NonNull
  public final PagedGridView articleGrid;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Written by the subclass's setModel and returned by getModel; it may be null.
   */
  @Bindable
  protected MagazineViewModel mModel;

  protected FragmentMagazineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagedGridView articleGrid, CoordinatorLayout coordinatorLayout,
      FloatingActionButton floatingActionButton, SwipeRefreshLayout swipeContainer) {
    // _localFieldCount tells the base class how many observed values the subclass tracks by slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.articleGrid = articleGrid;
    this.coordinatorLayout = coordinatorLayout;
    this.floatingActionButton = floatingActionButton;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setModel(@Nullable MagazineViewModel model);

  @Nullable
  public MagazineViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and uses the
    // default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMagazineBinding>inflateInternal(inflater, R.layout.fragment_magazine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated detached, with root null and attachToRoot false.
    return ViewDataBinding.<FragmentMagazineBinding>inflateInternal(inflater, R.layout.fragment_magazine, null, false, component);
  }

  @NonNull
  public static FragmentMagazineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMagazineBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast, so view should be the root of a fragment_magazine layout.
    return (FragmentMagazineBinding)bind(component, view, R.layout.fragment_magazine);
  }
}
