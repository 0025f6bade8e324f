/*
 * Gives typed access to the views of the fragment_search_filters layout (the app bar, bottom
 * separator, toolbar and table view) and holds the SearchViewModel they display. setModel is left
 * to a subclass that stores the model and binds it. Every static inflate and bind overload ends in
 * a ViewDataBinding helper called with R.layout.fragment_search_filters. The overloads without a
 * component argument pass DataBindingUtil's default component. Callers get an instance from one of
 * these factories, then call setModel so the views receive values.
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

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.search.SearchViewModel;
import com.renmetix.androidcore.engine.table.TableView;

public abstract class FragmentSearchFiltersBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final Toolbar navBar;

  @NonNull
  public final TableView tableView;

  /**
   * Holds the last model stored by the subclass's setModel; getModel returns it unchanged, so it
   * is null until a model is set or after setModel(null).
   */
  @Bindable
  protected SearchViewModel mModel;

  /**
   * Each view argument goes into the field of the same name, and _localFieldCount tells the base
   * class how many observed LiveData slots the subclass will use.
   */
  protected FragmentSearchFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View bottomSeparator, Toolbar navBar, TableView tableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSeparator = bottomSeparator;
    this.navBar = navBar;
    this.tableView = tableView;
  }

  public abstract void setModel(@Nullable SearchViewModel model);

  @Nullable
  public SearchViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchFiltersBinding>inflateInternal(inflater, R.layout.fragment_search_filters, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached and without
    // layout params from any container.
    return ViewDataBinding.<FragmentSearchFiltersBinding>inflateInternal(inflater, R.layout.fragment_search_filters, null, false, component);
  }

  @NonNull
  public static FragmentSearchFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, so the cast holds
    // only for views inflated from fragment_search_filters.
    return (FragmentSearchFiltersBinding)bind(component, view, R.layout.fragment_search_filters);
  }
}
