/*
 * Binds a disciplinary statistic cell: an icon, a bordered ConstraintLayout, key and value labels,
 * and an ImageButton. inflate creates the view, optionally attaches it, and hands it to bind. bind
 * resolves the five ids in a fixed order. The first absent id ends the search, and a
 * NullPointerException names it. The root itself must also be a ConstraintLayout.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class DisciplinaryCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statIcon;

  /**
   * A nested ConstraintLayout inside the root. It is a separate view from rootView, even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout statisticBorder;

  @NonNull
  public final TextView statisticKey;

  @NonNull
  public final TextView statisticValue;

  /**
   * Typed as ImageButton, unlike the plain ImageView icon, so click handling can be attached to it
   * directly.
   */
  @NonNull
  public final ImageButton videoIcon;

  /**
   * Private. Instances exist only after bind has found all five views.
   */
  private DisciplinaryCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statIcon,
      @NonNull ConstraintLayout statisticBorder, @NonNull TextView statisticKey,
      @NonNull TextView statisticValue, @NonNull ImageButton videoIcon) {
    this.rootView = rootView;
    this.statIcon = statIcon;
    this.statisticBorder = statisticBorder;
    this.statisticKey = statisticKey;
    this.statisticValue = statisticValue;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisciplinaryCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must insert the root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisciplinaryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so that bind gets the cell root and not the parent. Adding to parent
    // then happens only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.disciplinary_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisciplinaryCellBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order. For example, if statistic_border and video_icon are both
      // missing, the error names statistic_border, because the search stops at the first failure.
      id = R.id.stat_icon;
      ImageView statIcon = ViewBindings.findChildViewById(rootView, id);
      if (statIcon == null) {
        break missingId;
      }

      id = R.id.statistic_border;
      ConstraintLayout statisticBorder = ViewBindings.findChildViewById(rootView, id);
      if (statisticBorder == null) {
        break missingId;
      }

      id = R.id.statistic_key;
      TextView statisticKey = ViewBindings.findChildViewById(rootView, id);
      if (statisticKey == null) {
        break missingId;
      }

      id = R.id.statistic_value;
      TextView statisticValue = ViewBindings.findChildViewById(rootView, id);
      if (statisticValue == null) {
        break missingId;
      }

      // The video button is checked last, so it is reported only when the other four views exist.
      id = R.id.video_icon;
      ImageButton videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's root is a
      // ConstraintLayout.
      return new DisciplinaryCellBinding((ConstraintLayout) rootView, statIcon, statisticBorder,
          statisticKey, statisticValue, videoIcon);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
