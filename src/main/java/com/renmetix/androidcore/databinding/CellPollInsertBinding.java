/*
 * Exposes the views of the cell_poll_insert layout as final fields and holds the two bindable
 * variables, a PollCellItem and a FormCellStyle, that a concrete subclass pushes onto those views.
 * Callers get an instance through one of the inflate or bind factories, then call setItem and
 * setStyle. The getters return whatever was last set, which may be null.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.inserts.forms.FormCellStyle;
import com.renmetix.androidcore.engine.inserts.forms.PollCellItem;
import com.renmetix.androidcore.engine.table.TableView;

public abstract class CellPollInsertBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final ImageView dismissIconView;

  @NonNull
  public final Button expandButton;

  @NonNull
  public final ConstraintLayout pollContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TableView questionsTable;

  @NonNull
  public final TextView titleLabel;

  /**
   * Read back by getItem. It is written only through the abstract setItem, so the subclass can
   * also mark the item dirty and schedule a rebind.
   */
  @Bindable
  protected PollCellItem mItem;

  @Bindable
  protected FormCellStyle mStyle;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks and goes straight to
   * ViewDataBinding. The view arguments must already belong to the hierarchy under _root.
   */
  protected CellPollInsertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyLabel, ImageView dismissIconView, Button expandButton,
      ConstraintLayout pollContainer, ProgressBar progressBar, TableView questionsTable,
      TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLabel = bodyLabel;
    this.dismissIconView = dismissIconView;
    this.expandButton = expandButton;
    this.pollContainer = pollContainer;
    this.progressBar = progressBar;
    this.questionsTable = questionsTable;
    this.titleLabel = titleLabel;
  }

  /**
   * Implementations store the item and request a rebind. The views change only when the bindings
   * next execute, not during this call.
   */
  public abstract void setItem(@Nullable PollCellItem Item);

  @Nullable
  public PollCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable FormCellStyle Style);

  @Nullable
  public FormCellStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellPollInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component. With attachToRoot true, the inflated root is
    // added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPollInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_poll_insert through the data binding library, which returns the
    // binding typed as this class.
    return ViewDataBinding.<CellPollInsertBinding>inflateInternal(inflater, R.layout.cell_poll_insert, root, attachToRoot, component);
  }

  @NonNull
  public static CellPollInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPollInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params are applied and the view is left unattached.
    return ViewDataBinding.<CellPollInsertBinding>inflateInternal(inflater, R.layout.cell_poll_insert, null, false, component);
  }

  @NonNull
  public static CellPollInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPollInsertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an already inflated cell_poll_insert layout. The
    // result of the library call is cast to this type.
    return (CellPollInsertBinding)bind(component, view, R.layout.cell_poll_insert);
  }
}
