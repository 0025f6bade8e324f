/*
 * Declares the views and bindable variables for the top variant of the bricks item cell, plus the
 * static entry points that inflate or bind its layout. The view fields are filled once through the
 * constructor by a concrete subclass. setItem and setStyle are abstract, so the subclass decides
 * how changes are tracked and applied, while the getters return the stored mItem and mStyle. Every
 * inflate and bind overload resolves to the cell_bricks_item_top layout; the overloads without a
 * component use the default binding component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.engine.inserts.articles.BricksItemCellItem;
import com.renmetix.androidcore.engine.inserts.articles.BricksItemStyle;

public abstract class CellBricksItemTopBinding extends ViewDataBinding {

    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView meta;
    @NonNull
    public final LinearLayout metaFieldsContainer;
    @NonNull
    public final ImageView separator;
    @NonNull
    public final Space separatorTop;
    @NonNull
    public final TextView title;
    @NonNull
    public final View view4;

    /**
     * Marked bindable so property change notifications can refer to it; written by the subclass
     * setter.
     */
    @Bindable
    protected BricksItemCellItem mItem;

    @Bindable
    protected BricksItemStyle mStyle;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; the
     * views arrive already located and are stored unchanged.
     */
    protected CellBricksItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView date, ImageView image, TextView meta, LinearLayout metaFieldsContainer
        , ImageView separator, Space separatorTop, TextView title, View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.image = image;
        this.meta = meta;
        this.metaFieldsContainer = metaFieldsContainer;
        this.separator = separator;
        this.separatorTop = separatorTop;
        this.title = title;
        this.view4 = view4;
    }

    public abstract void setItem(@Nullable BricksItemCellItem Item);

    @Nullable
    public BricksItemCellItem getItem() {
        return mItem;
    }

    public abstract void setStyle(@Nullable BricksItemStyle Style);

    @Nullable
    public BricksItemStyle getStyle() {
        return mStyle;
    }

    @NonNull
    public static CellBricksItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellBricksItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The base class inflates the layout and returns its binding, which is cast to this type.
        return (CellBricksItemTopBinding) ViewDataBinding.inflateInternal(inflater, com.renmetix.androidcore.R.layout.cell_bricks_item_top, root, attachToRoot, component);
    }
    @NonNull
    public static CellBricksItemTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellBricksItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (CellBricksItemTopBinding) ViewDataBinding.inflateInternal(inflater, com.renmetix.androidcore.R.layout.cell_bricks_item_top, null, false, component);
    }
    @NonNull
    public static CellBricksItemTopBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellBricksItemTopBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the given view against the cell_bricks_item_top
        // layout.
        return (CellBricksItemTopBinding)bind(component, view, com.renmetix.androidcore.R.layout.cell_bricks_item_top);
    }
}
