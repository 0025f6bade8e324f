/*
 * Holds typed references to the label and the icon inside the camera_angle_cell layout, so callers
 * skip repeated id lookups. Both inflate overloads end in bind. bind resolves each child by id in
 * a fixed order and builds the binding only when every child is found. Otherwise it throws and
 * names the first missing id.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class CameraAngleCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraAngleLabel;

  @NonNull
  public final ImageView cameraIcon;

  /**
   * Private, so instances come only from bind, which has already checked that both children are
   * non-null.
   */
  private CameraAngleCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cameraAngleLabel, @NonNull ImageView cameraIcon) {
    this.rootView = rootView;
    this.cameraAngleLabel = cameraAngleLabel;
    this.cameraIcon = cameraIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAngleCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraAngleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view separately. This way bind gets the
    // inflated root and not the parent. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.camera_angle_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAngleCellBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cameraAngleLabel;
      TextView cameraAngleLabel = ViewBindings.findChildViewById(rootView, id);
      if (cameraAngleLabel == null) {
        break missingId;
      }

      id = R.id.cameraIcon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CameraAngleCellBinding((ConstraintLayout) rootView, cameraAngleLabel, cameraIcon);
    }
    // Converts the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
