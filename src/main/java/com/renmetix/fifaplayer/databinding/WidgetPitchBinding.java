/*
 * Holds typed references to the twenty views of the widget_pitch layout so callers can reach them
 * without repeated lookups. A caller either uses inflate, which adds the layout's views to a given
 * parent and then binds against that parent, or calls bind on a view that already contains them.
 * bind looks the ids up one at a time in a fixed order and builds the object only when every one
 * is found. The first id that cannot be found ends the search with a NullPointerException naming
 * it.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.fifaplayer.R;
import com.renmetix.fifaplayer.view.CircleTextButton;
import com.renmetix.fifaplayer.view.LegendTab;
import com.renmetix.fifaplayer.view.VerticalTab;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and set once by the private constructor, so a binding keeps pointing at the same views for
 * its whole life.
 */
public final class WidgetPitchBinding implements ViewBinding {
  /**
   * The view that bind searched. After inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LegendTab bottomLegend;

  @NonNull
  public final CircleTextButton btnPassMatrixTeam;

  /**
   * The four Guideline fields are bound like any other view, so taking one out of the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final ImageView ivBottFlag;

  @NonNull
  public final ImageView ivBottFlagSmall;

  @NonNull
  public final ImageView ivTopFlag;

  @NonNull
  public final ImageView ivTopFlagSmall;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout topTabLayout;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LegendTab verticalLegendTab;

  @NonNull
  public final VerticalTab verticalTab;

  @NonNull
  public final CircleTextButton videoButton;

  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only with non-null
   * views. Each argument is stored as given, without checks.
   */
  private WidgetPitchBinding(@NonNull View rootView, @NonNull LegendTab bottomLegend,
      @NonNull CircleTextButton btnPassMatrixTeam, @NonNull Guideline endGuideline,
      @NonNull Guideline firstGuideline, @NonNull ImageButton infoButton,
      @NonNull ImageView ivBottFlag, @NonNull ImageView ivBottFlagSmall,
      @NonNull ImageView ivTopFlag, @NonNull ImageView ivTopFlagSmall,
      @NonNull FrameLayout overlayContainer, @NonNull Guideline secondGuideline,
      @NonNull Guideline startGuideline, @NonNull TabLayout tabLayout,
      @NonNull TabLayout topTabLayout, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull LegendTab verticalLegendTab, @NonNull VerticalTab verticalTab,
      @NonNull CircleTextButton videoButton, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.bottomLegend = bottomLegend;
    this.btnPassMatrixTeam = btnPassMatrixTeam;
    this.endGuideline = endGuideline;
    this.firstGuideline = firstGuideline;
    this.infoButton = infoButton;
    this.ivBottFlag = ivBottFlag;
    this.ivBottFlagSmall = ivBottFlagSmall;
    this.ivTopFlag = ivTopFlag;
    this.ivTopFlagSmall = ivTopFlagSmall;
    this.overlayContainer = overlayContainer;
    this.secondGuideline = secondGuideline;
    this.startGuideline = startGuideline;
    this.tabLayout = tabLayout;
    this.topTabLayout = topTabLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.verticalLegendTab = verticalLegendTab;
    this.verticalTab = verticalTab;
    this.videoButton = videoButton;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever was passed to bind, which for an inflate-made binding is the caller's
    // parent.
    return rootView;
  }

  @NonNull
  public static WidgetPitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time. This check makes a null parent fail at once
    // with the message "parent", instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so its
    // result is not kept and the lookup runs against parent.
    inflater.inflate(R.layout.widget_pitch, parent);
    // Calling inflate twice on one parent adds a second set of views, and the lookups then return
    // whichever match the search meets first.
    return bind(parent);
  }

  @NonNull
  public static WidgetPitchBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it still holds the id that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with one
    // break, while the success path returns from inside it.
    missingId: {
      id = R.id.bottom_legend;
      // findChildViewById searches the views under rootView and yields null when none has the id.
      // If a view with this id has a different class, the assignment throws ClassCastException
      // instead of breaking.
      LegendTab bottomLegend = ViewBindings.findChildViewById(rootView, id);
      if (bottomLegend == null) {
        break missingId;
      }

      // The order of these checks decides which id the error names. For example, if both
      // bottom_legend and view_container are absent, only bottom_legend is reported.
      id = R.id.btn_pass_matrix_team;
      CircleTextButton btnPassMatrixTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnPassMatrixTeam == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.first_guideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.iv_bott_flag;
      ImageView ivBottFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivBottFlag == null) {
        break missingId;
      }

      id = R.id.iv_bott_flag_small;
      ImageView ivBottFlagSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivBottFlagSmall == null) {
        break missingId;
      }

      id = R.id.iv_top_flag;
      ImageView ivTopFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFlag == null) {
        break missingId;
      }

      id = R.id.iv_top_flag_small;
      ImageView ivTopFlagSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFlagSmall == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.second_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_tab_layout;
      TabLayout topTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vertical_legend_tab;
      LegendTab verticalLegendTab = ViewBindings.findChildViewById(rootView, id);
      if (verticalLegendTab == null) {
        break missingId;
      }

      id = R.id.vertical_tab;
      VerticalTab verticalTab = ViewBindings.findChildViewById(rootView, id);
      if (verticalTab == null) {
        break missingId;
      }

      id = R.id.video_button;
      CircleTextButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every argument is non-null.
      return new WidgetPitchBinding(rootView, bottomLegend, btnPassMatrixTeam, endGuideline,
          firstGuideline, infoButton, ivBottFlag, ivBottFlagSmall, ivTopFlag, ivTopFlagSmall,
          overlayContainer, secondGuideline, startGuideline, tabLayout, topTabLayout, tvSubTitle,
          tvTitle, verticalLegendTab, verticalTab, videoButton, viewContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into "package:type/name",
    // for example "com.renmetix.fifaplayer:id/view_container", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause. It means the views under rootView do not match
    // what this class expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
