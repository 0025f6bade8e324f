/*
 * Holds the single text view of the system-message cell, plus the item and system-row style that
 * feed it. setItem and setStyle are abstract; the Impl class in this document stores the values
 * and refreshes the label from them. Instances come from inflate, which builds the
 * cell_conversation_system_message layout, or from bind, which wraps a view already built from it.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.grid.messenger.messages.MessageCellItem;
import com.renmetix.androidcore.grid.messenger.messages.SystemMessageRowStyle;

public abstract class CellConversationSystemMessageBinding extends ViewDataBinding {

    /**
     * This is the only view exposed; the root layout is kept privately by the implementation.
     */
    @NonNull
    public final TextView bodyTextLabel;

    @Bindable
    protected MessageCellItem mItem;

    /**
     * The type is SystemMessageRowStyle, not the MessageRowStyle used by the outgoing cell, so one
     * style object cannot serve both cells.
     */
    @Bindable
    protected SystemMessageRowStyle mStyle;

    protected CellConversationSystemMessageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView bodyTextLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyTextLabel = bodyTextLabel;
    }

    public abstract void setItem(@Nullable MessageCellItem item);

    @Nullable
    public MessageCellItem getItem() {
        return mItem;
    }

    /**
     * The implementation takes the background tint and text style from this value. Passing null
     * applies a zero color and a null text style.
     */
    public abstract void setStyle(@Nullable SystemMessageRowStyle style);

    @Nullable
    public SystemMessageRowStyle getStyle() {
        return mStyle;
    }

    @NonNull
    public static CellConversationSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellConversationSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and with attachToRoot true the new view is also added
        // to it.
        return ViewDataBinding.<CellConversationSystemMessageBinding>inflateInternal(inflater, R.layout.cell_conversation_system_message, root, attachToRoot, component);
    }

    @NonNull
    public static CellConversationSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellConversationSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<CellConversationSystemMessageBinding>inflateInternal(inflater, R.layout.cell_conversation_system_message, null, false, component);
    }

    public static CellConversationSystemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellConversationSystemMessageBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the result of the base class lookup to this type.
        return (CellConversationSystemMessageBinding)bind(component, view, R.layout.cell_conversation_system_message);
    }
}
