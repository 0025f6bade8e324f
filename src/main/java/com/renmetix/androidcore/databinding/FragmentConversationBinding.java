/*
 * Holds typed references to the views of the fragment_conversation layout and a slot for a
 * ConversationViewModel, so fragment code can reach those views without looking them up by id.
 * Instances come from the static inflate overloads, which inflate R.layout.fragment_conversation,
 * or from bind on a view tree already inflated from that layout. The overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one. setModel is abstract,
 * so storing the model and applying it to the views is left to a concrete subclass; getModel only
 * returns what that subclass stored in mModel.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.messenger.conversations.ConversationViewModel;
import com.renmetix.androidcore.grid.ReversePagedRowsView;

public abstract class FragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImageButton;

  @NonNull
  public final ImageView attachedImageView;

  @NonNull
  public final ConstraintLayout attachmentsLayout;

  @NonNull
  public final View attachmentsSeparator;

  @NonNull
  public final ConstraintLayout conversationLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView discardImageButton;

  @NonNull
  public final ImageView dismissIconView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ReversePagedRowsView messagesGrid;

  @NonNull
  public final ConstraintLayout newMessageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final TextView replyMessage;

  @NonNull
  public final TextView replySenderName;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final View separator;

  @NonNull
  public final View view;

  /**
   * Written by the subclass's setModel and read back by getModel; null until a model is set.
   */
  @Bindable
  protected ConversationViewModel mModel;

  /**
   * The eighteen view arguments are stored once in final fields, so each reference stays fixed for
   * the life of the binding. _localFieldCount tells the base class how many observable fields a
   * subclass may register.
   */
  protected FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImageButton, ImageView attachedImageView, ConstraintLayout attachmentsLayout,
      View attachmentsSeparator, ConstraintLayout conversationLayout,
      CoordinatorLayout coordinatorLayout, ImageView discardImageButton, ImageView dismissIconView,
      EditText editText, ReversePagedRowsView messagesGrid, ConstraintLayout newMessageView,
      ProgressBar progressBar, ConstraintLayout replyLayout, TextView replyMessage,
      TextView replySenderName, ImageView sendButton, View separator, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageButton = addImageButton;
    this.attachedImageView = attachedImageView;
    this.attachmentsLayout = attachmentsLayout;
    this.attachmentsSeparator = attachmentsSeparator;
    this.conversationLayout = conversationLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.discardImageButton = discardImageButton;
    this.dismissIconView = dismissIconView;
    this.editText = editText;
    this.messagesGrid = messagesGrid;
    this.newMessageView = newMessageView;
    this.progressBar = progressBar;
    this.replyLayout = replyLayout;
    this.replyMessage = replyMessage;
    this.replySenderName = replySenderName;
    this.sendButton = sendButton;
    this.separator = separator;
    this.view = view;
  }

  public abstract void setModel(@Nullable ConversationViewModel Model);

  @Nullable
  public ConversationViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding tied to the inflated views.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view in
    // a container itself.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, null, false, component);
  }

  public static FragmentConversationBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component and expects a view that was inflated from
    // R.layout.fragment_conversation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view tree instead of inflating a new one, then casts the result to this
    // type.
    return (FragmentConversationBinding)bind(component, view, R.layout.fragment_conversation);
  }
}
