/*
 * Declares the base binding for the cell_nikos_box layout: it holds the four views that layout
 * exposes, plus the item and style that a concrete subclass binds to them. Callers get an instance
 * through the static inflate or bind methods, which resolve the layout and cast the result to this
 * type. They then supply data through setItem and setStyle, which the subclass implements.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.index.NikosListView;
import com.renmetix.androidcore.grid.channel.NikosBoxCellItem;
import com.renmetix.androidcore.grid.channel.style.NikosBoxStyle;

public abstract class CellNikosBoxBinding extends ViewDataBinding {
    @NonNull
    public final TextView badgeLabel;
    @NonNull
    public final CardView footerContainer;
    @NonNull
    public final NikosListView nikosList;
    @NonNull
    public final TextView textView3;
    /**
     * These bindable fields are written by the subclass setters and only read back here, so the
     * getters return null until a value has been set.
     */
    @Bindable
    protected NikosBoxCellItem mItem;
    @Bindable
    protected NikosBoxStyle mStyle;
    /**
     * The subclass passes in views it has already located, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected CellNikosBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView badgeLabel,
            CardView footerContainer, NikosListView nikosList, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeLabel = badgeLabel;
        this.footerContainer = footerContainer;
        this.nikosList = nikosList;
        this.textView3 = textView3;
    }
    public abstract void setItem(@Nullable NikosBoxCellItem item);
    @Nullable
    public NikosBoxCellItem getItem() {
        return mItem;
    }
    public abstract void setStyle(@Nullable NikosBoxStyle style);
    @Nullable
    public NikosBoxStyle getStyle() {
        return mStyle;
    }
    /**
     * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static CellNikosBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellNikosBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.cell_nikos_box, root, attachToRoot, component);
    }
    @NonNull
    public static CellNikosBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellNikosBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent passed, the inflated root is never attached.
        return inflateInternal(inflater, R.layout.cell_nikos_box, null, false, component);
    }
    @NonNull
    public static CellNikosBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellNikosBoxBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a cell_nikos_box layout, because the cast assumes the
        // returned binding is of this type.
        return (CellNikosBoxBinding) bind(component, view, R.layout.cell_nikos_box);
    }
}
