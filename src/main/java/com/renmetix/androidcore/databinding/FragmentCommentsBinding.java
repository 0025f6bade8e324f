/*
 * Defines the abstract binding for the fragment_comments layout. It holds final references to the
 * comments grid, the suggestions grid and its container, a mentions-aware text field, the send
 * button, the progress bar, the swipe-to-refresh container and the new-comment area, along with
 * the included navbar binding and a bindable CommentsViewModel. Each inflate and bind pair either
 * passes DataBindingUtil's default component or takes one explicitly. Every pair ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_comments, and a subclass supplies
 * setModel.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.comments.CommentsViewModel;
import com.renmetix.androidcore.grid.PagedGridView;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public abstract class FragmentCommentsBinding extends ViewDataBinding {
  @NonNull
  public final PagedGridView commentsGrid;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MentionsEditText editText;

  /**
   * The include is a binding object rather than a View; reach its views through its own fields.
   */
  @NonNull
  public final DefaultCollapsingNavbarBinding include;

  @NonNull
  public final ConstraintLayout newCommentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final View separator;

  /**
   * Two PagedGridView fields: commentsGrid holds the comment list and suggestionsGrid sits inside
   * suggestionsLayout.
   */
  @NonNull
  public final PagedGridView suggestionsGrid;

  @NonNull
  public final ConstraintLayout suggestionsLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final View view;

  /**
   * Stays null until a subclass's setModel stores a model, so getModel can return null.
   */
  @Bindable
  protected CommentsViewModel mModel;

  /**
   * Subclasses must pass the views in this parameter order; each field is assigned exactly once.
   */
  protected FragmentCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagedGridView commentsGrid, CoordinatorLayout coordinatorLayout, MentionsEditText editText,
      DefaultCollapsingNavbarBinding include, ConstraintLayout newCommentView,
      ProgressBar progressBar, ImageView sendButton, View separator, PagedGridView suggestionsGrid,
      ConstraintLayout suggestionsLayout, SwipeRefreshLayout swipeContainer, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsGrid = commentsGrid;
    this.coordinatorLayout = coordinatorLayout;
    this.editText = editText;
    this.include = include;
    this.newCommentView = newCommentView;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.separator = separator;
    this.suggestionsGrid = suggestionsGrid;
    this.suggestionsLayout = suggestionsLayout;
    this.swipeContainer = swipeContainer;
    this.view = view;
  }

  public abstract void setModel(@Nullable CommentsViewModel model);

  @Nullable
  public CommentsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached hierarchy that has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, null, false, component);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from fragment_comments, since the layout id
    // decides which binding class is built.
    return (FragmentCommentsBinding)bind(component, view, R.layout.fragment_comments);
  }
}
