/*
 * Binds the portrait and square container layouts and the selection image of the resolution switch
 * layout. inflate attaches the layout's views into a required parent and binds against that
 * parent, so getRoot returns the caller's parent. bind can instead be applied to any view that
 * already holds these ids. All three children must be present, and of the declared types, before
 * an instance exists.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class ViewResolutionSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout, or the assignment from
   * findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout portraitBox;

  @NonNull
  public final ImageView selectedBox;

  @NonNull
  public final LinearLayout squareBox;

  private ViewResolutionSwitchBinding(@NonNull View rootView, @NonNull LinearLayout portraitBox,
      @NonNull ImageView selectedBox, @NonNull LinearLayout squareBox) {
    this.rootView = rootView;
    this.portraitBox = portraitBox;
    this.selectedBox = selectedBox;
    this.squareBox = squareBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResolutionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are added into parent rather than returned, so bind searches from parent.
    inflater.inflate(R.layout.view_resolution_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewResolutionSwitchBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.portrait_box;
      LinearLayout portraitBox = ViewBindings.findChildViewById(rootView, id);
      if (portraitBox == null) {
        break missingId;
      }

      id = R.id.selected_box;
      ImageView selectedBox = ViewBindings.findChildViewById(rootView, id);
      if (selectedBox == null) {
        break missingId;
      }

      id = R.id.square_box;
      LinearLayout squareBox = ViewBindings.findChildViewById(rootView, id);
      if (squareBox == null) {
        break missingId;
      }

      return new ViewResolutionSwitchBinding(rootView, portraitBox, selectedBox, squareBox);
    }
    // Reached only through a break; id names the first of portrait, selected and square that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
