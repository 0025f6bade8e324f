/*
 * Holds typed references to the six views of the widget_tracking layout: two text views, two
 * RecyclerViews, a PieChart and an image button. inflate attaches the layout to a parent and binds
 * against that parent, while bind works on any view that already contains them. Lookups run in a
 * fixed order, and the first missing id stops with a NullPointerException naming it.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.renmetix.fifaplayer.R;

public final class WidgetTrackingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView donutSubtitle;

  @NonNull
  public final TextView donutTitle;

  @NonNull
  public final RecyclerView recyclerViewSpeedZonesLegend;

  @NonNull
  public final RecyclerView recyclerViewTracking;

  /**
   * PieChart comes from the charting library rather than the platform, but it is looked up by id
   * like the others.
   */
  @NonNull
  public final PieChart speedZonesPieChart;

  @NonNull
  public final ImageButton trackingDetails;

  private WidgetTrackingBinding(@NonNull View rootView, @NonNull TextView donutSubtitle,
      @NonNull TextView donutTitle, @NonNull RecyclerView recyclerViewSpeedZonesLegend,
      @NonNull RecyclerView recyclerViewTracking, @NonNull PieChart speedZonesPieChart,
      @NonNull ImageButton trackingDetails) {
    this.rootView = rootView;
    this.donutSubtitle = donutSubtitle;
    this.donutTitle = donutTitle;
    this.recyclerViewSpeedZonesLegend = recyclerViewSpeedZonesLegend;
    this.recyclerViewTracking = recyclerViewTracking;
    this.speedZonesPieChart = speedZonesPieChart;
    this.trackingDetails = trackingDetails;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with "parent" on null, since the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent. The inflater's return value is parent again and is
    // ignored.
    inflater.inflate(R.layout.widget_tracking, parent);
    // The result's getRoot is this same parent.
    return bind(parent);
  }

  @NonNull
  public static WidgetTrackingBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path knows which one failed.
    int id;
    missingId: {
      id = R.id.donut_subtitle;
      // Null means no view under rootView has this id. A view of another class here throws
      // ClassCastException instead.
      TextView donutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (donutSubtitle == null) {
        break missingId;
      }

      id = R.id.donut_title;
      TextView donutTitle = ViewBindings.findChildViewById(rootView, id);
      if (donutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_speed_zones_legend;
      RecyclerView recyclerViewSpeedZonesLegend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpeedZonesLegend == null) {
        break missingId;
      }

      id = R.id.recyclerView_tracking;
      RecyclerView recyclerViewTracking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTracking == null) {
        break missingId;
      }

      id = R.id.speed_zones_pie_chart;
      PieChart speedZonesPieChart = ViewBindings.findChildViewById(rootView, id);
      if (speedZonesPieChart == null) {
        break missingId;
      }

      id = R.id.tracking_details;
      ImageButton trackingDetails = ViewBindings.findChildViewById(rootView, id);
      if (trackingDetails == null) {
        break missingId;
      }

      // Only reached after all six lookups found a view.
      return new WidgetTrackingBinding(rootView, donutSubtitle, donutTitle,
          recyclerViewSpeedZonesLegend, recyclerViewTracking, speedZonesPieChart, trackingDetails);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.renmetix.fifaplayer:id/tracking_details".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
