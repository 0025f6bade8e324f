/*
 * Declares the binding type for the bookmarks fragment layout. It exposes four views that are
 * never null and a bindable BookmarksViewModel slot for subclasses to fill. Every static factory
 * resolves to the fragment_bookmarks layout and uses DataBindingUtil's default component unless
 * the caller passes one. Each returns the concrete subclass the data binding library builds for
 * that layout.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.bookmarks.BookmarksViewModel;
import com.renmetix.androidcore.grid.PagedRowsView;

public abstract class FragmentBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final PagedRowsView articleGrid;

  @NonNull
  public final ConstraintLayout bookmarksLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SearchView searchBar;

  /**
   * Only the subclass's setModel writes this field, so getModel returns null until a model has
   * been set.
   */
  @Bindable
  protected BookmarksViewModel mModel;

  protected FragmentBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagedRowsView articleGrid, ConstraintLayout bookmarksLayout,
      CoordinatorLayout coordinatorLayout, SearchView searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleGrid = articleGrid;
    this.bookmarksLayout = bookmarksLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.searchBar = searchBar;
  }

  public abstract void setModel(@Nullable BookmarksViewModel model);

  @Nullable
  public BookmarksViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params. With attachToRoot true, the inflated view is also added to
    // root.
    return ViewDataBinding.<FragmentBookmarksBinding>inflateInternal(inflater, R.layout.fragment_bookmarks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must place
    // binding.getRoot() itself.
    return ViewDataBinding.<FragmentBookmarksBinding>inflateInternal(inflater, R.layout.fragment_bookmarks, null, false, component);
  }

  @NonNull
  public static FragmentBookmarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_bookmarks layout. The result is cast to
    // this type.
    return (FragmentBookmarksBinding)bind(component, view, R.layout.fragment_bookmarks);
  }
}
