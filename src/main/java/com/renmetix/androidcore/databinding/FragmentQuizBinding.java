/*
 * Holds the quiz screen's ViewPager2 and the QuizViewModel bound to it. The static inflate and
 * bind methods create the binding from fragment_quiz with the default binding component.
 * FragmentQuizBindingImpl implements setModel.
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
import androidx.viewpager2.widget.ViewPager2;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.forms.quiz.QuizViewModel;

/**
 * Binding for fragment_quiz: the pager of quiz pages and the quiz model.
 */
public abstract class FragmentQuizBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written only by the subclass's setModel; null before the first call.
   */
  @Bindable
  protected QuizViewModel mModel;

  protected FragmentQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setModel(@Nullable QuizViewModel model);

  @Nullable
  public QuizViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_quiz and returns the binding created for it.
    return ViewDataBinding.<FragmentQuizBinding>inflateInternal(inflater, R.layout.fragment_quiz, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View view) {
    // The cast expects a view whose layout is fragment_quiz.
    return (FragmentQuizBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_quiz);
  }
}
