/*
 * Binds the match_statistic layout to typed fields, including two nested bindings for included
 * sub-layouts. Its views cover the teams, flags, score, date, venue and a stats list. inflate
 * hands the created root to bind, which looks up each required child in a fixed order and binds
 * the two included layouts through their own bind methods. It builds the holder only once every
 * lookup has succeeded, and the first absent view aborts the whole bind with an exception naming
 * that view's id.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class MatchStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapper over the view found under achievements_layout, built by
   * HeaderAchievementsBinding.bind.
   */
  @NonNull
  public final HeaderAchievementsBinding achievementsLayout;

  @NonNull
  public final Button allStats;

  @NonNull
  public final TextView awayTeam;

  @NonNull
  public final ConstraintLayout awayTeamLayout;

  @NonNull
  public final ConstraintLayout dataLayout;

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
  public final ConstraintLayout matchHeader;

  /**
   * Same object as the private rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout matchStatisticsLayout;

  /**
   * Wrapper over the view with id no_data_layout, built by MatchStatisticsNoDataBinding.bind,
   * which checks its own ten required children.
   */
  @NonNull
  public final MatchStatisticsNoDataBinding noDataLayout;

  @NonNull
  public final TextView psoInfo;

  @NonNull
  public final TextView score;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final TextView stadiumName;

  @NonNull
  public final LinearLayout timeDate;

  @NonNull
  public final RecyclerView topStats;

  @NonNull
  public final CardView venueImage;

  @NonNull
  public final ImageFilterView venueImageView;

  @NonNull
  public final TextView yourTextview;

  /**
   * Private so instances come only from bind, after every argument has been found.
   */
  private MatchStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderAchievementsBinding achievementsLayout, @NonNull Button allStats,
      @NonNull TextView awayTeam, @NonNull ConstraintLayout awayTeamLayout,
      @NonNull ConstraintLayout dataLayout, @NonNull TextView date,
      @NonNull ImageView flagAwayTeam, @NonNull ImageView flagHomeTeam, @NonNull TextView gmtLogo,
      @NonNull TextView homeTeam, @NonNull ConstraintLayout homeTeamLayout,
      @NonNull ConstraintLayout matchHeader, @NonNull ConstraintLayout matchStatisticsLayout,
      @NonNull MatchStatisticsNoDataBinding noDataLayout, @NonNull TextView psoInfo,
      @NonNull TextView score, @NonNull ConstraintLayout scoreLayout,
      @NonNull TextView stadiumName, @NonNull LinearLayout timeDate, @NonNull RecyclerView topStats,
      @NonNull CardView venueImage, @NonNull ImageFilterView venueImageView,
      @NonNull TextView yourTextview) {
    this.rootView = rootView;
    this.achievementsLayout = achievementsLayout;
    this.allStats = allStats;
    this.awayTeam = awayTeam;
    this.awayTeamLayout = awayTeamLayout;
    this.dataLayout = dataLayout;
    this.date = date;
    this.flagAwayTeam = flagAwayTeam;
    this.flagHomeTeam = flagHomeTeam;
    this.gmtLogo = gmtLogo;
    this.homeTeam = homeTeam;
    this.homeTeamLayout = homeTeamLayout;
    this.matchHeader = matchHeader;
    this.matchStatisticsLayout = matchStatisticsLayout;
    this.noDataLayout = noDataLayout;
    this.psoInfo = psoInfo;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.stadiumName = stadiumName;
    this.timeDate = timeDate;
    this.topStats = topStats;
    this.venueImage = venueImage;
    this.venueImageView = venueImageView;
    this.yourTextview = yourTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater set the root's layout parameters for that parent
    // without attaching it, so bind receives the inflated layout itself. Attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.match_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatisticBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: every lookup sets id before searching, so
    // whichever check breaks out leaves id pointing at the missing view, and reaching the return
    // means all lookups passed.
    missingId: {
      id = R.id.achievements_layout;
      // findChildViewById searches only below rootView, so an id carried by the root itself would
      // not be found here.
      View achievementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (achievementsLayout == null) {
        break missingId;
      }
      // The included view is handed to its own binding class, which resolves that sub-layout's
      // children; only its presence was checked here.
      HeaderAchievementsBinding binding_achievementsLayout = HeaderAchievementsBinding.bind(achievementsLayout);

      id = R.id.all_stats;
      Button allStats = ViewBindings.findChildViewById(rootView, id);
      if (allStats == null) {
        break missingId;
      }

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

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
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

      id = R.id.match_header;
      ConstraintLayout matchHeader = ViewBindings.findChildViewById(rootView, id);
      if (matchHeader == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this entry has no null check and leaves id
      // unchanged; a root that is not a ConstraintLayout fails the cast.
      ConstraintLayout matchStatisticsLayout = (ConstraintLayout) rootView;

      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // MatchStatisticsNoDataBinding.bind throws its own exception if a view inside the included
      // layout is missing. That exception passes straight out of this method and skips the throw
      // below, so the reported id then belongs to the inner layout.
      MatchStatisticsNoDataBinding binding_noDataLayout = MatchStatisticsNoDataBinding.bind(noDataLayout);

      id = R.id.pso_info;
      TextView psoInfo = ViewBindings.findChildViewById(rootView, id);
      if (psoInfo == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_layout;
      ConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.stadium_name;
      TextView stadiumName = ViewBindings.findChildViewById(rootView, id);
      if (stadiumName == null) {
        break missingId;
      }

      id = R.id.timeDate;
      LinearLayout timeDate = ViewBindings.findChildViewById(rootView, id);
      if (timeDate == null) {
        break missingId;
      }

      id = R.id.topStats;
      RecyclerView topStats = ViewBindings.findChildViewById(rootView, id);
      if (topStats == null) {
        break missingId;
      }

      id = R.id.venue_image;
      CardView venueImage = ViewBindings.findChildViewById(rootView, id);
      if (venueImage == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast on assignment, so a view at this id
      // that is not an ImageFilterView throws ClassCastException instead of the missing-view
      // exception.
      id = R.id.venue_image_view;
      ImageFilterView venueImageView = ViewBindings.findChildViewById(rootView, id);
      if (venueImageView == null) {
        break missingId;
      }

      id = R.id.your_textview;
      TextView yourTextview = ViewBindings.findChildViewById(rootView, id);
      if (yourTextview == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and matchStatisticsLayout end up
      // as the same object.
      return new MatchStatisticBinding((ConstraintLayout) rootView, binding_achievementsLayout,
          allStats, awayTeam, awayTeamLayout, dataLayout, date, flagAwayTeam, flagHomeTeam, gmtLogo,
          homeTeam, homeTeamLayout, matchHeader, matchStatisticsLayout, binding_noDataLayout,
          psoInfo, score, scoreLayout, stadiumName, timeDate, topStats, venueImage, venueImageView,
          yourTextview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // callers see a NullPointerException for a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
