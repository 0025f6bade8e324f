/*
 * Holds the floating action button of the profile_action_button layout and the ProfileActionButton
 * item it shows. It also offers static factories that inflate that layout or attach to a view
 * already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call the ViewDataBinding
 * helpers with the layout id.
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

public abstract class ProfileActionButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton;
    // variables
    @Bindable
    protected com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem.ProfileActionButton mItem;

    /**
     * _localFieldCount is the number of observed slots the subclass uses; floatingActionButton is
     * the view it located in the layout.
     */
    protected ProfileActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingActionButton = floatingActionButton;
    }
    /**
     * The subclass stores the item and updates the button from it; getItem returns the stored
     * field.
     */
    public abstract void setItem(@Nullable com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem.ProfileActionButton Item);
    @Nullable
    public com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem.ProfileActionButton getItem() {
        return mItem;
    }

    /**
     * root may be null; with attachToRoot true the inflated button is added to it.
     */
    @NonNull
    public static ProfileActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileActionButtonBinding>inflateInternal(inflater, R.layout.profile_action_button, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the result is never attached.
     */
    @NonNull
    public static ProfileActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProfileActionButtonBinding>inflateInternal(inflater, R.layout.profile_action_button, null, false, component);
    }
    /**
     * Returns the binding for a view inflated from profile_action_button, using the default
     * component.
     */
    @NonNull
    public static ProfileActionButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProfileActionButtonBinding)bind(component, view, R.layout.profile_action_button);
    }
}
