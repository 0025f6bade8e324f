/*
 * Maps a QuizViewModel, a QuizOptInPage and a QuizStyle onto the seven views of the quiz opt-in
 * page. Each setter ORs its own bit into mDirtyFlags (model 0x1, item 0x2, style 0x4) and requests
 * a rebind, and invalidateAll sets 0x8. executeBindings splits the work by mask. Under 0x9 it
 * rebinds the accept and reject click listeners from the model; under 0xa, the texts and
 * visibility from the item; under 0xc, the colors and text styles from the style. So 0x8 refreshes
 * all three. Two listener objects are kept and repointed at the current model.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.content.forms.quiz.QuizViewModel;
import com.renmetix.androidcore.content.forms.quiz.pages.QuizOptInPage;
import com.renmetix.androidcore.engine.inserts.forms.QuizStyle;

public class QuizOptinPageBindingImpl extends QuizOptinPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private com.renmetix.androidcore.databinding.QuizOptinPageBindingImpl.OnClickListenerImpl mModelOnAcceptOptInAndroidViewViewOnClickListener;
    @Nullable
    private com.renmetix.androidcore.databinding.QuizOptinPageBindingImpl.OnClickListenerImpl1 mModelOnRejectOptInAndroidViewViewOnClickListener;

    public QuizOptinPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped by index: 0 page layout, 1 title container, 2 title, 3 body text,
        // 4 footer bar, 5 reject button, 6 accept button; the superclass takes them in its own
        // parameter order, so the indices below must match that list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuizOptinPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.acceptButton.setTag(null);
        this.footerBarView.setTag(null);
        this.quizPageLayout.setTag(null);
        this.rejectButton.setTag(null);
        this.textView.setTag(null);
        this.titleContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass binds all three groups even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in each of the masks 0x9, 0xa and 0xc, so one invalidation reruns every
                // block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs, since the flags start with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 1 and 6 select model, item and style; any other id returns false without changing
        // anything.
        if (2 == variableId) {
            setModel((QuizViewModel) variable);
        }
        else if (1 == variableId) {
            setItem((QuizOptInPage) variable);
        }
        else if (6 == variableId) {
            setStyle((QuizStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable QuizViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Model bit; only the 0x9 block, the click listeners, depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(@Nullable QuizOptInPage Item) {
        this.mItem = Item;
        synchronized(this) {
            // Item bit, read by the 0xa block for texts and visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable QuizStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Style bit, read by the 0xc block for colors and text styles.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set by a setter during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textBackgroundColor = 0;
        com.renmetix.androidcore.content.forms.quiz.pages.QuizOptInPage item = mItem;
        int footerButtonBackgroundColor = 0;
        int headerBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle headerBackgroundBodyTextStyle = null;
        com.renmetix.androidcore.content.forms.quiz.QuizViewModel model = mModel;
        boolean itemTitleNonNull = false;
        com.renmetix.androidcore.engine.styling.TextStyle bodyTextStyle = null;
        com.renmetix.androidcore.engine.inserts.forms.QuizStyle style = mStyle;
        int footerButtonTextColor = 0;
        int backgroundColor = 0;
        com.renmetix.androidcore.databinding.QuizOptinPageBindingImpl.OnClickListenerImpl modelOnAcceptOptInAndroidViewViewOnClickListener = null;
        java.lang.String itemTitle = null;
        java.lang.String itemRejectButtonTitle = null;
        java.lang.String itemAcceptButtonTitle = null;
        com.renmetix.androidcore.databinding.QuizOptinPageBindingImpl.OnClickListenerImpl1 modelOnRejectOptInAndroidViewViewOnClickListener = null;
        java.lang.String itemText = null;
        boolean itemTextNonNull = false;

        // Example: after setStyle alone dirtyFlags is 0x4; 0x4 & 0x9 and 0x4 & 0xa are 0, so only
        // the style block (0x4 & 0xc = 0x4) reads and applies values.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null model leaves both listeners null, and null is what bindOnClick receives
                // for the two buttons.
                if (model != null) {
                    // read (model)::onAcceptOptIn
                    modelOnAcceptOptInAndroidViewViewOnClickListener = (((mModelOnAcceptOptInAndroidViewViewOnClickListener == null) ? (mModelOnAcceptOptInAndroidViewViewOnClickListener = new com.renmetix.androidcore.databinding.QuizOptinPageBindingImpl.OnClickListenerImpl()) : mModelOnAcceptOptInAndroidViewViewOnClickListener).setValue(model));
                    // read (model)::onRejectOptIn
                    modelOnRejectOptInAndroidViewViewOnClickListener = (((mModelOnRejectOptInAndroidViewViewOnClickListener == null) ? (mModelOnRejectOptInAndroidViewViewOnClickListener = new com.renmetix.androidcore.databinding.QuizOptinPageBindingImpl.OnClickListenerImpl1()) : mModelOnRejectOptInAndroidViewViewOnClickListener).setValue(model));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {





                // With a null item all four strings stay null and both NonNull flags stay false,
                // so bindShow is given false for the body text and the title container.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.text
                    itemText = item.getText();
                    // read item.rejectButtonTitle
                    itemRejectButtonTitle = item.getRejectButtonTitle();
                    // read item.acceptButtonTitle
                    itemAcceptButtonTitle = item.getAcceptButtonTitle();
                }


                // read item.text != null
                itemTextNonNull = (itemText) != (null);
                // read item.title != null
                itemTitleNonNull = (itemTitle) != (null);
        }
        // A null style leaves every color at 0 and both text styles null, and those values are
        // still applied.
        if ((dirtyFlags & 0xcL) != 0) {



                if (style != null) {
                    // read style.footerButtonBackgroundColor
                    footerButtonBackgroundColor = style.getFooterButtonBackgroundColor();
                    // read style.headerBackgroundBodyTextStyle
                    headerBackgroundBodyTextStyle = style.getHeaderBackgroundBodyTextStyle();
                    // read style.textBackgroundColor
                    textBackgroundColor = style.getTextBackgroundColor();
                    // read style.headerBackgroundColor
                    headerBackgroundColor = style.getHeaderBackgroundColor();
                    // read style.bodyTextStyle
                    bodyTextStyle = style.getBodyTextStyle();
                    // read style.backgroundColor
                    backgroundColor = style.getBackgroundColor();
                    // read style.footerButtonTextColor
                    footerButtonTextColor = style.getFooterButtonTextColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                // Background tints need the build SDK to be 21 or higher; both buttons share the
                // footer button background color.
                this.acceptButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(footerButtonBackgroundColor));
                this.rejectButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(footerButtonBackgroundColor));
            }
            // Text colors and backgrounds below apply at any API level.
            this.acceptButton.setTextColor(footerButtonTextColor);
            // The footer bar background is taken from the style's textBackgroundColor, converted
            // to a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerBarView, androidx.databinding.adapters.Converters.convertColorToDrawable(textBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.quizPageLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.rejectButton.setTextColor(footerButtonTextColor);
            // The body text takes bodyTextStyle while the title, below, takes
            // headerBackgroundBodyTextStyle.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.textView, bodyTextStyle);


            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(headerBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, headerBackgroundBodyTextStyle);
        }
        // Listeners are rebound with the same 0x9 mask used to read them, so a style or item
        // change never touches click handling.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.acceptButton, modelOnAcceptOptInAndroidViewViewOnClickListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.rejectButton, modelOnRejectOptInAndroidViewViewOnClickListener);
        }
        // Item texts are pushed together with the visibility of the body text and title container,
        // which follows whether each string is non-null.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptButton, itemAcceptButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rejectButton, itemRejectButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemText);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.textView, itemTextNonNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.titleContainer, itemTitleNonNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that accept clicks are forwarded to; setValue replaces it on each pass
         * where the 0x9 mask matches.
         */
        private com.renmetix.androidcore.content.forms.quiz.QuizViewModel value;
        /**
         * Returns null for a null model so bindOnClick gets no listener instead of one with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.content.forms.quiz.QuizViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Accept clicks go to onAcceptOptIn with the clicked view.
            this.value.onAcceptOptIn(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as OnClickListenerImpl, used for the reject button.
         */
        private com.renmetix.androidcore.content.forms.quiz.QuizViewModel value;
        public OnClickListenerImpl1 setValue(com.renmetix.androidcore.content.forms.quiz.QuizViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reject clicks go to onRejectOptIn with the clicked view.
            this.value.onRejectOptIn(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): item
        flag 2 (0x4L): style
        flag 3 (0x8L): null
    flag mapping end*/
}
