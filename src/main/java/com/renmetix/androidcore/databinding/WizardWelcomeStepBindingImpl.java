/*
 * Binds a WelcomeWizardStep to the welcome layout and to the consent item included within it. The
 * constructor maps six slots from the view tree: slots 0 to 4 are views, and slot 5 is the
 * included ConsentItemBinding. setStep and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, reads the step and its
 * style, and pushes the values into the labels, the images, the root background and the nested
 * binding. It ends by running the nested binding's own pending work.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public class WizardWelcomeStepBindingImpl extends WizardWelcomeStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 6 matches the six slots passed to mapBindings. setIncludes(0, ...) places
        // the consent_item include under root slot 0 and sends its binding to slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"consent_item"},
            new int[] {5},
            new int[] {R.layout.consent_item});
        // Null means no extra views are looked up by id beyond the tagged ones.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.renmetix.androidcore.databinding.ConsentItemBinding mboundView5;

    public WizardWelcomeStepBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills a six-element array, which the private constructor
        // then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WizardWelcomeStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to views as follows: 1 is the background image, 2 the image, 3 the title and 4
        // the description. The local field count is 0 because nothing observable is tracked, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the per-view tags left on the layout now that the views are mapped; setRootTag
        // below then tags the root with this binding.
        this.backgroundOimageView.setTag(null);
        this.descrLabel.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.renmetix.androidcore.databinding.ConsentItemBinding) bindings[5];
        // Registers the included binding as a child so that it follows this binding's lifecycle
        // and rebinds with it.
        setContainedBinding(this.mboundView5);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // Queues the first bind so the views show defaults even before any step is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright instead of OR-ing it in, replacing any pending bits. 0x2
                // falls inside the 0x3 mask, so the next pass rewrites every view even when mStep
                // is null.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh also covers the consent
        // item.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists when this binding has dirty bits or when the nested consent
            // binding still has bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the step; any other id returns false so the caller knows it was not
        // accepted. A non-WelcomeWizardStep value throws ClassCastException at the cast.
        if (5 == variableId) {
            setStep((com.renmetix.androidcore.engine.wizard.steps.WelcomeWizardStep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable com.renmetix.androidcore.engine.wizard.steps.WelcomeWizardStep Step) {
        // The field is stored before the dirty bit is set, so the rebind that follows reads the
        // new step.
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 5, then schedules executeBindings instead of running
        // it right away.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock, so a setStep that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stepTitle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleTitleTextStyle = null;
        com.renmetix.androidcore.engine.wizard.steps.WelcomeWizardStep.WelcomeWizardStepStyle style = null;
        java.lang.String stepIntro = null;
        boolean booleanStepImageNull = false;
        com.renmetix.androidcore.engine.styling.TextAlign stepTextAlign = null;
        int styleTextBackgroundColor = 0;
        boolean booleanStepBackgroundImageNull = false;
        com.renmetix.androidcore.engine.wizard.steps.WelcomeWizardStep Step = mStep;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        com.renmetix.androidcore.engine.wizard.steps.WelcomeWizardStep.WelcomeConsentModel stepConsentModel = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource stepImage = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource stepBackgroundImage = null;

        // The 0x3 mask covers a step change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null step, every value keeps its default: null text, images and style,
                // and a color of 0.
                if (Step != null) {
                    // read step.title
                    stepTitle = Step.getTitle();
                    // read step.image
                    stepImage = Step.getImage();
                    // read step.backgroundImage
                    stepBackgroundImage = Step.getBackgroundImage();
                    // read step.style
                    style = Step.getStyle();
                    // read step.intro
                    stepIntro = Step.getIntro();
                    // read step.consentModel
                    stepConsentModel = Step.getConsentModel();
                    // read step.textAlign
                    stepTextAlign = Step.getTextAlign();
                }

                // read step.image == null
                booleanStepImageNull = (stepImage) == (null);
                // read step.backgroundImage == null
                booleanStepBackgroundImageNull = (stepBackgroundImage) == (null);

                if (style != null) {
                    // read style.textBackgroundColor
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                    // read style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                    // read style.bodyTextStyle
                    styleBodyTextStyle = style.getBodyTextStyle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanStepImageNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read !step.image
                booleanStepImageNull = !booleanStepImageNull;
                // read !step.backgroundImage
                booleanStepBackgroundImageNull = !booleanStepBackgroundImageNull;
        }

        // Every view is rewritten together whenever either bit is set; no view is updated on its
        // own.
        if ((dirtyFlags & 0x3L) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.backgroundOimageView, booleanStepBackgroundImageNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.backgroundOimageView, stepBackgroundImage, null);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextAlign(this.descrLabel, stepTextAlign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descrLabel, stepIntro);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.descrLabel, styleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.imageView, booleanStepImageNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.imageView, stepImage, null);
            // The style's text background color becomes the root's background drawable; with no
            // style, a color of 0 is converted.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
            // The consent item shows only when the step has a consent model, and that model and
            // the step style are handed to the nested binding.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView5.getRoot(), stepConsentModel != null);
            mboundView5.setModel(stepConsentModel);
            mboundView5.setStyle(style);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextAlign(this.titleLabel, stepTextAlign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, stepTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleLabel, styleTitleTextStyle);
        }
        // Runs outside the 0x3 check, so changes pending in the nested binding apply even when
        // this binding has no dirty bits.
        executeBindingsOn(mboundView5);
    }
    // dirty flags: 0x1L step, 0x2L invalidate all, 0x4L/0x8L step.image is null / not null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
