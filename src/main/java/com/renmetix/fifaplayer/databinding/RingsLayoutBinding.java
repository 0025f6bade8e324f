/*
 * Binds the rings_layout layout to typed fields: a title and subtitle, a RingView, a
 * CircleTextButton, a spacer view and an inner content container. inflate creates the layout and
 * passes its root to bind, which checks the six required children in order and only then builds
 * the holder.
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
import com.renmetix.fifaplayer.view.CircleTextButton;
import com.renmetix.fifaplayer.view.widgets.RingView;

public final class RingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleTextButton chartVideos;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RingView rings;

  /**
   * Typed as a plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private so the only instances are the ones bind creates after every lookup succeeded.
   */
  private RingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleTextButton chartVideos, @NonNull ConstraintLayout content,
      @NonNull RingView rings, @NonNull View space, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.chartVideos = chartVideos;
    this.content = content;
    this.rings = rings;
    this.space = space;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets layout parameters come from parent while root stays
    // the inflated layout, which bind expects; attaching manually afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.rings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it on the first missing child, which the
    // message after the block names.
    missingId: {
      id = R.id.chart_videos;
      // The custom view types are checked only by the implicit cast of findChildViewById's result,
      // so a view of another class at this id throws ClassCastException rather than the
      // missing-view exception.
      CircleTextButton chartVideos = ViewBindings.findChildViewById(rootView, id);
      if (chartVideos == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rings;
      RingView rings = ViewBindings.findChildViewById(rootView, id);
      if (rings == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RingsLayoutBinding((ConstraintLayout) rootView, chartVideos, content, rings, space,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
