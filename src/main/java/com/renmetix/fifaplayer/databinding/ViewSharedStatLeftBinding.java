/*
 * Binds the left-hand variant of a stat row, an icon, a title and a value under a ConstraintLayout
 * root, inflated from view_shared_stat_left. It looks up the same three ids as the plain and
 * right-hand rows, so only the layout resource and this class differ. ViewSharedStatsLargeBinding
 * binds its first and third stats through this class. inflate never attaches during inflation
 * itself; when asked, attaching is a separate addView on the returned root.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class ViewSharedStatLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ViewSharedStatLeftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStat,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivStat = ivStat;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharedStatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharedStatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout parameters
    // without attaching it.
    View root = inflater.inflate(R.layout.view_shared_stat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharedStatLeftBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_stat;
      ImageView ivStat = ViewBindings.findChildViewById(rootView, id);
      if (ivStat == null) {
        break missingId;
      }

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

      // If the root is not a ConstraintLayout, the result is a ClassCastException rather than the
      // missing-view error.
      return new ViewSharedStatLeftBinding((ConstraintLayout) rootView, ivStat, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
