/*
 * Declares the views and item variable for the table_group_image_picker layout, a floating action
 * button and an image view, and leaves binding the item to a subclass through the abstract
 * setItem. The static inflate and bind methods all hand R.layout.table_group_image_picker to the
 * library, which builds the concrete binding for that layout. The overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

abstract public class TableGroupImagePickerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton;
    @NonNull
    public final android.widget.ImageView mediaView;
    // variables
    @Bindable
    protected com.renmetix.androidcore.engine.table.row.GroupImagePickerTableItem mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; the two views
     * come from the subclass's mapped view array.
     */
    protected TableGroupImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton
        , android.widget.ImageView mediaView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingActionButton = floatingActionButton;
        this.mediaView = mediaView;
    }
    /**
     * Implementations must store the item, mark it dirty and request a rebind so the views follow
     * the new item.
     */
    public abstract void setItem(@Nullable com.renmetix.androidcore.engine.table.row.GroupImagePickerTableItem Item);
    @Nullable
    public com.renmetix.androidcore.engine.table.row.GroupImagePickerTableItem getItem() {
        // Returns the last item given to setItem, or null before any was set.
        return mItem;
    }
    @NonNull
    public static TableGroupImagePickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableGroupImagePickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TableGroupImagePickerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.table_group_image_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TableGroupImagePickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableGroupImagePickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (TableGroupImagePickerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.table_group_image_picker, null, false, bindingComponent);
    }
    @NonNull
    public static TableGroupImagePickerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableGroupImagePickerBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of a table_group_image_picker layout for the result to be of
        // this type.
        return (TableGroupImagePickerBinding)bind(bindingComponent, view, R.layout.table_group_image_picker);
    }
}
