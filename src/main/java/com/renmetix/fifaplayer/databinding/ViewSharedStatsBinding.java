/*
 * Groups four stat rows, each bound through ViewSharedStatBinding, into one binding. inflate
 * attaches the layout's views into a required parent and binds against that parent. bind finds
 * each stat_N container and binds it as a nested stat row right away, before looking up the next
 * one, so the rows are checked in order from 1 to 4. This class reports a missing container, while
 * the nested bind reports a missing icon, title or value inside a row.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class ViewSharedStatsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each stat field is a full nested binding, so callers reach a row's views as stat1.tvValue and
   * the like.
   */
  @NonNull
  public final ViewSharedStatBinding stat1;

  @NonNull
  public final ViewSharedStatBinding stat2;

  @NonNull
  public final ViewSharedStatBinding stat3;

  @NonNull
  public final ViewSharedStatBinding stat4;

  private ViewSharedStatsBinding(@NonNull View rootView, @NonNull ViewSharedStatBinding stat1,
      @NonNull ViewSharedStatBinding stat2, @NonNull ViewSharedStatBinding stat3,
      @NonNull ViewSharedStatBinding stat4) {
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
  public static ViewSharedStatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_shared_stats, parent);
    // bind searches below parent, which now holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static ViewSharedStatsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.stat_1;
      View stat1 = ViewBindings.findChildViewById(rootView, id);
      if (stat1 == null) {
        break missingId;
      }
      // A failure inside this nested bind throws at once, before stat_2 is even looked up.
      ViewSharedStatBinding binding_stat1 = ViewSharedStatBinding.bind(stat1);

      id = R.id.stat_2;
      View stat2 = ViewBindings.findChildViewById(rootView, id);
      if (stat2 == null) {
        break missingId;
      }
      ViewSharedStatBinding binding_stat2 = ViewSharedStatBinding.bind(stat2);

      id = R.id.stat_3;
      View stat3 = ViewBindings.findChildViewById(rootView, id);
      if (stat3 == null) {
        break missingId;
      }
      ViewSharedStatBinding binding_stat3 = ViewSharedStatBinding.bind(stat3);

      id = R.id.stat_4;
      View stat4 = ViewBindings.findChildViewById(rootView, id);
      if (stat4 == null) {
        break missingId;
      }
      ViewSharedStatBinding binding_stat4 = ViewSharedStatBinding.bind(stat4);

      return new ViewSharedStatsBinding(rootView, binding_stat1, binding_stat2, binding_stat3,
          binding_stat4);
    }
    // id names the first stat_N container that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
