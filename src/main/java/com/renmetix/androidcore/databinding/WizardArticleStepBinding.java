/*
 * Declares the typed binding for the article wizard step layout: it exposes the article web view
 * and the binding of the nested consent layout, and holds the step being shown. Every static
 * inflate and bind overload targets the wizard_article_step layout, and those without a component
 * argument use DataBindingUtil's default one. Filling the views from a step is left to a concrete
 * subclass through setStep.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public abstract class WizardArticleStepBinding extends ViewDataBinding {

    public final com.renmetix.androidcore.engine.article.ArticleWebView articleWebView;
    /**
     * Binding of an included layout, so its own views are reached through this object rather than
     * as direct fields.
     */
    public final com.renmetix.androidcore.databinding.ConsentItemBinding consentView;
    @Bindable
    protected com.renmetix.androidcore.engine.wizard.steps.ArticleWizardStep mStep;

    /**
     * _localFieldCount is the number of observable fields the concrete subclass tracks.
     */
    protected WizardArticleStepBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.renmetix.androidcore.engine.article.ArticleWebView articleWebView,
        com.renmetix.androidcore.databinding.ConsentItemBinding consentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleWebView = articleWebView;
        this.consentView = consentView;
    }

    /**
     * Abstract: the concrete binding decides how the step is stored and bound, while getStep reads
     * mStep.
     */
    public abstract void setStep(com.renmetix.androidcore.engine.wizard.steps.ArticleWizardStep Step);
    public com.renmetix.androidcore.engine.wizard.steps.ArticleWizardStep getStep() {
        return mStep;
    }
    @NonNull
    public static WizardArticleStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WizardArticleStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return (WizardArticleStepBinding)ViewDataBinding.<WizardArticleStepBinding>inflateInternal(inflater, R.layout.wizard_article_step, root, attachToRoot, component);
    }
    @NonNull
    public static WizardArticleStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WizardArticleStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (WizardArticleStepBinding)ViewDataBinding.<WizardArticleStepBinding>inflateInternal(inflater, R.layout.wizard_article_step, null, false, component);
    }
    @NonNull
    public static WizardArticleStepBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WizardArticleStepBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is built, so the view must come from
        // wizard_article_step.
        return (WizardArticleStepBinding)bind(component, view, R.layout.wizard_article_step);
    }
}
