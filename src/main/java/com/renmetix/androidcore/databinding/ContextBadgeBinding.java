/*
 * Declares the binding type for the context_badge layout. It holds the badge label, a placeholder
 * view, the root ConstraintLayout, and the ContextBadge item those views show. A subclass
 * implements setItem, and getItem returns whatever was last stored. The static inflate overloads
 * create the layout, and the bind overloads attach to a view that already exists. Each shorter
 * overload forwards to its longer form with the default binding component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.tabs.ContextBadge;

public abstract class ContextBadgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ConstraintLayout tabBadge;

  /**
   * Holds the bound item and stays null until setItem runs, so getItem returns null before the
   * first assignment. The Bindable annotation lets property-change notifications name this
   * variable.
   */
  @Bindable
  protected ContextBadge mItem;

  /**
   * _localFieldCount is how many observable values the subclass tracks. The caller resolves the
   * three views from the layout before this constructor stores them in the final fields.
   */
  protected ContextBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeLabel, View dummyView, ConstraintLayout tabBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLabel = badgeLabel;
    this.dummyView = dummyView;
    this.tabBadge = tabBadge;
  }

  public abstract void setItem(@Nullable ContextBadge item);

  @Nullable
  public ContextBadge getItem() {
    return mItem;
  }

  @NonNull
  public static ContextBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContextBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ContextBadgeBinding>inflateInternal(inflater, R.layout.context_badge, root, attachToRoot, component);
  }

  @NonNull
  public static ContextBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContextBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ContextBadgeBinding>inflateInternal(inflater, R.layout.context_badge, null, false, component);
  }

  public static ContextBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContextBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from context_badge and casts the result to this type.
    return (ContextBadgeBinding)bind(component, view, R.layout.context_badge);
  }
}
