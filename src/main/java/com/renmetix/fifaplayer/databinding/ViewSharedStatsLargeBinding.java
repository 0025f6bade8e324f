/*
 * Arranges four stat rows around a horizontal and a vertical divider view, binding stats 1 and 3
 * as left-hand rows and stats 2 and 4 as right-hand rows. inflate adds the layout's views into a
 * required parent and binds from that parent. bind checks the horizontal line, then stat_1 to
 * stat_4, then the vertical line, binding each stat container as soon as it is found. The nested
 * binds throw their own errors for a missing icon, title or value, and each stat container must be
 * a ConstraintLayout.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class ViewSharedStatsLargeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A plain View reference; only its presence is checked, not its type.
   */
  @NonNull
  public final View horizontalLine;

  /**
   * The left and right row classes look up the same three ids, so the declared type here records
   * which row class is used rather than being checked against the layout.
   */
  @NonNull
  public final ViewSharedStatLeftBinding stat1;

  @NonNull
  public final ViewSharedStatRightBinding stat2;

  @NonNull
  public final ViewSharedStatLeftBinding stat3;

  @NonNull
  public final ViewSharedStatRightBinding stat4;

  @NonNull
  public final View verticalLine;

  private ViewSharedStatsLargeBinding(@NonNull View rootView, @NonNull View horizontalLine,
      @NonNull ViewSharedStatLeftBinding stat1, @NonNull ViewSharedStatRightBinding stat2,
      @NonNull ViewSharedStatLeftBinding stat3, @NonNull ViewSharedStatRightBinding stat4,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.stat1 = stat1;
    this.stat2 = stat2;
    this.stat3 = stat3;
    this.stat4 = stat4;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharedStatsLargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_shared_stats_large, parent);
    // Views go into parent, so parent is both the search root and what getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static ViewSharedStatsLargeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.stat_1;
      View stat1 = ViewBindings.findChildViewById(rootView, id);
      if (stat1 == null) {
        break missingId;
      }
      // Binding right after the lookup means a broken stat_1 row throws before stat_2 or the
      // vertical line is checked.
      ViewSharedStatLeftBinding binding_stat1 = ViewSharedStatLeftBinding.bind(stat1);

      id = R.id.stat_2;
      View stat2 = ViewBindings.findChildViewById(rootView, id);
      if (stat2 == null) {
        break missingId;
      }
      ViewSharedStatRightBinding binding_stat2 = ViewSharedStatRightBinding.bind(stat2);

      id = R.id.stat_3;
      View stat3 = ViewBindings.findChildViewById(rootView, id);
      if (stat3 == null) {
        break missingId;
      }
      ViewSharedStatLeftBinding binding_stat3 = ViewSharedStatLeftBinding.bind(stat3);

      id = R.id.stat_4;
      View stat4 = ViewBindings.findChildViewById(rootView, id);
      if (stat4 == null) {
        break missingId;
      }
      ViewSharedStatRightBinding binding_stat4 = ViewSharedStatRightBinding.bind(stat4);

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new ViewSharedStatsLargeBinding(rootView, horizontalLine, binding_stat1, binding_stat2,
          binding_stat3, binding_stat4, verticalLine);
    }
    // The named id follows the lookup order, so if horizontal_line is missing, nothing else is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
