/*
 * Holds typed references to the five pair images and the selected-circle image of the color switch
 * layout. inflate adds the layout's views straight into a required parent and then calls bind on
 * that parent, so the parent itself becomes the root. bind can also be called directly on any view
 * whose subtree already holds these ids. It resolves all six children before building the object,
 * so a constructed instance has no null fields.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class ViewColorSwitchBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, rather than a separately
   * inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView pair1;

  @NonNull
  public final ImageView pair2;

  @NonNull
  public final ImageView pair3;

  @NonNull
  public final ImageView pair4;

  @NonNull
  public final ImageView pair5;

  @NonNull
  public final ImageView selectedCircle;

  private ViewColorSwitchBinding(@NonNull View rootView, @NonNull ImageView pair1,
      @NonNull ImageView pair2, @NonNull ImageView pair3, @NonNull ImageView pair4,
      @NonNull ImageView pair5, @NonNull ImageView selectedCircle) {
    this.rootView = rootView;
    this.pair1 = pair1;
    this.pair2 = pair2;
    this.pair3 = pair3;
    this.pair4 = pair4;
    this.pair5 = pair5;
    this.selectedCircle = selectedCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails fast with the name
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, which is why bind is then given
    // parent rather than a returned view.
    inflater.inflate(R.layout.view_color_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewColorSwitchBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.pair_1;
      ImageView pair1 = ViewBindings.findChildViewById(rootView, id);
      if (pair1 == null) {
        break missingId;
      }

      id = R.id.pair_2;
      ImageView pair2 = ViewBindings.findChildViewById(rootView, id);
      if (pair2 == null) {
        break missingId;
      }

      id = R.id.pair_3;
      ImageView pair3 = ViewBindings.findChildViewById(rootView, id);
      if (pair3 == null) {
        break missingId;
      }

      id = R.id.pair_4;
      ImageView pair4 = ViewBindings.findChildViewById(rootView, id);
      if (pair4 == null) {
        break missingId;
      }

      id = R.id.pair_5;
      ImageView pair5 = ViewBindings.findChildViewById(rootView, id);
      if (pair5 == null) {
        break missingId;
      }

      id = R.id.selected_circle;
      ImageView selectedCircle = ViewBindings.findChildViewById(rootView, id);
      if (selectedCircle == null) {
        break missingId;
      }

      return new ViewColorSwitchBinding(rootView, pair1, pair2, pair3, pair4, pair5,
          selectedCircle);
    }
    // id still holds the lookup that failed, so only the first missing child is named; with pair_2
    // and pair_4 both absent, the message names pair_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
