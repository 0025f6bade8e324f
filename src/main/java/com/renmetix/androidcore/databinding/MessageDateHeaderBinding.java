/*
 * Declares the typed view handles and bindable inputs for the message date header layout, a date
 * label between two line views. It also provides the static entry points that inflate that layout
 * or bind an existing view to it. The abstract setters are implemented in a subclass that puts the
 * item's date text and the row style onto the three views.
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
import com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle;

public abstract class MessageDateHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @Bindable
  protected MessageCellItem mItem;

  @Bindable
  protected MessageRowStyle mStyle;

  /**
   * The views come from the subclass after it has located them in the inflated tree; the local
   * field count goes straight to the base class.
   */
  protected MessageDateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateLabel, View leftLine, View rightLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLabel = dateLabel;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
  }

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
  public static MessageDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads that take a component are marked
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageDateHeaderBinding>inflateInternal(inflater, R.layout.message_date_header, root, attachToRoot, component);
  }

  @NonNull
  public static MessageDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<MessageDateHeaderBinding>inflateInternal(inflater, R.layout.message_date_header, null, false, component);
  }

  @NonNull
  public static MessageDateHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageDateHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from message_date_header, whose id is
    // passed along with the view.
    return (MessageDateHeaderBinding)bind(component, view, R.layout.message_date_header);
  }
}
