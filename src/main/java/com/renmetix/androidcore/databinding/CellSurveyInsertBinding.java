/*
 * Declares the survey cell binding: four view references, a bindable item and style, and static
 * factories that inflate or bind the cell_survey_insert layout. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind. setItem and setStyle are abstract, so a subclass
 * decides how the values reach the views.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.inserts.forms.FormCellStyle;
import com.renmetix.androidcore.engine.inserts.forms.SurveyCellItem;

public abstract class CellSurveyInsertBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView dismissIconView;

  @NonNull
  public final ConstraintLayout surveyCellLayout;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected SurveyCellItem mItem;

  @Bindable
  protected FormCellStyle mStyle;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass watches; the views arrive already resolved and stay fixed as final fields.
   */
  protected CellSurveyInsertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView dismissIconView, ConstraintLayout surveyCellLayout,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.dismissIconView = dismissIconView;
    this.surveyCellLayout = surveyCellLayout;
    this.titleTextView = titleTextView;
  }

  public abstract void setItem(@Nullable SurveyCellItem item);

  @Nullable
  public SurveyCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable FormCellStyle style);

  @Nullable
  public FormCellStyle getStyle() {
    return mStyle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static CellSurveyInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSurveyInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellSurveyInsertBinding>inflateInternal(inflater, R.layout.cell_survey_insert, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned view is detached and gets no parent layout parameters.
   */
  @NonNull
  public static CellSurveyInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSurveyInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellSurveyInsertBinding>inflateInternal(inflater, R.layout.cell_survey_insert, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast in the two-argument overload expects a view
   * from cell_survey_insert.
   */
  public static CellSurveyInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSurveyInsertBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellSurveyInsertBinding)bind(component, view, R.layout.cell_survey_insert);
  }
}
