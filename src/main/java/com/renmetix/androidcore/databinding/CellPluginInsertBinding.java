/*
 * Declares the binding for the plugin insert cell layout. It holds six view references and the
 * bindable item and style fields, and offers static factories that either inflate the layout or
 * bind to a view already inflated from it. The setters are abstract, so a subclass fills the
 * fields and schedules rebinding.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.inserts.plugin.PluginInsertCellItem;
import com.renmetix.androidcore.engine.plugin.PluginWebView;
import com.renmetix.androidcore.engine.styling.Style;

public abstract class CellPluginInsertBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final ConstraintLayout pluginInsertLayout;
    @NonNull
    public final PluginWebView pluginWebview;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * A subclass passes in the views it found in the layout. _localFieldCount tells the base class
     * how many observable values it may track.
     */
    protected CellPluginInsertBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ConstraintLayout innerLayout, ConstraintLayout pluginInsertLayout, PluginWebView pluginWebview, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.innerLayout = innerLayout;
        this.pluginInsertLayout = pluginInsertLayout;
        this.pluginWebview = pluginWebview;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * The setter is abstract so that the subclass can record dirty state and request a rebind
     * along with storing the value.
     */
    public abstract void setItem(@Nullable PluginInsertCellItem Item);

    @Nullable
    public PluginInsertCellItem getItem() {
        return mItem;
    }

    @Bindable
    protected PluginInsertCellItem mItem;

    public abstract void setStyle(@Nullable Style Style);

    @Nullable
    public Style getStyle() {
        return mStyle;
    }

    @Bindable
    protected Style mStyle;

    @NonNull
    public static CellPluginInsertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellPluginInsertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.cell_plugin_insert. With attachToRoot false, LayoutInflater uses a
        // non-null root only for layout params.
        return (CellPluginInsertBinding) ViewDataBinding.<CellPluginInsertBinding>inflateInternal(inflater, R.layout.cell_plugin_insert, root, attachToRoot, component);
    }

    @NonNull
    public static CellPluginInsertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellPluginInsertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and not attached, so the caller must add the root
        // view to a hierarchy itself.
        return (CellPluginInsertBinding) ViewDataBinding.<CellPluginInsertBinding>inflateInternal(inflater, R.layout.cell_plugin_insert, null, false, component);
    }

    public static CellPluginInsertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellPluginInsertBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from R.layout.cell_plugin_insert, cast
        // to this type.
        return (CellPluginInsertBinding)bind(component, view, R.layout.cell_plugin_insert);
    }
}
