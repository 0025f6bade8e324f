/*
 * Abstract binding for the agenda item cell layout. It keeps final references to the cell's views,
 * including a nested CellAgendaHeaderBinding for the section header, plus a bindable item and
 * style whose setters a concrete subclass implements. The static inflate and bind factories create
 * or attach the binding for R.layout.cell_agenda_item. Where no component is passed, they use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.grid.agenda.AgendaCellItem;
import com.renmetix.androidcore.grid.agenda.AgendaCellItemStyle;

public abstract class CellAgendaItemBinding extends ViewDataBinding {
  @NonNull
  public final View activeDot;

  @NonNull
  public final View activeDotBackground;

  /**
   * This is a binding for an included header layout, not a plain view, so it carries its own item
   * and style through its own setters.
   */
  @NonNull
  public final CellAgendaHeaderBinding agendaSectionHeader;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final ConstraintLayout dateLabelsContainer;

  @NonNull
  public final ImageView detailIconView;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView speakerIcon;

  @NonNull
  public final TextView speakerLabel;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView timezoneLabel;

  @NonNull
  public final TextView titleLabel;

  @Bindable
  protected AgendaCellItem mItem;

  @Bindable
  protected AgendaCellItemStyle mStyle;

  /**
   * Each view argument is stored as given, in the same order as the fields. The subclass passes
   * them from its mapped bindings array.
   */
  protected CellAgendaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View activeDot, View activeDotBackground, CellAgendaHeaderBinding agendaSectionHeader,
      TextView bodyLabel, ConstraintLayout dateLabelsContainer, ImageView detailIconView,
      TextView endDateLabel, ImageView locationIcon, TextView locationLabel, View separator,
      ImageView speakerIcon, TextView speakerLabel, TextView startDateLabel,
      TextView timezoneLabel, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeDot = activeDot;
    this.activeDotBackground = activeDotBackground;
    this.agendaSectionHeader = agendaSectionHeader;
    this.bodyLabel = bodyLabel;
    this.dateLabelsContainer = dateLabelsContainer;
    this.detailIconView = detailIconView;
    this.endDateLabel = endDateLabel;
    this.locationIcon = locationIcon;
    this.locationLabel = locationLabel;
    this.separator = separator;
    this.speakerIcon = speakerIcon;
    this.speakerLabel = speakerLabel;
    this.startDateLabel = startDateLabel;
    this.timezoneLabel = timezoneLabel;
    this.titleLabel = titleLabel;
  }

  public abstract void setItem(@Nullable AgendaCellItem item);

  @Nullable
  public AgendaCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable AgendaCellItemStyle style);

  @Nullable
  public AgendaCellItemStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellAgendaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers don't need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CellAgendaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root, if not null,
    // only supplies layout params.
    return ViewDataBinding.<CellAgendaItemBinding>inflateInternal(inflater, R.layout.cell_agenda_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellAgendaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CellAgendaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<CellAgendaItemBinding>inflateInternal(inflater, R.layout.cell_agenda_item, null, false, bindingComponent);
  }

  @NonNull
  public static CellAgendaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static CellAgendaItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from cell_agenda_item, because the binding class is
    // looked up by that layout id.
    return (CellAgendaItemBinding)bind(bindingComponent, view, R.layout.cell_agenda_item);
  }
}
