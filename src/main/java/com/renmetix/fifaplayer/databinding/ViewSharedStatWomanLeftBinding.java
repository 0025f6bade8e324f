/*
 * Binds a text-only stat row, inflated from view_shared_stat_woman_left, that holds a title and a
 * value under a ConstraintLayout root. Unlike the left-hand row it has no icon, so bind checks
 * only two ids. inflate builds the root detached, adds it to parent if asked, and binds the new
 * root.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class ViewSharedStatWomanLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ViewSharedStatWomanLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharedStatWomanLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharedStatWomanLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shared_stat_woman_left, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps bind working on the row's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharedStatWomanLeftBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Both text views exist by this point; the cast to ConstraintLayout throws if the root has
      // another type.
      return new ViewSharedStatWomanLeftBinding((ConstraintLayout) rootView, tvTitle, tvValue);
    }
    // If tv_title is missing, tv_value is never checked and only tv_title is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
