/*
 * Binds a quiz results page to its layout, reading sixteen views once and then copying three
 * variables (view model, results page item, style) and three LiveData values into them. Each
 * setter or LiveData change ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the object lock, reads only the sources whose bits are set,
 * and writes only to views whose masks match. The item's quizPassed flag decides which of the
 * correct and wrong answer boxes gets the highlighted colours, the selected text styles and the
 * raised z order. The button's click goes to the model's goToNext through one listener object that
 * is reused.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.forms.quiz.QuizViewModel;
import com.renmetix.androidcore.content.forms.quiz.pages.QuizResultsPage;
import com.renmetix.androidcore.content.forms.quiz.pages.QuizResultsTable;
import com.renmetix.androidcore.engine.inserts.forms.QuizStyle;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.engine.table.TableSection;

import java.util.List;

/**
 * Concrete binding for the quiz results layout; the view fields and the mModel, mItem and mStyle
 * variables it writes are inherited from QuizResultsPageBinding.
 */
public class QuizResultsPageBindingImpl extends QuizResultsPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only resultsLayout is found by id; it fills slot 15 of the bindings array and is handed
        // to the base constructor, but no expression in this class reads or writes it.
        sViewsWithIds.put(R.id.resultsLayout, 15);
    }
    // listeners
    private QuizResultsPageBindingImpl.OnClickListenerImpl mModelGoToNextAndroidViewViewOnClickListener;
    // dirty flag bits: 0x1 progressBarTitle, 0x2 results table sections, 0x4 progress, 0x8 model, 0x10 item, 0x20 style, 0x40 all
    private long mDirtyFlags = -1L;

    public QuizResultsPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-slot array, one slot for each view index
        // the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private QuizResultsPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, matching the three LiveData registration ids 0 to 2 used in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 3
            , (com.renmetix.androidcore.engine.table.TableView) bindings[12]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing these tags removes the layout markers that mapBindings has already read;
        // setRootTag then links the root view to this binding.
        this.answersTable.setTag(null);
        this.button.setTag(null);
        this.correctAnswersView.setTag(null);
        this.correctCount.setTag(null);
        this.correctLabel.setTag(null);
        this.footerBarView.setTag(null);
        this.progressBar.setTag(null);
        this.progressBarTitleView.setTag(null);
        this.quizPageLayout.setTag(null);
        this.textView.setTag(null);
        this.titleContainer.setTag(null);
        this.titleView.setTag(null);
        this.wrongAnswersView.setTag(null);
        this.wrongCount.setTag(null);
        this.wrongLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so this single bit makes
                // each branch run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing, and an object of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.forms.quiz.QuizViewModel) variable);
        }
        else if (1 == variableId) {
            setItem((com.renmetix.androidcore.content.forms.quiz.pages.QuizResultsPage) variable);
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
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mModel after taking the flags, sees the new value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.renmetix.androidcore.content.forms.quiz.pages.QuizResultsPage Item) {
        // Sets 0x10, which drives the item texts, the z order, the answers table and the result
        // box styling.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.forms.QuizStyle Style) {
        // Sets 0x20, which drives the page colours, the text styles and, together with the item,
        // the result box styling.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for the progress bar
        // title, 1 for the table sections, 2 for progress. Returning true tells the base class
        // that a rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressBarTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemResultsTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
            case 2 :
                return onChangeModelProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressBarTitle(androidx.lifecycle.LiveData<java.lang.String> ModelProgressBarTitle, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the title dirty; any other id is
        // ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemResultsTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ItemResultsTableSections, int fieldId) {
        // Same rule as the title handler, but for the results table sections, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgress(androidx.lifecycle.LiveData<java.lang.Integer> ModelProgress, int fieldId) {
        // Same rule again, for the progress value, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so the whole pass works from one consistent set
        // even if a setter runs meanwhile.
        QuizViewModel model = mModel;
        QuizResultsPage item = mItem;
        QuizStyle style = mStyle;
        String modelProgressBarTitleGetValue = null;
        int modelProgressGetValue = 0;
        QuizResultsPageBindingImpl.OnClickListenerImpl modelGoToNextListener = null;

        // 0x4d is all | model | progress | progress bar title; each inner test narrows this to the
        // sources it reads, for example 0x49 (all, model, title) for the title text.
        if ((dirtyFlags & 0x4dL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                // read model.progressBarTitle
                LiveData<String> modelProgressBarTitle = (model != null) ? model.getProgressBarTitle() : null;
                // Registering again on every pass moves the observer to the model's current
                // LiveData, or drops it when the model or LiveData is null, so later values arrive
                // through onFieldChange with id 0.
                updateLiveDataRegistration(0, modelProgressBarTitle);
                if (modelProgressBarTitle != null) {
                    // read model.progressBarTitle.getValue()
                    modelProgressBarTitleGetValue = modelProgressBarTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                // read model.progress
                LiveData<Integer> modelProgress = (model != null) ? model.getProgress() : null;
                updateLiveDataRegistration(2, modelProgress);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.progress.getValue())
                modelProgressGetValue = ViewDataBinding.safeUnbox((modelProgress != null) ? modelProgress.getValue() : null);
            }
            // The listener depends only on the model, hence mask 0x48 (all and model); with a null
            // model, modelGoToNextListener stays null and that null is what the button receives.
            if ((dirtyFlags & 0x48L) != 0 && model != null) {
                // read model::goToNext
                if (mModelGoToNextAndroidViewViewOnClickListener == null) {
                    mModelGoToNextAndroidViewViewOnClickListener = new QuizResultsPageBindingImpl.OnClickListenerImpl();
                }
                // One listener instance is kept for the life of the binding and only its target
                // model is replaced.
                modelGoToNextListener = mModelGoToNextAndroidViewViewOnClickListener.setValue(model);
            }
        }

        List<TableSection> answersTableSections = null;
        String buttonText = null;
        String wrongAnswersLabelText = null;
        String resultText = null;
        String correctAnswersCountText = null;
        String correctAnswersLabelText = null;
        String wrongAnswersCountText = null;
        String resultsTitle = null;
        boolean titleNotNull = false;
        boolean textNotNull = false;
        boolean quizPassed = false;
        float correctAnswersViewZ = 0;
        float wrongAnswersViewZ = 0;

        // 0x72 covers all, style, item and table sections: the item texts need 0x50, the table
        // needs 0x52, and the pass/fail styling needs 0x70 because it mixes item and style.
        if ((dirtyFlags & 0x72L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                String title = null;
                String text = null;
                if (item != null) {
                    // read item texts
                    buttonText = item.getButtonText();
                    wrongAnswersLabelText = item.getWrongAnswersLabelText();
                    resultText = item.getResultText();
                    correctAnswersCountText = item.getCorrectAnswersCountText();
                    correctAnswersLabelText = item.getCorrectAnswersLabelText();
                    wrongAnswersCountText = item.getWrongAnswersCountText();
                    title = item.getTitle();
                    resultsTitle = item.getResultsTitle();
                    text = item.getText();
                }
                // read item.title != null
                titleNotNull = title != null;
                // read item.text != null
                textNotNull = text != null;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                // read item.resultsTable
                QuizResultsTable itemResultsTable = (item != null) ? item.getResultsTable() : null;
                // read item.resultsTable.sections
                LiveData<List<TableSection>> itemResultsTableSections = (itemResultsTable != null) ? itemResultsTable.getSections() : null;
                // Registration 1 follows the table's sections LiveData, so a new section list on
                // its own reruns only the 0x52 branches.
                updateLiveDataRegistration(1, itemResultsTableSections);
                if (itemResultsTableSections != null) {
                    // read item.resultsTable.sections.getValue()
                    answersTableSections = itemResultsTableSections.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read ((item == null) ? false : item.quizPassed)
                quizPassed = item != null && item.getQuizPassed();
                // mark the style values that depend on the quiz result
                if (quizPassed) {
                    // These bits sit above the six input bits and choose which style values the
                    // next block fetches. For example, a pass sets 0x400, so successColor is read,
                    // while errorColor's bit 0x2000000 stays clear and errorColor remains 0.
                    dirtyFlags |= 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L | 0x4000000L;
                }
                else {
                    // A failed quiz sets the mirror bits; for example, 0x2000000 is set so
                    // errorColor is fetched, and 0x400 stays clear so successColor remains 0.
                    dirtyFlags |= 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x2000000L;
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    if (quizPassed) {
                        dirtyFlags |= 0x400000L | 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L | 0x800000L;
                    }
                    // the box for the achieved result is drawn on top
                    correctAnswersViewZ = quizPassed ? 1.0F : 0.0F;
                    wrongAnswersViewZ = quizPassed ? 0.0F : 1.0F;
                }
            }
        }

        TextStyle progressBarTitleTextStyle = null;
        TextStyle headerBackgroundTitleTextStyle = null;
        TextStyle bodyTextStyle = null;
        int headerBackgroundColor = 0;
        int backgroundColor = 0;
        int footerButtonBackgroundColor = 0;
        int textBackgroundColor = 0;
        int footerButtonTextColor = 0;
        int progressBarTitleColor = 0;

        // 0x60 is all | style; with a null style, every colour stays 0 and every text style stays
        // null.
        if ((dirtyFlags & 0x60L) != 0) {
            if (style != null) {
                // read style colors and text styles
                progressBarTitleTextStyle = style.getProgressBarTitleTextStyle();
                headerBackgroundColor = style.getHeaderBackgroundColor();
                backgroundColor = style.getBackgroundColor();
                headerBackgroundTitleTextStyle = style.getHeaderBackgroundTitleTextStyle();
                footerButtonBackgroundColor = style.getFooterButtonBackgroundColor();
                textBackgroundColor = style.getTextBackgroundColor();
                bodyTextStyle = style.getBodyTextStyle();
                footerButtonTextColor = style.getFooterButtonTextColor();
            }
            // The progress bar colour comes from the title text style's colour and is 0 when that
            // style is missing.
            if (progressBarTitleTextStyle != null) {
                // read style.progressBarTitleTextStyle.color
                progressBarTitleColor = progressBarTitleTextStyle.getColor();
            }
        }

        int successColor = 0;
        TextStyle resultTextStyle = null;
        TextStyle resultCountTextStyle = null;
        int errorColor = 0;
        int resultBoxBorderColor = 0;
        TextStyle selectedResultCountTextStyle = null;
        TextStyle selectedResultTextStyle = null;

        // 0x61fff80 is the union of the result bits set above; each inner test pairs the passed
        // bit and the failed bit that need the same value, for example 0x21000, made of 0x1000 and
        // 0x20000, for resultTextStyle.
        if ((dirtyFlags & 0x61fff80L) != 0) {
            if ((dirtyFlags & 0x400L) != 0 && style != null) {
                successColor = style.getSuccessColor();
            }
            if ((dirtyFlags & 0x21000L) != 0 && style != null) {
                resultTextStyle = style.getResultTextStyle();
            }
            if ((dirtyFlags & 0x84000L) != 0 && style != null) {
                resultCountTextStyle = style.getResultCountTextStyle();
            }
            if ((dirtyFlags & 0x2000000L) != 0 && style != null) {
                errorColor = style.getErrorColor();
            }
            if ((dirtyFlags & 0x10080L) != 0 && style != null) {
                resultBoxBorderColor = style.getResultBoxBorderColor();
            }
            if ((dirtyFlags & 0x102000L) != 0 && style != null) {
                selectedResultCountTextStyle = style.getSelectedResultCountTextStyle();
            }
            if ((dirtyFlags & 0x4008300L) != 0 && style != null) {
                // textBackgroundColor is read again because the result boxes use it even when only
                // the item changed and the 0x60 block above was skipped.
                textBackgroundColor = style.getTextBackgroundColor();
            }
            if ((dirtyFlags & 0x40800L) != 0 && style != null) {
                selectedResultTextStyle = style.getSelectedResultTextStyle();
            }
        }

        int wrongAnswersViewFillColor = 0;
        int wrongAnswersViewBorderColor = 0;
        TextStyle wrongLabelStyle = null;
        int correctAnswersViewBorderColor = 0;
        int correctAnswersViewFillColor = 0;
        TextStyle correctLabelStyle = null;
        TextStyle wrongCountStyle = null;
        TextStyle correctCountStyle = null;

        if ((dirtyFlags & 0x70L) != 0) {
            // read quizPassed ? ... : ...
            wrongAnswersViewFillColor = quizPassed ? textBackgroundColor : errorColor;
            wrongAnswersViewBorderColor = quizPassed ? textBackgroundColor : resultBoxBorderColor;
            wrongLabelStyle = quizPassed ? resultTextStyle : selectedResultTextStyle;
            correctAnswersViewBorderColor = quizPassed ? resultBoxBorderColor : textBackgroundColor;
            correctAnswersViewFillColor = quizPassed ? successColor : textBackgroundColor;
            correctLabelStyle = quizPassed ? selectedResultTextStyle : resultTextStyle;
            wrongCountStyle = quizPassed ? resultCountTextStyle : selectedResultCountTextStyle;
            correctCountStyle = quizPassed ? selectedResultCountTextStyle : resultCountTextStyle;
        }

        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // Colours are turned into drawables before being set; answersTable and quizPageLayout
            // both take the page background colour.
            ViewBindingAdapter.setBackground(this.answersTable, Converters.convertColorToDrawable(backgroundColor));
            this.button.setTextColor(footerButtonTextColor);
            ViewBindingAdapter.setBackground(this.footerBarView, Converters.convertColorToDrawable(textBackgroundColor));
            DataBindingPropertiesKt.bindProgressBarColor(this.progressBar, progressBarTitleColor);
            DataBindingPropertiesKt.bind(this.progressBarTitleView, progressBarTitleTextStyle);
            ViewBindingAdapter.setBackground(this.quizPageLayout, Converters.convertColorToDrawable(backgroundColor));
            DataBindingPropertiesKt.bind(this.textView, bodyTextStyle);
            ViewBindingAdapter.setBackground(this.titleContainer, Converters.convertColorToDrawable(headerBackgroundColor));
            DataBindingPropertiesKt.bind(this.titleView, headerBackgroundTitleTextStyle);
            // setBackgroundTintList exists only from API 21, so on older builds the button keeps
            // its default background tint.
            if (getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(Converters.convertColorToColorStateList(footerButtonBackgroundColor));
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // A null list, coming from a null item, a null table or an unset LiveData, is handed
            // to the table unchanged.
            this.answersTable.setSections(answersTableSections);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Runs whenever the model changes, so a new model also updates the click target.
            DataBindingPropertiesKt.bindOnClick(this.button, modelGoToNextListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.button, buttonText);
            // The z values are computed only in the 0x50 branch, which is the same mask as this
            // block, so they are never left at their defaults here.
            DataBindingPropertiesKt.bindZIndex(this.correctAnswersView, correctAnswersViewZ);
            TextViewBindingAdapter.setText(this.correctCount, correctAnswersCountText);
            TextViewBindingAdapter.setText(this.correctLabel, correctAnswersLabelText);
            TextViewBindingAdapter.setText(this.textView, resultText);
            // Visibility follows item.text being non-null, while the string shown in this view is
            // resultText.
            DataBindingPropertiesKt.bindShow(this.textView, textNotNull);
            DataBindingPropertiesKt.bindShow(this.titleContainer, titleNotNull);
            TextViewBindingAdapter.setText(this.titleView, resultsTitle);
            DataBindingPropertiesKt.bindZIndex(this.wrongAnswersView, wrongAnswersViewZ);
            TextViewBindingAdapter.setText(this.wrongCount, wrongAnswersCountText);
            TextViewBindingAdapter.setText(this.wrongLabel, wrongAnswersLabelText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Both boxes use border width 4 and radius 16; only their colours and text styles
            // depend on the result.
            DataBindingPropertiesKt.bindRoundedBackgroundWithBorder(this.correctAnswersView, correctAnswersViewFillColor, 4, correctAnswersViewBorderColor, 16.0F);
            DataBindingPropertiesKt.bind(this.correctCount, correctCountStyle);
            DataBindingPropertiesKt.bind(this.correctLabel, correctLabelStyle);
            DataBindingPropertiesKt.bindRoundedBackgroundWithBorder(this.wrongAnswersView, wrongAnswersViewFillColor, 4, wrongAnswersViewBorderColor, 16.0F);
            DataBindingPropertiesKt.bind(this.wrongCount, wrongCountStyle);
            DataBindingPropertiesKt.bind(this.wrongLabel, wrongLabelStyle);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // Written on all, model or progress changes; a missing value arrives here as 0.
            this.progressBar.setProgress(modelProgressGetValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.progressBarTitleView, modelProgressBarTitleGetValue);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose goToNext is called; setValue replaces it on each binding pass that has a
         * non-null model.
         */
        private com.renmetix.androidcore.content.forms.quiz.QuizViewModel value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.content.forms.quiz.QuizViewModel value) {
            this.value = value;
            // Returning null for a null model means the button gets no listener instead of one
            // that would call goToNext on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goToNext(arg0);
        }
    }
}
