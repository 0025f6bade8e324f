/*
 * Declares the typed binding for the content_empty_view layout. It exposes an image view, an inner
 * layout, two text views and a SwipeRefreshLayout as final fields, plus a ContentViewModel as the
 * one bindable variable, whose setter a subclass implements. The static inflate and bind methods
 * resolve that layout through the data binding runtime and cast the result to this type. Overloads
 * without an explicit component use DataBindingUtil's default component.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.ContentViewModel;

public abstract class ContentEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected ContentViewModel mModel;

  /**
   * The subclass passes its observed-field count and the views in this exact order. A change in
   * argument order would assign views to the wrong fields.
   */
  protected ContentEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout innerLayout, TextView subtitleView,
      SwipeRefreshLayout swipeContainer, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.subtitleView = subtitleView;
    this.swipeContainer = swipeContainer;
    this.titleView = titleView;
  }

  /**
   * ContentEmptyViewBindingImpl stores the model, marks it dirty and schedules a rebind. getModel
   * returns only what was last stored.
   */
  public abstract void setModel(@Nullable ContentViewModel model);

  @Nullable
  public ContentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root is used only for layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ContentEmptyViewBinding>inflateInternal(inflater, R.layout.content_empty_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContentEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so no container supplies layout parameters.
    return ViewDataBinding.<ContentEmptyViewBinding>inflateInternal(inflater, R.layout.content_empty_view, null, false, bindingComponent);
  }

  @NonNull
  public static ContentEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentEmptyViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an inflated content_empty_view layout. The runtime's binding is
    // cast to this type.
    return (ContentEmptyViewBinding)bind(bindingComponent, view, R.layout.content_empty_view);
  }
}
