/*
 * Abstract data binding for the fragment_article_detail layout. It exposes the article web view,
 * the footer toolbar, the scroll and swipe-refresh containers, and a full-screen frame. It also
 * exposes a loader container and a nested ConsentItemBinding for an included consent layout. It
 * holds the bindable ArticleDetailViewModel and leaves setModel to a concrete subclass. The static
 * inflate and bind factories resolve R.layout.fragment_article_detail through ViewDataBinding; the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The model is set after
 * creation so that bound expressions can be evaluated.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.CustomNestedScrollView;
import com.renmetix.androidcore.android.CustomSwipeRefreshLayout;
import com.renmetix.androidcore.content.article.detail.ArticleDetailViewModel;
import com.renmetix.androidcore.engine.article.ArticleWebView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

public abstract class FragmentArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ArticleWebView articleWebView;

  /**
   * A binding object rather than a view: the consent layout is included, and its own views and
   * variables are reached through this field.
   */
  @NonNull
  public final ConsentItemBinding consentView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ArticleToolBarView footerBarView;

  @NonNull
  public final FrameLayout fullScreenLayoutContainer;

  @NonNull
  public final ConstraintLayout loaderContainer;

  @NonNull
  public final CustomNestedScrollView nestedScrollView;

  /**
   * The swipe container and the nested scroll view are custom subclasses, so callers can use their
   * extra behavior without casting.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipeContainer;

  /**
   * Backing field for getModel; a subclass's setModel assigns it before asking for a rebind.
   */
  @Bindable
  protected ArticleDetailViewModel mModel;

  /**
   * Each view and the consent binding are handed in by the concrete subclass after mapping and
   * stored once in these final fields. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentArticleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArticleWebView articleWebView, ConsentItemBinding consentView,
      ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout,
      ArticleToolBarView footerBarView, FrameLayout fullScreenLayoutContainer,
      ConstraintLayout loaderContainer, CustomNestedScrollView nestedScrollView,
      CustomSwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleWebView = articleWebView;
    this.consentView = consentView;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.footerBarView = footerBarView;
    this.fullScreenLayoutContainer = fullScreenLayoutContainer;
    this.loaderContainer = loaderContainer;
    this.nestedScrollView = nestedScrollView;
    this.swipeContainer = swipeContainer;
  }

  /**
   * A subclass decides which views react to the model and how.
   */
  public abstract void setModel(@Nullable ArticleDetailViewModel model);

  @Nullable
  public ArticleDetailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep LayoutInflater meaning: when attachToRoot is false, root supplies
    // only layout parameters.
    return ViewDataBinding.<FragmentArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_article_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree.
    return ViewDataBinding.<FragmentArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_article_detail, null, false, component);
  }

  public static FragmentArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's layout is fragment_article_detail.
    return (FragmentArticleDetailBinding)bind(component, view, R.layout.fragment_article_detail);
  }
}
