/*
 * Exposes the views of the messenger_master layout as typed fields and carries the
 * MessengerViewModel they display. Callers get an instance through inflate or bind, which hand
 * back a subclass that implements setModel and writes model values into these views. The overloads
 * without a component argument fill it in from DataBindingUtil's default component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.messenger.MessengerViewModel;
import com.renmetix.androidcore.grid.PagedRowsView;

/**
 * Abstract because setModel and the model-to-view wiring live in a subclass; this class only holds
 * the located views and the factory methods.
 */
public abstract class MessengerMasterBinding extends ViewDataBinding {

    @NonNull
    public final PagedRowsView conversationsGrid;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FloatingActionButton floatingActionButton;

    @NonNull
    public final FrameLayout messengerFrame;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    /**
     * Holds the model last passed to setModel. It is null until one is set, and getModel returns
     * it unchanged.
     */
    @Bindable
    protected MessengerViewModel mModel;

    /**
     * The views arrive already found in the inflated hierarchy. _localFieldCount tells the base
     * class how many observable fields the subclass will track.
     */
    protected MessengerMasterBinding(Object _bindingComponent, View _root, int _localFieldCount, PagedRowsView conversationsGrid, CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton, FrameLayout messengerFrame, SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conversationsGrid = conversationsGrid;
        this.coordinatorLayout = coordinatorLayout;
        this.floatingActionButton = floatingActionButton;
        this.messengerFrame = messengerFrame;
        this.swipeContainer = swipeContainer;
    }

    public abstract void setModel(@Nullable MessengerViewModel model);

    @Nullable
    public MessengerViewModel getModel() {
        return mModel;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the returned root view is not
     * added to it.
     */
    @NonNull
    public static MessengerMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessengerMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.messenger_master and returns the binding type registered for that
        // layout.
        return ViewDataBinding.<MessengerMasterBinding>inflateInternal(inflater, R.layout.messenger_master, root, attachToRoot, component);
    }

    @NonNull
    public static MessengerMasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessengerMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and the caller
        // must add it.
        return ViewDataBinding.<MessengerMasterBinding>inflateInternal(inflater, R.layout.messenger_master, null, false, component);
    }

    public static MessengerMasterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MessengerMasterBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from messenger_master; the result is cast to this type.
        return (MessengerMasterBinding)bind(component, view, R.layout.messenger_master);
    }
}
