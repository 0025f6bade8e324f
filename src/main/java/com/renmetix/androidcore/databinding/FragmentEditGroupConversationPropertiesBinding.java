/*
 * Typed access to the views and model variable of the fragment_edit_group_conversation_properties
 * layout. The coordinator layout and the settings table are exposed as final fields, and an
 * edit-group view model is held for the layout's expressions. Every static inflate and bind
 * factory routes to ViewDataBinding with that layout resource and returns the concrete subclass.
 * That subclass's setModel stores the model and schedules a rebind, and getModel returns whatever
 * was stored last.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesViewModel;
import com.renmetix.androidcore.engine.table.TableView;

public abstract class FragmentEditGroupConversationPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TableView settingsTable;

  /**
   * Null until setModel is first called; the concrete subclass reads it each time it recomputes
   * its bindings.
   */
  @Bindable
  protected EditGroupConversationPropertiesViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches (two in the
   * implementation: loading state and table sections); the views arrive already located in the
   * inflated tree.
   */
  protected FragmentEditGroupConversationPropertiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, TableView settingsTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.settingsTable = settingsTable;
  }

  public abstract void setModel(@Nullable EditGroupConversationPropertiesViewModel model);

  @Nullable
  public EditGroupConversationPropertiesViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentEditGroupConversationPropertiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditGroupConversationPropertiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated hierarchy is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentEditGroupConversationPropertiesBinding>inflateInternal(inflater, R.layout.fragment_edit_group_conversation_properties, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditGroupConversationPropertiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditGroupConversationPropertiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflater ignores the root element's layout params and the caller
    // must attach the view itself.
    return ViewDataBinding.<FragmentEditGroupConversationPropertiesBinding>inflateInternal(inflater, R.layout.fragment_edit_group_conversation_properties, null, false, component);
  }

  public static FragmentEditGroupConversationPropertiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditGroupConversationPropertiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this same layout; the cast is needed because the base bind
    // returns a plain ViewDataBinding.
    return (FragmentEditGroupConversationPropertiesBinding)bind(component, view, R.layout.fragment_edit_group_conversation_properties);
  }
}
