/*
 * Binds the views of the view_social_sharing_woman layout to typed final fields, with the layout's
 * children added directly into a parent the caller supplies. inflate attaches those children to
 * the parent and then hands that same parent to bind, so the parent becomes the binding's root and
 * every lookup searches beneath it. bind looks up all thirty required ids in a fixed order. It
 * then either builds the binding through the private constructor or throws on the first id it
 * cannot find. Every field is final, so a binding keeps the references it found at bind time.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;
import com.renmetix.fifaplayer.view.social.SharedStatsLargeWomanView;
import com.renmetix.fifaplayer.view.social.SharedStatsWomanView;

public final class ViewSocialSharingWomanBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. Through inflate that is the caller's parent, so
   * getRoot returns that parent rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bottomSectionBg;

  @NonNull
  public final ImageView cupLogo;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView ivAwayFlag;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivHomeFlag;

  @NonNull
  public final ImageView leftSideBadge;

  @NonNull
  public final View nameBackground;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final ImageView rightSideBadge;

  @NonNull
  public final ImageView sharingImage;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout statsContainer;

  @NonNull
  public final SharedStatsLargeWomanView statsLargeView;

  @NonNull
  public final SharedStatsWomanView statsView;

  @NonNull
  public final ImageView topSectionBg;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvScore;

  /**
   * bind requires the view with id tv_venue to be a ConstraintLayout, and the venue TextViews are
   * kept in separate fields.
   */
  @NonNull
  public final ConstraintLayout tvVenue;

  @NonNull
  public final ConstraintLayout tvVenueBig;

  @NonNull
  public final TextView tvVenueName;

  @NonNull
  public final TextView tvVenueNameBig;

  @NonNull
  public final TextView tvVenueStadium;

  @NonNull
  public final TextView tvVenueStadiumBig;

  /**
   * Private, so instances come only from bind, which has already checked that none of the thirty
   * views is null.
   */
  private ViewSocialSharingWomanBinding(@NonNull View rootView, @NonNull ImageView bottomSectionBg,
      @NonNull ImageView cupLogo, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView ivAwayFlag,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivClock, @NonNull ImageView ivHomeFlag,
      @NonNull ImageView leftSideBadge, @NonNull View nameBackground,
      @NonNull ConstraintLayout nameContainer, @NonNull ImageView rightSideBadge,
      @NonNull ImageView sharingImage, @NonNull Guideline startGuideline,
      @NonNull ConstraintLayout statsContainer, @NonNull SharedStatsLargeWomanView statsLargeView,
      @NonNull SharedStatsWomanView statsView, @NonNull ImageView topSectionBg,
      @NonNull TextView tvAwayName, @NonNull TextView tvClock, @NonNull TextView tvDate,
      @NonNull TextView tvHomeName, @NonNull TextView tvPlayerName, @NonNull TextView tvScore,
      @NonNull ConstraintLayout tvVenue, @NonNull ConstraintLayout tvVenueBig,
      @NonNull TextView tvVenueName, @NonNull TextView tvVenueNameBig,
      @NonNull TextView tvVenueStadium, @NonNull TextView tvVenueStadiumBig) {
    this.rootView = rootView;
    this.bottomSectionBg = bottomSectionBg;
    this.cupLogo = cupLogo;
    this.endGuideline = endGuideline;
    this.imageContainer = imageContainer;
    this.ivAwayFlag = ivAwayFlag;
    this.ivCalendar = ivCalendar;
    this.ivClock = ivClock;
    this.ivHomeFlag = ivHomeFlag;
    this.leftSideBadge = leftSideBadge;
    this.nameBackground = nameBackground;
    this.nameContainer = nameContainer;
    this.rightSideBadge = rightSideBadge;
    this.sharingImage = sharingImage;
    this.startGuideline = startGuideline;
    this.statsContainer = statsContainer;
    this.statsLargeView = statsLargeView;
    this.statsView = statsView;
    this.topSectionBg = topSectionBg;
    this.tvAwayName = tvAwayName;
    this.tvClock = tvClock;
    this.tvDate = tvDate;
    this.tvHomeName = tvHomeName;
    this.tvPlayerName = tvPlayerName;
    this.tvScore = tvScore;
    this.tvVenue = tvVenue;
    this.tvVenueBig = tvVenueBig;
    this.tvVenueName = tvVenueName;
    this.tvVenueNameBig = tvVenueNameBig;
    this.tvVenueStadium = tvVenueStadium;
    this.tvVenueStadiumBig = tvVenueStadiumBig;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialSharingWomanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here. The
    // inflated views are added to this parent, and bind uses it as the root.
    if (parent== null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, this inflate overload attaches the inflated views
    // to parent, so they are already in parent's hierarchy when bind searches it.
    inflater.inflate(R.layout.view_social_sharing_woman, parent);
    // The value returned by inflate is ignored and parent is bound instead, so lookups cover
    // everything under parent, including children it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewSocialSharingWomanBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step stores the next id before looking it up and breaks out on null. Reaching the
    // return means all thirty views were found, so the lookup order only decides which missing id
    // gets reported.
    missingId: {
      id = R.id.bottom_section_bg;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but a different type throws ClassCastException here instead of breaking
      // out.
      ImageView bottomSectionBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionBg == null) {
        break missingId;
      }

      id = R.id.cup_logo;
      ImageView cupLogo = ViewBindings.findChildViewById(rootView, id);
      if (cupLogo == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_away_flag;
      ImageView ivAwayFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayFlag == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_home_flag;
      ImageView ivHomeFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFlag == null) {
        break missingId;
      }

      id = R.id.left_side_badge;
      ImageView leftSideBadge = ViewBindings.findChildViewById(rootView, id);
      if (leftSideBadge == null) {
        break missingId;
      }

      id = R.id.name_background;
      View nameBackground = ViewBindings.findChildViewById(rootView, id);
      if (nameBackground == null) {
        break missingId;
      }

      id = R.id.name_container;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.right_side_badge;
      ImageView rightSideBadge = ViewBindings.findChildViewById(rootView, id);
      if (rightSideBadge == null) {
        break missingId;
      }

      id = R.id.sharing_image;
      ImageView sharingImage = ViewBindings.findChildViewById(rootView, id);
      if (sharingImage == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.stats_container;
      ConstraintLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.stats_large_view;
      // The same implicit cast applies to the app's own view classes: a view with id
      // stats_large_view must be a SharedStatsLargeWomanView, or the cast fails.
      SharedStatsLargeWomanView statsLargeView = ViewBindings.findChildViewById(rootView, id);
      if (statsLargeView == null) {
        break missingId;
      }

      id = R.id.stats_view;
      SharedStatsWomanView statsView = ViewBindings.findChildViewById(rootView, id);
      if (statsView == null) {
        break missingId;
      }

      id = R.id.top_section_bg;
      ImageView topSectionBg = ViewBindings.findChildViewById(rootView, id);
      if (topSectionBg == null) {
        break missingId;
      }

      id = R.id.tv_away_name;
      TextView tvAwayName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_venue;
      ConstraintLayout tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.tv_venue_big;
      ConstraintLayout tvVenueBig = ViewBindings.findChildViewById(rootView, id);
      if (tvVenueBig == null) {
        break missingId;
      }

      id = R.id.tv_venue_name;
      TextView tvVenueName = ViewBindings.findChildViewById(rootView, id);
      if (tvVenueName == null) {
        break missingId;
      }

      id = R.id.tv_venue_name_big;
      TextView tvVenueNameBig = ViewBindings.findChildViewById(rootView, id);
      if (tvVenueNameBig == null) {
        break missingId;
      }

      id = R.id.tv_venue_stadium;
      TextView tvVenueStadium = ViewBindings.findChildViewById(rootView, id);
      if (tvVenueStadium == null) {
        break missingId;
      }

      id = R.id.tv_venue_stadium_big;
      TextView tvVenueStadiumBig = ViewBindings.findChildViewById(rootView, id);
      if (tvVenueStadiumBig == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type,
      // such as the ImageViews and TextViews, so a swapped pair would still compile but bind the
      // wrong views.
      return new ViewSocialSharingWomanBinding(rootView, bottomSectionBg, cupLogo, endGuideline,
          imageContainer, ivAwayFlag, ivCalendar, ivClock, ivHomeFlag, leftSideBadge,
          nameBackground, nameContainer, rightSideBadge, sharingImage, startGuideline,
          statsContainer, statsLargeView, statsView, topSectionBg, tvAwayName, tvClock, tvDate,
          tvHomeName, tvPlayerName, tvScore, tvVenue, tvVenueBig, tvVenueName, tvVenueNameBig,
          tvVenueStadium, tvVenueStadiumBig);
    }
    // Turns the numeric id into its package:type/entry resource name. For example, if tv_date is
    // absent, id still holds R.id.tv_date when the block breaks, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException, the same exception type inflate throws for a null parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
