/*
 * Declares typed handles for all twenty-one views of the player screen, plus a bindable model. The
 * model's first and last name are shown in two of those text views. Callers get an instance
 * through the inflate or bind factories, which hand the layout resource to the data binding
 * library. The concrete subclass finds the views and implements setModel. Until setModel is
 * called, getModel returns null and the name views receive null text.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.fifaplayer.R;
import com.renmetix.fifaplayer.components.ParallaxImageView;
import com.renmetix.fifaplayer.content.FifaPlayerViewModel;

public abstract class FragmentFifaPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBackward;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final ImageView cupLogo;

  @NonNull
  public final ImageButton dots;

  @NonNull
  public final ImageView fifaLogo;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final FrameLayout fragmentCompetitionStatisticsContainer;

  /**
   * Holds the layout's root view, a FrameLayout; the concrete binding takes it from slot 0.
   */
  @NonNull
  public final FrameLayout fragmentFifaPlayer;

  @NonNull
  public final ConstraintLayout fragmentFifaPlayerConstraintLayout;

  @NonNull
  public final View gradient;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final FrameLayout matchDetailsContainer;

  @NonNull
  public final ViewPager2 matchesPager;

  /**
   * Uses a custom image view class from the app's components package rather than a platform class.
   */
  @NonNull
  public final ParallaxImageView playerImage;

  @NonNull
  public final ConstraintLayout playerImageWithElements;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final ImageButton settings;

  @NonNull
  public final ImageButton slideDown;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final TabLayout viewPagerIndicator;

  @Bindable
  protected FifaPlayerViewModel mModel;

  /**
   * Argument order follows the field order, not the layout. The subclass must pass each cast slot
   * in exactly this sequence: swapping two ImageButton arguments would still compile but bind the
   * wrong view.
   */
  protected FragmentFifaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBackward, ImageButton btnForward, ImageView cupLogo, ImageButton dots,
      ImageView fifaLogo, TextView firstName, FrameLayout fragmentCompetitionStatisticsContainer,
      FrameLayout fragmentFifaPlayer, ConstraintLayout fragmentFifaPlayerConstraintLayout,
      View gradient, Guideline guideline, TextView lastName, FrameLayout matchDetailsContainer,
      ViewPager2 matchesPager, ParallaxImageView playerImage,
      ConstraintLayout playerImageWithElements, ImageButton refresh, ImageButton settings,
      ImageButton slideDown, ImageView teamImage, TabLayout viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackward = btnBackward;
    this.btnForward = btnForward;
    this.cupLogo = cupLogo;
    this.dots = dots;
    this.fifaLogo = fifaLogo;
    this.firstName = firstName;
    this.fragmentCompetitionStatisticsContainer = fragmentCompetitionStatisticsContainer;
    this.fragmentFifaPlayer = fragmentFifaPlayer;
    this.fragmentFifaPlayerConstraintLayout = fragmentFifaPlayerConstraintLayout;
    this.gradient = gradient;
    this.guideline = guideline;
    this.lastName = lastName;
    this.matchDetailsContainer = matchDetailsContainer;
    this.matchesPager = matchesPager;
    this.playerImage = playerImage;
    this.playerImageWithElements = playerImageWithElements;
    this.refresh = refresh;
    this.settings = settings;
    this.slideDown = slideDown;
    this.teamImage = teamImage;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  /**
   * The concrete binding stores the model, marks it dirty and schedules a rebind, so the name
   * views update on the next pass.
   */
  public abstract void setModel(@Nullable FifaPlayerViewModel model);

  @Nullable
  public FifaPlayerViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentFifaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFifaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; inflateInternal inflates the player layout and casts the resulting
    // binding to this type.
    return ViewDataBinding.<FragmentFifaPlayerBinding>inflateInternal(inflater, R.layout.fragment_fifa_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFifaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFifaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<FragmentFifaPlayerBinding>inflateInternal(inflater, R.layout.fragment_fifa_player, null, false, component);
  }

  public static FragmentFifaPlayerBinding bind(@NonNull View view) {
    // Binds an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFifaPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of the player layout.
    return (FragmentFifaPlayerBinding)bind(component, view, R.layout.fragment_fifa_player);
  }
}
