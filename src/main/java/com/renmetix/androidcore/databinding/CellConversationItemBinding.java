/*
 * Holds direct references to the views of the cell_conversation_item layout and to the two values
 * that drive them: a ConversationCellItem and a ConversationCellStyle. Callers get an instance
 * through inflate, or through bind for a view that already exists. They then pass data through
 * setItem and setStyle, which a concrete subclass implements. getItem and getStyle return the
 * protected fields that those setters assign. The view fields are final and are set once in the
 * constructor, so binding new data reuses the same view objects.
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
import com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem;
import com.renmetix.androidcore.grid.messenger.conversations.ConversationCellStyle;

/**
 * Subclasses must implement setItem and setStyle. The ViewDataBinding base class supplies the
 * rebind scheduling that those setters rely on.
 */
public abstract class CellConversationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ConstraintLayout conversationCellLayout;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ImageView detailIconView;

  @NonNull
  public final CircularImageView mediaItemView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView unreadMsgCounterLabel;

  /**
   * Protected so the concrete setter can assign it. It stays null until an item is set, and
   * getItem then returns null.
   */
  @Bindable
  protected ConversationCellItem mItem;

  @Bindable
  protected ConversationCellStyle mStyle;

  /**
   * _localFieldCount tells the base class how many observable values the subclass will watch. The
   * view arguments must arrive in this parameter order, because the subclass passes them by array
   * slot.
   */
  protected CellConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyTextView, ConstraintLayout conversationCellLayout, TextView dateLabel,
      ImageView detailIconView, CircularImageView mediaItemView, View separator,
      TextView titleTextView, TextView unreadMsgCounterLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTextView = bodyTextView;
    this.conversationCellLayout = conversationCellLayout;
    this.dateLabel = dateLabel;
    this.detailIconView = detailIconView;
    this.mediaItemView = mediaItemView;
    this.separator = separator;
    this.titleTextView = titleTextView;
    this.unreadMsgCounterLabel = unreadMsgCounterLabel;
  }

  /**
   * Implementations store the value and schedule a view refresh rather than updating the views at
   * once. Null is accepted.
   */
  public abstract void setItem(@Nullable ConversationCellItem Item);

  @Nullable
  public ConversationCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ConversationCellStyle Style);

  @Nullable
  public ConversationCellStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellConversationItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static CellConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cell_conversation_item and returns the binding that the base class creates for its
    // root, typed as this class.
    return ViewDataBinding.<CellConversationItemBinding>inflateInternal(inflater, R.layout.cell_conversation_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static CellConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellConversationItemBinding>inflateInternal(inflater, R.layout.cell_conversation_item, null, false, component);
  }

  @NonNull
  public static CellConversationItemBinding bind(@NonNull View view) {
    // For a view already inflated from cell_conversation_item. It uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellConversationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class creates or finds for the view. The result
    // is then narrowed to this type.
    return (CellConversationItemBinding)bind(component, view, R.layout.cell_conversation_item);
  }
}
