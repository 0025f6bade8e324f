/*
 * Declares the typed view handles for the messenger empty-state layout, an image, a title and a
 * subtitle inside an inner layout, along with its single bindable input, the messenger view model.
 * Static methods inflate messenger_empty_view or bind an existing view, either with the default
 * binding component or with one passed in.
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
import com.renmetix.androidcore.content.messenger.MessengerViewModel;

public abstract class MessengerEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected MessengerViewModel mModel;

  /**
   * The four views come from the subclass, in this parameter order, after it has mapped the
   * inflated tree.
   */
  protected MessengerEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout innerLayout, TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules the views to be rebound.
   */
  public abstract void setModel(@Nullable MessengerViewModel Model);

  @Nullable
  public MessengerViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MessengerEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessengerEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessengerEmptyViewBinding>inflateInternal(inflater, R.layout.messenger_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static MessengerEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessengerEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<MessengerEmptyViewBinding>inflateInternal(inflater, R.layout.messenger_empty_view, null, false, component);
  }

  @NonNull
  public static MessengerEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessengerEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from messenger_empty_view.
    return (MessengerEmptyViewBinding)bind(component, view, R.layout.messenger_empty_view);
  }
}
