/*
 * Holds direct references to the views of the cell_conversation_message_in layout and to the two
 * bound values, a MessageCellItem and a MessageRowStyle. Callers get an instance through inflate,
 * or through bind on an existing view. They supply data with setItem and setStyle, which a
 * concrete subclass implements; getItem and getStyle return the protected fields. The date header
 * is held as its own MessageDateHeaderBinding, so its views and variables are reached through that
 * nested binding rather than through fields here.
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

public abstract class CellConversationMessageInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attachmentImageView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * A nested binding for an included layout. Unlike the other fields it is not a view, and its
   * content is set through its own methods.
   */
  @NonNull
  public final MessageDateHeaderBinding headerView;

  @NonNull
  public final ConstraintLayout messageInLayout;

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
   * Protected so the concrete setter can assign it. It stays null until an item is set.
   */
  @Bindable
  protected MessageCellItem mItem;

  @Bindable
  protected MessageRowStyle mStyle;

  /**
   * _localFieldCount tells the base class how many observable values the subclass will watch. The
   * arguments must come in this order, since the subclass passes them by array slot.
   */
  protected CellConversationMessageInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attachmentImageView, TextView bodyLabel,
      ConstraintLayout bodyLayout, MessageDateHeaderBinding headerView,
      ConstraintLayout messageInLayout, ImageView originalAttachmentImageView,
      TextView originalMessageBody, ConstraintLayout originalMessageLayout,
      ImageView replyIcon, TextView replyLabel, TextView replySenderName, TextView timeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentImageView = attachmentImageView;
    this.bodyLabel = bodyLabel;
    this.bodyLayout = bodyLayout;
    this.headerView = headerView;
    this.messageInLayout = messageInLayout;
    this.originalAttachmentImageView = originalAttachmentImageView;
    this.originalMessageBody = originalMessageBody;
    this.originalMessageLayout = originalMessageLayout;
    this.replyIcon = replyIcon;
    this.replyLabel = replyLabel;
    this.replySenderName = replySenderName;
    this.timeLabel = timeLabel;
  }

  /**
   * Implementations store the value and schedule a view refresh rather than updating the views at
   * once. Null is accepted.
   */
  public abstract void setItem(@Nullable MessageCellItem Item);

  @Nullable
  public MessageCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable MessageRowStyle Style);

  @Nullable
  public MessageRowStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellConversationMessageInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the parent only supplies layout
    // parameters and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellConversationMessageInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cell_conversation_message_in and returns the binding the base class creates for its
    // root, typed as this class.
    return ViewDataBinding.<CellConversationMessageInBinding>inflateInternal(inflater, R.layout.cell_conversation_message_in, root, attachToRoot, component);
  }

  @NonNull
  public static CellConversationMessageInBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellConversationMessageInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellConversationMessageInBinding>inflateInternal(inflater, R.layout.cell_conversation_message_in, null, false, component);
  }

  @NonNull
  public static CellConversationMessageInBinding bind(@NonNull View view) {
    // For a view already inflated from cell_conversation_message_in. It uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellConversationMessageInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base class creates or finds for the view. The result
    // is then narrowed to this type.
    return (CellConversationMessageInBinding)bind(component, view, R.layout.cell_conversation_message_in);
  }
}
