/*
 * Holds typed references to the minute and player-name text views of the cell_highlight_away
 * layout. The inflate overloads feed bind. bind looks up minute and then player_name, and returns
 * a binding only when both exist. Otherwise it throws and names the first id that is absent.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class CellHighlightAwayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView playerName;

  /**
   * Reachable only through bind, so both text fields are always found views.
   */
  private CellHighlightAwayBinding(@NonNull LinearLayout rootView, @NonNull TextView minute,
      @NonNull TextView playerName) {
    this.rootView = rootView;
    this.minute = minute;
    this.playerName = playerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHighlightAwayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHighlightAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that bind receives the layout's own root. Passing attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.cell_highlight_away, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHighlightAwayBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      // If both ids are missing, the error names minute, because it is checked first.
      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new CellHighlightAwayBinding((LinearLayout) rootView, minute, playerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
