/*
 * Declares the typed binding for the article likes layout. It exposes the layout's views as final
 * fields, holds a bindable ArticleLikesViewModel slot, and offers static factories. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_article_likes, and
 * supplies the default DataBindingComponent when the caller passes none.
 * FragmentArticleLikesBindingImpl fills the fields from the inflated hierarchy and implements
 * setModel, which writes mModel. getModel only reads that field back.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.likes.ArticleLikesViewModel;
import com.renmetix.androidcore.grid.PagedRowsView;

/**
 * Abstract so the layout's fields and factories are fixed here, while change tracking and view
 * updates live in FragmentArticleLikesBindingImpl.
 */
public abstract class FragmentArticleLikesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout articleLikesLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * Paged grid of profile cells; the subclass pushes the model's style and current cell list into
   * it on each rebind.
   */
  @NonNull
  public final PagedRowsView profilesGrid;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Read by getModel and written only by the subclass's setModel, which also marks the model bit
   * dirty and requests a rebind.
   */
  @Bindable
  protected ArticleLikesViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive already resolved from the inflated hierarchy and are stored without checks.
   */
  protected FragmentArticleLikesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout articleLikesLayout, CoordinatorLayout coordinatorLayout, ImageView imageView,
      ConstraintLayout innerLayout, PagedRowsView profilesGrid, TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleLikesLayout = articleLikesLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.profilesGrid = profilesGrid;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable ArticleLikesViewModel model);

  @Nullable
  public ArticleLikesViewModel getModel() {
    return mModel;
  }

  /**
   * root may be null only when attachToRoot is false, following LayoutInflater's rules for parent
   * and attachment.
   */
  @NonNull
  public static FragmentArticleLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleLikesBinding>inflateInternal(inflater, R.layout.fragment_article_likes, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and false for attachToRoot, so the result is never attached to a
   * parent.
   */
  @NonNull
  public static FragmentArticleLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleLikesBinding>inflateInternal(inflater, R.layout.fragment_article_likes, null, false, component);
  }

  /**
   * For a view already inflated from fragment_article_likes; the result is cast to this type, so
   * the view must come from that layout.
   */
  public static FragmentArticleLikesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleLikesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArticleLikesBinding)bind(component, view, R.layout.fragment_article_likes);
  }
}
