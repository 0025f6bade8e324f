/*
 * Pushes values from a quiz view model, a question page and a quiz style into the eight views of a
 * question-page layout, and re-runs only the parts whose inputs changed. Setters and LiveData
 * callbacks set bits in a shared dirty mask under the object's lock, then request a rebind.
 * executeBindings later snapshots and clears that mask, and bit tests decide which getters to read
 * and which views to write. Bits 0x1 to 0x8 mark the four observed LiveData values, 0x10, 0x20 and
 * 0x40 mark the model, item and style variables, 0x80 marks a full invalidation, and 0x100 and
 * 0x200 live only inside one pass. The next button's enabled state and tint follow whether an
 * answer is selected, and its click goes to the model.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.forms.quiz.QuizViewModel;
import com.renmetix.androidcore.content.forms.quiz.pages.QuizQuestionPage;
import com.renmetix.androidcore.content.forms.quiz.pages.QuizQuestionTable;
import com.renmetix.androidcore.engine.inserts.forms.QuizStyle;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.engine.table.TableSection;

import java.util.List;

public class QuizQuestionPageBindingImpl extends QuizQuestionPageBinding {

    /**
     * Null for both tells mapBindings there are no included layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private OnClickListenerImpl mGoToNextAnswersTableModelGoToNext;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the layout's eight tagged views into an array, then hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public QuizQuestionPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings indices must match mapBindings' tag numbering, e.g. slot 0 is the page layout
     * root and slot 1 the title container; the 4 reserves one observed-field slot for each
     * LiveData registered in executeBindings.
     */
    private QuizQuestionPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.renmetix.androidcore.engine.table.TableView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags once the views are captured leaves them free for other use.
        this.answersTable.setTag(null);
        this.button.setTag(null);
        this.footerBarView.setTag(null);
        this.progressBar.setTag(null);
        this.progressBarTitleView.setTag(null);
        this.quizPageLayout.setTag(null);
        this.titleContainer.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root so later lookups on the same view find it.
        setRootTag(root);
        // Forces a first full pass, since no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x80 is in every mask
                // executeBindings tests, except 0x300, which only follows from the 0xe4 branch.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left counts, including the all-ones start value held before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 2, 1 and 6 are accepted, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.forms.quiz.QuizViewModel) variable);
        }
        else if (1 == variableId) {
            setItem((com.renmetix.androidcore.content.forms.quiz.pages.QuizQuestionPage) variable);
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
        mModel = Model;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read progress, progress title and the click target
            // from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.renmetix.androidcore.content.forms.quiz.pages.QuizQuestionPage Item) {
        mItem = Item;
        synchronized(this) {
            // Bit 0x20 re-reads title and button text, and re-registers the answers table's two
            // LiveData observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.forms.QuizStyle Style) {
        mStyle = Style;
        synchronized(this) {
            // Bit 0x40 refreshes every colour and text style, and also the button tint, whose
            // colours come from the style.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 sections, 1 progress
        // title, 2 selected answer, 3 progress; an unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAnswersTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
            case 1 :
                return onChangeModelProgressBarTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemAnswersTableSelectedAnswerId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAnswersTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ItemAnswersTableSections, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelProgressBarTitle(androidx.lifecycle.LiveData<java.lang.String> ModelProgressBarTitle, int fieldId) {
        // Same rule as above, setting bit 0x2 for the progress title.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemAnswersTableSelectedAnswerId(androidx.lifecycle.LiveData<java.lang.Integer> ItemAnswersTableSelectedAnswerId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelProgress(androidx.lifecycle.LiveData<java.lang.Integer> ModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for absent inputs: a null model, item or style leaves strings null,
        // flags false and colours 0, and those defaults are still written to the views.
        List<TableSection> itemAnswersTableSectionsGetValue = null;
        String contentButtonTextItem = null;
        String modelProgressBarTitleGetValue = null;
        String contentTitleItem = null;
        boolean itemTitleJavaLangObjectNull = false;
        Integer itemAnswersTableSelectedAnswerIdGetValue = null;
        boolean itemAnswersTableSelectedAnswerIdGetValueJavaLangObjectNull = false;
        QuizViewModel model = mModel;
        QuizQuestionPage item = mItem;
        QuizStyle style = mStyle;
        TextStyle styleProgressBarTitleTextStyle = null;
        TextStyle styleHeaderBackgroundBodyTextStyle = null;
        int styleTextBackgroundColor = 0;
        int styleHeaderBackgroundColor = 0;
        int styleBackgroundColor = 0;
        int styleFooterButtonTextColor = 0;
        int styleProgressBarTitleTextStyleColor = 0;
        int styleDisabledButtonBackgroundColor = 0;
        int styleFooterButtonBackgroundColor = 0;
        int buttonBackgroundTint = 0;
        QuizQuestionTable answersTable = null;
        LiveData<Integer> itemAnswersTableSelectedAnswerId = null;
        LiveData<String> modelProgressBarTitle = null;
        int modelProgressValueOfInt = 0;
        LiveData<Integer> modelProgress = null;
        OnClickListenerImpl modelGoToNextAnswersTableModelGoToNext = null;
        LiveData<List<TableSection>> itemAnswersTableSections = null;

        // 0x9a groups the model-derived values: its two LiveData (0x2, 0x8), the model itself
        // (0x10) and full invalidation (0x80).
        if ((dirtyFlags & 0x9aL) != 0) {

            if ((dirtyFlags & 0x92L) != 0) {

                    if (model != null) {
                        // read model.progressBarTitle
                        modelProgressBarTitle = model.getProgressBarTitle();
                    }
                    // Re-points slot 1 at the current LiveData, or at none when it is null, so an
                    // old model's observer doesn't linger.
                    updateLiveDataRegistration(1, modelProgressBarTitle);

                if (modelProgressBarTitle != null) {
                    // read model.progressBarTitle.getValue()
                    modelProgressBarTitleGetValue = modelProgressBarTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (model != null) {
                        // read model.progress
                        modelProgress = model.getProgress();
                    }
                    updateLiveDataRegistration(3, modelProgress);

                if (modelProgress != null) {
                    // read model.progress.getValue()
                    modelProgressValueOfInt = androidx.databinding.ViewDataBinding.safeUnbox(modelProgress.getValue());
                }
            }
            // One listener object is created and reused; setValue swaps in the current model and
            // yields null when the model is null, so the button then gets a null listener.
            if ((dirtyFlags & 0x90L) != 0) {

                    // read model::goToNext
                    modelGoToNextAnswersTableModelGoToNext = (((mGoToNextAnswersTableModelGoToNext == null) ? (mGoToNextAnswersTableModelGoToNext = new OnClickListenerImpl()) : mGoToNextAnswersTableModelGoToNext).setValue(model));
            }
        }
        // 0xe5 covers item-derived values: sections (0x1), selection (0x4), item (0x20), style
        // (0x40, needed for the tint) and full invalidation.
        if ((dirtyFlags & 0xe5L) != 0) {

            if ((dirtyFlags & 0xa0L) != 0) {

                    if (item != null) {
                        // read item.buttonText
                        contentButtonTextItem = item.getButtonText();
                        // read item.title
                        contentTitleItem = item.getTitle();
                    }

                    // read item.title != null
                    itemTitleJavaLangObjectNull = contentTitleItem != null;
            }

                // Read whenever this block runs, because both LiveData branches below need the
                // table.
                if (item != null) {
                    // read item.answersTable
                    answersTable = item.getAnswersTable();
                }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (answersTable != null) {
                        // read item.answersTable.sections
                        itemAnswersTableSections = answersTable.getSections();
                    }
                    // Slot 0 tracks the sections LiveData; a null table unregisters it.
                    updateLiveDataRegistration(0, itemAnswersTableSections);

                if (itemAnswersTableSections != null) {
                    // read item.answersTable.sections.getValue()
                    itemAnswersTableSectionsGetValue = itemAnswersTableSections.getValue();
                }
            }
            // Style changes land here too, since the tint chosen below depends on the selection.
            if ((dirtyFlags & 0xe4L) != 0) {

                    if (answersTable != null) {
                        // read item.answersTable.selectedAnswerId
                        itemAnswersTableSelectedAnswerId = answersTable.getSelectedAnswerId();
                    }
                    updateLiveDataRegistration(2, itemAnswersTableSelectedAnswerId);

                if (itemAnswersTableSelectedAnswerId != null) {
                    // read item.answersTable.selectedAnswerId.getValue()
                    itemAnswersTableSelectedAnswerIdGetValue = itemAnswersTableSelectedAnswerId.getValue();
                }

                    // read item.answersTable.selectedAnswerId.getValue() != null
                    itemAnswersTableSelectedAnswerIdGetValueJavaLangObjectNull = (itemAnswersTableSelectedAnswerIdGetValue) != (null);
                // 0x200 means an answer is selected and 0x100 means none is; they are set only on
                // the local copy, so they last for this pass and pick which style colour to read.
                if((dirtyFlags & 0xe4L) != 0) {
                    if(itemAnswersTableSelectedAnswerIdGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // Style values are read only when style or full invalidation is flagged; the view writes
        // below use the same 0xc0 test, so stale defaults are never applied.
        if ((dirtyFlags & 0xc0L) != 0) {

            if (style != null) {
                styleProgressBarTitleTextStyle = style.getProgressBarTitleTextStyle();
                styleHeaderBackgroundBodyTextStyle = style.getHeaderBackgroundBodyTextStyle();
                styleTextBackgroundColor = style.getTextBackgroundColor();
                styleHeaderBackgroundColor = style.getHeaderBackgroundColor();
                styleBackgroundColor = style.getBackgroundColor();
                styleFooterButtonTextColor = style.getFooterButtonTextColor();
            }

            // The progress bar takes its colour from the progress title's text style.
            if (styleProgressBarTitleTextStyle != null) {
                // read style.progressBarTitleTextStyle.color
                styleProgressBarTitleTextStyleColor = styleProgressBarTitleTextStyle.getColor();
            }
        }

            // Reached only through the bits set just above, so only the one colour the tint needs
            // is read.
            if ((dirtyFlags & 0x300L) != 0) {

                if ((dirtyFlags & 0x100L) != 0 && style != null) {
                    // read style.disabledButtonBackgroundColor
                    styleDisabledButtonBackgroundColor = style.getDisabledButtonBackgroundColor();
                }
                if ((dirtyFlags & 0x200L) != 0 && style != null) {
                    // read style.footerButtonBackgroundColor
                    styleFooterButtonBackgroundColor = style.getFooterButtonBackgroundColor();
                }
            }
            // Example: selectedAnswerId holds 3, so 0x200 is set, the footer button colour is read
            // and becomes the tint; a null value sets 0x100 and picks the disabled colour. A null
            // style leaves the tint 0.
            if ((dirtyFlags & 0xe4L) != 0) {

                    // an answer is selected ? style.footerButtonBackgroundColor : style.disabledButtonBackgroundColor
                    buttonBackgroundTint = ((itemAnswersTableSelectedAnswerIdGetValueJavaLangObjectNull) ? (styleFooterButtonBackgroundColor) : (styleDisabledButtonBackgroundColor));
            }

        if ((dirtyFlags & 0xc0L) != 0) {

            // The answers table and the page layout share the plain background colour.
            ViewBindingAdapter.setBackground(this.answersTable, Converters.convertColorToDrawable(styleBackgroundColor));
            this.button.setTextColor(styleFooterButtonTextColor);
            ViewBindingAdapter.setBackground(this.footerBarView, Converters.convertColorToDrawable(styleTextBackgroundColor));
            DataBindingPropertiesKt.bindProgressBarColor(this.progressBar, styleProgressBarTitleTextStyleColor);
            DataBindingPropertiesKt.bind(this.progressBarTitleView, styleProgressBarTitleTextStyle);
            ViewBindingAdapter.setBackground(this.quizPageLayout, Converters.convertColorToDrawable(styleBackgroundColor));
            ViewBindingAdapter.setBackground(this.titleContainer, Converters.convertColorToDrawable(styleHeaderBackgroundColor));
            DataBindingPropertiesKt.bind(this.titleView, styleHeaderBackgroundBodyTextStyle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Runs when sections or the item change; a null list from the LiveData is passed on as
            // is.
            this.answersTable.setSections(itemAnswersTableSectionsGetValue);
        }
            // View.setBackgroundTintList exists only from API 21, so older builds keep the
            // button's default background.
            if(getBuildSdkInt() >= 21) {
                if ((dirtyFlags & 0xe4L) != 0) {
                    // api target 21

                    this.button.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBackgroundTint));
                }
            }
        if ((dirtyFlags & 0xa0L) != 0) {

            TextViewBindingAdapter.setText(this.button, contentButtonTextItem);
            // The title container's visibility follows whether the item has a non-null title.
            DataBindingPropertiesKt.bindShow(this.titleContainer, itemTitleJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.titleView, contentTitleItem);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The button is enabled exactly when a selected answer id is present; the style bit is
            // absent from 0xa4 because enabling doesn't depend on colours.
            this.button.setEnabled(itemAnswersTableSelectedAnswerIdGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Runs on model change or full invalidation, attaching the cached listener bound to
            // the current model.
            DataBindingPropertiesKt.bindOnClick(this.button, modelGoToNextAnswersTableModelGoToNext);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // Both progress and model changes land here, writing the unboxed value.
            this.progressBar.setProgress(modelProgressValueOfInt);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressBarTitleView, modelProgressBarTitleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose goToNext receives clicks; replaced on each model change.
         */
        private com.renmetix.androidcore.content.forms.quiz.QuizViewModel value;
        /**
         * Returning null for a null model means the button gets no listener while no model is set.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.content.forms.quiz.QuizViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model's goToNext.
            this.value.goToNext(arg0); 
        }
    }
}
