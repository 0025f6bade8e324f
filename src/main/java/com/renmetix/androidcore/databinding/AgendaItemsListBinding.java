/*
 * Gives typed access to the views of the agenda_items_list layout and to the
 * AgendaItemsListViewModel bound to it. The layout holds a paged grid, a coordinator layout and a
 * swipe-to-refresh container. Callers get an instance from the static inflate or bind factories,
 * which all pass R.layout.agenda_items_list to ViewDataBinding. They then hand it a model through
 * setModel, which the concrete subclass implements. The three view fields are assigned once in the
 * constructor and cannot be reassigned.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.agenda.AgendaItemsListViewModel;
import com.renmetix.androidcore.grid.PagedGridView;

public abstract class AgendaItemsListBinding extends ViewDataBinding {
  @NonNull
  public final PagedGridView agendaItemsList;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Written by the subclass's setModel. getModel returns it as stored, so it is null until a model
   * has been set.
   */
  @Bindable
  protected AgendaItemsListViewModel mModel;

  protected AgendaItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagedGridView agendaItemsList, CoordinatorLayout coordinatorLayout,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendaItemsList = agendaItemsList;
    this.coordinatorLayout = coordinatorLayout;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass rather than at once.
   */
  public abstract void setModel(@Nullable AgendaItemsListViewModel model);

  @Nullable
  public AgendaItemsListViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AgendaItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AgendaItemsListBinding>inflateInternal(inflater, R.layout.agenda_items_list, root, attachToRoot, component);
  }

  @NonNull
  public static AgendaItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, because the overload below passes a null
    // root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AgendaItemsListBinding>inflateInternal(inflater, R.layout.agenda_items_list, null, false, component);
  }

  @NonNull
  public static AgendaItemsListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from agenda_items_list instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaItemsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AgendaItemsListBinding)bind(component, view, R.layout.agenda_items_list);
  }
}
