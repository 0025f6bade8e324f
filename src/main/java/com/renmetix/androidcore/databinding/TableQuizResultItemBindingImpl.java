/*
 * Binds a QuizResultTableItem to a result card. The card shows the question title and given
 * answer, a result icon and colour chosen by whether the question was answered correctly, and an
 * explanation section that follows the item's MutableLiveData showExplanation. Changes arrive as
 * bits in mDirtyFlags: 0x1 when showExplanation emits, 0x2 when setItem replaces the item, 0x4
 * from invalidateAll. executeBindings snapshots and clears these bits, derives branch bits for
 * correct/wrong and shown/hidden, reads only what those bits need and writes the views. Clicks on
 * the explanation label and text forward to item.onClick.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TableQuizResultItemBindingImpl extends TableQuizResultItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    // listeners
    private com.renmetix.androidcore.databinding.TableQuizResultItemBindingImpl.OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public TableQuizResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, as the casts show: 0 root, 1 card, 2 title, 3 result icon, 4 answer, 5
        // separator, 6 explanation text, 7 explanation label, 8 detail icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TableQuizResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, is reserved for the showExplanation LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.answerTextView.setTag(null);
        this.detailIconView.setTag(null);
        this.explanationButtonLabel.setTag(null);
        this.explanationText.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.separator.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a complete first binding so every view is written before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x6 masks, so every view is rewritten on the
                // next pass.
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

    /**
     * Only id 1 ("item") is accepted; other ids return false. A value of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "item"
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.QuizResultTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.QuizResultTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 falls in both masks, so a new item refreshes static content and explanation
            // state together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is whatever updateLiveDataRegistration(0, ...) last registered in
                // executeBindings.
                return onChangeItemShowExplanation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemShowExplanation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowExplanation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x1 is inside 0x7 but not 0x6. An explanation toggle therefore updates only
                    // the rotation, the label text and the explanation visibility in the final
                    // block, leaving title, answer, colours and styles alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears under the lock so updates that arrive mid-bind set new bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        boolean showExplanationText = false;
        com.renmetix.androidcore.engine.inserts.forms.QuizStyle style = null;
        com.renmetix.androidcore.engine.table.row.QuizResultTableItem item = mItem;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String itemQuestionText = null;
        boolean itemQuestionAnsweredCorrectly = false;
        java.lang.String itemAnswerText = null;
        int styleTextBackgroundColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemShowExplanation = null;
        int styleSeparatorColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle styleExplanationTitleTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleResultTitleTextStyle = null;
        java.lang.String itemExplanationText = null;
        java.lang.Boolean itemShowExplanationGet = null;
        boolean itemShowExplanationGetBoolean = false;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        int styleSuccessColor = 0;
        int styleErrorColor = 0;
        boolean itemExplanationTextIsNotNull = false;
        int detailIconRotation = 0;
        com.renmetix.androidcore.engine.styling.Icon itemArrowIcon = null;
        java.lang.String itemHideExplanationButtonText = null;
        java.lang.String itemShowExplanationButtonText = null;
        java.lang.String explanationButtonText = null;
        com.renmetix.androidcore.engine.styling.Icon itemCorrectAnswerIcon = null;
        com.renmetix.androidcore.engine.styling.Icon itemWrongAnswerIcon = null;
        com.renmetix.androidcore.engine.styling.Icon resultIcon = null;
        int resultColor = 0;

        // Example: dirtyFlags 0x1 enters this block, but 0x1 & 0x6 is zero, so item fields, style
        // and listener are not reread and only showExplanation and explanationText are.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.style
                    style = item.getStyle();
                    // read item.arrowIcon
                    itemArrowIcon = item.getArrowIcon();
                    // read Item::onClick.(android.view.View)->void
                    itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                    // read item.questionText
                    itemQuestionText = item.getQuestionText();
                    // read item.questionAnsweredCorrectly
                    itemQuestionAnsweredCorrectly = item.getQuestionAnsweredCorrectly();
                    // read item.answerText
                    itemAnswerText = item.getAnswerText();
                }


                if (style != null) {
                    // read item.style.separatorColor
                    styleSeparatorColor = style.getSeparatorColor();
                    // read item.style.explanationTitleTextStyle
                    styleExplanationTitleTextStyle = style.getExplanationTitleTextStyle();
                    // read item.style.bodyTextStyle
                    styleBodyTextStyle = style.getBodyTextStyle();
                    // read item.style.resultTitleTextStyle
                    styleResultTitleTextStyle = style.getResultTitleTextStyle();
                    // read item.style.textBackgroundColor
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                }

                // Correct sets 0x100 (success colour) and 0x1000 (correct icon); wrong sets 0x80
                // (error colour) and 0x800 (wrong icon). These bits are set only here, which is
                // inside the 0x6 branch.
                if(itemQuestionAnsweredCorrectly) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

                if (item != null) {
                    // read item.showExplanation
                    itemShowExplanation = item.getShowExplanation();
                    // read item.explanationText
                    itemExplanationText = item.getExplanationText();
                }
            // Re-registers slot 0 on the current item's LiveData, so its emissions reach
            // onFieldChange.
            updateLiveDataRegistration(0, itemShowExplanation);


                if (itemShowExplanation != null) {
                    // read item.showExplanation.getValue()
                    itemShowExplanationGet = itemShowExplanation.getValue();
                }


                // read item.explanationText != null
                itemExplanationTextIsNotNull = (itemExplanationText) != (null);
            if(itemExplanationTextIsNotNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.showExplanation.getValue())
                itemShowExplanationGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemShowExplanationGet);
            // Shown sets 0x40, which selects the hide-button text below; hidden sets 0x20, which
            // selects the show-button text.
            if(itemShowExplanationGetBoolean) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
                // read safeUnbox(item.showExplanation.getValue()) ? -90 : 90
                detailIconRotation = itemShowExplanationGetBoolean ? -90 : 90;
                // read safeUnbox(item.showExplanation.getValue()) && item.explanationText != null
                showExplanationText = itemShowExplanationGetBoolean && itemExplanationTextIsNotNull;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (item != null) {
                    // read item.correctAnswerIcon
                    itemCorrectAnswerIcon = item.getCorrectAnswerIcon();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (item != null) {
                    // read item.wrongAnswerIcon
                    itemWrongAnswerIcon = item.getWrongAnswerIcon();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if (item != null) {
                    // read item.hideExplanationButtonText
                    itemHideExplanationButtonText = item.getHideExplanationButtonText();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (item != null) {
                    // read item.showExplanationButtonText
                    itemShowExplanationButtonText = item.getShowExplanationButtonText();
                }
        }
        // style was read in the 0x6 branch, the only place that sets 0x100 and 0x80, so it is
        // current whenever these reads run.
        if ((dirtyFlags & 0x100L) != 0) {
                if (style != null) {
                    // read item.style.successColor
                    styleSuccessColor = style.getSuccessColor();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (style != null) {
                    // read item.style.errorColor
                    styleErrorColor = style.getErrorColor();
                }
        }
        // Picks the label text from the shown/hidden branch. With a null item both candidates are
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
                // read item.showExplanation ? item.hideExplanationButtonText : item.showExplanationButtonText
                explanationButtonText = itemShowExplanationGetBoolean ? itemHideExplanationButtonText : itemShowExplanationButtonText;
        }
        // A missing style leaves both candidate colours at 0, so the chosen result colour is 0.
        if ((dirtyFlags & 0x6L) != 0) {
                // read item.questionAnsweredCorrectly ? style.successColor : style.errorColor
                resultColor = itemQuestionAnsweredCorrectly ? styleSuccessColor : styleErrorColor;
                // read item.questionAnsweredCorrectly ? item.correctAnswerIcon : item.wrongAnswerIcon
                resultIcon = itemQuestionAnsweredCorrectly ? itemCorrectAnswerIcon : itemWrongAnswerIcon;
        }
        // Static content is rewritten only on item replacement or full invalidation, never on a
        // bare showExplanation emission.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerTextView, itemAnswerText);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.answerTextView, styleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.detailIconView, itemExplanationTextIsNotNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.detailIconView, itemArrowIcon, null, null);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.explanationButtonLabel, itemOnClickAndroidViewViewOnClickListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.explanationButtonLabel, itemExplanationTextIsNotNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.explanationButtonLabel, styleExplanationTitleTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.explanationText, itemOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanationText, itemExplanationText);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.explanationText, styleBodyTextStyle);
            // The colour is boxed, because bindBackground takes an Integer in this position.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.iconView, resultIcon, null, java.lang.Integer.valueOf(resultColor));
            this.mboundView1.setBackgroundColor(styleTextBackgroundColor);
            this.separator.setBackgroundColor(styleSeparatorColor);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.separator, itemExplanationTextIsNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemQuestionText);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, styleResultTitleTextStyle);
        }
        // These three bindings depend on showExplanation, so they run for 0x1 as well as 0x2 and
        // 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.setAnimatedRotation(this.detailIconView, detailIconRotation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanationButtonLabel, explanationButtonText);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.explanationText, showExplanationText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.engine.table.row.QuizResultTableItem value;
        /**
         * Returns null for a null item so the views get no listener rather than one that would
         * fail on click.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.QuizResultTableItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // setValue is called only with a non-null item in this class, so value is set whenever
            // this listener is attached.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
