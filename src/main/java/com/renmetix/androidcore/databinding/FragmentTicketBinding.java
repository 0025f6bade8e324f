/*
 * Gives typed access to the views of the fragment_ticket layout: the containers, guideline and
 * dots view, the header and value TextViews for the event, date, location and participant, the QR
 * ImageView and the close button. It also holds the TicketViewModel they display. setModel is left
 * to a subclass, and getModel returns whatever that subclass stored. The static inflate and bind
 * overloads all resolve to ViewDataBinding helpers with R.layout.fragment_ticket, and the ones
 * without a component argument supply DataBindingUtil's default component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.ticket.TicketViewModel;

public abstract class FragmentTicketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final FloatingActionButton closeButton;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final View dotsView;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventHeader;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventParticipant;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView locationHeader;

  @NonNull
  public final TextView participantHeader;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final ConstraintLayout ticketContainer;

  @NonNull
  public final ConstraintLayout ticketLayout;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Null until a subclass's setModel stores a model here.
   */
  @Bindable
  protected TicketViewModel mModel;

  /**
   * Each view argument goes into the field of the same name, so a subclass must pass them in
   * exactly this order; many share the TextView or ConstraintLayout type, so swapping two of them
   * still compiles and the fields then point at the wrong views.
   */
  protected FragmentTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContainer, FloatingActionButton closeButton, TextView dateHeader,
      View dotsView, TextView eventDate, TextView eventHeader, TextView eventLocation,
      TextView eventParticipant, TextView eventTitle, Guideline guideline, TextView locationHeader,
      TextView participantHeader, ImageView qrImageView, ConstraintLayout ticketContainer,
      ConstraintLayout ticketLayout, ConstraintLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.closeButton = closeButton;
    this.dateHeader = dateHeader;
    this.dotsView = dotsView;
    this.eventDate = eventDate;
    this.eventHeader = eventHeader;
    this.eventLocation = eventLocation;
    this.eventParticipant = eventParticipant;
    this.eventTitle = eventTitle;
    this.guideline = guideline;
    this.locationHeader = locationHeader;
    this.participantHeader = participantHeader;
    this.qrImageView = qrImageView;
    this.ticketContainer = ticketContainer;
    this.ticketLayout = ticketLayout;
    this.topContainer = topContainer;
  }

  /**
   * getModel reads mModel, so an implementation must store the model there for getModel to return
   * it.
   */
  public abstract void setModel(@Nullable TicketViewModel model);

  @Nullable
  public TicketViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as calling the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketBinding>inflateInternal(inflater, R.layout.fragment_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and without parent
    // layout params.
    return ViewDataBinding.<FragmentTicketBinding>inflateInternal(inflater, R.layout.fragment_ticket, null, false, component);
  }

  @NonNull
  public static FragmentTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, so the cast holds
    // only for views inflated from fragment_ticket.
    return (FragmentTicketBinding)bind(component, view, R.layout.fragment_ticket);
  }
}
