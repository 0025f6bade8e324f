/*
 * Declares the binding for the quiz_optin_page layout: seven view references fixed at construction
 * and three bindable variables, model, item and style, whose setters a subclass supplies. The
 * static inflate and bind methods create or attach a binding for that layout, the forms without a
 * component argument passing DataBindingUtil's default component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.forms.quiz.QuizViewModel;
import com.renmetix.androidcore.content.forms.quiz.pages.QuizOptInPage;
import com.renmetix.androidcore.engine.inserts.forms.QuizStyle;

public abstract class QuizOptinPageBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ConstraintLayout footerBarView;

  @NonNull
  public final ConstraintLayout quizPageLayout;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleView;

  /**
   * Bindable variables returned by the getters; they are stored through the abstract setters a
   * subclass implements.
   */
  @Bindable
  protected QuizViewModel mModel;

  @Bindable
  protected QuizOptInPage mItem;

  @Bindable
  protected QuizStyle mStyle;

  /**
   * Receives the views already located in the inflated layout; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected QuizOptinPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, ConstraintLayout footerBarView, ConstraintLayout quizPageLayout,
      Button rejectButton, TextView textView, ConstraintLayout titleContainer,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.footerBarView = footerBarView;
    this.quizPageLayout = quizPageLayout;
    this.rejectButton = rejectButton;
    this.textView = textView;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable QuizViewModel Model);

  @Nullable
  public QuizViewModel getModel() {
    return mModel;
  }

  public abstract void setItem(@Nullable QuizOptInPage Item);

  @Nullable
  public QuizOptInPage getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable QuizStyle Style);

  @Nullable
  public QuizStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static QuizOptinPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot behaves as in LayoutInflater, adding
    // the inflated root to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizOptinPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.quiz_optin_page and returns the binding for it, typed by
    // the generic argument.
    return ViewDataBinding.<QuizOptinPageBinding>inflateInternal(inflater, R.layout.quiz_optin_page, root, attachToRoot, component);
  }

  @NonNull
  public static QuizOptinPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizOptinPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and no
    // parent supplies layout params.
    return ViewDataBinding.<QuizOptinPageBinding>inflateInternal(inflater, R.layout.quiz_optin_page, null, false, component);
  }

  public static QuizOptinPageBinding bind(@NonNull View view) {
    // Binds to an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizOptinPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call looks up the binding for this layout id, which is then cast to this type.
    return (QuizOptinPageBinding)bind(component, view, R.layout.quiz_optin_page);
  }
}
