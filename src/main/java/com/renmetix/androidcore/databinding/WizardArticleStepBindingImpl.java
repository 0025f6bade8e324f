/*
 * Binds an ArticleWizardStep to a layout made of a ConstraintLayout root, an ArticleWebView, a
 * progress bar and an included consent_item binding. Replacing the step, or a change in one of the
 * step's observed LiveData values, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. The included consent binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this binding, so it always shows the model and style
 * pushed into it here.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public class WizardArticleStepBindingImpl extends WizardArticleStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four slots are 0 root, 1 web view, 2 progress bar and 3 included binding;
        // setIncludes on slot 0 says the consent_item layout fills slot 3, which the private
        // constructor casts to ConsentItemBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"consent_item"},
            new int[] {3},
            new int[] {R.layout.consent_item});
        // No views are looked up purely by id, so there is no id table.
        sViewsWithIds = null;
    }
    /**
     * Root view from slot 0; executeBindings paints it with the step style's text background
     * color.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar from slot 2, tinted with the theme color and shown or hidden by step.isLoading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public WizardArticleStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a four-slot array whose indices the private
        // constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WizardArticleStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the number of local observer ids, 0 to 3, that onFieldChange switches on:
        // consentView plus three LiveData fields of the step.
        super(bindingComponent, root, 4
            , (com.renmetix.androidcore.engine.article.ArticleWebView) bindings[1]
            , (com.renmetix.androidcore.databinding.ConsentItemBinding) bindings[3]
            );
        this.articleWebView.setTag(null);
        // Ties the included binding to this one, so it is treated as part of this binding rather
        // than as a free-standing view.
        setContainedBinding(this.consentView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so the first executeBindings pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the full-invalidate bit. Every mask used in executeBindings
                // (0x30, 0x32, 0x34, 0x38) contains it, so this single bit reapplies every view,
                // and assigning instead of ORing loses nothing.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, so it also rebinds everything on the next pass.
        consentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (consentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 5 is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 5 is the id of the "step" variable
        if (5 == variableId) {
            setStep((com.renmetix.androidcore.engine.wizard.steps.ArticleWizardStep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStep(@Nullable com.renmetix.androidcore.engine.wizard.steps.ArticleWizardStep Step) {
        this.mStep = Step;
        synchronized(this) {
            // 0x10 lies inside every apply mask, so a new step rereads style, consent model, html
            // and loading state all at once.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of the bindable step property, id 5, that it changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        consentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 match the slots: consentView, then the ids given to
        // updateLiveDataRegistration in executeBindings (1 consentModel, 2 html, 3 isLoading);
        // unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeConsentView((com.renmetix.androidcore.databinding.ConsentItemBinding) object, fieldId);
            case 1 :
                return onChangeStepConsentModel((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.article.ConsentModel>) object, fieldId);
            case 2 :
                return onChangeStepHtml((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStepIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConsentView(com.renmetix.androidcore.databinding.ConsentItemBinding ConsentView, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepConsentModel(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.article.ConsentModel> StepConsentModel, int fieldId) {
        // A LiveData change arrives with field id 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepHtml(androidx.lifecycle.LiveData<java.lang.String> StepHtml, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StepIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared as one step under the lock, so a change that lands during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stepHtmlValue = null;
        int stepStyleTextBackgroundColor = 0;
        int stepStyleThemeColor = 0;
        com.renmetix.androidcore.engine.article.ConsentModel stepConsentModelGetValue = null;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.article.ConsentModel> stepConsentModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> stepIsLoading = null;
        com.renmetix.androidcore.engine.wizard.WizardStyle stepStyle = null;
        java.lang.Boolean stepIsLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> stepHtml = null;
        boolean stepConsentModelGetValueBoolean0 = false;
        boolean stepIsLoadingGetValueBoolean0 = false;
        // The step is read once, so every value in this pass comes from the same step even if
        // setStep runs meanwhile.
        com.renmetix.androidcore.engine.wizard.steps.ArticleWizardStep step = mStep;

        if ((dirtyFlags & 0x3eL) != 0) {

            // Style is reread only when the step was replaced or everything was invalidated. For
            // example, an isLoading change gives 0x8, and 0x8 & 0x30 is 0, so the colors are left
            // as they are.
            if ((dirtyFlags & 0x30L) != 0) {
                if (step != null) {
                    // read step.style
                    stepStyle = step.getStyle();
                }
                // A null step or style leaves both colors at 0.
                if (stepStyle != null) {
                    // read step.style.textBackgroundColor
                    stepStyleTextBackgroundColor = stepStyle.getTextBackgroundColor();
                    // read step.style.themeColor
                    stepStyleThemeColor = stepStyle.getThemeColor();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (step != null) {
                    // read step.consentModel
                    stepConsentModel = step.getConsentModel();
                }
                // Runs even when the LiveData is null, so observation moves to the new step's
                // LiveData, or stops, and later changes reach onChangeStepConsentModel.
                updateLiveDataRegistration(1, stepConsentModel);
                if (stepConsentModel != null) {
                    // read step.consentModel.getValue()
                    stepConsentModelGetValue = stepConsentModel.getValue();
                }
                // read (step.consentModel.getValue() != null)
                stepConsentModelGetValueBoolean0 = (stepConsentModelGetValue != null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (step != null) {
                    // read step.html
                    stepHtml = step.getHtml();
                }
                updateLiveDataRegistration(2, stepHtml);
                if (stepHtml != null) {
                    // read step.html.getValue()
                    stepHtmlValue = stepHtml.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (step != null) {
                    // read step.isLoading
                    stepIsLoading = step.isLoading();
                }
                updateLiveDataRegistration(3, stepIsLoading);
                // read step.isLoading.getValue()
                if (stepIsLoading != null) {
                    stepIsLoadingGetValue = stepIsLoading.getValue();
                }
                // read safeUnbox(step.isLoading.getValue())
                stepIsLoadingGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(stepIsLoadingGetValue);
            }
        }
        // Views are written only after all reads. A change to html alone gives 0x4, which matches
        // 0x34 but not 0x30, 0x32 or 0x38, so only the web view is updated.
        if ((dirtyFlags & 0x34L) != 0) {
            this.articleWebView.setHtml(stepHtmlValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The consent model is set even when it is null; the view is then hidden by the
            // bindShow call above it.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.consentView.getRoot(), stepConsentModelGetValueBoolean0);
            this.consentView.setModel(stepConsentModelGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.consentView.setStyle(stepStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(stepStyleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindProgressBarColor(this.mboundView2, stepStyleThemeColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView2, stepIsLoadingGetValueBoolean0);
        }
        // Runs after setModel and setStyle, so the included binding renders the new values in this
        // same pass.
        executeBindingsOn(consentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): consentView
        flag 1 (0x2L): step.consentModel
        flag 2 (0x4L): step.html
        flag 3 (0x8L): step.isLoading
        flag 4 (0x10L): step
        flag 5 (0x20L): null
    flag mapping end*/
}
