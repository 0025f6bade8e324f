/*
 * Declares the binding type for the fragment_add_group_conversation_participants layout. It holds
 * a CoordinatorLayout, a PagedGridView of profiles and a SearchView. It also holds the
 * AddGroupConversationParticipantsViewModel those views are bound to. A subclass implements
 * setModel, and getModel returns the model last stored in mModel. The static inflate overloads
 * create the layout from an inflater, and the bind overloads attach to a view already inflated
 * from it. Each shorter overload forwards to its longer form with the default binding component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.AddGroupConversationParticipantsViewModel;
import com.renmetix.androidcore.grid.PagedGridView;

public abstract class FragmentAddGroupConversationParticipantsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final PagedGridView profilesGrid;

  @NonNull
  public final SearchView searchBar;

  /**
   * Holds the bound view model. It stays null until setModel is called, so getModel returns null
   * before then. The Bindable annotation lets property-change notifications name this variable.
   */
  @Bindable
  protected AddGroupConversationParticipantsViewModel mModel;

  /**
   * The caller resolves the coordinator layout, profiles grid and search bar from the layout
   * before they are stored in these final fields. _localFieldCount tells the base class how many
   * observable values the subclass tracks.
   */
  protected FragmentAddGroupConversationParticipantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, PagedGridView profilesGrid,
      SearchView searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.profilesGrid = profilesGrid;
    this.searchBar = searchBar;
  }

  /**
   * An implementation stores the model in mModel and arranges for the views to be updated from it.
   */
  public abstract void setModel(@Nullable AddGroupConversationParticipantsViewModel model);

  @Nullable
  public AddGroupConversationParticipantsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAddGroupConversationParticipantsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGroupConversationParticipantsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and the caller attaches the returned root view.
    return ViewDataBinding.<FragmentAddGroupConversationParticipantsBinding>inflateInternal(inflater, R.layout.fragment_add_group_conversation_participants, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddGroupConversationParticipantsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGroupConversationParticipantsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // in a hierarchy itself.
    return ViewDataBinding.<FragmentAddGroupConversationParticipantsBinding>inflateInternal(inflater, R.layout.fragment_add_group_conversation_participants, null, false, component);
  }

  public static FragmentAddGroupConversationParticipantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddGroupConversationParticipantsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this fragment's layout and casts the result to this
    // type.
    return (FragmentAddGroupConversationParticipantsBinding)bind(component, view, R.layout.fragment_add_group_conversation_participants);
  }
}
