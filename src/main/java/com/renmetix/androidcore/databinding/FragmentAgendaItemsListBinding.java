/*
 * Declares the abstract binding shared by the agenda list layout variants: the view references,
 * the bindable model, and static factories that inflate or bind
 * R.layout.fragment_agenda_items_list. The concrete classes below fill the fields from their own
 * layouts, so which fields are null depends on the variant that was inflated.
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
import com.renmetix.androidcore.content.agenda.AgendaItemsListViewModel;

public abstract class FragmentAgendaItemsListBinding extends ViewDataBinding {
  /**
   * The default variant passes null here; the sw600dp variant supplies the detail container.
   */
  @Nullable
  public final FragmentContainerView detailNavHostFragment;

  /**
   * The included agenda list binding, to which the implementations forward the model.
   */
  @NonNull
  public final AgendaItemsListBinding masterView;

  @Nullable
  public final View separatorLine;

  /**
   * Written by the implementations' setModel. getModel returns it without triggering a rebind.
   */
  @Bindable
  protected AgendaItemsListViewModel mModel;

  protected FragmentAgendaItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView detailNavHostFragment, AgendaItemsListBinding masterView,
      View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailNavHostFragment = detailNavHostFragment;
    this.masterView = masterView;
    this.separatorLine = separatorLine;
  }

  public abstract void setModel(@Nullable AgendaItemsListViewModel model);

  @Nullable
  public AgendaItemsListViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAgendaItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When the caller supplies no component, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgendaItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding class from the inflated layout, so the result is one of
    // the concrete variants.
    return ViewDataBinding.<FragmentAgendaItemsListBinding>inflateInternal(inflater, R.layout.fragment_agenda_items_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgendaItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgendaItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view itself.
    return ViewDataBinding.<FragmentAgendaItemsListBinding>inflateInternal(inflater, R.layout.fragment_agenda_items_list, null, false, component);
  }

  public static FragmentAgendaItemsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgendaItemsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes that view came from
    // fragment_agenda_items_list.
    return (FragmentAgendaItemsListBinding)bind(component, view, R.layout.fragment_agenda_items_list);
  }
}
