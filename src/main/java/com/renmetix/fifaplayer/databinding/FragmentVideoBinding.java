/*
 * Declares the data binding handle for the fragment_video layout, exposing its root
 * ConstraintLayout and ten child views as final fields filled once by the protected constructor.
 * Callers obtain an instance only through the static inflate and bind factories, which pass
 * R.layout.fragment_video to ViewDataBinding and receive the concrete binding that the library
 * creates for that layout. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that accept one.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.fifaplayer.R;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cameraAngles;

  @NonNull
  public final LinearLayout cameraAnglesLabel;

  @NonNull
  public final ImageButton closeDetails;

  @NonNull
  public final RecyclerView events;

  @NonNull
  public final LinearLayout eventsLabel;

  /**
   * Typed as AppCompatButton, so the view with ID fake_share must be that class or a subclass, or
   * the cast in the implementation's constructor fails.
   */
  @NonNull
  public final AppCompatButton fakeShare;

  @NonNull
  public final ConstraintLayout fragmentVideoConstraintLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView videoLabel;

  @NonNull
  public final VideoView videoView;

  /**
   * The argument order must match the casts in the subclass constructor, since each view arrives
   * positionally; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cameraAngles, LinearLayout cameraAnglesLabel, ImageButton closeDetails,
      RecyclerView events, LinearLayout eventsLabel, AppCompatButton fakeShare,
      ConstraintLayout fragmentVideoConstraintLayout, TextView title, TextView title2,
      TextView videoLabel, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraAngles = cameraAngles;
    this.cameraAnglesLabel = cameraAnglesLabel;
    this.closeDetails = closeDetails;
    this.events = events;
    this.eventsLabel = eventsLabel;
    this.fakeShare = fakeShare;
    this.fragmentVideoConstraintLayout = fragmentVideoConstraintLayout;
    this.title = title;
    this.title2 = title2;
    this.videoLabel = videoLabel;
    this.videoView = videoView;
  }

  /**
   * Inflates the layout, attaching it to parent when the flag is true, using the default binding
   * component.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal does the inflation for the layout ID and returns the matching binding typed
    // as FragmentVideoBinding.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, with the default component filled
    // in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root receives no layout params from a container and is
    // left unattached.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_video rather than creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's static bind returns a general ViewDataBinding for the layout ID, and the cast
    // narrows it to this type.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
