/*
 * Declares the binding type for the birthdays fragment layout. It holds the layout's views and a
 * bindable model slot, which concrete subclasses fill through setModel. Every static inflate and
 * bind factory resolves to the fragment_birthdays layout resource and returns the subclass the
 * data binding library builds for it.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysViewModel;

public abstract class FragmentBirthdaysBinding extends ViewDataBinding {
  /**
   * This field is null in FragmentBirthdaysBindingImpl, which passes null for it, and set in
   * FragmentBirthdaysBindingSw600dpImpl, so callers must check it before use. The same holds for
   * separatorLine.
   */
  @Nullable
  public final FragmentContainerView detailNavHostFragment;

  @NonNull
  public final BirthdaysMasterBinding masterView;

  @Nullable
  public final View separatorLine;

  /**
   * Only the subclasses' setModel writes this field, so getModel returns null until a model has
   * been set.
   */
  @Bindable
  protected BirthdaysViewModel mModel;

  protected FragmentBirthdaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView detailNavHostFragment, BirthdaysMasterBinding masterView,
      View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailNavHostFragment = detailNavHostFragment;
    this.masterView = masterView;
    this.separatorLine = separatorLine;
  }

  public abstract void setModel(@Nullable BirthdaysViewModel model);

  @Nullable
  public BirthdaysViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentBirthdaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBirthdaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params for the inflated view. With attachToRoot true, the view is
    // also added to root.
    return ViewDataBinding.<FragmentBirthdaysBinding>inflateInternal(inflater, R.layout.fragment_birthdays, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBirthdaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBirthdaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated without parent layout params and left
    // detached. The caller must add binding.getRoot() itself.
    return ViewDataBinding.<FragmentBirthdaysBinding>inflateInternal(inflater, R.layout.fragment_birthdays, null, false, component);
  }

  @NonNull
  public static FragmentBirthdaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBirthdaysBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_birthdays layout. The result is cast to
    // this type.
    return (FragmentBirthdaysBinding)bind(component, view, R.layout.fragment_birthdays);
  }
}
