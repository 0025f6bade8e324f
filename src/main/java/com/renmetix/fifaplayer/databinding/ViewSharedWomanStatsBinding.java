/*
 * Binds a layout inflated directly into a caller-supplied parent and groups four stat views, each
 * wrapped in a ViewSharedWomanStatBinding. inflate attaches the layout's children to the parent
 * and binds the parent, so getRoot returns that parent. bind checks stat_1 through stat_4 in order
 * and builds each nested binding before looking up the next. The first missing view, or a failure
 * inside a nested bind, stops the whole call.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class ViewSharedWomanStatsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewSharedWomanStatBinding stat1;

  @NonNull
  public final ViewSharedWomanStatBinding stat2;

  @NonNull
  public final ViewSharedWomanStatBinding stat3;

  @NonNull
  public final ViewSharedWomanStatBinding stat4;

  private ViewSharedWomanStatsBinding(@NonNull View rootView,
      @NonNull ViewSharedWomanStatBinding stat1, @NonNull ViewSharedWomanStatBinding stat2,
      @NonNull ViewSharedWomanStatBinding stat3, @NonNull ViewSharedWomanStatBinding stat4) {
    this.rootView = rootView;
    this.stat1 = stat1;
    this.stat2 = stat2;
    this.stat3 = stat3;
    this.stat4 = stat4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharedWomanStatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This binding has no root of its own, so a null parent is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The new views are attached to parent here, and bind then searches for the four stats beneath
    // the parent.
    inflater.inflate(R.layout.view_shared_woman_stats, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSharedWomanStatsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.stat_1;
      View stat1 = ViewBindings.findChildViewById(rootView, id);
      if (stat1 == null) {
        break missingId;
      }
      // The nested bind casts stat_1 to ConstraintLayout and requires tv_title and tv_value inside
      // it; a failure there throws before stat_2 is checked.
      ViewSharedWomanStatBinding binding_stat1 = ViewSharedWomanStatBinding.bind(stat1);

      id = R.id.stat_2;
      View stat2 = ViewBindings.findChildViewById(rootView, id);
      if (stat2 == null) {
        break missingId;
      }
      ViewSharedWomanStatBinding binding_stat2 = ViewSharedWomanStatBinding.bind(stat2);

      id = R.id.stat_3;
      View stat3 = ViewBindings.findChildViewById(rootView, id);
      if (stat3 == null) {
        break missingId;
      }
      ViewSharedWomanStatBinding binding_stat3 = ViewSharedWomanStatBinding.bind(stat3);

      id = R.id.stat_4;
      View stat4 = ViewBindings.findChildViewById(rootView, id);
      if (stat4 == null) {
        break missingId;
      }
      ViewSharedWomanStatBinding binding_stat4 = ViewSharedWomanStatBinding.bind(stat4);

      return new ViewSharedWomanStatsBinding(rootView, binding_stat1, binding_stat2, binding_stat3,
          binding_stat4);
    }
    // Example: if the layout lacks stat_4, the first three nested bindings are built and then
    // discarded, and the message names stat_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
