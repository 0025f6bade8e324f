/*
 * Abstract binding for the fragment_search_channel_filter layout: it holds the app bar, separator,
 * toolbar and table view plus a bindable SearchViewModel, and a subclass supplies setModel. Its
 * static inflate and bind methods inflate the layout or attach to an existing view and cast the
 * result to this type; the overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public abstract class FragmentSearchChannelFilterBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.view.View bottomSeparator;
    @NonNull
    public final androidx.appcompat.widget.Toolbar navBar;
    @NonNull
    public final com.renmetix.androidcore.engine.table.TableView tableView;
    @Bindable
    protected com.renmetix.androidcore.content.search.SearchViewModel mModel;

    /**
     * The subclass passes the views in the order they were mapped, and each final field keeps the
     * reference for the binding's lifetime.
     */
    protected FragmentSearchChannelFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBarLayout, android.view.View bottomSeparator,
        androidx.appcompat.widget.Toolbar navBar, com.renmetix.androidcore.engine.table.TableView tableView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomSeparator = bottomSeparator;
        this.navBar = navBar;
        this.tableView = tableView;
    }

    public abstract void setModel(@Nullable com.renmetix.androidcore.content.search.SearchViewModel model);

    @Nullable
    public com.renmetix.androidcore.content.search.SearchViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentSearchChannelFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchChannelFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding, which the cast narrows to
        // this type.
        return (FragmentSearchChannelFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_channel_filter, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchChannelFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchChannelFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the inflated view is not attached to any container.
        return (FragmentSearchChannelFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_channel_filter, null, false, component);
    }

    public static FragmentSearchChannelFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchChannelFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return (FragmentSearchChannelFilterBinding) bind(component, view, R.layout.fragment_search_channel_filter);
    }
}
