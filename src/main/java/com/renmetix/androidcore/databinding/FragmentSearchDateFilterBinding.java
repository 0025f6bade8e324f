/*
 * Declares the date filter screen's binding surface: four non-null views taken from the layout, a
 * bindable SearchViewModel slot, and static inflate and bind factories that all resolve to the
 * fragment_search_date_filter layout. A subclass supplies setModel and fills the view fields
 * through the constructor.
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

public abstract class FragmentSearchDateFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final Toolbar navBar;

  @NonNull
  public final TableView tableView;

  @Bindable
  protected SearchViewModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed slots the
   * subclass may register.
   */
  protected FragmentSearchDateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View bottomSeparator, Toolbar navBar, TableView tableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSeparator = bottomSeparator;
    this.navBar = navBar;
    this.tableView = tableView;
  }

  /**
   * The implementation stores the model in mModel, which getModel reads back, and marks the views
   * for rebinding.
   */
  public abstract void setModel(@Nullable SearchViewModel model);

  @Nullable
  public SearchViewModel getModel() {
    return mModel;
  }

  /**
   * With a null root and attachToRoot false the view is inflated without a parent; overloads
   * lacking a component use DataBindingUtil's default one.
   */
  @NonNull
  public static FragmentSearchDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchDateFilterBinding>inflateInternal(inflater, R.layout.fragment_search_date_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchDateFilterBinding>inflateInternal(inflater, R.layout.fragment_search_date_filter, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast assumes that view came from
   * fragment_search_date_filter.
   */
  @NonNull
  public static FragmentSearchDateFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDateFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchDateFilterBinding)bind(component, view, R.layout.fragment_search_date_filter);
  }
}
