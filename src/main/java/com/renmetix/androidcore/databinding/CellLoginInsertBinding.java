/*
 * Declares the typed binding for the cell_login_insert layout. It exposes the title, body and
 * button-container views plus bindable LoginInsertCellItem and LoginInsertCellStyle fields.
 * Concrete subclasses implement the setters that store these values and trigger rebinding. Static
 * inflate and bind helpers create or attach the binding, and the overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.inserts.login.LoginInsertCellItem;
import com.renmetix.androidcore.engine.inserts.login.LoginInsertCellStyle;

public abstract class CellLoginInsertBinding extends ViewDataBinding {

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final TextView titleView;

    /**
     * mItem is set only by subclass setters, so getItem returns null until setItem is called.
     */
    @Bindable
    protected LoginInsertCellItem mItem;

    @Bindable
    protected LoginInsertCellStyle mStyle;

    /**
     * The view arguments are stored in final fields, so they are fixed for the binding's lifetime.
     * _localFieldCount is forwarded to the base class unchanged.
     */
    protected CellLoginInsertBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bodyView, LinearLayout buttonsContainer, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyView = bodyView;
        this.buttonsContainer = buttonsContainer;
        this.titleView = titleView;
    }

    /**
     * Implementations are expected to store the item and schedule a rebind, since this class only
     * declares the contract.
     */
    public abstract void setItem(@Nullable LoginInsertCellItem item);

    @Nullable
    public LoginInsertCellItem getItem() {
        return mItem;
    }

    public abstract void setStyle(@Nullable LoginInsertCellStyle style);

    @Nullable
    public LoginInsertCellStyle getStyle() {
        return mStyle;
    }

    @NonNull
    public static CellLoginInsertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellLoginInsertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This inflates R.layout.cell_login_insert. With attachToRoot false, root only provides
        // layout params and the view stays detached.
        return (CellLoginInsertBinding)ViewDataBinding.<CellLoginInsertBinding>inflateInternal(inflater, R.layout.cell_login_insert, root, attachToRoot, component);
    }

    @NonNull
    public static CellLoginInsertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellLoginInsertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent the inflated view gets no container layout params and is returned
        // detached.
        return (CellLoginInsertBinding)ViewDataBinding.<CellLoginInsertBinding>inflateInternal(inflater, R.layout.cell_login_insert, null, false, component);
    }

    public static CellLoginInsertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellLoginInsertBinding bind(@NonNull View view, @Nullable Object component) {
        // This looks up the binding for a view already inflated from cell_login_insert instead of
        // inflating a new one.
        return (CellLoginInsertBinding)bind(component, view, R.layout.cell_login_insert);
    }
}
