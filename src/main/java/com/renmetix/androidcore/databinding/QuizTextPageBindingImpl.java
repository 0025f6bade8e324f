/*
 * Binds a quiz text page to its layout. A view model supplies the button's click handler, a page
 * item supplies the title, body text and button label, and a style supplies colours and text
 * styles. Each setter stores its variable, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose sources
 * changed. Bit 0x1 marks the model, 0x2 the item, 0x4 the style and 0x8 a full refresh, so each
 * view group is tested against its own bit OR'd with 0x8.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QuizTextPageBindingImpl extends QuizTextPageBinding {

    /**
     * With no included layouts and no id-only views mapped, mapBindings collects only the tagged
     * views into the array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first bind that has a model and reused after that; later binds only swap its
     * target model.
     */
    @Nullable
    private OnClickListenerImpl mModelGoToNextAndroidViewViewOnClickListener;

    public QuizTextPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuizTextPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable fields are tracked, which is why onFieldChange
        // reports no change. Slot 0 is the page root and slot 5 the button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared from the mapped views, and setRootTag then ties the root view
        // to this binding.
        this.button.setTag(null);
        this.footerBarView.setTag(null);
        this.quizPageLayout.setTag(null);
        this.textView.setTag(null);
        this.titleContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first executeBindings sets every
        // view even while model, item and style are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings, so a flag set during a bind is not
        // lost.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.forms.quiz.QuizViewModel) variable);
        }
        else if (1 == variableId) {
            setItem((com.renmetix.androidcore.content.forms.quiz.pages.QuizTextPage) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.inserts.forms.QuizStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.forms.quiz.QuizViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.renmetix.androidcore.content.forms.quiz.pages.QuizTextPage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.forms.QuizStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A setter that runs during this method
        // therefore marks a fresh bit and causes another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.content.forms.quiz.QuizViewModel model = mModel;
        java.lang.String modelButtonText = null;
        java.lang.String itemTitle = null;
        com.renmetix.androidcore.content.forms.quiz.pages.QuizTextPage item = mItem;
        boolean itemTitleAndroidStringEmpty = false;
        com.renmetix.androidcore.engine.inserts.forms.QuizStyle style = mStyle;
        java.lang.String itemText = null;
        int styleHeaderBackgroundColor = 0;
        int styleBackgroundColor = 0;
        int styleFooterButtonTextColor = 0;
        int styleFooterButtonBackgroundColor = 0;
        int styleTextBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle styleHeaderBackgroundBodyTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        boolean itemTitleAndroidStringEmpty2 = false;
        OnClickListenerImpl callbackModelGoToNextAndroidViewView = null;

        // Example: after only setStyle the flags are 0x4. Since 0x4 & 0x9 and 0x4 & 0xa are both
        // 0, only the style reads and the style view updates run.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null model no listener is taken, so the button later receives a null handler.
            if (model != null) {
                // read model::goToNext(android.view.View)
                if (mModelGoToNextAndroidViewViewOnClickListener == null) {
                    mModelGoToNextAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself when the model is non-null.
                callbackModelGoToNextAndroidViewView = mModelGoToNextAndroidViewViewOnClickListener.setValue(model);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // For a null item the three strings stay null and both visibility flags end up false.
            // itemTitleAndroidStringEmpty2 tests the title and drives the title container, while
            // itemTitleAndroidStringEmpty tests the body text and drives textView.
            if (item != null) {
                // read item.buttonText
                modelButtonText = item.getButtonText();
                // read item.title
                itemTitle = item.getTitle();
                // read item.text
                itemText = item.getText();
            }


                // read ((item.title) != (null)) ? (true) : (false)
                itemTitleAndroidStringEmpty2 = (itemTitle) != (null);
                // read ((item.text) != (null)) ? (true) : (false)
                itemTitleAndroidStringEmpty = (itemText) != (null);
        }
        // A null style leaves every colour at 0 and both text styles null, and those defaults are
        // still applied below.
        if ((dirtyFlags & 0xcL) != 0) {
            if (style != null) {
                // read style.footerButtonBackgroundColor
                styleFooterButtonBackgroundColor = style.getFooterButtonBackgroundColor();
                // read style.headerBackgroundBodyTextStyle
                styleHeaderBackgroundBodyTextStyle = style.getHeaderBackgroundBodyTextStyle();
                // read style.textBackgroundColor
                styleTextBackgroundColor = style.getTextBackgroundColor();
                // read style.headerBackgroundColor
                styleHeaderBackgroundColor = style.getHeaderBackgroundColor();
                // read style.bodyTextStyle
                styleBodyTextStyle = style.getBodyTextStyle();
                // read style.backgroundColor
                styleBackgroundColor = style.getBackgroundColor();
                // read style.footerButtonTextColor
                styleFooterButtonTextColor = style.getFooterButtonTextColor();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setBackgroundTintList exists only from API 21, so older builds keep the button's own
            // background while its text colour is still set.
            if (getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(styleFooterButtonBackgroundColor));
            }
            this.button.setTextColor(styleFooterButtonTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerBarView, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.quizPageLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(styleBackgroundColor));
            {
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.textView, styleBodyTextStyle);
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(styleHeaderBackgroundColor));
            {
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, styleHeaderBackgroundBodyTextStyle);
            }
        }
        // Runs on the item or full-refresh bit; bindShow receives the non-null tests computed
        // above.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, modelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemText);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.textView, itemTitleAndroidStringEmpty);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.titleContainer, itemTitleAndroidStringEmpty2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        // Applies the listener chosen above, which is null when no model is set.
        if ((dirtyFlags & 0x9L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.button, callbackModelGoToNextAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.content.forms.quiz.QuizViewModel value;
        /**
         * Returning null for a null model lets the caller pass the result straight on as the click
         * handler.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.content.forms.quiz.QuizViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this class setValue is only called with a non-null model, so value is set
            // whenever this listener is attached.
            this.value.goToNext(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
