/*
 * Declares the binding for the quiz results page layout: final references to that layout's views,
 * three bindable variables (model, results page item and style), and factory methods that inflate
 * or bind the layout. The constructor sets the view references once, from the concrete subclass
 * that maps the layout's tagged views. setModel, setItem and setStyle stay abstract so the
 * concrete binding can mark its own dirty bits, while the getters just return the stored fields.
 * Each inflate and bind overload routes to R.layout.quiz_results_page, and the ones without a
 * component use DataBindingUtil's default component.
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
import com.renmetix.androidcore.content.forms.quiz.pages.QuizResultsPage;
import com.renmetix.androidcore.engine.inserts.forms.QuizStyle;
import com.renmetix.androidcore.engine.table.TableView;

public abstract class QuizResultsPageBinding extends ViewDataBinding {
  @NonNull
  public final TableView answersTable;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout correctAnswersView;

  @NonNull
  public final TextView correctCount;

  @NonNull
  public final TextView correctLabel;

  @NonNull
  public final ConstraintLayout footerBarView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarTitleView;

  @NonNull
  public final ConstraintLayout quizPageLayout;

  @NonNull
  public final ConstraintLayout resultsLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout wrongAnswersView;

  @NonNull
  public final TextView wrongCount;

  @NonNull
  public final TextView wrongLabel;

  @Bindable
  protected QuizViewModel mModel;

  @Bindable
  protected QuizResultsPage mItem;

  @Bindable
  protected QuizStyle mStyle;

  /**
   * _localFieldCount is the number of observable slots the concrete binding will register; the
   * view arguments arrive already cast from its mapped bindings array.
   */
  protected QuizResultsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableView answersTable, Button button, ConstraintLayout correctAnswersView,
      TextView correctCount, TextView correctLabel, ConstraintLayout footerBarView,
      ProgressBar progressBar, TextView progressBarTitleView, ConstraintLayout quizPageLayout,
      ConstraintLayout resultsLayout, TextView textView, ConstraintLayout titleContainer,
      TextView titleView, ConstraintLayout wrongAnswersView, TextView wrongCount,
      TextView wrongLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answersTable = answersTable;
    this.button = button;
    this.correctAnswersView = correctAnswersView;
    this.correctCount = correctCount;
    this.correctLabel = correctLabel;
    this.footerBarView = footerBarView;
    this.progressBar = progressBar;
    this.progressBarTitleView = progressBarTitleView;
    this.quizPageLayout = quizPageLayout;
    this.resultsLayout = resultsLayout;
    this.textView = textView;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
    this.wrongAnswersView = wrongAnswersView;
    this.wrongCount = wrongCount;
    this.wrongLabel = wrongLabel;
  }

  public abstract void setModel(@Nullable QuizViewModel model);

  @Nullable
  public QuizViewModel getModel() {
    return mModel;
  }

  public abstract void setItem(@Nullable QuizResultsPage item);

  @Nullable
  public QuizResultsPage getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable QuizStyle style);

  @Nullable
  public QuizStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static QuizResultsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizResultsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true the
    // new view is added to root, following LayoutInflater's rule.
    return ViewDataBinding.<QuizResultsPageBinding>inflateInternal(inflater, R.layout.quiz_results_page, root, attachToRoot, component);
  }

  @NonNull
  public static QuizResultsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout params are not applied and the view is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizResultsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizResultsPageBinding>inflateInternal(inflater, R.layout.quiz_results_page, null, false, component);
  }

  public static QuizResultsPageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from quiz_results_page; the layout id tells the library which
    // binding class to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizResultsPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuizResultsPageBinding)bind(component, view, R.layout.quiz_results_page);
  }
}
