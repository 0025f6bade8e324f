/*
 * Exposes the views of the outgoing-message cell layout as typed final fields, and holds the
 * message item and row style that the layout's bindings read. Callers get an instance from
 * inflate, which builds a new view hierarchy, or from bind, which wraps one already built. They
 * then pass data through setItem and setStyle. Those setters are abstract, so a subclass decides
 * how the views are refreshed. The reply views (replyIcon, replyLabel, replySenderName and
 * originalMessageLayout with its children) sit in the same cell as the main body views.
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
import com.renmetix.androidcore.grid.messenger.messages.MessageCellItem;
import com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle;

public abstract class CellConversationMessageOutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView attachmentImageView;

    @NonNull
    public final TextView bodyLabel;

    @NonNull
    public final ConstraintLayout bodyLayout;

    /**
     * This is the binding object for an included date-header layout, not a plain view.
     */
    @NonNull
    public final MessageDateHeaderBinding headerView;

    @NonNull
    public final ConstraintLayout messageOutLayout;

    @NonNull
    public final ImageView originalAttachmentImageView;

    @NonNull
    public final TextView originalMessageBody;

    @NonNull
    public final ConstraintLayout originalMessageLayout;

    @NonNull
    public final ImageView replyIcon;

    @NonNull
    public final TextView replyLabel;

    @NonNull
    public final TextView replySenderName;

    @NonNull
    public final TextView timeLabel;

    /**
     * Stays null until setItem stores an item; getItem returns this field directly.
     */
    @Bindable
    protected MessageCellItem mItem;

    @Bindable
    protected MessageRowStyle mStyle;

    /**
     * Each view arrives already found in the inflated hierarchy and is stored once.
     * _localFieldCount tells the base class how many observable fields the bindings may register.
     */
    protected CellConversationMessageOutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView attachmentImageView, TextView bodyLabel,
        ConstraintLayout bodyLayout, MessageDateHeaderBinding headerView,
        ConstraintLayout messageOutLayout, ImageView originalAttachmentImageView,
        TextView originalMessageBody, ConstraintLayout originalMessageLayout, ImageView replyIcon,
        TextView replyLabel, TextView replySenderName, TextView timeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentImageView = attachmentImageView;
        this.bodyLabel = bodyLabel;
        this.bodyLayout = bodyLayout;
        this.headerView = headerView;
        this.messageOutLayout = messageOutLayout;
        this.originalAttachmentImageView = originalAttachmentImageView;
        this.originalMessageBody = originalMessageBody;
        this.originalMessageLayout = originalMessageLayout;
        this.replyIcon = replyIcon;
        this.replyLabel = replyLabel;
        this.replySenderName = replySenderName;
        this.timeLabel = timeLabel;
    }

    /**
     * Implementations store the item in mItem and schedule a rebind of the views.
     */
    public abstract void setItem(@Nullable MessageCellItem item);

    @Nullable
    public MessageCellItem getItem() {
        return mItem;
    }

    public abstract void setStyle(@Nullable MessageRowStyle style);

    @Nullable
    public MessageRowStyle getStyle() {
        return mStyle;
    }

    /**
     * Uses the default binding component. root supplies layout parameters, and when attachToRoot
     * is true the inflated view is also added to it.
     */
    @NonNull
    public static CellConversationMessageOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellConversationMessageOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.cell_conversation_message_out and returns the binding
        // for the new hierarchy, typed as this class.
        return ViewDataBinding.<CellConversationMessageOutBinding>inflateInternal(inflater, R.layout.cell_conversation_message_out, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no container layout parameters and is not
     * attached.
     */
    @NonNull
    public static CellConversationMessageOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellConversationMessageOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CellConversationMessageOutBinding>inflateInternal(inflater, R.layout.cell_conversation_message_out, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    public static CellConversationMessageOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellConversationMessageOutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base lookup returns a general binding, which is cast here to this type.
        return (CellConversationMessageOutBinding)bind(component, view, R.layout.cell_conversation_message_out);
    }
}
