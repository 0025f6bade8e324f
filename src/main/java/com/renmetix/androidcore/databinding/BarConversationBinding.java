/*
 * Gives typed access to the two views of the bar_conversation layout, a CircularImageView and a
 * TextView. It also holds two bound variables: a BarButton.ConversationBar item and a
 * ConversationBarStyle. Instances are created by the static inflate or bind factories, which all
 * pass R.layout.bar_conversation to ViewDataBinding. The concrete subclass applies the values
 * passed to setItem and setStyle. The view references are set once in the constructor and cannot
 * be reassigned.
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
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.engine.navbar.BarButton;
import com.renmetix.androidcore.engine.navbar.ConversationBarStyle;

public abstract class BarConversationBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView conversationImage;

  @NonNull
  public final TextView textView2;

  /**
   * getItem returns this as stored; it is null until setItem runs.
   */
  @Bindable
  protected BarButton.ConversationBar mItem;

  /**
   * getStyle returns this as stored; it is null until setStyle runs.
   */
  @Bindable
  protected ConversationBarStyle mStyle;

  protected BarConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView conversationImage, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationImage = conversationImage;
    this.textView2 = textView2;
  }

  public abstract void setItem(@Nullable BarButton.ConversationBar item);

  @Nullable
  public BarButton.ConversationBar getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ConversationBarStyle style);

  @Nullable
  public ConversationBarStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static BarConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BarConversationBinding>inflateInternal(inflater, R.layout.bar_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static BarConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the inflated view is not attached to any parent.
    return ViewDataBinding.<BarConversationBinding>inflateInternal(inflater, R.layout.bar_conversation, null, false, component);
  }

  @NonNull
  public static BarConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from bar_conversation instead of inflating a new one.
    return (BarConversationBinding)bind(component, view, R.layout.bar_conversation);
  }
}
