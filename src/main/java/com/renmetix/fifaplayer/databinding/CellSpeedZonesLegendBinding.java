/*
 * Gives typed access to the color swatch and the text label of one speed-zone legend row from
 * cell_speed_zones_legend. Callers either inflate the row, optionally adding it to a parent, or
 * bind an existing view. bind looks up color_legend and then speed_zone_label, and constructs the
 * binding only if both are present. Otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class CellSpeedZonesLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorLegend;

  @NonNull
  public final TextView speedZoneLabel;

  /**
   * Private constructor. bind supplies every reference, already checked for null.
   */
  private CellSpeedZonesLegendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView colorLegend, @NonNull TextView speedZoneLabel) {
    this.rootView = rootView;
    this.colorLegend = colorLegend;
    this.speedZoneLabel = speedZoneLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSpeedZonesLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller is responsible for placing the row in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSpeedZonesLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation so that bind works on the row's own root. Attaching
    // happens on the next lines, and it fails if parent is null.
    View root = inflater.inflate(R.layout.cell_speed_zones_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSpeedZonesLegendBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.color_legend;
      ImageView colorLegend = ViewBindings.findChildViewById(rootView, id);
      if (colorLegend == null) {
        break missingId;
      }

      // Reached only if color_legend was found. A missing label is reported only when the swatch
      // exists.
      id = R.id.speed_zone_label;
      TextView speedZoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedZoneLabel == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the layout root is a LinearLayout.
      return new CellSpeedZonesLegendBinding((LinearLayout) rootView, colorLegend, speedZoneLabel);
    }
    // Turns the numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
