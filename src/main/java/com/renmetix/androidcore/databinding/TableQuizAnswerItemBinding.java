/*
 * Declares the bindable QuizAnswerTableItem for the table_quiz_answer_item layout and, unlike the
 * progress bindings, exposes no view fields. A subclass supplies setItem, and the static factories
 * inflate or bind that layout, falling back to DataBindingUtil's default component when none is
 * given.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.QuizAnswerTableItem;

public abstract class TableQuizAnswerItemBinding extends ViewDataBinding {
  @Bindable
  protected QuizAnswerTableItem mItem;

  /**
   * The subclass passes how many observable slots it registers.
   */
  protected TableQuizAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable QuizAnswerTableItem item);

  @Nullable
  public QuizAnswerTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static TableQuizAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableQuizAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding type inflateInternal builds.
    return ViewDataBinding.<TableQuizAnswerItemBinding>inflateInternal(inflater, R.layout.table_quiz_answer_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableQuizAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableQuizAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TableQuizAnswerItemBinding>inflateInternal(inflater, R.layout.table_quiz_answer_item, null, false, component);
  }

  public static TableQuizAnswerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableQuizAnswerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from table_quiz_answer_item.
    return (TableQuizAnswerItemBinding)bind(component, view, R.layout.table_quiz_answer_item);
  }
}
