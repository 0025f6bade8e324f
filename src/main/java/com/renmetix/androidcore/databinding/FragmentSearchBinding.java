/*
 * Holds the search screen's views: the app bar, the toolbar, the search bar, the filter row and
 * the article grid. It also holds the SearchViewModel they are bound to. Every inflate and bind
 * overload comes down to either ViewDataBinding.inflateInternal or the base bind with
 * fragment_search. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts. A generated subclass passes the views to the constructor and
 * implements setModel.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.search.SearchViewModel;
import com.renmetix.androidcore.grid.PagedGridView;

/**
 * Holds the views of R.layout.fragment_search; the implementation supplies setModel.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PagedGridView articleGrid;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ConstraintLayout fiterInnerLayout;

  @NonNull
  public final Toolbar navBar;

  @NonNull
  public final SearchView searchBar;

  /**
   * Stays null until the subclass's setModel stores a model; getModel returns this field.
   */
  @Bindable
  protected SearchViewModel mModel;

  /**
   * The subclass must pass the nine views in exactly this order, because each parameter is stored
   * in the field of the same name.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, PagedGridView articleGrid, View bottomSeparator,
      ImageButton filterButton, ConstraintLayout filterLayout, TextView filterText,
      ConstraintLayout fiterInnerLayout, Toolbar navBar, SearchView searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.articleGrid = articleGrid;
    this.bottomSeparator = bottomSeparator;
    this.filterButton = filterButton;
    this.filterLayout = filterLayout;
    this.filterText = filterText;
    this.fiterInnerLayout = fiterInnerLayout;
    this.navBar = navBar;
    this.searchBar = searchBar;
  }

  public abstract void setModel(@Nullable SearchViewModel model);

  @Nullable
  public SearchViewModel getModel() {
    return mModel;
  }

  /**
   * Forwards to the four-argument overload, passing the default component.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is the one that actually inflates when a parent is given; the three-argument
   * form ends up here.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the binding's root is left detached.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and attachToRoot false means no container supplies layout params, and
    // the caller must add the root itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Forwards to the two-argument bind, passing the default component.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
