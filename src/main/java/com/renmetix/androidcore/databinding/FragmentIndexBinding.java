/*
 * Base binding for the fragment_index layout. It exposes the channel grid, an optional coordinator
 * layout and the swipe-refresh container as public fields, and it holds the bindable
 * IndexViewModel, while a subclass supplies setModel. Every static inflate and bind overload ends
 * in inflateInternal or bind with R.layout.fragment_index, using the default component from
 * DataBindingUtil unless one is passed in.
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
import com.renmetix.androidcore.content.index.IndexViewModel;

public abstract class FragmentIndexBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.renmetix.androidcore.grid.StandardGridView channelGrid;
    @Nullable
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;
    // variables
    @Bindable
    protected IndexViewModel mModel;

    /**
     * _localFieldCount is the number of observed slots that the concrete binding registers. The
     * view references are stored once here and are final afterwards.
     */
    protected FragmentIndexBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.renmetix.androidcore.grid.StandardGridView channelGrid
        , @Nullable androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelGrid = channelGrid;
        this.coordinatorLayout = coordinatorLayout;
        this.swipeContainer = swipeContainer;
    }
    /**
     * The concrete binding decides which views are marked dirty and redrawn when the model
     * changes.
     */
    public abstract void setModel(@Nullable IndexViewModel Model);
    @Nullable
    public IndexViewModel getModel() {
        return mModel;
    }


    /**
     * Delegates with the default component. If attachToRoot is true, the inflated view is added to
     * root.
     */
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_index and returns the binding bound to its root view,
        // typed as this class.
        return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, root, attachToRoot, component);
    }
    /**
     * Equivalent to inflating with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, null, false, component);
    }
    /**
     * Wraps an already inflated fragment_index root view instead of inflating a new one.
     */
    public static FragmentIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentIndexBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind result is cast to this type, so the view has to come from the
        // fragment_index layout.
        return (FragmentIndexBinding)bind(component, view, R.layout.fragment_index);
    }
}
