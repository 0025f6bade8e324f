/*
 * Declares the typed binding for the warning-banner row layout: it exposes the icon view, holds
 * the bound item and offers static factories that inflate or bind that layout. Each factory
 * without a component argument delegates to its counterpart with DataBindingUtil's default
 * component. That counterpart passes the table_warning_banner_item layout id to the base class and
 * casts the result to this type.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public abstract class TableWarningBannerItemBinding extends ViewDataBinding {

    /**
     * Assigned once, from the views mapped by the concrete subclass.
     */
    public final android.widget.ImageView iconView;
    @Bindable
    protected com.renmetix.androidcore.engine.table.row.WarningBannerTableItem mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected TableWarningBannerItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    /**
     * Abstract: the concrete binding stores the item and schedules its own rebind.
     */
    public abstract void setItem(com.renmetix.androidcore.engine.table.row.WarningBannerTableItem Item);
    public com.renmetix.androidcore.engine.table.row.WarningBannerTableItem getItem() {
        return mItem;
    }
    @NonNull
    public static TableWarningBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableWarningBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return (TableWarningBannerItemBinding)ViewDataBinding.<TableWarningBannerItemBinding>inflateInternal(inflater, R.layout.table_warning_banner_item, root, attachToRoot, component);
    }
    @NonNull
    public static TableWarningBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableWarningBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (TableWarningBannerItemBinding)ViewDataBinding.<TableWarningBannerItemBinding>inflateInternal(inflater, R.layout.table_warning_banner_item, null, false, component);
    }
    @NonNull
    public static TableWarningBannerItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TableWarningBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the layout id selects which binding is built, so
        // the view must come from this layout.
        return (TableWarningBannerItemBinding)bind(component, view, R.layout.table_warning_banner_item);
    }
}
