/*
 * Declares the views and model slot of the plugin empty screen, plus static factories that inflate
 * the plugin_empty_view layout or attach to a view already inflated from it. Each overload without
 * a component passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That
 * counterpart hands the layout id to the ViewDataBinding helpers, while the subclass supplies
 * setModel and the view updates.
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

public abstract class PluginEmptyViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout emptyScreenSwipe;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Bindable
    protected com.renmetix.androidcore.content.plugin.PluginViewModel mModel;

    /**
     * The subclass passes the views it located in the layout; _localFieldCount is how many
     * LiveData slots it observes.
     */
    protected PluginEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout emptyScreenSwipe
        , android.widget.ImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout innerLayout
        , android.widget.TextView subtitleView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyScreenSwipe = emptyScreenSwipe;
        this.imageView = imageView;
        this.innerLayout = innerLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    /**
     * PluginEmptyViewBindingImpl stores the model, sets its dirty bit and requests a rebind;
     * getModel returns the stored field.
     */
    public abstract void setModel(@Nullable com.renmetix.androidcore.content.plugin.PluginViewModel Model);
    @Nullable
    public com.renmetix.androidcore.content.plugin.PluginViewModel getModel() {
        return mModel;
    }

    /**
     * root may be null; attachToRoot decides whether the inflated swipe layout is added to it.
     */
    @NonNull
    public static PluginEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PluginEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PluginEmptyViewBinding>inflateInternal(inflater, R.layout.plugin_empty_view, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and never attaches, so the caller must place the returned root view
     * itself.
     */
    @NonNull
    public static PluginEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PluginEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PluginEmptyViewBinding>inflateInternal(inflater, R.layout.plugin_empty_view, null, false, component);
    }
    /**
     * Returns the binding for a view that was inflated from plugin_empty_view, using the default
     * component.
     */
    @NonNull
    public static PluginEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PluginEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (PluginEmptyViewBinding)bind(component, view, R.layout.plugin_empty_view);
    }
}
