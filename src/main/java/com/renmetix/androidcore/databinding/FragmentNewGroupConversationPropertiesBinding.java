/*
 * Declares the view fields and the inflate and bind entry points for the group properties screen's
 * data binding: app bar, bottom separator, navigation toolbar and table view, plus the model field
 * behind setModel. The non-deprecated inflate and bind methods pass the default binding component
 * to their deprecated counterparts. Those overloads inflate or bind the
 * fragment_new_group_conversation_properties layout.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationViewModel;
import com.renmetix.androidcore.engine.table.TableView;

public abstract class FragmentNewGroupConversationPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final Toolbar navBar;

  @NonNull
  public final TableView tableView;

  /**
   * getModel returns this field, which is null until a subclass assigns it.
   */
  @Bindable
  protected NewGroupConversationViewModel mModel;

  /**
   * The local field count tells the base class how many observable slots to track; the four views
   * arrive already mapped from the layout.
   */
  protected FragmentNewGroupConversationPropertiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, View bottomSeparator, Toolbar navBar,
      TableView tableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSeparator = bottomSeparator;
    this.navBar = navBar;
    this.tableView = tableView;
  }

  public abstract void setModel(@Nullable NewGroupConversationViewModel model);

  @Nullable
  public NewGroupConversationViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters and the root view is not
   * added to it.
   */
  @NonNull
  public static FragmentNewGroupConversationPropertiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewGroupConversationPropertiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewGroupConversationPropertiesBinding>inflateInternal(inflater, R.layout.fragment_new_group_conversation_properties, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, for callers that place the root view themselves.
   */
  @NonNull
  public static FragmentNewGroupConversationPropertiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewGroupConversationPropertiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewGroupConversationPropertiesBinding>inflateInternal(inflater, R.layout.fragment_new_group_conversation_properties, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast in the deprecated overload expects
   * the view to come from that layout.
   */
  @NonNull
  public static FragmentNewGroupConversationPropertiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewGroupConversationPropertiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewGroupConversationPropertiesBinding)bind(component, view, R.layout.fragment_new_group_conversation_properties);
  }
}
