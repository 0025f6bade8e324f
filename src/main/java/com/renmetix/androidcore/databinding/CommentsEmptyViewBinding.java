/*
 * Declares the binding for the empty comments layout, exposing the image view, inner constraint
 * layout, subtitle view and title view, and holding a CommentsViewModel variable for the layout.
 * The constructor stores the four views it is handed and passes the rest to ViewDataBinding. Every
 * static inflate and bind helper resolves to R.layout.comments_empty_view, and the helpers without
 * a component argument pass DataBindingUtil's default component.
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
import com.renmetix.androidcore.content.comments.CommentsViewModel;

public abstract class CommentsEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected CommentsViewModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views are expected in the order
   * imageView, innerLayout, subtitleView, titleView.
   */
  protected CommentsEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout innerLayout, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * setModel is abstract here, so the concrete binding decides how a new model is stored and when
   * views refresh.
   */
  public abstract void setModel(@Nullable CommentsViewModel Model);

  @Nullable
  public CommentsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommentsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CommentsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters and
    // the view is not added to it.
    return ViewDataBinding.<CommentsEmptyViewBinding>inflateInternal(inflater, R.layout.comments_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommentsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CommentsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view has no layout parameters until it is added to a container.
    return ViewDataBinding.<CommentsEmptyViewBinding>inflateInternal(inflater, R.layout.comments_empty_view, null, false, component);
  }

  @NonNull
  public static CommentsEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CommentsEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from comments_empty_view.
    return (CommentsEmptyViewBinding)bind(component, view, R.layout.comments_empty_view);
  }
}
