/*
 * Declares the binding for the quiz_question_page layout: eight view references, including a
 * TableView for the answers and a ProgressBar with its title, plus the bindable model, item and
 * style variables whose setters a subclass supplies. The static inflate and bind methods create or
 * attach a binding for that layout, the forms without a component passing DataBindingUtil's
 * default component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.forms.quiz.QuizViewModel;
import com.renmetix.androidcore.content.forms.quiz.pages.QuizQuestionPage;
import com.renmetix.androidcore.engine.inserts.forms.QuizStyle;
import com.renmetix.androidcore.engine.table.TableView;

public abstract class QuizQuestionPageBinding extends ViewDataBinding {
  /**
   * Table view holding the answers, fixed at construction like every view field here.
   */
  @NonNull
  public final TableView answersTable;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout footerBarView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarTitleView;

  @NonNull
  public final ConstraintLayout quizPageLayout;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleView;

  /**
   * Bindable variables returned by the getters; a subclass implements the setters that store them.
   */
  @Bindable
  protected QuizViewModel mModel;

  @Bindable
  protected QuizQuestionPage mItem;

  @Bindable
  protected QuizStyle mStyle;

  /**
   * Receives the views already located in the inflated layout and stores them; _localFieldCount
   * tells the superclass how many observable fields are tracked.
   */
  protected QuizQuestionPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableView answersTable, Button button, ConstraintLayout footerBarView,
      ProgressBar progressBar, TextView progressBarTitleView, ConstraintLayout quizPageLayout,
      ConstraintLayout titleContainer, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answersTable = answersTable;
    this.button = button;
    this.footerBarView = footerBarView;
    this.progressBar = progressBar;
    this.progressBarTitleView = progressBarTitleView;
    this.quizPageLayout = quizPageLayout;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable QuizViewModel Model);

  @Nullable
  public QuizViewModel getModel() {
    return mModel;
  }

  public abstract void setItem(@Nullable QuizQuestionPage Item);

  @Nullable
  public QuizQuestionPage getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable QuizStyle Style);

  @Nullable
  public QuizStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static QuizQuestionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizQuestionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.quiz_question_page into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<QuizQuestionPageBinding>inflateInternal(inflater, R.layout.quiz_question_page, root, attachToRoot, component);
  }

  @NonNull
  public static QuizQuestionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizQuestionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the inflated root comes back detached.
    return ViewDataBinding.<QuizQuestionPageBinding>inflateInternal(inflater, R.layout.quiz_question_page, null, false, component);
  }

  public static QuizQuestionPageBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizQuestionPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding that bind looks up for this layout id.
    return (QuizQuestionPageBinding)bind(component, view, R.layout.quiz_question_page);
  }
}
