/*
 * Declares the bound views of the search empty-state layout: an image, an inner layout, and title
 * and subtitle text views. It also holds the search view model that a subclass binds to them. The
 * static inflate and bind methods create or attach the binding for the search_empty_view layout,
 * with the shorter forms filling in the default binding component.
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
import com.renmetix.androidcore.content.search.SearchViewModel;

public abstract class SearchEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Set only through the subclass's setModel; getModel returns null until a model is set.
   */
  @Bindable
  protected SearchViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observed values the subclass tracks.
   */
  protected SearchEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout innerLayout, TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable SearchViewModel model);

  @Nullable
  public SearchViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SearchEmptyViewBinding>inflateInternal(inflater, R.layout.search_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned view is unattached.
    return ViewDataBinding.<SearchEmptyViewBinding>inflateInternal(inflater, R.layout.search_empty_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from search_empty_view instead of inflating a new one.
   */
  public static SearchEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchEmptyViewBinding)bind(component, view, R.layout.search_empty_view);
  }
}
