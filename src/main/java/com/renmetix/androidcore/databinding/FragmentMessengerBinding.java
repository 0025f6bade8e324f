/*
 * Declares the abstract data binding for the messenger fragment layout. It exposes that layout's
 * views as final fields and holds the bound MessengerViewModel. Every static inflate or bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_messenger, so
 * the object returned is whichever concrete subclass matches the inflated view. Of the two
 * subclasses here, one fills every field and the other passes null for detailNavHostFragment and
 * separatorLine.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.messenger.MessengerViewModel;

public abstract class FragmentMessengerBinding extends ViewDataBinding {
  /**
   * Null when the bound layout has no detail container: FragmentMessengerBindingImpl passes null
   * here, while the Sw600dp subclass passes the view from its mapped slot 3.
   */
  @Nullable
  public final FragmentContainerView detailNavHostFragment;

  /**
   * Binding of the included master layout; subclasses forward the model into it during
   * executeBindings.
   */
  @NonNull
  public final MessengerMasterBinding masterView;

  @NonNull
  public final ConstraintLayout messengerFrame;

  /**
   * Nullable for the same reason as detailNavHostFragment; where present, its background is set
   * from the model's style separator color.
   */
  @Nullable
  public final View separatorLine;

  /**
   * Written by the subclasses' setModel; it stays null until setModel or setVariable is called.
   */
  @Bindable
  protected MessengerViewModel mModel;

  protected FragmentMessengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView detailNavHostFragment, MessengerMasterBinding masterView,
      ConstraintLayout messengerFrame, View separatorLine) {
    // Both subclasses pass 1 as _localFieldCount, and their onFieldChange treats local field 0 as
    // the included master binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailNavHostFragment = detailNavHostFragment;
    this.masterView = masterView;
    this.messengerFrame = messengerFrame;
    this.separatorLine = separatorLine;
  }

  /**
   * Implementations store the model, set a dirty bit and request a rebind instead of binding at
   * once.
   */
  public abstract void setModel(@Nullable MessengerViewModel model);

  @Nullable
  public MessengerViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, then delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_messenger, optionally attaching it to root, and returns the
    // binding for that view.
    return ViewDataBinding.<FragmentMessengerBinding>inflateInternal(inflater, R.layout.fragment_messenger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentMessengerBinding>inflateInternal(inflater, R.layout.fragment_messenger, null, false, component);
  }

  @NonNull
  public static FragmentMessengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMessengerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; it binds a view that is
    // already inflated.
    return (FragmentMessengerBinding)bind(component, view, R.layout.fragment_messenger);
  }
}
