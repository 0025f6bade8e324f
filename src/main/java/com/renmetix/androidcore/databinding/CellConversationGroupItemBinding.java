/*
 * Gives typed access to the views of the cell_conversation_group_item layout and holds the
 * ConversationCellItem and ConversationCellStyle bound to it. A concrete subclass passes the eight
 * views into the protected constructor and implements both setters. The getters return the
 * protected @Bindable fields directly. The inflate and bind overloads that take no component fill
 * in DataBindingUtil's default one and forward to the deprecated variants, which pass the layout
 * id to ViewDataBinding.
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
import com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem;
import com.renmetix.androidcore.grid.messenger.conversations.ConversationCellStyle;

/**
 * Base binding for the cell_conversation_group_item layout. It exposes its views as fields
 * and the item and style as bindable variables.
 */
public abstract class CellConversationGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ImageView detailIconView;

  @NonNull
  public final ConstraintLayout groupConversationCellLayout;

  @NonNull
  public final ImageView mediaItemView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView unreadMsgCounterLabel;

  @Bindable
  protected ConversationCellItem mItem;

  @Bindable
  protected ConversationCellStyle mStyle;

  /**
   * Views arrive by position and several share the TextView or ImageView type, so swapping two
   * arguments would compile and show content in the wrong view; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected CellConversationGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bodyTextView, TextView dateLabel, ImageView detailIconView,
      ConstraintLayout groupConversationCellLayout, ImageView mediaItemView, View separator,
      TextView titleTextView, TextView unreadMsgCounterLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTextView = bodyTextView;
    this.dateLabel = dateLabel;
    this.detailIconView = detailIconView;
    this.groupConversationCellLayout = groupConversationCellLayout;
    this.mediaItemView = mediaItemView;
    this.separator = separator;
    this.titleTextView = titleTextView;
    this.unreadMsgCounterLabel = unreadMsgCounterLabel;
  }

  /**
   * Abstract, so any view update for a new item happens in the concrete binding, not here.
   */
  public abstract void setItem(@Nullable ConversationCellItem item);

  @Nullable
  public ConversationCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ConversationCellStyle style);

  @Nullable
  public ConversationCellStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellConversationGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then uses the four-argument overload; root and attachToRoot keep
    // their LayoutInflater meaning, so with attachToRoot false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as Object.
   */
  @NonNull
  @Deprecated
  public static CellConversationGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellConversationGroupItemBinding>inflateInternal(inflater, R.layout.cell_conversation_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellConversationGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as Object.
   */
  @NonNull
  @Deprecated
  public static CellConversationGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the cell comes back detached and without a parent's layout params.
    return ViewDataBinding.<CellConversationGroupItemBinding>inflateInternal(inflater, R.layout.cell_conversation_group_item, null, false, component);
  }

  /**
   * For a view already inflated from cell_conversation_group_item, such as in a recycled
   * holder.
   */
  public static CellConversationGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as Object.
   */
  @Deprecated
  public static CellConversationGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from cell_conversation_group_item; a view of another
    // layout is not a valid input.
    return (CellConversationGroupItemBinding)bind(component, view, R.layout.cell_conversation_group_item);
  }
}
