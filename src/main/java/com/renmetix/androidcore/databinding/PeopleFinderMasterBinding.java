/*
 * Declares the typed handle for the people finder master layout: six public views captured at
 * construction, a bindable model slot, and static factories. Every inflate overload ends in
 * inflateInternal with R.layout.people_finder_master, and bind attaches to a view already inflated
 * from that layout. setModel is abstract, so the concrete subclass can mark its own dirty bits and
 * schedule a rebind when the model changes.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel;
import com.renmetix.androidcore.grid.PagedRowsView;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

public abstract class PeopleFinderMasterBinding extends ViewDataBinding {
  @NonNull
  public final FastScrollerView fastscroller;

  @NonNull
  public final FastScrollerThumbView fastscrollerThumb;

  @NonNull
  public final PagedRowsView profilesGrid;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final TextView sectionHeader;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Only the subclass's setModel writes this. getModel returns null until a model has been set.
   */
  @Bindable
  protected PeopleFinderViewModel mModel;

  /**
   * The views arrive already located in the inflated tree, so each field is fixed for the life of
   * the binding. _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected PeopleFinderMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FastScrollerView fastscroller, FastScrollerThumbView fastscrollerThumb,
      PagedRowsView profilesGrid, SearchView searchBar, TextView sectionHeader,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fastscroller = fastscroller;
    this.fastscrollerThumb = fastscrollerThumb;
    this.profilesGrid = profilesGrid;
    this.searchBar = searchBar;
    this.sectionHeader = sectionHeader;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setModel(@Nullable PeopleFinderViewModel model);

  @Nullable
  public PeopleFinderViewModel getModel() {
    return mModel;
  }

  /**
   * This overload passes the default binding component. As with LayoutInflater, a non-null root
   * supplies layout parameters, and the root view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static PeopleFinderMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeopleFinderMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PeopleFinderMasterBinding>inflateInternal(inflater, R.layout.people_finder_master, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static PeopleFinderMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeopleFinderMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PeopleFinderMasterBinding>inflateInternal(inflater, R.layout.people_finder_master, null, false, component);
  }

  /**
   * The view must come from people_finder_master, because the cast in the two-argument form
   * assumes the returned binding is for this layout.
   */
  public static PeopleFinderMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeopleFinderMasterBinding bind(@NonNull View view, @Nullable Object component) {
    return (PeopleFinderMasterBinding)bind(component, view, R.layout.people_finder_master);
  }
}
