/*
 * Holds typed references to the eighteen views of the widget_radar layout. The views come in three
 * numbered sets of background, layout, progress bar, button image and button text, plus a chart, a
 * title and a subtitle. inflate adds the layout to a parent and binds against that parent, while
 * bind works on any view that already holds these children. Lookups run in a fixed order, and the
 * first missing id aborts with a NullPointerException that names it.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;
import com.renmetix.fifaplayer.view.widgets.radar.RadarChartM;

/**
 * All public fields are final and filled by the private constructor, so every reference stays
 * valid for as long as the views stay in the hierarchy.
 */
public final class WidgetRadarBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. After inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView background1;

  @NonNull
  public final ImageView background2;

  @NonNull
  public final ImageView background3;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final ProgressBar progressAnimator1;

  @NonNull
  public final ProgressBar progressAnimator2;

  @NonNull
  public final ProgressBar progressAnimator3;

  @NonNull
  public final ImageView radarBtn1;

  @NonNull
  public final ImageView radarBtn2;

  @NonNull
  public final ImageView radarBtn3;

  @NonNull
  public final TextView radarBtnText1;

  @NonNull
  public final TextView radarBtnText2;

  @NonNull
  public final TextView radarBtnText3;

  @NonNull
  public final RadarChartM radarChart;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null. Values are stored
   * without checks.
   */
  private WidgetRadarBinding(@NonNull View rootView, @NonNull ImageView background1,
      @NonNull ImageView background2, @NonNull ImageView background3, @NonNull LinearLayout lin1,
      @NonNull LinearLayout lin2, @NonNull LinearLayout lin3, @NonNull ProgressBar progressAnimator1,
      @NonNull ProgressBar progressAnimator2, @NonNull ProgressBar progressAnimator3,
      @NonNull ImageView radarBtn1, @NonNull ImageView radarBtn2, @NonNull ImageView radarBtn3,
      @NonNull TextView radarBtnText1, @NonNull TextView radarBtnText2,
      @NonNull TextView radarBtnText3, @NonNull RadarChartM radarChart, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.background1 = background1;
    this.background2 = background2;
    this.background3 = background3;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.progressAnimator1 = progressAnimator1;
    this.progressAnimator2 = progressAnimator2;
    this.progressAnimator3 = progressAnimator3;
    this.radarBtn1 = radarBtn1;
    this.radarBtn2 = radarBtn2;
    this.radarBtn3 = radarBtn3;
    this.radarBtnText1 = radarBtnText1;
    this.radarBtnText2 = radarBtnText2;
    this.radarBtnText3 = radarBtnText3;
    this.radarChart = radarChart;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, which is the caller's parent when the binding came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static WidgetRadarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into an immediate NullPointerException with the message "parent",
    // because the annotation does not enforce this at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout's views to parent. Its
    // return value is parent again, so it is dropped.
    inflater.inflate(R.layout.widget_radar, parent);
    // Binding against parent means bind searches everything under it, including views that were
    // there before this call.
    return bind(parent);
  }

  @NonNull
  public static WidgetRadarBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path below can report exactly which id was absent.
    int id;
    // A single break from any failed lookup leaves the block and lands on the error code. Success
    // returns from inside the block.
    missingId: {
      id = R.id.background1;
      // Yields null when no view under rootView has this id. A view of another class under this id
      // makes the assignment throw ClassCastException instead.
      ImageView background1 = ViewBindings.findChildViewById(rootView, id);
      if (background1 == null) {
        break missingId;
      }

      id = R.id.background2;
      ImageView background2 = ViewBindings.findChildViewById(rootView, id);
      if (background2 == null) {
        break missingId;
      }

      // Lookups go by kind, not by set number. If set 2 is entirely absent, background2 is
      // reported, because it is checked before lin2, progress_animator2 and the rest.
      id = R.id.background3;
      ImageView background3 = ViewBindings.findChildViewById(rootView, id);
      if (background3 == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.progress_animator1;
      ProgressBar progressAnimator1 = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimator1 == null) {
        break missingId;
      }

      id = R.id.progress_animator2;
      ProgressBar progressAnimator2 = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimator2 == null) {
        break missingId;
      }

      id = R.id.progress_animator3;
      ProgressBar progressAnimator3 = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimator3 == null) {
        break missingId;
      }

      id = R.id.radar_btn1;
      ImageView radarBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (radarBtn1 == null) {
        break missingId;
      }

      id = R.id.radar_btn2;
      ImageView radarBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (radarBtn2 == null) {
        break missingId;
      }

      id = R.id.radar_btn3;
      ImageView radarBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (radarBtn3 == null) {
        break missingId;
      }

      id = R.id.radar_btn_text1;
      TextView radarBtnText1 = ViewBindings.findChildViewById(rootView, id);
      if (radarBtnText1 == null) {
        break missingId;
      }

      id = R.id.radar_btn_text2;
      TextView radarBtnText2 = ViewBindings.findChildViewById(rootView, id);
      if (radarBtnText2 == null) {
        break missingId;
      }

      id = R.id.radar_btn_text3;
      TextView radarBtnText3 = ViewBindings.findChildViewById(rootView, id);
      if (radarBtnText3 == null) {
        break missingId;
      }

      id = R.id.radar_chart;
      RadarChartM radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local here has passed its null check, so the binding is fully populated.
      return new WidgetRadarBinding(rootView, background1, background2, background3, lin1, lin2,
          lin3, progressAnimator1, progressAnimator2, progressAnimator3, radarBtn1, radarBtn2,
          radarBtn3, radarBtnText1, radarBtnText2, radarBtnText3, radarChart, tvSubTitle, tvTitle);
    }
    // Runs only after a break out of the labelled block. The message carries the resource name,
    // such as "com.renmetix.fifaplayer:id/radar_chart", rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so a layout that does not match surfaces at bind time and not at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
