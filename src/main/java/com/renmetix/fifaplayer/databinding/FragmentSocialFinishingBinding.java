/*
 * Binds the views of the social-finishing layout to typed fields along the same path as
 * FragmentMatchSectionsBinding. inflate builds the tree from R.layout.fragment_social_finishing
 * and passes its root to bind. bind looks up the nine required children in a fixed order, wraps
 * the included preview view in a ViewSocialPreviewBinding, and only then calls the private
 * constructor, so a returned binding has every field set.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;
import com.renmetix.fifaplayer.view.ColorSwitchView;
import com.renmetix.fifaplayer.view.social.SocialSharingView;
import com.renmetix.fifaplayer.view.social.SocialSharingWomenView;

public final class FragmentSocialFinishingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final ColorSwitchView colorSwitch;

  @NonNull
  public final Button preview;

  @NonNull
  public final Button share;

  @NonNull
  public final SwitchCompat sharePerformanceSwitch;

  /**
   * A binding object built by ViewSocialPreviewBinding.bind from the view at R.id.social_preview,
   * not the raw view itself.
   */
  @NonNull
  public final ViewSocialPreviewBinding socialPreview;

  @NonNull
  public final ConstraintLayout socialSharingContainer;

  /**
   * Both sharing views are required children; bind fails if either one is absent from the layout.
   */
  @NonNull
  public final SocialSharingView viewSocialSharing;

  @NonNull
  public final SocialSharingWomenView viewSocialSharingWomen;

  /**
   * Private, so only bind creates instances, after it has checked every argument for null.
   */
  private FragmentSocialFinishingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backContainer, @NonNull ColorSwitchView colorSwitch,
      @NonNull Button preview, @NonNull Button share,
      @NonNull SwitchCompat sharePerformanceSwitch,
      @NonNull ViewSocialPreviewBinding socialPreview,
      @NonNull ConstraintLayout socialSharingContainer,
      @NonNull SocialSharingView viewSocialSharing,
      @NonNull SocialSharingWomenView viewSocialSharingWomen) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.colorSwitch = colorSwitch;
    this.preview = preview;
    this.share = share;
    this.sharePerformanceSwitch = sharePerformanceSwitch;
    this.socialPreview = socialPreview;
    this.socialSharingContainer = socialSharingContainer;
    this.viewSocialSharing = viewSocialSharing;
    this.viewSocialSharingWomen = viewSocialSharingWomen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialFinishingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root element are dropped and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialFinishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's root, not the
    // parent; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_social_finishing, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialFinishingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // Before each lookup, id is set to the ID being tried, so after a break it names the view that
    // was not found.
    missingId: {
      id = R.id.back_container;
      LinearLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.color_switch;
      // The declared ColorSwitchView type decides the cast on the lookup result, so a view of
      // another class under this ID raises a ClassCastException.
      ColorSwitchView colorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (colorSwitch == null) {
        break missingId;
      }

      id = R.id.preview;
      Button preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_performance_switch;
      SwitchCompat sharePerformanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sharePerformanceSwitch == null) {
        break missingId;
      }

      id = R.id.social_preview;
      View socialPreview = ViewBindings.findChildViewById(rootView, id);
      if (socialPreview == null) {
        break missingId;
      }
      // The included preview is bound as soon as its view is found, before the remaining lookups
      // run.
      ViewSocialPreviewBinding binding_socialPreview = ViewSocialPreviewBinding.bind(socialPreview);

      id = R.id.social_sharing_container;
      ConstraintLayout socialSharingContainer = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to ConstraintLayout here, so a layout with a different top element fails
      // with a ClassCastException.
      return new FragmentSocialFinishingBinding((ConstraintLayout) rootView, backContainer,
          colorSwitch, preview, share, sharePerformanceSwitch, binding_socialPreview,
          socialSharingContainer, viewSocialSharing, viewSocialSharingWomen);
    }
    // Only reached through a break. For example, a missing share switch yields a message ending in
    // :id/share_performance_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
