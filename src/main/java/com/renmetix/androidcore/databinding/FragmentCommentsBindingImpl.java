/*
 * Binds a CommentsViewModel to the comments screen: a comments grid, a mention-aware text input
 * with a send button, a mention suggestions grid, a swipe-to-refresh container, a progress bar,
 * and two included layouts that receive the same model. Each change is kept as a bit in
 * mDirtyFlags. setModel, invalidateAll and LiveData change callbacks set bits and request a
 * rebind, and executeBindings later takes and clears those bits. It then reads only the model
 * paths whose bits are set, re-registers the LiveData it observes, and pushes the values into the
 * views. Style values and listener holders are re-read only when the model is replaced or
 * everything is invalidated, while each observed LiveData has its own bit so that one emission
 * updates only the views that depend on it. Swipe gestures reach the model through a numbered
 * callback, and text edits and send clicks go through two small holders that point at the current
 * model.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the refresh callback interface so that mCallback1, created with id 1, reports each
 * swipe back to _internalCallbackOnRefresh on this instance.
 */
public class FragmentCommentsBindingImpl extends FragmentCommentsBinding implements com.renmetix.androidcore.generated.callback.OnRefreshListener.Listener {

    /**
     * Describes the 15-slot view map: slot 1 (the ConstraintLayout kept as mboundView1) hosts
     * comments_empty_view in slot 14, and slot 2 (the coordinator layout) hosts
     * default_collapsing_navbar in slot 13.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"comments_empty_view"},
            new int[] {14},
            new int[] {com.renmetix.androidcore.R.layout.comments_empty_view});
        sIncludes.setIncludes(2, 
            new String[] {"default_collapsing_navbar"},
            new int[] {13},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar});
        // No views are mapped by id alone, so every slot in the bindings array is filled from a
        // tagged view or an included layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final com.renmetix.androidcore.databinding.CommentsEmptyViewBinding mboundView14;
    // listeners
    @Nullable
    private com.renmetix.androidcore.databinding.FragmentCommentsBindingImpl.OnClickListenerImpl sendButtonClickListener;
    @Nullable
    private com.renmetix.androidcore.databinding.FragmentCommentsBindingImpl.OnTextChangedImpl textChangedListener;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public FragmentCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 15-element array using sIncludes;
        // the private constructor unpacks that array into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed to the superclass is the number of local observable slots, matching ids 0
        // through 7 that onFieldChange handles and updateLiveDataRegistration uses.
        super(bindingComponent, root, 8
            , (com.renmetix.androidcore.grid.PagedGridView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.linkedin.android.spyglass.ui.MentionsEditText) bindings[11]
            , (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[9]
            , (com.renmetix.androidcore.grid.PagedGridView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Clearing the tags that mapBindings used to find each view leaves the tags free for the
        // app's own use.
        this.commentsGrid.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.editText.setTag(null);
        // Registers the navbar include as a child binding so that it is tied to this binding's
        // rebinding and lifecycle.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (com.renmetix.androidcore.databinding.CommentsEmptyViewBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.newCommentView.setTag(null);
        this.progressBar.setTag(null);
        this.sendButton.setTag(null);
        this.separator.setTag(null);
        this.suggestionsGrid.setTag(null);
        this.suggestionsLayout.setTag(null);
        this.swipeContainer.setTag(null);
        this.view.setTag(null);
        // Associates the root view with this binding so that it can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.renmetix.androidcore.generated.callback.OnRefreshListener(this, 1);
        // Must come after mCallback1 is assigned, because the first executeBindings pass attaches
        // that callback when bit 0x200 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x200 is contained in every mask that
                // executeBindings tests (0x3ef, 0x300, 0x341, 0x301, 0x340, 0x302, 0x304, 0x308,
                // 0x320, 0x380, 0x200). That one bit therefore re-reads and re-applies everything
                // and replaces any bits already pending.
                mDirtyFlags = 0x200L;
        }
        // The included bindings draw on the same model, so they are invalidated together with this
        // one.
        include.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has unapplied bits or while either included binding
        // still has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this binding accepts; any other id leaves the binding
        // unchanged and returns false so the caller can tell it was ignored.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.comments.CommentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.comments.CommentsViewModel Model) {
        // The field is written before the flag is set. Bit 0x100 is in every model-dependent mask,
        // so the next pass re-reads style, listeners and every LiveData, and moves each LiveData
        // registration to the new model's objects.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id 2 as setVariable so that observers of this binding's model property are
        // told it changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to both includes keeps their LiveData observers on the same lifecycle
        // as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and the dirty bit set is 1
        // << slot: for example, slot 5 (isLoading) sets 0x20. Returning true tells the base class
        // that a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMentionsModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
            case 1 :
                return onChangeModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelSendCommentButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
            case 4 :
                return onChangeInclude((com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) object, fieldId);
            case 5 :
                return onChangeModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelMentionsModelShowSuggestions((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelTextInputCommentValue((androidx.lifecycle.LiveData<android.text.Spannable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMentionsModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelMentionsModelCells, int fieldId) {
        // fieldId 0 is the id reported when the observed object as a whole changes, which is how a
        // LiveData emission arrives; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsRefreshing, int fieldId) {
        // Slot 1 sets 0x2, which is tested by the 0x302 mask that re-reads isRefreshing and
        // updates the swipe spinner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSendCommentButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ModelSendCommentButtonEnabled, int fieldId) {
        // Slot 2 sets 0x4, which leads through the 0x304 mask to the send button's alpha.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        // Slot 3 sets 0x8, which leads through the 0x308 mask to commentsGrid.setCells.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsLoading, int fieldId) {
        // Slot 5 sets 0x20, which leads through the 0x320 mask to the progress bar's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMentionsModelShowSuggestions(androidx.lifecycle.LiveData<java.lang.Boolean> ModelMentionsModelShowSuggestions, int fieldId) {
        // Slot 6 sets 0x40, which re-reads mentionsModel through the 0x341 mask and then
        // showSuggestions through 0x340.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTextInputCommentValue(androidx.lifecycle.LiveData<android.text.Spannable> ModelTextInputCommentValue, int fieldId) {
        // Slot 7 sets 0x80, which leads through the 0x380 mask to the input text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits and triggers another pass, instead of being wiped by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so that every read in this pass uses the same instance, even if
        // setModel runs meanwhile.
        com.renmetix.androidcore.content.comments.CommentsViewModel model = mModel;
        // The defaults below are what views receive when the model, its style or a LiveData value
        // is absent: null objects, color 0 and false.
        com.renmetix.androidcore.content.comments.CommentsGridStyle modelStyle = null;
        com.renmetix.androidcore.databinding.FragmentCommentsBindingImpl.OnTextChangedImpl modelOnTextInputChanged = null;
        com.renmetix.androidcore.databinding.FragmentCommentsBindingImpl.OnClickListenerImpl modelOnSendButtonClicked = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleBodyTextStyle = null;
        int modelStyleBackgroundColor = 0;
        int modelStyleSeparatorColor = 0;
        int modelStyleTextBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.Icon modelStyleSendCommentIcon = null;
        java.lang.String modelStyleAddCommentHintLabel = null;
        int modelStyleThemeColor = 0;
        com.renmetix.androidcore.content.mentions.MentionsModel modelMentionsModel = null;
        com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle modelMentionsModelStyle = null;
        com.linkedin.android.spyglass.tokenization.impl.WordTokenizer modelMentionsModelWordTokenizer = null;
        com.linkedin.android.spyglass.mentions.MentionSpanConfig modelMentionsModelMentionSpanConfig = null;
        com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver modelMentionsModelQueryTokenReceiver = null;
        int modelMentionsModelStyleBackgroundColor = 0;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelMentionsModelCells = null;
        androidx.paging.PagedList modelMentionsModelCellsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelMentionsModelShowSuggestions = null;
        java.lang.Boolean modelMentionsModelShowSuggestionsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelMentionsModelShowSuggestionsGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsRefreshing = null;
        java.lang.Boolean modelIsRefreshingGetValue = null;
        boolean modelIsRefreshingSafeUnboxModelIsRefreshingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelSendCommentButtonEnabled = null;
        java.lang.Boolean modelSendCommentButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelSendCommentButtonEnabledGetValue = false;
        float sendButtonModelSendCommentButtonEnabledViewUseDefault05F = 0f;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
        androidx.paging.PagedList modelCellsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLoading = null;
        java.lang.Boolean modelIsLoadingGetValue = null;
        boolean modelIsLoadingViewModelIsLoading = false;
        int modelIsLoadingViewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<android.text.Spannable> modelTextInputCommentValue = null;
        android.text.Spannable modelTextInputCommentValueGetValue = null;

        // 0x3ef covers bits 0 to 9 except 0x10, so if nothing is set apart from the include bit,
        // no model property is read at all.
        if ((dirtyFlags & 0x3efL) != 0) {


            // Only a model replacement (0x100) or full invalidation (0x200) re-reads style and
            // listeners; a change inside the style object after binding is not picked up until one
            // of those happens.
            if ((dirtyFlags & 0x300L) != 0) {

                // With a null model the listener locals stay null, so the text watcher and click
                // listener are bound as null.
                if (model != null) {
                    // read model.style
                    modelStyle = model.getStyle();
                    // read model::onTextInputChanged
                    modelOnTextInputChanged = (((textChangedListener == null) ? (textChangedListener = new OnTextChangedImpl()) : textChangedListener).setValue(model));
                    // read model::onSendButtonClicked
                    modelOnSendButtonClicked = (((sendButtonClickListener == null) ? (sendButtonClickListener = new OnClickListenerImpl()) : sendButtonClickListener).setValue(model));
                }


                // Without a style, the colors stay 0 and the icon, text style and hint stay null,
                // and those defaults are applied below.
                if (modelStyle != null) {
                    // read model.style.bodyTextStyle
                    modelStyleBodyTextStyle = modelStyle.getBodyTextStyle();
                    // read model.style.backgroundColor
                    modelStyleBackgroundColor = modelStyle.getBackgroundColor();
                    // read model.style.separatorColor
                    modelStyleSeparatorColor = modelStyle.getSeparatorColor();
                    // read model.style.textBackgroundColor
                    modelStyleTextBackgroundColor = modelStyle.getTextBackgroundColor();
                    // read model.style.sendCommentIcon
                    modelStyleSendCommentIcon = modelStyle.getSendCommentIcon();
                    // read model.style.addCommentHintLabel
                    modelStyleAddCommentHintLabel = modelStyle.getAddCommentHintLabel();
                    // read model.style.themeColor
                    modelStyleThemeColor = modelStyle.getThemeColor();
                }
            }
            // 0x341 groups the two mention LiveData bits (0x1, 0x40) with the model bits, so
            // mentionsModel is fetched once for the three branches below.
            if ((dirtyFlags & 0x341L) != 0) {

                if (model != null) {
                    // read model.mentionsModel
                    modelMentionsModel = model.getMentionsModel();
                }

                // The tokenizer, query receiver, span config and mentions style are plain getters,
                // so like the main style they refresh only on model change or full invalidation.
                if ((dirtyFlags & 0x300L) != 0) {

                    if (modelMentionsModel != null) {
                        // read model.mentionsModel.style
                        modelMentionsModelStyle = modelMentionsModel.getStyle();
                        // read model.mentionsModel.wordTokenizer
                        modelMentionsModelWordTokenizer = modelMentionsModel.getWordTokenizer();
                        // read model.mentionsModel.mentionSpanConfig
                        modelMentionsModelMentionSpanConfig = modelMentionsModel.getMentionSpanConfig();
                        // read model.mentionsModel.queryTokenReceiver
                        modelMentionsModelQueryTokenReceiver = modelMentionsModel.getQueryTokenReceiver();
                    }


                    // read model.mentionsModel.style.backgroundColor
                    modelMentionsModelStyleBackgroundColor = (modelMentionsModelStyle != null) ? modelMentionsModelStyle.getBackgroundColor() : 0;
                }
                if ((dirtyFlags & 0x301L) != 0) {

                    if (modelMentionsModel != null) {
                        // read model.mentionsModel.cells
                        modelMentionsModelCells = modelMentionsModel.getCells();
                    }
                    // Observes this LiveData in slot 0 and replaces any earlier registration
                    // there; a null value drops the registration, so an old model's cells stop
                    // triggering rebinds.
                    updateLiveDataRegistration(0, modelMentionsModelCells);


                    // getValue can be null before the first emission, and suggestionsGrid then
                    // receives null cells.
                    if (modelMentionsModelCells != null) {
                        // read model.mentionsModel.cells.getValue()
                        modelMentionsModelCellsGetValue = modelMentionsModelCells.getValue();
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {

                    if (modelMentionsModel != null) {
                        // read model.mentionsModel.showSuggestions
                        modelMentionsModelShowSuggestions = modelMentionsModel.getShowSuggestions();
                    }
                    // Slot 6 now tracks the current model's showSuggestions, or nothing when the
                    // model or mentionsModel is null.
                    updateLiveDataRegistration(6, modelMentionsModelShowSuggestions);


                    if (modelMentionsModelShowSuggestions != null) {
                        // read model.mentionsModel.showSuggestions.getValue()
                        modelMentionsModelShowSuggestionsGetValue = modelMentionsModelShowSuggestions.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.mentionsModel.showSuggestions.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelMentionsModelShowSuggestionsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelMentionsModelShowSuggestionsGetValue);
                }
            }
            // Bit 0x2 or the model bits re-read isRefreshing and re-register it in slot 1.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (model != null) {
                        // read model.isRefreshing
                        modelIsRefreshing = model.isRefreshing();
                    }
                    updateLiveDataRegistration(1, modelIsRefreshing);


                    if (modelIsRefreshing != null) {
                        // read model.isRefreshing.getValue()
                        modelIsRefreshingGetValue = modelIsRefreshing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isRefreshing.getValue())
                    modelIsRefreshingSafeUnboxModelIsRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsRefreshingGetValue);
            }
            // The send button's alpha follows sendCommentButtonEnabled: true gives 1.0 and false
            // or no value gives 0.5. The click listener is bound separately and does not depend on
            // this value.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (model != null) {
                        // read model.sendCommentButtonEnabled
                        modelSendCommentButtonEnabled = model.getSendCommentButtonEnabled();
                    }
                    updateLiveDataRegistration(2, modelSendCommentButtonEnabled);


                    if (modelSendCommentButtonEnabled != null) {
                        // read model.sendCommentButtonEnabled.getValue()
                        modelSendCommentButtonEnabledGetValue = modelSendCommentButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.sendCommentButtonEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelSendCommentButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelSendCommentButtonEnabledGetValue);
                // Marks in the local copy which outcome of the alpha choice applies, using the two
                // bits the flag mapping lists for it.
                if((dirtyFlags & 0x304L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelSendCommentButtonEnabledGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.sendCommentButtonEnabled.getValue()) ? 1.0f : 0.5f
                    sendButtonModelSendCommentButtonEnabledViewUseDefault05F = (androidxDatabindingViewDataBindingSafeUnboxModelSendCommentButtonEnabledGetValue) ? 1.0f : 0.5f;
            }
            // Re-registers model.cells in slot 3 and reads its current PagedList, which may be
            // null.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (model != null) {
                        // read model.cells
                        modelCells = model.getCells();
                    }
                    updateLiveDataRegistration(3, modelCells);


                    if (modelCells != null) {
                        // read model.cells.getValue()
                        modelCellsGetValue = modelCells.getValue();
                    }
            }
            // isLoading becomes View.VISIBLE when true and View.GONE when false or not yet
            // emitted.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (model != null) {
                        // read model.isLoading
                        modelIsLoading = model.isLoading();
                    }
                    updateLiveDataRegistration(5, modelIsLoading);


                    if (modelIsLoading != null) {
                        // read model.isLoading.getValue()
                        modelIsLoadingGetValue = modelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isLoading.getValue())
                    modelIsLoadingViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(modelIsLoadingGetValue);
                // Like the alpha case, records in the local copy which side of the visibility
                // choice was taken.
                if((dirtyFlags & 0x320L) != 0) {
                    if(modelIsLoadingViewModelIsLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    modelIsLoadingViewModelIsLoadingViewVISIBLEViewGONE = (modelIsLoadingViewModelIsLoading) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Re-registers textInputCommentValue in slot 7; a null value later reaches setText
            // below.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (model != null) {
                        // read model.textInputCommentValue
                        modelTextInputCommentValue = model.getTextInputCommentValue();
                    }
                    updateLiveDataRegistration(7, modelTextInputCommentValue);


                    if (modelTextInputCommentValue != null) {
                        // read model.textInputCommentValue.getValue()
                        modelTextInputCommentValueGetValue = modelTextInputCommentValue.getValue();
                    }
            }
        }

        // Applies everything that depends only on the model object itself; a color of 0 becomes a
        // ColorDrawable of color 0 through convertColorToDrawable.
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.commentsGrid, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleBackgroundColor));
            this.commentsGrid.setStyle(modelStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editText, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleTextBackgroundColor));
            this.editText.setHint(modelStyleAddCommentHintLabel);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.editText, modelStyleBodyTextStyle);
            // The tokenizer, query receiver and span config set up mention detection in the input;
            // they are read under the matching 0x300 check.
            this.editText.setTokenizer(modelMentionsModelWordTokenizer);
            this.editText.setQueryTokenReceiver(modelMentionsModelQueryTokenReceiver);
            this.editText.setMentionSpanConfig(modelMentionsModelMentionSpanConfig);
            // Only the on-text-changed callback is wired; the before and after callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, modelOnTextInputChanged, null, null);
            // Hands the model to the navbar include; its own bindings run through
            // executeBindingsOn at the end of this pass.
            this.include.setModel(model);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleBackgroundColor));
            this.mboundView14.setModel(model);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.newCommentView, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindProgressBarColor(this.progressBar, modelStyleThemeColor);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.sendButton, modelOnSendButtonClicked);
            // The theme color is boxed because this adapter takes an Integer; the null argument
            // leaves that parameter unset.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.sendButton, modelStyleSendCommentIcon, null, java.lang.Integer.valueOf(modelStyleThemeColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separator, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.suggestionsGrid, androidx.databinding.adapters.Converters.convertColorToDrawable(modelMentionsModelStyleBackgroundColor));
            this.suggestionsGrid.setStyle(modelMentionsModelStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindColorScheme(this.swipeContainer, modelStyleThemeColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleBackgroundColor));
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Accepts a null PagedList when the model or its cells LiveData is absent or has not
            // emitted.
            this.commentsGrid.setCells(modelCellsGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The library adapter returns early when the new text matches what the view already
            // shows, so echoing the typed text back from the model does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelTextInputCommentValueGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.progressBar.setVisibility(modelIsLoadingViewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // setAlpha requires API 11
            if(getBuildSdkInt() >= 11) {

                this.sendButton.setAlpha(sendButtonModelSendCommentButtonEnabledViewUseDefault05F);
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Mention suggestions are refreshed independently of the comments grid, through bit
            // 0x1 or the model bits.
            this.suggestionsGrid.setCells(modelMentionsModelCellsGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Shows or hides the suggestions area from the unboxed flag, which is false when no
            // value has been emitted.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.suggestionsLayout, androidxDatabindingViewDataBindingSafeUnboxModelMentionsModelShowSuggestionsGetValue);
        }
        // The refresh listener depends on no model value, so it is attached only on full
        // invalidation. setModel does not re-attach it, which works because the callback reads
        // mModel at the time of each swipe.
        if ((dirtyFlags & 0x200L) != 0) {

            this.swipeContainer.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Keeps the spinner in step with model.isRefreshing, including stopping it when the
            // value turns false.
            this.swipeContainer.setRefreshing(modelIsRefreshingSafeUnboxModelIsRefreshingGetValue);
        }
        // The includes run after this binding has handed them the model, so they bind the new
        // model within the same pass.
        executeBindingsOn(include);
        executeBindingsOn(mboundView14);
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId  ) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.renmetix.androidcore.content.comments.CommentsViewModel model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.refresh();
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The model that events are forwarded to; it is replaced on each rebind instead of
         * creating a new listener.
         */
        private com.renmetix.androidcore.content.comments.CommentsViewModel value;
        /**
         * Returns null for a null model so that the binding installs no watcher; otherwise it
         * returns this same instance pointing at the new model.
         */
        public OnTextChangedImpl setValue(com.renmetix.androidcore.content.comments.CommentsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the text along with the start, before and count arguments of the
            // text-changed callback, unchanged.
            this.value.onTextInputChanged(arg0, arg1, arg2, arg3);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.content.comments.CommentsViewModel value;
        /**
         * Same contract as the text holder: null in gives no listener, and a non-null model is
         * stored and this instance is returned.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.content.comments.CommentsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model.
            this.value.onSendButtonClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mentionsModel.cells
        flag 1 (0x2L): model.isRefreshing
        flag 2 (0x4L): model.sendCommentButtonEnabled
        flag 3 (0x8L): model.cells
        flag 4 (0x10L): include
        flag 5 (0x20L): model.isLoading
        flag 6 (0x40L): model.mentionsModel.showSuggestions
        flag 7 (0x80L): model.textInputCommentValue
        flag 8 (0x100L): model
        flag 9 (0x200L): null
        flag 10 (0x400L): model.sendCommentButtonEnabled.getValue() ? 1.0f : 0.5f
        flag 11 (0x800L): model.sendCommentButtonEnabled.getValue() ? 1.0f : 0.5f
        flag 12 (0x1000L): model.isLoading.getValue() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): model.isLoading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
