/*
 * Declares the typed binding for the basic table layout. It exposes a coordinator layout, a
 * progress bar and a TableView as fields, holds a bindable BasicTableViewModel slot, and offers
 * static factories for fragment_basic_table. Each factory ends in inflateInternal or bind with
 * that layout id, and supplies the default DataBindingComponent when none is given.
 * FragmentBasicTableBindingImpl stores the model through setModel, and getModel returns it.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.settings.BasicTableViewModel;
import com.renmetix.androidcore.engine.table.TableView;

/**
 * Abstract so the fields and factories are fixed here, while FragmentBasicTableBindingImpl tracks
 * changes and updates the views.
 */
public abstract class FragmentBasicTableBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Its visibility follows the model's loading flag, and its color follows the table style's theme
   * color; the subclass sets both.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Receives the table's current section list on each relevant rebind.
   */
  @NonNull
  public final TableView tableView;

  /**
   * Written only by the subclass's setModel and read back by getModel.
   */
  @Bindable
  protected BasicTableViewModel mModel;

  /**
   * The views arrive already resolved from the inflated hierarchy, and _localFieldCount gives the
   * number of observable slots the subclass uses.
   */
  protected FragmentBasicTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ProgressBar progressBar, TableView tableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.tableView = tableView;
  }

  public abstract void setModel(@Nullable BasicTableViewModel model);

  @Nullable
  public BasicTableViewModel getModel() {
    return mModel;
  }

  /**
   * root may be null only when attachToRoot is false, following LayoutInflater's rules.
   */
  @NonNull
  public static FragmentBasicTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBasicTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicTableBinding>inflateInternal(inflater, R.layout.fragment_basic_table, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, like passing null and false to the three-argument
   * form.
   */
  @NonNull
  public static FragmentBasicTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBasicTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicTableBinding>inflateInternal(inflater, R.layout.fragment_basic_table, null, false, component);
  }

  /**
   * The view must come from fragment_basic_table, because the result is cast to this type.
   */
  public static FragmentBasicTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicTableBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBasicTableBinding)bind(component, view, R.layout.fragment_basic_table);
  }
}
