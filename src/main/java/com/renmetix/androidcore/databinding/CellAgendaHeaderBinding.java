/*
 * Abstract binding for the agenda header layout. It exposes the body and title labels and holds a
 * bindable item and style, while a concrete subclass implements setItem and setStyle. The inflate
 * methods build R.layout.cell_agenda_header through ViewDataBinding.inflateInternal, and bind
 * attaches to a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.grid.agenda.AgendaHeaderCellItem;
import com.renmetix.androidcore.grid.agenda.AgendaHeaderStyle;

public abstract class CellAgendaHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView titleLabel;

  @Bindable
  protected AgendaHeaderCellItem mItem;

  @Bindable
  protected AgendaHeaderStyle mStyle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the two labels come
   * from the subclass's mapped views.
   */
  protected CellAgendaHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyLabel, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLabel = bodyLabel;
    this.titleLabel = titleLabel;
  }

  public abstract void setItem(@Nullable AgendaHeaderCellItem item);

  @Nullable
  public AgendaHeaderCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable AgendaHeaderStyle style);

  @Nullable
  public AgendaHeaderStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellAgendaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CellAgendaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root, if not null,
    // only supplies layout params.
    return ViewDataBinding.<CellAgendaHeaderBinding>inflateInternal(inflater, R.layout.cell_agenda_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellAgendaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CellAgendaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<CellAgendaHeaderBinding>inflateInternal(inflater, R.layout.cell_agenda_header, null, false, bindingComponent);
  }

  @NonNull
  public static CellAgendaHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static CellAgendaHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from cell_agenda_header, because the binding class
    // is looked up by that layout id.
    return (CellAgendaHeaderBinding)bind(bindingComponent, view, R.layout.cell_agenda_header);
  }
}
