/*
 * Declares the typed view references and the bindable model for the fragment_profile_detail
 * layout, plus static factories that create a binding for it. The inflate overloads without a
 * component pass the default DataBindingComponent from DataBindingUtil to the overloads that take
 * one, which inflate the layout through ViewDataBinding.inflateInternal. bind wraps an already
 * inflated view the same way. setModel is left to a subclass, while getModel returns the mModel
 * field that FragmentProfileDetailBindingImpl.setModel assigns.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProfileDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;


    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;


    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout customViewContainer;


    @NonNull
    public final android.widget.ImageView mediaItemView;


    @NonNull
    public final androidx.appcompat.widget.Toolbar navBar;


    @NonNull
    public final android.view.View overlay;


    @NonNull
    public final com.renmetix.androidcore.engine.table.TableView profileTable;


    /**
     * Protected so the implementation subclass can store the model it binds; getModel only reads
     * it.
     */
    @Bindable
    protected com.renmetix.androidcore.content.peoplefinder.profile.ProfileDetailViewModel mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers (3 in
     * FragmentProfileDetailBindingImpl). The view arguments arrive already found and cast from the
     * mapBindings result.
     */
    protected FragmentProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.constraintlayout.widget.ConstraintLayout customViewContainer
        , android.widget.ImageView mediaItemView
        , androidx.appcompat.widget.Toolbar navBar
        , android.view.View overlay
        , com.renmetix.androidcore.engine.table.TableView profileTable
        ) {
        // The superclass must be built first, because the slot count sizes its array of field
        // observers before any registration.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.customViewContainer = customViewContainer;
        this.mediaItemView = mediaItemView;
        this.navBar = navBar;
        this.overlay = overlay;
        this.profileTable = profileTable;
    }

    public abstract void setModel(@Nullable com.renmetix.androidcore.content.peoplefinder.profile.ProfileDetailViewModel Model);

    @Nullable
    public com.renmetix.androidcore.content.peoplefinder.profile.ProfileDetailViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentProfileDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentProfileDetailBinding>inflateInternal(inflater, com.renmetix.androidcore.R.layout.fragment_profile_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfileDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentProfileDetailBinding>inflateInternal(inflater, com.renmetix.androidcore.R.layout.fragment_profile_detail, null, false, component);
    }
    @NonNull
    public static FragmentProfileDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentProfileDetailBinding)bind(component, view, com.renmetix.androidcore.R.layout.fragment_profile_detail);
    }
}
