/*
 * Binds the match_statistics_no_data layout to typed fields for its team names, team layouts,
 * flags, date views and venue text. It is used standalone through inflate, or as the nested
 * binding that MatchStatisticBinding.bind builds on the included view. In both paths bind checks
 * the ten required children in order and throws if any is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class MatchStatisticsNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awayTeam;

  @NonNull
  public final ConstraintLayout awayTeamLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView flagAwayTeam;

  @NonNull
  public final ImageView flagHomeTeam;

  @NonNull
  public final TextView gmtLogo;

  @NonNull
  public final TextView homeTeam;

  @NonNull
  public final ConstraintLayout homeTeamLayout;

  @NonNull
  public final LinearLayout timeDate;

  @NonNull
  public final TextView tvVenue;

  /**
   * Private so instances exist only once bind has found every child. Unlike MatchStatisticBinding,
   * the root is not also exposed through a public field.
   */
  private MatchStatisticsNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awayTeam, @NonNull ConstraintLayout awayTeamLayout, @NonNull TextView date,
      @NonNull ImageView flagAwayTeam, @NonNull ImageView flagHomeTeam, @NonNull TextView gmtLogo,
      @NonNull TextView homeTeam, @NonNull ConstraintLayout homeTeamLayout,
      @NonNull LinearLayout timeDate, @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.awayTeam = awayTeam;
    this.awayTeamLayout = awayTeamLayout;
    this.date = date;
    this.flagAwayTeam = flagAwayTeam;
    this.flagHomeTeam = flagHomeTeam;
    this.gmtLogo = gmtLogo;
    this.homeTeam = homeTeam;
    this.homeTeamLayout = homeTeamLayout;
    this.timeDate = timeDate;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatisticsNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatisticsNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but no attachment gives the root layout parameters from that
    // parent while keeping root as the layout's own top view, which bind requires; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.match_statistics_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatisticsNoDataBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its search, so a break leaves id at the first missing child. When this
    // binding is built from MatchStatisticBinding, that exception escapes the outer bind with this
    // id in its message.
    missingId: {
      // The search is confined to rootView's subtree, so when the root is an included view inside
      // a larger layout, views with the same ids elsewhere in the outer layout are not picked up.
      id = R.id.away_team;
      TextView awayTeam = ViewBindings.findChildViewById(rootView, id);
      if (awayTeam == null) {
        break missingId;
      }

      id = R.id.away_team_layout;
      ConstraintLayout awayTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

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

      id = R.id.gmt_logo;
      TextView gmtLogo = ViewBindings.findChildViewById(rootView, id);
      if (gmtLogo == null) {
        break missingId;
      }

      id = R.id.home_team;
      TextView homeTeam = ViewBindings.findChildViewById(rootView, id);
      if (homeTeam == null) {
        break missingId;
      }

      id = R.id.home_team_layout;
      ConstraintLayout homeTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLayout == null) {
        break missingId;
      }

      id = R.id.timeDate;
      LinearLayout timeDate = ViewBindings.findChildViewById(rootView, id);
      if (timeDate == null) {
        break missingId;
      }

      id = R.id.tv_venue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another view type throws ClassCastException
      // here, after all lookups have succeeded.
      return new MatchStatisticsNoDataBinding((ConstraintLayout) rootView, awayTeam, awayTeamLayout,
          date, flagAwayTeam, flagHomeTeam, gmtLogo, homeTeam, homeTeamLayout, timeDate, tvVenue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
