/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding's root and only the LegendTab at bottom_legend is tracked. inflate
 * therefore needs a parent, and bind is applied to that parent.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;
import com.renmetix.fifaplayer.view.LegendTab;

public final class RingsWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LegendTab bottomLegend;

  private RingsWidgetBinding(@NonNull View rootView, @NonNull LegendTab bottomLegend) {
    this.rootView = rootView;
    this.bottomLegend = bottomLegend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RingsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate overload adds the inflated views to parent, so bind below
    // searches parent rather than a separate root.
    inflater.inflate(R.layout.rings_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static RingsWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_legend;
      LegendTab bottomLegend = ViewBindings.findChildViewById(rootView, id);
      if (bottomLegend == null) {
        break missingId;
      }

      // rootView is passed without a cast, matching the View-typed root.
      return new RingsWidgetBinding(rootView, bottomLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
