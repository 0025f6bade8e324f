/*
 * Declares the binding type for the birthdays master layout. It exposes the layout's paged
 * profiles grid, search bar and swipe-refresh container as final fields, and holds a bindable
 * BirthdaysViewModel whose setter a subclass supplies. The static inflate and bind methods resolve
 * to R.layout.birthdays_master. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the one that takes it.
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
import com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysViewModel;

public abstract class BirthdaysMasterBinding extends ViewDataBinding {

    /**
     * The three view fields are set once in the constructor and are fixed for the binding's
     * lifetime.
     */
    @NonNull
    public final com.renmetix.androidcore.grid.PagedRowsView profilesGrid;

    @NonNull
    public final androidx.appcompat.widget.SearchView searchBar;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

    /**
     * Changed only through the subclass's setModel and read back through getModel.
     */
    @Bindable
    protected  BirthdaysViewModel mModel;

    /**
     * The subclass passes in the views it found in the inflated layout; this constructor only
     * stores them.
     */
    protected BirthdaysMasterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renmetix.androidcore.grid.PagedRowsView profilesGrid
        , androidx.appcompat.widget.SearchView searchBar
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profilesGrid = profilesGrid;
        this.searchBar = searchBar;
        this.swipeContainer = swipeContainer;
    }

    public BirthdaysViewModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable BirthdaysViewModel Model);

    @NonNull
    public static BirthdaysMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BirthdaysMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.birthdays_master and casts the result. The cast holds only if that
        // layout's binding class is this type.
        return (BirthdaysMasterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.birthdays_master, root, attachToRoot, component);
    }

    @NonNull
    public static BirthdaysMasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BirthdaysMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller must add the root view itself.
        return (BirthdaysMasterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.birthdays_master, null, false, component);
    }

    public static BirthdaysMasterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BirthdaysMasterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout instead of inflating a new one.
        return (BirthdaysMasterBinding)bind(component, view, R.layout.birthdays_master);
    }
}
