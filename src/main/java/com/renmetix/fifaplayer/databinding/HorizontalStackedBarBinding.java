/*
 * Wraps the horizontal_stacked_bar layout, a ConstraintLayout root holding three plain View
 * segments and two TextViews. The inflate overloads route into bind, which finds each child by ID
 * in order and throws naming the first absent ID, so a built binding never holds null. The three
 * segments are typed only as View, so any view class with those IDs satisfies the lookup, and
 * callers get only View methods unless they cast.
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

public final class HorizontalStackedBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any view class with this ID.
   */
  @NonNull
  public final View inPossession;

  @NonNull
  public final View outOfPlay;

  @NonNull
  public final View outPossession;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final TextView speedSubtotal;

  /**
   * Private so that only bind, after checking every child, creates an instance.
   */
  private HorizontalStackedBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View inPossession, @NonNull View outOfPlay, @NonNull View outPossession,
      @NonNull TextView speedLabel, @NonNull TextView speedSubtotal) {
    this.rootView = rootView;
    this.inPossession = inPossession;
    this.outOfPlay = outOfPlay;
    this.outPossession = outPossession;
    this.speedLabel = speedLabel;
    this.speedSubtotal = speedSubtotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller must add the root to a hierarchy.
   */
  @NonNull
  public static HorizontalStackedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static HorizontalStackedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with parent lets the inflater create matching layout params while the explicit
    // add below controls attachment, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.horizontal_stacked_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the error: with in_possession present but out_of_play absent, id holds
   * the out_of_play ID when the block is left, and that resource is the one reported.
   */
  @NonNull
  public static HorizontalStackedBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.in_possession;
      View inPossession = ViewBindings.findChildViewById(rootView, id);
      if (inPossession == null) {
        break missingId;
      }

      id = R.id.out_of_play;
      View outOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (outOfPlay == null) {
        break missingId;
      }

      id = R.id.out_possession;
      View outPossession = ViewBindings.findChildViewById(rootView, id);
      if (outPossession == null) {
        break missingId;
      }

      id = R.id.speed_label;
      TextView speedLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedLabel == null) {
        break missingId;
      }

      id = R.id.speed_subtotal;
      TextView speedSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (speedSubtotal == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new HorizontalStackedBarBinding((ConstraintLayout) rootView, inPossession, outOfPlay,
          outPossession, speedLabel, speedSubtotal);
    }
    // Converts the numeric ID into its resource name, so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
