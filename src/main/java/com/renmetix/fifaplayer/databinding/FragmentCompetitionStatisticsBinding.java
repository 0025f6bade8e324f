/*
 * Gives typed access to the eight views of the competition statistics layout and provides static
 * factories that create that access. Every inflate and bind overload ends in one of two library
 * calls, inflateInternal or bind. Both are keyed by the same layout resource. Overloads without a
 * component argument pass DataBindingUtil's default component. The constructor only stores the
 * references it is handed; the concrete subclass finds the views before calling it.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.fifaplayer.R;

public abstract class FragmentCompetitionStatisticsBinding extends ViewDataBinding {
  /**
   * Holds a nested binding for the included header rather than a plain view, so the header's own
   * views are reached through it.
   */
  @NonNull
  public final HeaderAchievementsBinding achievementsLayout;

  @NonNull
  public final TextView dataMissing;

  @NonNull
  public final ImageView fifaLogo;

  @NonNull
  public final ConstraintLayout fragmentCompetitionStatisticsConstraintLayout;

  @NonNull
  public final View gradient;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final TextView tournamentTextview;

  @NonNull
  public final VideoView videoView;

  /**
   * The local field count tells the base class how many observable slots to track; the subclass
   * passes zero for this layout.
   */
  protected FragmentCompetitionStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderAchievementsBinding achievementsLayout, TextView dataMissing,
      ImageView fifaLogo, ConstraintLayout fragmentCompetitionStatisticsConstraintLayout,
      View gradient, RecyclerView rvSections, TextView tournamentTextview, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementsLayout = achievementsLayout;
    this.dataMissing = dataMissing;
    this.fifaLogo = fifaLogo;
    this.fragmentCompetitionStatisticsConstraintLayout = fragmentCompetitionStatisticsConstraintLayout;
    this.gradient = gradient;
    this.rvSections = rvSections;
    this.tournamentTextview = tournamentTextview;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentCompetitionStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; with attachToRoot true the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompetitionStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type; this overload
    // is marked deprecated.
    return ViewDataBinding.<FragmentCompetitionStatisticsBinding>inflateInternal(inflater, R.layout.fragment_competition_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompetitionStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompetitionStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentCompetitionStatisticsBinding>inflateInternal(inflater, R.layout.fragment_competition_statistics, null, false, component);
  }

  public static FragmentCompetitionStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompetitionStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the library picks the
    // binding class from the layout id.
    return (FragmentCompetitionStatisticsBinding)bind(component, view, R.layout.fragment_competition_statistics);
  }
}
