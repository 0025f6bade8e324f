/*
 * Binds the player box, the team box and the selection image of the player/team switch layout into
 * final fields. inflate places the layout's views directly into a required parent and binds
 * against that parent. bind alone works on any view that already contains the three ids. Children
 * are resolved in the order player, selection, team, and the instance is built only when all three
 * are found.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class ViewPlayerTeamSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView playerBox;

  @NonNull
  public final ImageView slelectedBox;

  @NonNull
  public final TextView teamBox;

  private ViewPlayerTeamSwitchBinding(@NonNull View rootView, @NonNull TextView playerBox,
      @NonNull ImageView slelectedBox, @NonNull TextView teamBox) {
    this.rootView = rootView;
    this.playerBox = playerBox;
    this.slelectedBox = slelectedBox;
    this.teamBox = teamBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerTeamSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here, before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, and getRoot later returns that same parent.
    inflater.inflate(R.layout.view_player_team_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerTeamSwitchBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.player_box;
      TextView playerBox = ViewBindings.findChildViewById(rootView, id);
      if (playerBox == null) {
        break missingId;
      }

      id = R.id.slelected_box;
      ImageView slelectedBox = ViewBindings.findChildViewById(rootView, id);
      if (slelectedBox == null) {
        break missingId;
      }

      id = R.id.team_box;
      TextView teamBox = ViewBindings.findChildViewById(rootView, id);
      if (teamBox == null) {
        break missingId;
      }

      return new ViewPlayerTeamSwitchBinding(rootView, playerBox, slelectedBox, teamBox);
    }
    // Only the first missing id in lookup order is named; if player_box is absent, the later
    // checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
