/*
 * Binds a PluginWizardStep to a layout with a ConstraintLayout root and a PluginWebView. Bit 0x2
 * marks a new step, 0x1 a change in the observed inlineWebViewParams LiveData and 0x4 a full
 * invalidate; each then requests a rebind. executeBindings takes and clears the bits under the
 * lock, then passes the params and the step's two web clients to the web view, doing only the work
 * each set bit calls for.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WizardPluginStepBindingImpl extends WizardPluginStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views looked up purely by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WizardPluginStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root and 1 is the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WizardPluginStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observer id, 0, used for inlineWebViewParams.
        super(bindingComponent, root, 1
            , (com.renmetix.androidcore.engine.plugin.PluginWebView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both apply masks, 0x7 and 0x6, so a full invalidate sets the params
                // and both clients again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "step" variable
        if (5 == variableId) {
            setStep((com.renmetix.androidcore.engine.wizard.steps.PluginWizardStep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStep(@Nullable com.renmetix.androidcore.engine.wizard.steps.PluginWizardStep Step) {
        this.mStep = Step;
        synchronized(this) {
            // 0x2 is inside 0x6 and 0x7, so a new step refreshes the clients as well as the
            // params.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only id 0 is observed; any other id returns false.
                return onChangeStepInlineWebViewParams((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.plugin.InlinePluginParams>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepInlineWebViewParams(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.plugin.InlinePluginParams> StepInlineWebViewParams, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen as one step under the lock, so a change made during this pass
            // sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.plugin.PluginWebViewChromeClient stepPluginWebViewChromeClient = null;
        com.renmetix.androidcore.engine.plugin.PluginWebViewClient stepPluginWebViewClient = null;
        com.renmetix.androidcore.engine.wizard.steps.PluginWizardStep step = mStep;
        com.renmetix.androidcore.engine.plugin.InlinePluginParams stepInlineWebViewParamsGetValue = null;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.plugin.InlinePluginParams> stepInlineWebViewParams = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Clients are reread only for a new step or a full invalidate; a params change alone
            // gives 0x1, and 0x1 & 0x6 is 0.
            if ((dirtyFlags & 0x6L) != 0) {

                if (step != null) {
                    // read step.pluginWebViewChromeClient
                    stepPluginWebViewChromeClient = step.getPluginWebViewChromeClient();
                    // read step.pluginWebViewClient
                    stepPluginWebViewClient = step.getPluginWebViewClient();
                }
            }


            // Any set bit reaches this point, since 0x7 covers all three, so the params LiveData
            // is read and registered on every pass.
            if (step != null) {
                // read step.inlineWebViewParams
                stepInlineWebViewParams = step.getInlineWebViewParams();
            }
            // Moves observation to the current step's LiveData, or stops it when there is none, so
            // later changes reach onChangeStepInlineWebViewParams.
            updateLiveDataRegistration(0, stepInlineWebViewParams);

            if (stepInlineWebViewParams != null) {
                // read step.inlineWebViewParams.getValue()
                stepInlineWebViewParamsGetValue = stepInlineWebViewParams.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Gets null when the step, its LiveData or the LiveData value is missing.
            this.webView.setParams(stepInlineWebViewParamsGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When the step is null, both clients are set to null.
            this.webView.setWebChromeClient(stepPluginWebViewChromeClient);
            this.webView.setWebViewClient(stepPluginWebViewClient);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step.inlineWebViewParams
        flag 1 (0x2L): step
        flag 2 (0x4L): null
    flag mapping end*/
}
