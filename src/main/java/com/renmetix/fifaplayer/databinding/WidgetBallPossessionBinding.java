/*
 * Binds the widget_ball_possession layout, whose root must be a ConstraintLayout, to its four
 * child views. Both inflate methods inflate the layout without attaching it and optionally add the
 * root to the parent afterwards. They then call bind on the inflated root, which finds the
 * children in order and casts the root last.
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
import com.renmetix.fifaplayer.view.widgets.BallPossessionWidget;

public final class WidgetBallPossessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagAwayTeam;

  @NonNull
  public final ImageView flagHomeTeam;

  @NonNull
  public final TextView iconPossession;

  @NonNull
  public final BallPossessionWidget percentageView;

  private WidgetBallPossessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagAwayTeam, @NonNull ImageView flagHomeTeam,
      @NonNull TextView iconPossession, @NonNull BallPossessionWidget percentageView) {
    this.rootView = rootView;
    this.flagAwayTeam = flagAwayTeam;
    this.flagHomeTeam = flagHomeTeam;
    this.iconPossession = iconPossession;
    this.percentageView = percentageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBallPossessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent supplies layout params for the root and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBallPossessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // it returns the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.widget_ball_possession, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBallPossessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flag_away_team;
      ImageView flagAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (flagAwayTeam == null) {
        break missingId;
      }

      id = R.id.flag_home_team;
      ImageView flagHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (flagHomeTeam == null) {
        break missingId;
      }

      id = R.id.icon_possession;
      TextView iconPossession = ViewBindings.findChildViewById(rootView, id);
      if (iconPossession == null) {
        break missingId;
      }

      id = R.id.percentage_view;
      BallPossessionWidget percentageView = ViewBindings.findChildViewById(rootView, id);
      if (percentageView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root of another type throws
      // ClassCastException here rather than the missing-id NullPointerException.
      return new WidgetBallPossessionBinding((ConstraintLayout) rootView, flagAwayTeam,
          flagHomeTeam, iconPossession, percentageView);
    }
    // id holds the first id in the order flag_away_team, flag_home_team, icon_possession,
    // percentage_view whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
