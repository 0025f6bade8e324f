/*
 * Wraps the inflated fragment_social_sharing layout so callers reach its fourteen child views
 * through final fields instead of repeated ID lookups. Both inflate overloads end in bind, and a
 * caller holding an already inflated root can call bind directly. bind resolves every child by ID
 * under the root and only constructs the object once all lookups succeed, so a returned binding
 * never holds a null view. The root has to be a ConstraintLayout, because bind casts it to that
 * type just before constructing.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;
import com.renmetix.fifaplayer.view.ResolutionSwitchView;
import com.renmetix.fifaplayer.view.social.SocialSharingView;
import com.renmetix.fifaplayer.view.social.SocialSharingWomenView;

public final class FragmentSocialSharingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is private, so callers reach it only through the ViewBinding
   * interface method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ImageView closeSocialSharing;

  /**
   * A ConstraintLayout Group draws nothing itself and only references other views by ID, so
   * changing its visibility changes the views it lists rather than a container.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final LinearLayout nextContainer;

  @NonNull
  public final ConstraintLayout noDataView;

  @NonNull
  public final Button openCropTool;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ResolutionSwitchView resolutionSwitch;

  @NonNull
  public final FrameLayout socialSharingContainer;

  @NonNull
  public final SocialSharingView viewSocialSharing;

  @NonNull
  public final SocialSharingWomenView viewSocialSharingWomen;

  /**
   * Private so that instances come only from bind, which has already rejected any null child; the
   * constructor only stores the references.
   */
  private FragmentSocialSharingBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull ImageView closeSocialSharing, @NonNull Group contentGroup,
      @NonNull FrameLayout fragmentContainer, @NonNull NestedScrollView mainScroll,
      @NonNull LinearLayout nextContainer, @NonNull ConstraintLayout noDataView,
      @NonNull Button openCropTool, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull ResolutionSwitchView resolutionSwitch,
      @NonNull FrameLayout socialSharingContainer, @NonNull SocialSharingView viewSocialSharing,
      @NonNull SocialSharingWomenView viewSocialSharingWomen) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.closeSocialSharing = closeSocialSharing;
    this.contentGroup = contentGroup;
    this.fragmentContainer = fragmentContainer;
    this.mainScroll = mainScroll;
    this.nextContainer = nextContainer;
    this.noDataView = noDataView;
    this.openCropTool = openCropTool;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.resolutionSwitch = resolutionSwitch;
    this.socialSharingContainer = socialSharingContainer;
    this.viewSocialSharing = viewSocialSharing;
    this.viewSocialSharingWomen = viewSocialSharingWomen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; adding it to the hierarchy is left to the caller.
   */
  @NonNull
  public static FragmentSocialSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSocialSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent while
    // leaving the add to the next step, so bind always receives the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_social_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent child. For example, with button_next
   * present but close_social_sharing absent, id holds the close_social_sharing ID when the block
   * is left, and the exception names that resource instead of any later one.
   */
  @NonNull
  public static FragmentSocialSharingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.close_social_sharing;
      ImageView closeSocialSharing = ViewBindings.findChildViewById(rootView, id);
      if (closeSocialSharing == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      NestedScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.next_container;
      LinearLayout nextContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContainer == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      ConstraintLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.open_crop_tool;
      Button openCropTool = ViewBindings.findChildViewById(rootView, id);
      if (openCropTool == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resolution_switch;
      ResolutionSwitchView resolutionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (resolutionSwitch == null) {
        break missingId;
      }

      id = R.id.social_sharing_container;
      FrameLayout socialSharingContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialSharingContainer == null) {
        break missingId;
      }

      id = R.id.view_social_sharing;
      SocialSharingView viewSocialSharing = ViewBindings.findChildViewById(rootView, id);
      if (viewSocialSharing == null) {
        break missingId;
      }

      id = R.id.view_social_sharing_women;
      SocialSharingWomenView viewSocialSharingWomen = ViewBindings.findChildViewById(rootView, id);
      if (viewSocialSharingWomen == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; a root of any other class than
      // ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentSocialSharingBinding((ConstraintLayout) rootView, buttonNext,
          closeSocialSharing, contentGroup, fragmentContainer, mainScroll, nextContainer,
          noDataView, openCropTool, progress, recyclerView, resolutionSwitch,
          socialSharingContainer, viewSocialSharing, viewSocialSharingWomen);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
