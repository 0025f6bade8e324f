/*
 * Declares the typed handle to the fragment_tracking_details layout for the data binding library:
 * twelve views, the root ConstraintLayout among them, are exposed as final fields set once by the
 * constructor. The class is abstract, and its inflate and bind factories hand the layout ID to
 * ViewDataBinding, which produces the concrete binding for that layout. Each overload without a
 * component argument fills it in with DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated overload that takes one explicitly.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.fifaplayer.R;

public abstract class FragmentTrackingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeDetails;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout fragmentTrackingDetailsConstraintLayout;

  @NonNull
  public final LinearLayout inPositionLegend;

  @NonNull
  public final View lineBetween;

  @NonNull
  public final LinearLayout outOfPlayLegend;

  @NonNull
  public final LinearLayout outPositionLegend;

  @NonNull
  public final TextView speedTotal;

  @NonNull
  public final TextView speedZones;

  @NonNull
  public final RecyclerView speeds;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final VideoView videoView;

  /**
   * Protected so that only a subclass holding the mapped views calls it; _localFieldCount is
   * passed up to ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected FragmentTrackingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeDetails, TextView description,
      ConstraintLayout fragmentTrackingDetailsConstraintLayout,
      LinearLayout inPositionLegend, View lineBetween,
      LinearLayout outOfPlayLegend, LinearLayout outPositionLegend, TextView speedTotal,
      TextView speedZones, RecyclerView speeds, TextView totalLabel, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDetails = closeDetails;
    this.description = description;
    this.fragmentTrackingDetailsConstraintLayout = fragmentTrackingDetailsConstraintLayout;
    this.inPositionLegend = inPositionLegend;
    this.lineBetween = lineBetween;
    this.outOfPlayLegend = outOfPlayLegend;
    this.outPositionLegend = outPositionLegend;
    this.speedTotal = speedTotal;
    this.speedZones = speedZones;
    this.speeds = speeds;
    this.totalLabel = totalLabel;
    this.videoView = videoView;
  }

  /**
   * Inflates, and optionally attaches to parent, in one step through the data binding library with
   * the default component.
   */
  @NonNull
  public static FragmentTrackingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by its ID and returns the binding built for it; the
    // explicit type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<FragmentTrackingDetailsBinding>inflateInternal(inflater, R.layout.fragment_tracking_details, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTrackingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, both resolved
    // through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view into a
    // hierarchy.
    return ViewDataBinding.<FragmentTrackingDetailsBinding>inflateInternal(inflater, R.layout.fragment_tracking_details, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_tracking_details instead of inflating a new one.
   */
  @NonNull
  public static FragmentTrackingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is given the layout ID and returns a general
    // ViewDataBinding, which the cast narrows to this type.
    return (FragmentTrackingDetailsBinding)bind(component, view, R.layout.fragment_tracking_details);
  }
}
