/*
 * Binds a ConversationViewModel to the conversation screen: the message grid, reply preview,
 * attachment preview, text input, send and add-image buttons, plus an included collapsing navbar
 * binding. Each observable the model exposes gets a local field id and a matching dirty bit. When
 * one changes, onFieldChange sets that bit, and executeBindings later reads the model,
 * re-registers observers and updates only the views whose bits are set. setModel and invalidateAll
 * set bits 0x100 and 0x200, which every update mask includes, so either one forces a full pass.
 * Click and text listeners are small reusable stub objects that are repointed at the current model
 * on each such pass.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

/**
 * Implements the generated callback listener so that clicks on the discard-image button, whose
 * callback is created in the constructor with id 1, arrive in _internalCallbackOnClick.
 */
public class FragmentConversationBindingImpl extends FragmentConversationBinding implements com.renmetix.androidcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nineteen binding slots in total. Slot 1, the coordinator layout, hosts the
        // included navbar layout, and mapBindings places that included binding at slot 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[] {"default_collapsing_navbar"},
            new int[] {17},
            new int[] {R.layout.default_collapsing_navbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // newMessageView carries no binding expressions, so it is found by its id and put in slot
        // 18.
        sViewsWithIds.put(R.id.newMessageView, 18);
    }
    // views
    @NonNull
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView1;
    /**
     * This is the one click callback the binding creates. It is given to the discard image button,
     * and its id 1 comes back as sourceId.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback;
    // listeners
    private OnTextChangedImpl mTextChangedListener;
    /**
     * These stubs are created lazily in executeBindings and kept across passes; a rebind only
     * changes the object they forward to.
     */
    private OnClickListenerImpl mDiscardReplyListener;
    private OnClickListenerImpl1 mSendButtonListener;
    private OnClickListenerImpl2 mMediaPickerListener;

    /**
     * mapBindings walks the inflated root using sIncludes and sViewsWithIds and fills a 19-slot
     * array. The private constructor then casts each slot to its view type.
     */
    public FragmentConversationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local field ids, 0 to 7, that this binding can
        // register, and it matches the cases handled in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (com.renmetix.androidcore.grid.ReversePagedRowsView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Clears the layout tags that data binding used to locate these views, so the views' tag
        // slots are free again once mapping is done.
        this.addImageButton.setTag(null);
        this.attachedImageView.setTag(null);
        this.attachmentsLayout.setTag(null);
        this.attachmentsSeparator.setTag(null);
        this.conversationLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.discardImageButton.setTag(null);
        this.dismissIconView.setTag(null);
        this.editText.setTag(null);
        // The included navbar's binding sits in slot 17, and setContainedBinding registers it as a
        // child of this binding.
        this.mboundView1 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[17];
        setContainedBinding(this.mboundView1);
        this.messagesGrid.setTag(null);
        this.progressBar.setTag(null);
        this.replyLayout.setTag(null);
        this.replyMessage.setTag(null);
        this.replySenderName.setTag(null);
        this.sendButton.setTag(null);
        this.separator.setTag(null);
        this.view.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback = new com.renmetix.androidcore.generated.callback.OnClickListener(this, 1);
        // Marks the binding dirty so that the first executeBindings pass fills every view, even
        // before any model is set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x200, but every mask in executeBindings includes that bit, so all views still
     * refresh. The navbar keeps its own flags, so it has to be invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Bindings count as pending when this binding or the included navbar has dirty bits left.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 2, the model, is recognised. Any other id leaves the binding untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.messenger.conversations.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 reruns every model-derived block in executeBindings, so observers move to the new
     * model's LiveData. With a null model every value falls back to false, 0 or null, and each
     * observer slot is cleared.
     */
    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.messenger.conversations.ConversationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwards the owner so that the navbar's LiveData is observed under the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
     * executeBindings, and each slot maps to dirty bit 1 << id. For example, id 3 (cells) maps to
     * 0x8. A true result is what leads to a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSendButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelKeepScrollingToTop((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelOriginalMessageBody((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
            case 4 :
                return onChangeModelMediaPickerLocalImageUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 5 :
                return onChangeModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelSavedText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeModelOriginalMessageSenderFullName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with fieldId 0 sets the bit. Any other field id is ignored and
     * returns false, which holds for every handler below.
     */
    private boolean onChangeModelSendButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ModelSendButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelKeepScrollingToTop(androidx.lifecycle.LiveData<java.lang.Boolean> ModelKeepScrollingToTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOriginalMessageBody(androidx.lifecycle.LiveData<java.lang.String> ModelOriginalMessageBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is an ObservableField on the media picker rather than LiveData, so it is registered
     * with updateRegistration instead.
     */
    private boolean onChangeModelMediaPickerLocalImageUri(androidx.databinding.ObservableField<android.net.Uri> ModelMediaPickerLocalImageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSavedText(androidx.lifecycle.LiveData<java.lang.CharSequence> ModelSavedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOriginalMessageSenderFullName(androidx.lifecycle.LiveData<java.lang.String> ModelOriginalMessageSenderFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes a value for each dirty group and re-registers that
     * group's observer; then it pushes the values into views. Bits from 0x400 upward are added
     * only to the local copy and record which side of a condition was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets a bit that survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so that every block in this pass works from the same model.
        com.renmetix.androidcore.content.messenger.conversations.ConversationViewModel model = mModel;
        float sendButtonAlpha = 0f;
        boolean modelKeepScrollingToTopGetValue = false;
        com.renmetix.androidcore.grid.messenger.conversations.ConversationGridStyle modelStyle = null;
        OnTextChangedImpl modelOnTextInputChanged = null;
        OnClickListenerImpl modelDiscardReply = null;
        OnClickListenerImpl1 modelOnSendButtonClicked = null;
        com.renmetix.androidcore.engine.styling.Icon modelStyleAddImageIcon = null;
        com.renmetix.androidcore.engine.styling.Icon modelStyleReplyDiscardIcon = null;
        int modelStyleReplyMessageViewBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleBodyTextStyle = null;
        int modelStyleReplyDiscardButtonIconTint = 0;
        int modelStyleBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.Icon modelStyleSendButtonIcon = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleReplyNameTextStyle = null;
        int modelStyleSeparatorColor = 0;
        int modelStyleTextBackgroundColor = 0;
        int modelStyleThemeColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> modelOriginalMessageBody = null;
        java.lang.String modelOriginalMessageBodyGetValue = null;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> modelCellsGetValue = null;
        boolean modelIsLoadingGetValue = false;
        java.lang.CharSequence modelSavedTextGetValue = null;
        float addImageButtonAlpha = 0f;
        android.net.Uri modelMediaPickerLocalImageUriGet = null;
        boolean modelMediaPickerLocalImageUriNotNull = false;
        OnClickListenerImpl2 modelMediaPickerOnClick = null;
        java.lang.String modelOriginalMessageSenderFullNameGetValue = null;
        boolean modelOriginalMessageSenderFullNameNotNull = false;
        boolean replyLayoutVisible = false;

        // 0x3ff covers every trigger bit from 0x1 through 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Mask 0x301 is the send-button LiveData, a model swap or an invalidate.
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> modelSendButtonEnabled = null;

                    if (model != null) {
                        // read model.sendButtonEnabled
                        modelSendButtonEnabled = model.getSendButtonEnabled();
                    }
                    // Registering a null LiveData drops the old observer in slot 0. safeUnbox then
                    // turns a missing value into false, so the send button gets alpha 0.5.
                    updateLiveDataRegistration(0, modelSendButtonEnabled);

                    // read model.sendButtonEnabled.getValue()
                    boolean modelSendButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelSendButtonEnabled != null ? modelSendButtonEnabled.getValue() : null);
                if((dirtyFlags & 0x301L) != 0) {
                    // 0x800 or 0x400 marks the true or false case in the local flags only.
                    if(modelSendButtonEnabledGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read model.sendButtonEnabled.getValue() ? 1.0f : 0.5f
                    sendButtonAlpha = modelSendButtonEnabledGetValue ? 1.0f : 0.5f;
            }
            // Mask 0x302 covers the keep-scrolling flag. A null LiveData or null value unboxes to
            // false.
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> modelKeepScrollingToTop = null;

                    if (model != null) {
                        // read model.keepScrollingToTop
                        modelKeepScrollingToTop = model.getKeepScrollingToTop();
                    }
                    updateLiveDataRegistration(1, modelKeepScrollingToTop);

                    // read model.keepScrollingToTop.getValue()
                    modelKeepScrollingToTopGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelKeepScrollingToTop != null ? modelKeepScrollingToTop.getValue() : null);
            }
            // Style and the listener stubs have no observers of their own, so they refresh only
            // when the model is swapped or the binding is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (model != null) {
                        // read model.style
                        modelStyle = model.getStyle();
                        // Each stub is reused. setValue repoints it at the current model and
                        // returns null for a null model, which leaves the view without a listener.
                        if (mTextChangedListener == null) {
                            mTextChangedListener = new OnTextChangedImpl();
                        }
                        modelOnTextInputChanged = mTextChangedListener.setValue(model);
                        if (mDiscardReplyListener == null) {
                            mDiscardReplyListener = new OnClickListenerImpl();
                        }
                        modelDiscardReply = mDiscardReplyListener.setValue(model);
                        if (mSendButtonListener == null) {
                            mSendButtonListener = new OnClickListenerImpl1();
                        }
                        modelOnSendButtonClicked = mSendButtonListener.setValue(model);
                    }


                    // With a null style every colour stays 0 and every icon and text style stays
                    // null, and those are the values the views receive.
                    if (modelStyle != null) {
                        // read model.style.addImageIcon
                        modelStyleAddImageIcon = modelStyle.getAddImageIcon();
                        // read model.style.replyDiscardIcon
                        modelStyleReplyDiscardIcon = modelStyle.getReplyDiscardIcon();
                        // read model.style.replyMessageViewBackgroundColor
                        modelStyleReplyMessageViewBackgroundColor = modelStyle.getReplyMessageViewBackgroundColor();
                        // read model.style.bodyTextStyle
                        modelStyleBodyTextStyle = modelStyle.getBodyTextStyle();
                        // read model.style.replyDiscardButtonIconTint
                        modelStyleReplyDiscardButtonIconTint = modelStyle.getReplyDiscardButtonIconTint();
                        // read model.style.backgroundColor
                        modelStyleBackgroundColor = modelStyle.getBackgroundColor();
                        // read model.style.sendButtonIcon
                        modelStyleSendButtonIcon = modelStyle.getSendButtonIcon();
                        // read model.style.replyNameTextStyle
                        modelStyleReplyNameTextStyle = modelStyle.getReplyNameTextStyle();
                        // read model.style.separatorColor
                        modelStyleSeparatorColor = modelStyle.getSeparatorColor();
                        // read model.style.textBackgroundColor
                        modelStyleTextBackgroundColor = modelStyle.getTextBackgroundColor();
                        // read model.style.themeColor
                        modelStyleThemeColor = modelStyle.getThemeColor();
                    }
            }
            // Mask 0x304 covers the quoted message body. The same read is repeated below when the
            // sender name is null.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (model != null) {
                        // read model.originalMessageBody
                        modelOriginalMessageBody = model.getOriginalMessageBody();
                    }
                    updateLiveDataRegistration(2, modelOriginalMessageBody);


                    // A null LiveData leaves the value null, so the reply message text is cleared.
                    if (modelOriginalMessageBody != null) {
                        // read model.originalMessageBody.getValue()
                        modelOriginalMessageBodyGetValue = modelOriginalMessageBody.getValue();
                    }
            }
            // Mask 0x308 covers the paged cell list. A null LiveData hands the grid a null list.
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;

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
            // Mask 0x320 covers the loading flag. A null value unboxes to false, which hides the
            // progress bar.
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLoading = null;

                    if (model != null) {
                        // read model.isLoading
                        modelIsLoading = model.isLoading();
                    }
                    updateLiveDataRegistration(5, modelIsLoading);

                    // read model.isLoading.getValue()
                    modelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsLoading != null ? modelIsLoading.getValue() : null);
            }
            // Mask 0x340 covers the saved draft text that is written back into the editText.
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.lifecycle.LiveData<java.lang.CharSequence> modelSavedText = null;

                    if (model != null) {
                        // read model.savedText
                        modelSavedText = model.getSavedText();
                    }
                    updateLiveDataRegistration(6, modelSavedText);


                    if (modelSavedText != null) {
                        // read model.savedText.getValue()
                        modelSavedTextGetValue = modelSavedText.getValue();
                    }
            }
            // The image URI lives on the media picker rather than on the model, so the picker is
            // fetched first and its field is observed in slot 4.
            if ((dirtyFlags & 0x310L) != 0) {
                com.renmetix.androidcore.engine.media.MediaPicker modelMediaPicker = null;
                androidx.databinding.ObservableField<android.net.Uri> modelMediaPickerLocalImageUri = null;

                    if (model != null) {
                        // read model.mediaPicker
                        modelMediaPicker = model.getMediaPicker();
                    }
                    if (modelMediaPicker != null) {
                        // read model.mediaPicker.localImageUri
                        modelMediaPickerLocalImageUri = modelMediaPicker.getLocalImageUri();
                    }
                    updateRegistration(4, modelMediaPickerLocalImageUri);

                    if (modelMediaPickerLocalImageUri != null) {
                        // read model.mediaPicker.localImageUri.get()
                        modelMediaPickerLocalImageUriGet = modelMediaPickerLocalImageUri.get();
                    }
                    // For example, with no image picked the URI is null, so the add button stays
                    // at alpha 1.0 and the attachments layout is hidden. Once a URI is set, the
                    // alpha is 0.5 and the attachments layout is shown.
                    boolean modelMediaPickerLocalImageUriNull = modelMediaPickerLocalImageUriGet == null;
                    modelMediaPickerLocalImageUriNotNull = modelMediaPickerLocalImageUriGet != null;
                // 0x8000 or 0x4000 records the null or non-null URI case in the local flags.
                if((dirtyFlags & 0x310L) != 0) {
                    if(modelMediaPickerLocalImageUriNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // dim the add image button while an image is attached
                    addImageButtonAlpha = modelMediaPickerLocalImageUriNull ? 1.0f : 0.5f;
                // The picker's click stub is refreshed only on a model swap or an invalidate, not
                // when only the URI changes, because the picker object itself is not observed.
                if ((dirtyFlags & 0x300L) != 0 && modelMediaPicker != null) {
                    if (mMediaPickerListener == null) {
                        mMediaPickerListener = new OnClickListenerImpl2();
                    }
                    modelMediaPickerOnClick = mMediaPickerListener.setValue(modelMediaPicker);
                }
            }
            // Mask 0x384 covers the sender name, the body or a model change. A non-null sender
            // name sets 0x2000; a null one sets 0x1000, which triggers the body check below.
            if ((dirtyFlags & 0x384L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> modelOriginalMessageSenderFullName = null;

                    if (model != null) {
                        // read model.originalMessageSenderFullName
                        modelOriginalMessageSenderFullName = model.getOriginalMessageSenderFullName();
                    }
                    updateLiveDataRegistration(7, modelOriginalMessageSenderFullName);


                    if (modelOriginalMessageSenderFullName != null) {
                        // read model.originalMessageSenderFullName.getValue()
                        modelOriginalMessageSenderFullNameGetValue = modelOriginalMessageSenderFullName.getValue();
                    }

                    // read model.originalMessageSenderFullName.getValue() != null
                    modelOriginalMessageSenderFullNameNotNull = modelOriginalMessageSenderFullNameGetValue != null;
                if((dirtyFlags & 0x384L) != 0) {
                    if(modelOriginalMessageSenderFullNameNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        // This runs only when the sender name is null, and the reply layout then depends on the
        // body. For example, a null sender with body "Hi" makes it visible, while both null hides
        // it.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (model != null) {
                    // read model.originalMessageBody
                    modelOriginalMessageBody = model.getOriginalMessageBody();
                }
                updateLiveDataRegistration(2, modelOriginalMessageBody);


                if (modelOriginalMessageBody != null) {
                    // read model.originalMessageBody.getValue()
                    modelOriginalMessageBodyGetValue = modelOriginalMessageBody.getValue();
                }

                // read model.originalMessageBody.getValue() != null
                replyLayoutVisible = modelOriginalMessageBodyGetValue != null;
        }
        // Together with the block above, this shows the reply layout when either the sender name
        // or the body is non-null. Outside mask 0x384 the value is never used, because the
        // bindShow call below is skipped.
        if ((dirtyFlags & 0x384L) != 0) {
                if(modelOriginalMessageSenderFullNameNotNull) {
                    replyLayoutVisible = true;
                }
        } else {
                replyLayoutVisible = false;
        }
        // setAlpha needs API 11, so the call is skipped on older builds.
        if ((dirtyFlags & 0x310L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.addImageButton.setAlpha(addImageButtonAlpha);
            }
            // Loads the picked URI into the preview and shows the attachments area only while a
            // URI is set.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindLocalSrc(this.attachedImageView, modelMediaPickerLocalImageUriGet, null, null);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.attachmentsLayout, modelMediaPickerLocalImageUriNotNull);
        }
        // Everything computed under 0x300 is applied together here. messagesGrid,
        // conversationLayout and view all share the style's background colour.
        if ((dirtyFlags & 0x300L) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.addImageButton, modelMediaPickerOnClick);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.addImageButton, modelStyleAddImageIcon, null, modelStyleThemeColor)
;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.attachmentsLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleReplyMessageViewBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.attachmentsSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.conversationLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.discardImageButton, modelStyleReplyDiscardIcon, null, modelStyleThemeColor)
;
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.dismissIconView, modelDiscardReply);
            // dismissIconView uses the same discard icon as discardImageButton but tints it with
            // the style's own discard tint instead of the theme colour.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.dismissIconView, modelStyleReplyDiscardIcon, null, modelStyleReplyDiscardButtonIconTint)
;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editText, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.editText, modelStyleBodyTextStyle);
            // Only the on-change hook is installed. The before, after and inverse slots are passed
            // as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)modelOnTextInputChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // The navbar receives the same model, and its bindings run in executeBindingsOn at the
            // end of this pass.
            this.mboundView1.setModel(model);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.messagesGrid, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleBackgroundColor));
            this.messagesGrid.setStyle(modelStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindProgressBarColor(this.progressBar, modelStyleThemeColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.replyLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleReplyMessageViewBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.replyMessage, modelStyleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.replySenderName, modelStyleReplyNameTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.sendButton, modelOnSendButtonClicked);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.sendButton, modelStyleSendButtonIcon, null, modelStyleThemeColor)
;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separator, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleBackgroundColor));
        }
        // The discard-image callback reads mModel at click time, so it is bound once on invalidate
        // and needs no rebinding when the model is swapped.
        if ((dirtyFlags & 0x200L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.discardImageButton, this.mCallback);
        }
        // This runs after the text watcher above has been attached, so writing a changed draft
        // here is also reported through onTextInputChanged.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelSavedTextGetValue);
        }
        // When cells are dirty, the grid receives the list value itself, or null if there is none.
        if ((dirtyFlags & 0x308L) != 0) {

            this.messagesGrid.setCells(modelCellsGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.messagesGrid.setKeepScrollingToTop(modelKeepScrollingToTopGetValue);
        }
        // Shows the progress bar only while isLoading holds true.
        if ((dirtyFlags & 0x320L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.progressBar, modelIsLoadingGetValue);
        }
        // The visibility is taken from the combined sender-name-or-body result computed above.
        if ((dirtyFlags & 0x384L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.replyLayout, replyLayoutVisible);
        }
        // The body text uses mask 0x304, while the sender name below uses 0x380, because neither
        // text depends on the other.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyMessage, modelOriginalMessageBodyGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replySenderName, modelOriginalMessageSenderFullNameGetValue);
        }
        // The send button's alpha changes only when its flag, the model or an invalidate is dirty,
        // and only on API 11 or later.
        if ((dirtyFlags & 0x301L) != 0 && getBuildSdkInt() >= 11) {
            this.sendButton.setAlpha(sendButtonAlpha);
        }
        // The included navbar binds last, after its model was set above.
        executeBindingsOn(mboundView1);
    }
    /**
     * Only callback id 1 exists, so sourceId is not checked. Without a model or media picker the
     * click does nothing; otherwise the picker discards its local media.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.renmetix.androidcore.content.messenger.conversations.ConversationViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            com.renmetix.androidcore.engine.media.MediaPicker modelMediaPicker = model.getMediaPicker();
            boolean modelScrollJavaLangObjectNull = false;
            // model.mediaPicker != null
            modelScrollJavaLangObjectNull = (modelMediaPicker) != (null);
            if (modelScrollJavaLangObjectNull) {



                modelMediaPicker.discardLocalMedia();
            }
        }
    }
    // Listener Stubs
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.content.messenger.conversations.ConversationViewModel value;
        /**
         * Returns null for a null model so that bindOnClick attaches no listener; otherwise it
         * returns this same instance.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.content.messenger.conversations.ConversationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model captured at the last rebind, passing the clicked
            // view along.
            this.value.discardReply(arg0);
        }
    }
    /**
     * Adapts the editText watcher's onTextChanged to the model, passing text, start, before and
     * count through unchanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.renmetix.androidcore.content.messenger.conversations.ConversationViewModel value;
        public OnTextChangedImpl setValue(com.renmetix.androidcore.content.messenger.conversations.ConversationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextInputChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Send-button stub whose setValue follows the same rule of returning null for a null model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.content.messenger.conversations.ConversationViewModel value;
        public OnClickListenerImpl1 setValue(com.renmetix.androidcore.content.messenger.conversations.ConversationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendButtonClicked(arg0);
        }
    }
    /**
     * Unlike the other stubs, this one targets the media picker and is repointed only when the
     * picker is non-null and the model or an invalidate is dirty.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.engine.media.MediaPicker value;
        public OnClickListenerImpl2 setValue(com.renmetix.androidcore.engine.media.MediaPicker value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the add-image click straight to the picker's own onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
