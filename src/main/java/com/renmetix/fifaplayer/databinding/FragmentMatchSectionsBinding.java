/*
 * Binds the views of the match-sections layout to typed fields, so callers reach each child
 * directly instead of searching by ID. The inflate overloads build the view tree from
 * R.layout.fragment_match_sections and pass its root to bind. bind looks up every required child
 * by ID in a fixed order and wraps the two included sub-layouts in their own binding objects. Only
 * then does it call the private constructor. Because bind returns only after every lookup
 * succeeds, each public field of a returned instance is non-null, and the tree's root is reached
 * through getRoot.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;
import com.renmetix.fifaplayer.view.PlayerTeamSwitchView;

public final class FragmentMatchSectionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, whose return type narrows
   * the ViewBinding contract to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view: bind finds the view at R.id.achievements_layout and
   * passes it to HeaderAchievementsBinding.bind, so the included layout's children are reached
   * through this field.
   */
  @NonNull
  public final HeaderAchievementsBinding achievementsLayout;

  @NonNull
  public final RecyclerView awayHighlights;

  @NonNull
  public final TextView awayTeam;

  @NonNull
  public final ConstraintLayout awayTeamLayout;

  /**
   * Like achievementsLayout, this is the binding that WidgetBallPossessionBinding.bind builds from
   * the view found at R.id.ball_possession, not the raw view.
   */
  @NonNull
  public final WidgetBallPossessionBinding ballPossession;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final ImageButton closeDetails;

  @NonNull
  public final TextView dataMissing;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView downloadDataDetails;

  /**
   * A ConstraintLayout Group holds references to other views so their visibility can be switched
   * together; it draws nothing itself.
   */
  @NonNull
  public final Group downloadDataGroup;

  @NonNull
  public final Button downloadYourData;

  @NonNull
  public final ImageView fifaLogo;

  @NonNull
  public final ImageView fifaLogoTop;

  @NonNull
  public final ImageView flagAwayTeam;

  @NonNull
  public final ImageView flagHomeTeam;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView gmtLogo;

  @NonNull
  public final View gradient;

  @NonNull
  public final Button highlights;

  @NonNull
  public final RecyclerView homeHighlights;

  @NonNull
  public final TextView homeTeam;

  @NonNull
  public final ConstraintLayout homeTeamLayout;

  @NonNull
  public final ImageButton infoDetails;

  @NonNull
  public final ConstraintLayout matchHeader;

  @NonNull
  public final TextView noHighperformanceData;

  @NonNull
  public final TextView noHighperformanceDataNotReady;

  @NonNull
  public final PlayerTeamSwitchView playerTeamSwitch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView psoInfo;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final TextView score;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final Button sharing;

  @NonNull
  public final TextView stadiumName;

  @NonNull
  public final LinearLayout timeDate;

  @NonNull
  public final TextView timeInfo;

  @NonNull
  public final RecyclerView topStats;

  @NonNull
  public final FrameLayout venueImage;

  @NonNull
  public final ImageFilterView venueImageView;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling it; the constructor only stores its arguments and does no lookups or checks of its
   * own.
   */
  private FragmentMatchSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderAchievementsBinding achievementsLayout, @NonNull RecyclerView awayHighlights,
      @NonNull TextView awayTeam, @NonNull ConstraintLayout awayTeamLayout,
      @NonNull WidgetBallPossessionBinding ballPossession,
      @NonNull ConstraintLayout buttonsContainer, @NonNull ImageButton closeDetails,
      @NonNull TextView dataMissing, @NonNull TextView date,
      @NonNull TextView downloadDataDetails, @NonNull Group downloadDataGroup,
      @NonNull Button downloadYourData, @NonNull ImageView fifaLogo, @NonNull ImageView fifaLogoTop,
      @NonNull ImageView flagAwayTeam, @NonNull ImageView flagHomeTeam,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView gmtLogo, @NonNull View gradient,
      @NonNull Button highlights, @NonNull RecyclerView homeHighlights, @NonNull TextView homeTeam,
      @NonNull ConstraintLayout homeTeamLayout, @NonNull ImageButton infoDetails,
      @NonNull ConstraintLayout matchHeader, @NonNull TextView noHighperformanceData,
      @NonNull TextView noHighperformanceDataNotReady,
      @NonNull PlayerTeamSwitchView playerTeamSwitch, @NonNull ProgressBar progress,
      @NonNull TextView psoInfo, @NonNull RecyclerView rvSections, @NonNull TextView score,
      @NonNull ConstraintLayout scoreLayout, @NonNull Button sharing,
      @NonNull TextView stadiumName, @NonNull LinearLayout timeDate, @NonNull TextView timeInfo,
      @NonNull RecyclerView topStats, @NonNull FrameLayout venueImage,
      @NonNull ImageFilterView venueImageView) {
    this.rootView = rootView;
    this.achievementsLayout = achievementsLayout;
    this.awayHighlights = awayHighlights;
    this.awayTeam = awayTeam;
    this.awayTeamLayout = awayTeamLayout;
    this.ballPossession = ballPossession;
    this.buttonsContainer = buttonsContainer;
    this.closeDetails = closeDetails;
    this.dataMissing = dataMissing;
    this.date = date;
    this.downloadDataDetails = downloadDataDetails;
    this.downloadDataGroup = downloadDataGroup;
    this.downloadYourData = downloadYourData;
    this.fifaLogo = fifaLogo;
    this.fifaLogoTop = fifaLogoTop;
    this.flagAwayTeam = flagAwayTeam;
    this.flagHomeTeam = flagHomeTeam;
    this.fragmentContainer = fragmentContainer;
    this.gmtLogo = gmtLogo;
    this.gradient = gradient;
    this.highlights = highlights;
    this.homeHighlights = homeHighlights;
    this.homeTeam = homeTeam;
    this.homeTeamLayout = homeTeamLayout;
    this.infoDetails = infoDetails;
    this.matchHeader = matchHeader;
    this.noHighperformanceData = noHighperformanceData;
    this.noHighperformanceDataNotReady = noHighperformanceDataNotReady;
    this.playerTeamSwitch = playerTeamSwitch;
    this.progress = progress;
    this.psoInfo = psoInfo;
    this.rvSections = rvSections;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.sharing = sharing;
    this.stadiumName = stadiumName;
    this.timeDate = timeDate;
    this.timeInfo = timeInfo;
    this.topStats = topStats;
    this.venueImage = venueImage;
    this.venueImageView = venueImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot create layout params for the root, so those declared
    // on the layout's top element are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, which is what bind needs. The parent is still passed so that layout params
    // of the parent's type are created for the root.
    View root = inflater.inflate(R.layout.fragment_match_sections, parent, false);
    // Attaching is done by hand here; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchSectionsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error code below.
    // Before each lookup, id is set to the ID being tried, so after a break it still names the
    // missing view.
    missingId: {
      id = R.id.achievements_layout;
      View achievementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (achievementsLayout == null) {
        break missingId;
      }
      // The included layout gets its own binding as soon as its view is found, before any of the
      // lookups that follow.
      HeaderAchievementsBinding binding_achievementsLayout = HeaderAchievementsBinding.bind(achievementsLayout);

      id = R.id.away_highlights;
      // The declared variable type decides the cast applied to the generic lookup result, so a
      // view of another class under this ID fails with a ClassCastException instead of reaching
      // the null check.
      RecyclerView awayHighlights = ViewBindings.findChildViewById(rootView, id);
      if (awayHighlights == null) {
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

      id = R.id.ball_possession;
      View ballPossession = ViewBindings.findChildViewById(rootView, id);
      if (ballPossession == null) {
        break missingId;
      }
      WidgetBallPossessionBinding binding_ballPossession = WidgetBallPossessionBinding.bind(ballPossession);

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.close_details;
      ImageButton closeDetails = ViewBindings.findChildViewById(rootView, id);
      if (closeDetails == null) {
        break missingId;
      }

      id = R.id.data_missing;
      TextView dataMissing = ViewBindings.findChildViewById(rootView, id);
      if (dataMissing == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.download_data_details;
      TextView downloadDataDetails = ViewBindings.findChildViewById(rootView, id);
      if (downloadDataDetails == null) {
        break missingId;
      }

      id = R.id.download_data_group;
      // A Group is a ConstraintLayout helper but still a View, so findChildViewById finds it like
      // any other child.
      Group downloadDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (downloadDataGroup == null) {
        break missingId;
      }

      id = R.id.download_your_data;
      Button downloadYourData = ViewBindings.findChildViewById(rootView, id);
      if (downloadYourData == null) {
        break missingId;
      }

      id = R.id.fifa_logo;
      ImageView fifaLogo = ViewBindings.findChildViewById(rootView, id);
      if (fifaLogo == null) {
        break missingId;
      }

      id = R.id.fifa_logo_top;
      ImageView fifaLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (fifaLogoTop == null) {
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

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.gmt_logo;
      TextView gmtLogo = ViewBindings.findChildViewById(rootView, id);
      if (gmtLogo == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.highlights;
      Button highlights = ViewBindings.findChildViewById(rootView, id);
      if (highlights == null) {
        break missingId;
      }

      id = R.id.home_highlights;
      RecyclerView homeHighlights = ViewBindings.findChildViewById(rootView, id);
      if (homeHighlights == null) {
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

      id = R.id.info_details;
      ImageButton infoDetails = ViewBindings.findChildViewById(rootView, id);
      if (infoDetails == null) {
        break missingId;
      }

      id = R.id.match_header;
      ConstraintLayout matchHeader = ViewBindings.findChildViewById(rootView, id);
      if (matchHeader == null) {
        break missingId;
      }

      id = R.id.no_highperformance_data;
      TextView noHighperformanceData = ViewBindings.findChildViewById(rootView, id);
      if (noHighperformanceData == null) {
        break missingId;
      }

      id = R.id.no_highperformance_data_not_ready;
      TextView noHighperformanceDataNotReady = ViewBindings.findChildViewById(rootView, id);
      if (noHighperformanceDataNotReady == null) {
        break missingId;
      }

      id = R.id.player_team_switch;
      // Same lookup as the stock widgets; the declared PlayerTeamSwitchView type is what the
      // result is cast to.
      PlayerTeamSwitchView playerTeamSwitch = ViewBindings.findChildViewById(rootView, id);
      if (playerTeamSwitch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.pso_info;
      TextView psoInfo = ViewBindings.findChildViewById(rootView, id);
      if (psoInfo == null) {
        break missingId;
      }

      id = R.id.rv_sections;
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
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

      id = R.id.sharing;
      Button sharing = ViewBindings.findChildViewById(rootView, id);
      if (sharing == null) {
        break missingId;
      }

      id = R.id.stadium_name;
      TextView stadiumName = ViewBindings.findChildViewById(rootView, id);
      if (stadiumName == null) {
        break missingId;
      }

      id = R.id.time_date;
      LinearLayout timeDate = ViewBindings.findChildViewById(rootView, id);
      if (timeDate == null) {
        break missingId;
      }

      id = R.id.time_info;
      TextView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the others, so the generated field name matches
      // it directly.
      id = R.id.topStats;
      RecyclerView topStats = ViewBindings.findChildViewById(rootView, id);
      if (topStats == null) {
        break missingId;
      }

      id = R.id.venue_image;
      FrameLayout venueImage = ViewBindings.findChildViewById(rootView, id);
      if (venueImage == null) {
        break missingId;
      }

      id = R.id.venue_image_view;
      ImageFilterView venueImageView = ViewBindings.findChildViewById(rootView, id);
      if (venueImageView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast to ConstraintLayout, so a
      // layout whose top element is another class fails here with a ClassCastException rather than
      // with the missing-view error.
      return new FragmentMatchSectionsBinding((ConstraintLayout) rootView, binding_achievementsLayout,
          awayHighlights, awayTeam, awayTeamLayout, binding_ballPossession, buttonsContainer,
          closeDetails, dataMissing, date, downloadDataDetails, downloadDataGroup, downloadYourData,
          fifaLogo, fifaLogoTop, flagAwayTeam, flagHomeTeam, fragmentContainer, gmtLogo, gradient,
          highlights, homeHighlights, homeTeam, homeTeamLayout, infoDetails, matchHeader,
          noHighperformanceData, noHighperformanceDataNotReady, playerTeamSwitch, progress, psoInfo,
          rvSections, score, scoreLayout, sharing, stadiumName, timeDate, timeInfo, topStats,
          venueImage, venueImageView);
    }
    // Reachable only through a break, since the block always ends in a return. getResourceName
    // gives the full package:type/entry name; for example, if R.id.away_team were missing, the
    // message would end in the package name followed by :id/away_team.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
