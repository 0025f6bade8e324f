/*
 * Declares the floating action button, the image view and the bindable ProfilePictureTableItem for
 * the full picture profile row layout, together with static entry points that inflate or bind that
 * layout. Every inflate and bind overload ends in ViewDataBinding with layout
 * table_profile_full_picture_item. The overloads without a component pass DataBindingUtil's
 * default component. setItem is abstract, so the concrete binding supplies the actual view
 * updates.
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

public abstract class TableProfileFullPictureItemBinding extends ViewDataBinding {

    /**
     * This view and imageView are captured once in the constructor from the inflated layout, and
     * they never change afterwards.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton;
    @NonNull
    public final android.widget.ImageView imageView;

    @Bindable
    protected com.renmetix.androidcore.engine.table.row.ProfilePictureTableItem mItem;

    protected TableProfileFullPictureItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton,
        android.widget.ImageView imageView) {
        // _localFieldCount is the number of observable slots a subclass may register; the
        // implementation in this package passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingActionButton = floatingActionButton;
        this.imageView = imageView;
    }

    public abstract void setItem(@Nullable com.renmetix.androidcore.engine.table.row.ProfilePictureTableItem Item);

    @Nullable
    public com.renmetix.androidcore.engine.table.row.ProfilePictureTableItem getItem() {
        return mItem;
    }

    @NonNull
    public static TableProfileFullPictureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableProfileFullPictureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TableProfileFullPictureItemBinding>inflateInternal(inflater, com.renmetix.androidcore.R.layout.table_profile_full_picture_item, root, attachToRoot, component);
    }
    @NonNull
    public static TableProfileFullPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableProfileFullPictureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row is never attached, and its layout parameters are not resolved
        // against a container.
        return ViewDataBinding.<TableProfileFullPictureItemBinding>inflateInternal(inflater, com.renmetix.androidcore.R.layout.table_profile_full_picture_item, null, false, component);
    }
    @NonNull
    public static TableProfileFullPictureItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableProfileFullPictureItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (TableProfileFullPictureItemBinding)bind(component, view, com.renmetix.androidcore.R.layout.table_profile_full_picture_item);
    }
}
