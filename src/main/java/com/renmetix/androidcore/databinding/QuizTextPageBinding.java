/*
 * Declares the binding for the quiz text page layout: it holds the six views passed in from the
 * inflated layout and the model, page item and style variables marked @Bindable. Subclasses
 * implement the three setters, and the getters return the values last stored in the fields. The
 * static inflate and bind methods create or attach a binding for R.layout.quiz_text_page; the
 * variants without a component argument use the default binding component.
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
import com.renmetix.androidcore.content.forms.quiz.pages.QuizTextPage;
import com.renmetix.androidcore.engine.inserts.forms.QuizStyle;

public abstract class QuizTextPageBinding extends ViewDataBinding {

    public final Button button;

    public final ConstraintLayout footerBarView;

    public final ConstraintLayout quizPageLayout;

    public final TextView textView;

    public final ConstraintLayout titleContainer;

    public final TextView titleView;

    @Bindable
    protected QuizViewModel mModel;

    @Bindable
    protected QuizTextPage mItem;

    @Bindable
    protected QuizStyle mStyle;

    /**
     * _localFieldCount is passed on to ViewDataBinding; each view reference is assigned once here
     * and, being final, cannot be changed later.
     */
    protected QuizTextPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ConstraintLayout footerBarView
        , ConstraintLayout quizPageLayout
        , TextView textView
        , ConstraintLayout titleContainer
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.footerBarView = footerBarView;
        this.quizPageLayout = quizPageLayout;
        this.textView = textView;
        this.titleContainer = titleContainer;
        this.titleView = titleView;
    }

    /* Binding Methods */
    public abstract void setModel(@Nullable QuizViewModel Model);

    public abstract void setItem(@Nullable QuizTextPage Item);

    public abstract void setStyle(@Nullable QuizStyle Style);

    public QuizViewModel getModel() {
        return mModel;
    }
    public QuizTextPage getItem() {
        return mItem;
    }
    public QuizStyle getStyle() {
        return mStyle;
    }
  /* Static BindingMethods */
  @NonNull
  public static QuizTextPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Using the default component makes this variant the same as calling the deprecated
        // four-argument form with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuizTextPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates quiz_text_page and creates its binding; the cast relies on that
        // layout producing this binding type.
        return (QuizTextPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.quiz_text_page, root, attachToRoot, component);
    }
    @NonNull
    public static QuizTextPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuizTextPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the layout is inflated without being attached
        // to any parent.
        return (QuizTextPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.quiz_text_page, null, false, component);
    }
    @Nullable
    public static QuizTextPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static QuizTextPageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from quiz_text_page; the result may be null, as the
        // annotation allows.
        return (QuizTextPageBinding)bind(component, view, R.layout.quiz_text_page);
    }
}
