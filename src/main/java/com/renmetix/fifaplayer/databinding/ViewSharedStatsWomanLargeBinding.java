/*
 * Binds a layout whose views are inflated straight into a caller's parent, so the parent itself
 * acts as the root. inflate adds the layout's children to that parent and then hands the parent to
 * bind. bind looks up two guidelines and four stat views by id and wraps each stat view in its own
 * nested binding. stat1 and stat3 use the left-hand stat binding and stat2 and stat4 the
 * right-hand one, so each stat view must contain whatever its binding requires. A missing view
 * ends bind with a NullPointerException naming the first absent id.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class ViewSharedStatsWomanLargeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline horizontalLine;

  @NonNull
  public final ViewSharedStatWomanLeftBinding stat1;

  @NonNull
  public final ViewSharedStatWomanRightBinding stat2;

  @NonNull
  public final ViewSharedStatWomanLeftBinding stat3;

  @NonNull
  public final ViewSharedStatWomanRightBinding stat4;

  @NonNull
  public final Guideline verticalLine;

  private ViewSharedStatsWomanLargeBinding(@NonNull View rootView,
      @NonNull Guideline horizontalLine, @NonNull ViewSharedStatWomanLeftBinding stat1,
      @NonNull ViewSharedStatWomanRightBinding stat2,
      @NonNull ViewSharedStatWomanLeftBinding stat3,
      @NonNull ViewSharedStatWomanRightBinding stat4, @NonNull Guideline verticalLine) {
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
  public static ViewSharedStatsWomanLargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With no root of its own to return, this binding cannot work without a parent, so a null one
    // is rejected before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind then runs on
    // parent instead of on the return value.
    inflater.inflate(R.layout.view_shared_stats_woman_large, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSharedStatsWomanLargeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.horizontal_line;
      Guideline horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.stat_1;
      View stat1 = ViewBindings.findChildViewById(rootView, id);
      if (stat1 == null) {
        break missingId;
      }
      // The nested bind runs before stat_2 is looked up, so a missing view inside stat_1 throws
      // from the nested binding first and names that inner id.
      ViewSharedStatWomanLeftBinding binding_stat1 = ViewSharedStatWomanLeftBinding.bind(stat1);

      id = R.id.stat_2;
      View stat2 = ViewBindings.findChildViewById(rootView, id);
      if (stat2 == null) {
        break missingId;
      }
      ViewSharedStatWomanRightBinding binding_stat2 = ViewSharedStatWomanRightBinding.bind(stat2);

      id = R.id.stat_3;
      View stat3 = ViewBindings.findChildViewById(rootView, id);
      if (stat3 == null) {
        break missingId;
      }
      ViewSharedStatWomanLeftBinding binding_stat3 = ViewSharedStatWomanLeftBinding.bind(stat3);

      id = R.id.stat_4;
      View stat4 = ViewBindings.findChildViewById(rootView, id);
      if (stat4 == null) {
        break missingId;
      }
      ViewSharedStatWomanRightBinding binding_stat4 = ViewSharedStatWomanRightBinding.bind(stat4);

      id = R.id.vertical_line;
      Guideline verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded.
      return new ViewSharedStatsWomanLargeBinding(rootView, horizontalLine, binding_stat1,
          binding_stat2, binding_stat3, binding_stat4, verticalLine);
    }
    // Example: if stat_3 is absent, id still holds R.id.stat_3 and getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
