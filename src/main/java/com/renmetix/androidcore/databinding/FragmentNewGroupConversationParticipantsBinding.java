/*
 * Declares the abstract data binding for the new group conversation participants layout. It
 * exposes an app bar, toolbar, search bar, PagedGridView and bottom separator as non-null final
 * fields, and holds a bindable NewGroupConversationViewModel. Every static inflate or bind
 * overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_new_group_conversation_participants. The subclass that implements setModel
 * determines how the model reaches the views.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationViewModel;
import com.renmetix.androidcore.grid.PagedGridView;

public abstract class FragmentNewGroupConversationParticipantsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final Toolbar navBar;

  @NonNull
  public final PagedGridView profilesGrid;

  @NonNull
  public final SearchView searchBar;

  /**
   * It stays null until setModel runs, which is also the value getModel returns before then.
   */
  @Bindable
  protected NewGroupConversationViewModel mModel;

  protected FragmentNewGroupConversationParticipantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, View bottomSeparator, Toolbar navBar,
      PagedGridView profilesGrid, SearchView searchBar) {
    // _localFieldCount is passed unchanged to ViewDataBinding, which sizes its observed-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSeparator = bottomSeparator;
    this.navBar = navBar;
    this.profilesGrid = profilesGrid;
    this.searchBar = searchBar;
  }

  /**
   * Subclasses decide how storing the model turns into view updates.
   */
  public abstract void setModel(@Nullable NewGroupConversationViewModel model);

  @Nullable
  public NewGroupConversationViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentNewGroupConversationParticipantsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNewGroupConversationParticipantsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the participants layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentNewGroupConversationParticipantsBinding>inflateInternal(inflater, R.layout.fragment_new_group_conversation_participants, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewGroupConversationParticipantsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNewGroupConversationParticipantsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as parent and false for attachment, so the caller must place the returned root
    // view.
    return ViewDataBinding.<FragmentNewGroupConversationParticipantsBinding>inflateInternal(inflater, R.layout.fragment_new_group_conversation_participants, null, false, component);
  }

  @NonNull
  public static FragmentNewGroupConversationParticipantsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNewGroupConversationParticipantsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns to this type.
    return (FragmentNewGroupConversationParticipantsBinding)bind(component, view, R.layout.fragment_new_group_conversation_participants);
  }
}
