/*
 * Holds the minute, description and label text views of one event row from event_cell. Inflating
 * routes through bind. bind resolves displayMinute, eventDescription and eventLabel in that order,
 * and constructs the binding only if all three are present. Otherwise it throws and names the
 * first missing id.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class EventCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView displayMinute;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final TextView eventLabel;

  /**
   * Private constructor. bind supplies the three views after checking each one for null.
   */
  private EventCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView displayMinute,
      @NonNull TextView eventDescription, @NonNull TextView eventLabel) {
    this.rootView = rootView;
    this.displayMinute = displayMinute;
    this.eventDescription = eventDescription;
    this.eventLabel = eventLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving it to the caller to attach the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added below only when requested, so bind always
    // receives the row's root view. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.event_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCellBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so it is the id named when every lookup would fail.
      id = R.id.displayMinute;
      TextView displayMinute = ViewBindings.findChildViewById(rootView, id);
      if (displayMinute == null) {
        break missingId;
      }

      id = R.id.eventDescription;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      // Reached only if the minute and description views exist. A failure here means only the
      // label is missing.
      id = R.id.eventLabel;
      TextView eventLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventLabel == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or the cast throws.
      return new EventCellBinding((ConstraintLayout) rootView, displayMinute, eventDescription,
          eventLabel);
    }
    // Maps the failed id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
