/*
 * Holds typed references to the thirteen views of the widget_vertical_tab layout: three clickable
 * boxes, three dots, three texts, two lines, a selected dot and a guideline. inflate adds the
 * layout to a parent and binds against it, while bind accepts any view that already contains these
 * children. bind checks ids in a fixed order, builds the binding only when all are present, and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;
import com.renmetix.fifaplayer.view.GlowingCircle;
import com.renmetix.fifaplayer.view.VerticalTabTextView;

/**
 * Public fields are final and set only by the private constructor, so each reference stays fixed
 * once bind returns.
 */
public final class WidgetVerticalTabBinding implements ViewBinding {
  /**
   * Returned by getRoot. For an inflate-made binding it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Declared as plain View, as are the other clickable boxes and the lines, so any view class with
   * this id passes the lookup.
   */
  @NonNull
  public final View firstClickableBox;

  @NonNull
  public final ImageView firstDot;

  @NonNull
  public final View firstLine;

  @NonNull
  public final VerticalTabTextView firstText;

  /**
   * A Guideline is bound like any other view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline halfGuide;

  @NonNull
  public final View secondClickableBox;

  @NonNull
  public final ImageView secondDot;

  @NonNull
  public final View secondLine;

  @NonNull
  public final VerticalTabTextView secondText;

  @NonNull
  public final GlowingCircle selectedDot;

  @NonNull
  public final View thirdClickableBox;

  @NonNull
  public final ImageView thirdDot;

  @NonNull
  public final VerticalTabTextView thirdText;

  /**
   * Private, so the only caller is bind, which passes non-null views. Arguments are stored without
   * checks.
   */
  private WidgetVerticalTabBinding(@NonNull View rootView, @NonNull View firstClickableBox,
      @NonNull ImageView firstDot, @NonNull View firstLine, @NonNull VerticalTabTextView firstText,
      @NonNull Guideline halfGuide, @NonNull View secondClickableBox,
      @NonNull ImageView secondDot, @NonNull View secondLine,
      @NonNull VerticalTabTextView secondText, @NonNull GlowingCircle selectedDot,
      @NonNull View thirdClickableBox, @NonNull ImageView thirdDot,
      @NonNull VerticalTabTextView thirdText) {
    this.rootView = rootView;
    this.firstClickableBox = firstClickableBox;
    this.firstDot = firstDot;
    this.firstLine = firstLine;
    this.firstText = firstText;
    this.halfGuide = halfGuide;
    this.secondClickableBox = secondClickableBox;
    this.secondDot = secondDot;
    this.secondLine = secondLine;
    this.secondText = secondText;
    this.selectedDot = selectedDot;
    this.thirdClickableBox = thirdClickableBox;
    this.thirdDot = thirdDot;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that bind searched.
    return rootView;
  }

  @NonNull
  public static WidgetVerticalTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop null at run time. This check gives a NullPointerException with
    // the message "parent" before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout's views to parent. Its
    // return value is parent again, so it is not kept.
    inflater.inflate(R.layout.widget_vertical_tab, parent);
    // Calling inflate twice on one parent adds duplicate ids, and each lookup then takes the first
    // match the search meets.
    return bind(parent);
  }

  @NonNull
  public static WidgetVerticalTabBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the id that was missing.
    int id;
    // The labelled block gives every failed lookup a single exit to the error code. The success
    // path returns from inside it.
    missingId: {
      id = R.id.first_clickable_box;
      // Yields null when no view under rootView has this id.
      View firstClickableBox = ViewBindings.findChildViewById(rootView, id);
      if (firstClickableBox == null) {
        break missingId;
      }

      id = R.id.first_dot;
      ImageView firstDot = ViewBindings.findChildViewById(rootView, id);
      if (firstDot == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.first_text;
      // Unlike the plain View lookups, this one requires a VerticalTabTextView. A view of another
      // class with this id throws ClassCastException rather than breaking.
      VerticalTabTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.half_guide;
      Guideline halfGuide = ViewBindings.findChildViewById(rootView, id);
      if (halfGuide == null) {
        break missingId;
      }

      id = R.id.second_clickable_box;
      View secondClickableBox = ViewBindings.findChildViewById(rootView, id);
      if (secondClickableBox == null) {
        break missingId;
      }

      id = R.id.second_dot;
      ImageView secondDot = ViewBindings.findChildViewById(rootView, id);
      if (secondDot == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.second_text;
      VerticalTabTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.selected_dot;
      GlowingCircle selectedDot = ViewBindings.findChildViewById(rootView, id);
      if (selectedDot == null) {
        break missingId;
      }

      // Order of checks sets which id is reported. For example, if both second_dot and third_dot
      // are absent, only second_dot is named.
      id = R.id.third_clickable_box;
      View thirdClickableBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdClickableBox == null) {
        break missingId;
      }

      id = R.id.third_dot;
      ImageView thirdDot = ViewBindings.findChildViewById(rootView, id);
      if (thirdDot == null) {
        break missingId;
      }

      id = R.id.third_text;
      VerticalTabTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new WidgetVerticalTabBinding(rootView, firstClickableBox, firstDot, firstLine,
          firstText, halfGuide, secondClickableBox, secondDot, secondLine, secondText, selectedDot,
          thirdClickableBox, thirdDot, thirdText);
    }
    // Turns the numeric id into its resource name, for example
    // "com.renmetix.fifaplayer:id/selected_dot", so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
