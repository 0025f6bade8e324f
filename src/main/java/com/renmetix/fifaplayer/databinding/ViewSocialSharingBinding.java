/*
 * Gathers typed references to the views of the social sharing layout so callers can reach them
 * without repeated id lookups. inflate adds the layout's views under a caller-supplied parent and
 * hands that parent to bind. bind looks up each of the 33 required child views by id in a fixed
 * order and stops at the first one it cannot find. Only when every lookup succeeds does bind call
 * the private constructor, which stores each view in a final public field. A returned binding
 * therefore never holds a null view, and its fields never change after construction.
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
import com.renmetix.fifaplayer.view.social.SharedStatsLargeView;
import com.renmetix.fifaplayer.view.social.SharedStatsView;

/**
 * Implements the ViewBinding contract, whose single required method is getRoot; every other member
 * is specific to this layout.
 */
public final class ViewSocialSharingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomSectionBg;

  @NonNull
  public final ImageView cupLogo;

  @NonNull
  public final ImageView cupLogoVenue;

  @NonNull
  public final ImageView cupLogoVenueBig;

  @NonNull
  public final ImageView endEdge;

  /**
   * A ConstraintLayout Guideline; startGuideline below has the same type, and bind requires both
   * to be present.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView graphic1;

  @NonNull
  public final ImageView graphic2;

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
  public final ConstraintLayout nameContainer;

  @NonNull
  public final ImageView sharingImage;

  @NonNull
  public final ImageView startEdge;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout statsContainer;

  /**
   * statsLargeView and statsView use app-defined view classes, so the ids in the layout must map
   * to those classes or the assignment in bind fails.
   */
  @NonNull
  public final SharedStatsLargeView statsLargeView;

  @NonNull
  public final SharedStatsView statsView;

  @NonNull
  public final View topSectionBg;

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
   * Typed as ConstraintLayout despite its prefix, and tvVenueBig below is the same, so TextView
   * methods such as setText are not available on these fields.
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
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup succeeded. Many neighbouring parameters share a type (for example the run of
   * TextViews), so swapping two arguments in the call from bind would compile and silently mix up
   * fields.
   */
  private ViewSocialSharingBinding(@NonNull View rootView, @NonNull View bottomSectionBg,
      @NonNull ImageView cupLogo, @NonNull ImageView cupLogoVenue, @NonNull ImageView cupLogoVenueBig,
      @NonNull ImageView endEdge, @NonNull Guideline endGuideline, @NonNull ImageView graphic1,
      @NonNull ImageView graphic2, @NonNull ConstraintLayout imageContainer,
      @NonNull ImageView ivAwayFlag, @NonNull ImageView ivCalendar, @NonNull ImageView ivClock,
      @NonNull ImageView ivHomeFlag, @NonNull ConstraintLayout nameContainer,
      @NonNull ImageView sharingImage, @NonNull ImageView startEdge,
      @NonNull Guideline startGuideline, @NonNull ConstraintLayout statsContainer,
      @NonNull SharedStatsLargeView statsLargeView, @NonNull SharedStatsView statsView,
      @NonNull View topSectionBg, @NonNull TextView tvAwayName, @NonNull TextView tvClock,
      @NonNull TextView tvDate, @NonNull TextView tvHomeName, @NonNull TextView tvPlayerName,
      @NonNull TextView tvScore, @NonNull ConstraintLayout tvVenue,
      @NonNull ConstraintLayout tvVenueBig, @NonNull TextView tvVenueName,
      @NonNull TextView tvVenueNameBig, @NonNull TextView tvVenueStadium,
      @NonNull TextView tvVenueStadiumBig) {
    this.rootView = rootView;
    this.bottomSectionBg = bottomSectionBg;
    this.cupLogo = cupLogo;
    this.cupLogoVenue = cupLogoVenue;
    this.cupLogoVenueBig = cupLogoVenueBig;
    this.endEdge = endEdge;
    this.endGuideline = endGuideline;
    this.graphic1 = graphic1;
    this.graphic2 = graphic2;
    this.imageContainer = imageContainer;
    this.ivAwayFlag = ivAwayFlag;
    this.ivCalendar = ivCalendar;
    this.ivClock = ivClock;
    this.ivHomeFlag = ivHomeFlag;
    this.nameContainer = nameContainer;
    this.sharingImage = sharingImage;
    this.startEdge = startEdge;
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
    // Returns the stored root unchanged; with inflate this is the parent that was passed in, so
    // callers should not add it to another parent.
    return rootView;
  }

  @NonNull
  public static ViewSocialSharingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and does nothing at runtime. This check throws a
    // NullPointerException whose message names the argument, instead of inflating with no root to
    // attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the new views to parent. The returned view is not
    // kept, because bind searches from parent anyway.
    inflater.inflate(R.layout.view_social_sharing, parent);
    // The search starts at parent, so views parent already held before this call are searched
    // along with the newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static ViewSocialSharingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message at the end.
    int id;
    // Each lookup either falls through to the next or breaks out of this block. Only when all 33
    // succeed is the constructor reached, which turns a long chain of nested ifs into a flat
    // sequence.
    missingId: {
      id = R.id.bottom_section_bg;
      // Looks for the id among the views under rootView. A null result means the layout lacks this
      // id, and the method reports that instead of building a partly filled binding.
      View bottomSectionBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionBg == null) {
        break missingId;
      }

      id = R.id.cup_logo;
      ImageView cupLogo = ViewBindings.findChildViewById(rootView, id);
      if (cupLogo == null) {
        break missingId;
      }

      id = R.id.cup_logo_venue;
      ImageView cupLogoVenue = ViewBindings.findChildViewById(rootView, id);
      if (cupLogoVenue == null) {
        break missingId;
      }

      id = R.id.cup_logo_venue_big;
      ImageView cupLogoVenueBig = ViewBindings.findChildViewById(rootView, id);
      if (cupLogoVenueBig == null) {
        break missingId;
      }

      id = R.id.end_edge;
      ImageView endEdge = ViewBindings.findChildViewById(rootView, id);
      if (endEdge == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      // findChildViewById is generic, so the cast to Guideline happens at this assignment. A view
      // with this id but another class fails here with a ClassCastException rather than with the
      // missing-view message.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.graphic_1;
      ImageView graphic1 = ViewBindings.findChildViewById(rootView, id);
      if (graphic1 == null) {
        break missingId;
      }

      id = R.id.graphic_2;
      ImageView graphic2 = ViewBindings.findChildViewById(rootView, id);
      if (graphic2 == null) {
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

      id = R.id.name_container;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.sharing_image;
      ImageView sharingImage = ViewBindings.findChildViewById(rootView, id);
      if (sharingImage == null) {
        break missingId;
      }

      id = R.id.start_edge;
      ImageView startEdge = ViewBindings.findChildViewById(rootView, id);
      if (startEdge == null) {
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
      // A layout change that gives this id to a view of another class would fail at this
      // assignment.
      SharedStatsLargeView statsLargeView = ViewBindings.findChildViewById(rootView, id);
      if (statsLargeView == null) {
        break missingId;
      }

      id = R.id.stats_view;
      SharedStatsView statsView = ViewBindings.findChildViewById(rootView, id);
      if (statsView == null) {
        break missingId;
      }

      id = R.id.top_section_bg;
      View topSectionBg = ViewBindings.findChildViewById(rootView, id);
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
      // Lookups run in the order of the fields, and only the first missing id is reported. For
      // example, if the layout lost both tv_score and tv_venue, only tv_score appears in the
      // message, and the tv_venue gap shows up after tv_score is restored.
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

      // Reached only when every lookup above returned a view, so every argument is non-null here.
      return new ViewSocialSharingBinding(rootView, bottomSectionBg, cupLogo, cupLogoVenue,
          cupLogoVenueBig, endEdge, endGuideline, graphic1, graphic2, imageContainer, ivAwayFlag,
          ivCalendar, ivClock, ivHomeFlag, nameContainer, sharingImage, startEdge, startGuideline,
          statsContainer, statsLargeView, statsView, topSectionBg, tvAwayName, tvClock, tvDate,
          tvHomeName, tvPlayerName, tvScore, tvVenue, tvVenueBig, tvVenueName, tvVenueNameBig,
          tvVenueStadium, tvVenueStadiumBig);
    }
    // getResourceName turns the numeric id into its package:type/entry form. A missing tv_score is
    // therefore reported by the name ending in id/tv_score rather than as an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that no longer matches this class fails on the
    // first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
