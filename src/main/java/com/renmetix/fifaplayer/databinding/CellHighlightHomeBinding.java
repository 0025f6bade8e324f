/*
 * Wraps the cell_highlight_home layout with typed minute and player-name text views. It looks up
 * the same two ids as the away cell but inflates a different layout file. bind resolves minute
 * first and then player_name, and throws with the missing id's resource name if either one is
 * absent.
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

public final class CellHighlightHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView playerName;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private CellHighlightHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView minute,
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
  public static CellHighlightHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container receives the view here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHighlightHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually when requested, so bind always sees the
    // cell's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_highlight_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHighlightHomeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // minute is resolved first, so it is the id reported when both views are missing.
      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      // The cast requires the cell's root element to be a LinearLayout.
      return new CellHighlightHomeBinding((LinearLayout) rootView, minute, playerName);
    }
    // getResourceName turns the int id into a name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
