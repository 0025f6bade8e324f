/*
 * Declares the binding type for the welcome bar button layout. It holds the bindable item and
 * style, exposes getters for them, and leaves the setters to a subclass such as
 * BarWelcomeButtonBindingImpl. Its static inflate and bind methods all resolve to
 * R.layout.bar_welcome_button. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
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
import com.renmetix.androidcore.engine.navbar.BarButton;
import com.renmetix.androidcore.engine.navbar.WelcomeBarButtonStyle;

public abstract class BarWelcomeButtonBinding extends ViewDataBinding {

    /**
     * Read by the subclass's executeBindings and click callbacks; it is changed only through
     * setItem.
     */
    @Bindable
    protected  BarButton.WelcomeBar mItem;

    @Bindable
    protected  WelcomeBarButtonStyle mStyle;

    /**
     * _localFieldCount is the number of observable slots the subclass registers (3 in
     * BarWelcomeButtonBindingImpl).
     */
    protected BarWelcomeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public BarButton.WelcomeBar getItem() {
        return mItem;
    }

    public WelcomeBarButtonStyle getStyle() {
        return mStyle;
    }

    public abstract void setItem(@Nullable BarButton.WelcomeBar Item);

    public abstract void setStyle(@Nullable WelcomeBarButtonStyle Style);

    @NonNull
    public static BarWelcomeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BarWelcomeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.bar_welcome_button and casts the result. The cast holds only if that
        // layout's binding class is this type.
        return (BarWelcomeButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bar_welcome_button, root, attachToRoot, component);
    }

    @NonNull
    public static BarWelcomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BarWelcomeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (BarWelcomeButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bar_welcome_button, null, false, component);
    }

    public static BarWelcomeButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BarWelcomeButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view of this layout rather than inflating a new one.
        return (BarWelcomeButtonBinding)bind(component, view, R.layout.bar_welcome_button);
    }
}
