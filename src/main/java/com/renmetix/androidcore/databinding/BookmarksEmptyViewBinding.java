/*
 * Declares the binding for the bookmarks empty-view layout. It holds four view fields filled
 * through the constructor and a bindable BookmarksViewModel, which getModel reads and a subclass's
 * setModel writes. Static inflate and bind helpers create or attach the binding for
 * R.layout.bookmarks_empty_view.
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
import com.renmetix.androidcore.content.bookmarks.BookmarksViewModel;

public abstract class BookmarksEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Subclasses store the model here in setModel; getModel returns it, which is null until a model
   * is set.
   */
  @Bindable
  protected BookmarksViewModel mModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the four views arrive
   * already located in the layout.
   */
  protected BookmarksEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout innerLayout, TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable BookmarksViewModel model);

  @Nullable
  public BookmarksViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static BookmarksEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; attachToParent decides whether the inflated root is
    // added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookmarksEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BookmarksEmptyViewBinding>inflateInternal(inflater, R.layout.bookmarks_empty_view, parent, attachToParent, component);
  }

  @NonNull
  public static BookmarksEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookmarksEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root stays detached.
    return ViewDataBinding.<BookmarksEmptyViewBinding>inflateInternal(inflater, R.layout.bookmarks_empty_view, null, false, component);
  }

  public static BookmarksEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmarksEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that view is the root of a bookmarks_empty_view layout.
    return (BookmarksEmptyViewBinding)bind(component, view, R.layout.bookmarks_empty_view);
  }
}
