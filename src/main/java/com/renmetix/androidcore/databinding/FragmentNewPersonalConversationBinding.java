/*
 * Declares the data binding for the new personal conversation layout. It holds typed references to
 * the coordinator, the new-group button with its icon and label, the paged profile grid and the
 * search bar, plus the bindable model. Each static inflate and bind factory goes through
 * ViewDataBinding with R.layout.fragment_new_personal_conversation. The overloads without a
 * component pass DataBindingUtil's default component. setModel is abstract, and getModel only
 * returns mModel, so it reflects whatever a subclass's setModel stores.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationViewModel;
import com.renmetix.androidcore.grid.PagedGridView;

public abstract class FragmentNewPersonalConversationBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout newGroupConversationButton;

  @NonNull
  public final ImageView newGroupConversationIcon;

  @NonNull
  public final TextView newGroupConversationLabel;

  @NonNull
  public final PagedGridView profilesGrid;

  @NonNull
  public final SearchView searchBar;

  @Bindable
  protected NewPersonalConversationViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observed sources to track. The view fields are
   * taken from views already found in the inflated layout.
   */
  protected FragmentNewPersonalConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout,
      ConstraintLayout newGroupConversationButton, ImageView newGroupConversationIcon,
      TextView newGroupConversationLabel, PagedGridView profilesGrid, SearchView searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.newGroupConversationButton = newGroupConversationButton;
    this.newGroupConversationIcon = newGroupConversationIcon;
    this.newGroupConversationLabel = newGroupConversationLabel;
    this.profilesGrid = profilesGrid;
    this.searchBar = searchBar;
  }

  public abstract void setModel(@Nullable NewPersonalConversationViewModel model);

  @Nullable
  public NewPersonalConversationViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentNewPersonalConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPersonalConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies the layout params for the inflated
    // root view.
    return ViewDataBinding.<FragmentNewPersonalConversationBinding>inflateInternal(inflater, R.layout.fragment_new_personal_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPersonalConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPersonalConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentNewPersonalConversationBinding>inflateInternal(inflater, R.layout.fragment_new_personal_conversation, null, false, component);
  }

  @NonNull
  public static FragmentNewPersonalConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPersonalConversationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout.
    return (FragmentNewPersonalConversationBinding)bind(component, view, R.layout.fragment_new_personal_conversation);
  }
}
