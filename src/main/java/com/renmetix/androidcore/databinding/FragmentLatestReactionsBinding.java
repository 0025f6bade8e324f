/*
 * Base binding for fragment_latest_reactions. It exposes the channel grid, an optional coordinator
 * layout, the notification-center frame and the swipe-refresh container as fields set once in the
 * constructor, and it holds the bindable LatestReactionsViewModel. A concrete subclass implements
 * setModel. Every static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.fragment_latest_reactions, using the default DataBindingUtil component unless one is
 * given.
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
import com.renmetix.androidcore.content.reactions.LatestReactionsViewModel;

public abstract class FragmentLatestReactionsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.renmetix.androidcore.grid.StandardGridView channelGrid;
    @Nullable
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.FrameLayout notificationCenterFrame;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;
    // variables
    @Bindable
    protected LatestReactionsViewModel mModel;

    /**
     * _localFieldCount is the number of observed slots of the concrete binding. The four view
     * references are fixed after construction.
     */
    protected FragmentLatestReactionsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.renmetix.androidcore.grid.StandardGridView channelGrid
        , @Nullable androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , @NonNull android.widget.FrameLayout notificationCenterFrame
        , @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelGrid = channelGrid;
        this.coordinatorLayout = coordinatorLayout;
        this.notificationCenterFrame = notificationCenterFrame;
        this.swipeContainer = swipeContainer;
    }
    /**
     * The implementation stores the model and marks the views that depend on it for rebinding.
     */
    public abstract void setModel(@Nullable LatestReactionsViewModel Model);
    /**
     * Returns the model last stored by setModel, or null before any was set.
     */
    @Nullable
    public LatestReactionsViewModel getModel() {
        return mModel;
    }


    /**
     * Uses the default component. With attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static FragmentLatestReactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLatestReactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for its root, typed as this
        // class.
        return ViewDataBinding.<FragmentLatestReactionsBinding>inflateInternal(inflater, R.layout.fragment_latest_reactions, root, attachToRoot, component);
    }
    /**
     * Same as inflating with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FragmentLatestReactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLatestReactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLatestReactionsBinding>inflateInternal(inflater, R.layout.fragment_latest_reactions, null, false, component);
    }
    /**
     * Wraps an already inflated root view of this layout instead of creating a new one.
     */
    public static FragmentLatestReactionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLatestReactionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The general bind result is cast to this type, so the view has to come from
        // fragment_latest_reactions.
        return (FragmentLatestReactionsBinding)bind(component, view, R.layout.fragment_latest_reactions);
    }
}
