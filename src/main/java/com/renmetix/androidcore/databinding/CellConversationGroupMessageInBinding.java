/*
 * Holds the views of the incoming group message cell layout, fourteen references fixed at
 * construction, plus the item and style a subclass binds through the abstract setters. The static
 * inflate and bind methods create or attach a binding for cell_conversation_group_message_in, and
 * the overloads without a component use DataBindingUtil's default component.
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
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.messenger.messages.MessageCellItem;
import com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle;

public abstract class CellConversationGroupMessageInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attachmentImageView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final ConstraintLayout groupMessageInLayout;

  /**
   * headerView is the binding of the nested date header layout, so its views are reached through
   * that object rather than as fields here.
   */
  @NonNull
  public final MessageDateHeaderBinding headerView;

  @NonNull
  public final TextView nameLabel;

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
   * Stored by the subclass setters; getItem and getStyle return null until those have been called.
   */
  @Bindable
  protected MessageCellItem mItem;

  @Bindable
  protected MessageRowStyle mStyle;

  /**
   * _localFieldCount tells the base class how many observable slots to track; every view is
   * already resolved by the caller, so the constructor only stores references.
   */
  protected CellConversationGroupMessageInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attachmentImageView, TextView bodyLabel,
      ConstraintLayout bodyLayout, CircularImageView circularImageView,
      ConstraintLayout groupMessageInLayout, MessageDateHeaderBinding headerView, TextView nameLabel,
      ImageView originalAttachmentImageView, TextView originalMessageBody,
      ConstraintLayout originalMessageLayout, ImageView replyIcon, TextView replyLabel,
      TextView replySenderName, TextView timeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentImageView = attachmentImageView;
    this.bodyLabel = bodyLabel;
    this.bodyLayout = bodyLayout;
    this.circularImageView = circularImageView;
    this.groupMessageInLayout = groupMessageInLayout;
    this.headerView = headerView;
    this.nameLabel = nameLabel;
    this.originalAttachmentImageView = originalAttachmentImageView;
    this.originalMessageBody = originalMessageBody;
    this.originalMessageLayout = originalMessageLayout;
    this.replyIcon = replyIcon;
    this.replyLabel = replyLabel;
    this.replySenderName = replySenderName;
    this.timeLabel = timeLabel;
  }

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
   * Inflates without a parent, so the view is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static CellConversationGroupMessageInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellConversationGroupMessageInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view wrapped in this binding.
    return ViewDataBinding.<CellConversationGroupMessageInBinding>inflateInternal(inflater, R.layout.cell_conversation_group_message_in, null, false, component);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CellConversationGroupMessageInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellConversationGroupMessageInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellConversationGroupMessageInBinding>inflateInternal(inflater, R.layout.cell_conversation_group_message_in, root, attachToRoot, component);
  }

  /**
   * view must be the root of this layout; binding any other layout makes the cast fail.
   */
  @NonNull
  public static CellConversationGroupMessageInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellConversationGroupMessageInBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CellConversationGroupMessageInBinding)bind(component, view, R.layout.cell_conversation_group_message_in);
  }
}
