/*
 * Declares the binding type for the default_collapsing_navbar layout. It holds the app bar,
 * collapsing toolbar, toolbar, expanded-image view, custom view container and bottom separator. It
 * also holds the KtxViewModel whose navigation bar configuration drives them. A subclass
 * implements setModel, and getModel returns the last stored model. The static inflate and bind
 * overloads create the layout or attach to an existing view, and each shorter overload forwards to
 * its longer form with the default binding component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.KtxViewModel;

public abstract class DefaultCollapsingNavbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout customViewContainer;

  @NonNull
  public final ImageView mediaItemView;

  @NonNull
  public final Toolbar navBar;

  /**
   * Holds the bound model, which stays null until setModel runs. The Bindable annotation lets
   * property-change notifications name this variable.
   */
  @Bindable
  protected KtxViewModel mModel;

  /**
   * The caller resolves all six views from the layout before they are stored here.
   * _localFieldCount tells the base class how many observable values the subclass tracks.
   */
  protected DefaultCollapsingNavbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View bottomSeparator, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout customViewContainer, ImageView mediaItemView, Toolbar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSeparator = bottomSeparator;
    this.collapsingToolbar = collapsingToolbar;
    this.customViewContainer = customViewContainer;
    this.mediaItemView = mediaItemView;
    this.navBar = navBar;
  }

  public abstract void setModel(@Nullable KtxViewModel model);

  @Nullable
  public KtxViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DefaultCollapsingNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultCollapsingNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated app bar is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DefaultCollapsingNavbarBinding>inflateInternal(inflater, R.layout.default_collapsing_navbar, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultCollapsingNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultCollapsingNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view still has to be added to a hierarchy by
    // the caller.
    return ViewDataBinding.<DefaultCollapsingNavbarBinding>inflateInternal(inflater, R.layout.default_collapsing_navbar, null, false, component);
  }

  public static DefaultCollapsingNavbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultCollapsingNavbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from default_collapsing_navbar and casts the result to this
    // type.
    return (DefaultCollapsingNavbarBinding)bind(component, view, R.layout.default_collapsing_navbar);
  }
}
