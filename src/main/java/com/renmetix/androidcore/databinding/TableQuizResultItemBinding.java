/*
 * Abstract binding for the table_quiz_result_item layout. It exposes the layout's seven views as
 * public final fields and keeps the bound QuizResultTableItem in mItem, which only subclasses
 * write through setItem. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.table_quiz_result_item. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.QuizResultTableItem;

public abstract class TableQuizResultItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final ImageView detailIconView;

  @NonNull
  public final TextView explanationButtonLabel;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleView;

  /**
   * Read by getItem. The subclass setItem writes it and schedules the rebind that pushes its
   * values into the views.
   */
  @Bindable
  protected QuizResultTableItem mItem;

  /**
   * _localFieldCount is the number of observable slots the base class reserves. The views arrive
   * already located by the subclass from the mapped bindings array.
   */
  protected TableQuizResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerTextView, ImageView detailIconView, TextView explanationButtonLabel,
      TextView explanationText, ImageView iconView, View separator, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerTextView = answerTextView;
    this.detailIconView = detailIconView;
    this.explanationButtonLabel = explanationButtonLabel;
    this.explanationText = explanationText;
    this.iconView = iconView;
    this.separator = separator;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable QuizResultTableItem item);

  @Nullable
  public QuizResultTableItem getItem() {
    return mItem;
  }

  /**
   * Following LayoutInflater rules, root supplies layout parameters and becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static TableQuizResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableQuizResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableQuizResultItemBinding>inflateInternal(inflater, R.layout.table_quiz_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableQuizResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableQuizResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view with no parent.
    return ViewDataBinding.<TableQuizResultItemBinding>inflateInternal(inflater, R.layout.table_quiz_result_item, null, false, component);
  }

  @NonNull
  public static TableQuizResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableQuizResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the table_quiz_result_item layout id and casts the
    // result to this type.
    return (TableQuizResultItemBinding)bind(component, view, R.layout.table_quiz_result_item);
  }
}
