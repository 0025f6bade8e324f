/*
 * Declares the view references and the model slot for the user-profile screen binding. Its static
 * factories either inflate fragment_user_profile or bind an existing view of that layout, and
 * return the concrete binding.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

/**
 * The view fields are final and set once in the constructor from the mapped layout. Subclasses
 * decide how mModel reaches the views.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout customViewContainer;
    public final android.widget.ImageView mediaItemView;
    public final androidx.appcompat.widget.Toolbar navBar;
    public final android.view.View overlay;
    @Bindable
    protected com.renmetix.androidcore.content.settings.UserProfileViewModel mModel;
    protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.constraintlayout.widget.ConstraintLayout customViewContainer
        , android.widget.ImageView mediaItemView
        , androidx.appcompat.widget.Toolbar navBar
        , android.view.View overlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.customViewContainer = customViewContainer;
        this.mediaItemView = mediaItemView;
        this.navBar = navBar;
        this.overlay = overlay;
    }
    /**
     * Implementations store the model and schedule a rebind. A null model is allowed.
     */
    public abstract void setModel(@Nullable com.renmetix.androidcore.content.settings.UserProfileViewModel Model);
    @Nullable
    public com.renmetix.androidcore.content.settings.UserProfileViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_user_profile against root, attaches it when
        // attachToRoot is true, and casts the resulting binding.
        return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root view gets no parent layout params and is not attached; the
        // caller must add it.
        return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentUserProfileBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated fragment_user_profile layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserProfileBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentUserProfileBinding)bind(bindingComponent, view, R.layout.fragment_user_profile);
    }
}
