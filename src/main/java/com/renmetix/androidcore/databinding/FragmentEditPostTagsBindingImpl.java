/*
 * Binds an EditPostTagsViewModel to a tag-editing screen: two titled tag grids with separators, a
 * new-tag title, a text input, an add button, and an included collapsing navbar that gets the same
 * model. setModel, invalidateAll and LiveData changes only set bits in mDirtyFlags and schedule a
 * rebind. executeBindings later takes those bits, clears them, and refreshes only the view groups
 * whose mask matches. Three LiveData values (button enabled, user-added cells, suggested cells)
 * are observed in slots 0 to 2, and onFieldChange turns their changes into bits. Clicks and text
 * edits go through two reusable stub listeners that forward to the model.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

/**
 * The superclass holds the public view fields and mModel; this class adds dirty-bit tracking and
 * the view updates.
 */
public class FragmentEditPostTagsBindingImpl extends FragmentEditPostTagsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots (0 to 12). Slot 1 holds an include of default_collapsing_navbar,
        // and its binding goes into slot 12, which the constructor reads back as mboundView1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar"},
            new int[] {12},
            new int[] {R.layout.default_collapsing_navbar});
        // No extra views are mapped by id, so only the slot-tagged views are collected.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Binding of the included navbar from slot 12. It gets the same model, lifecycle owner,
     * invalidation and execution pass as this binding.
     */
    @NonNull
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mModelOnAddTagButtonClickAndroidViewViewOnClickListener;
    /**
     * Like the click stub above, this is created on the first bind that has a model and reused
     * afterwards. executeBindings only retargets it through setValue.
     */
    @Nullable
    private OnTextChangedImpl mModelOnTextInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public FragmentEditPostTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tagged views into a 13-slot array and uses sIncludes to
        // create the navbar's binding in slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEditPostTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots (0 add-button enabled, 1 user cells, 2
        // suggested cells), matching the cases in onFieldChange. Each cast takes a public view
        // from its slot.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.renmetix.androidcore.grid.StandardGridView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.renmetix.androidcore.grid.StandardGridView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tags that mapBindings has already used to find these views.
        this.coordinatorLayout.setTag(null);
        this.editTagsLayout.setTag(null);
        this.imageButton.setTag(null);
        this.mboundView1 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[12];
        // Links the included binding to this one as its parent.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.newTagInput.setTag(null);
        this.newTagsTitle.setTag(null);
        this.suggestedTagsGrid.setTag(null);
        this.suggestedTagsSeparator.setTag(null);
        this.suggestedTagsTitle.setTag(null);
        this.userTagsGrid.setTag(null);
        this.userTagsSeparator.setTag(null);
        this.userTagsTitle.setTag(null);
        // Stores this binding on the root so that a later bind on the same view returns it.
        setRootTag(root);
        // Schedules the first executeBindings, so the views get their default values even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits. 0x10 lies inside every
                // mask tested in executeBindings (0x18, 0x19, 0x1a, 0x1c), so every view group
                // refreshes.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navbar include also counts, because executeBindings runs it at the
        // end.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell this layout has no such variable. A
        // wrong object type for id 2 fails at the cast.
        boolean variableSet = true;
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.reporter.tags.EditPostTagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.reporter.tags.EditPostTagsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 falls inside every executeBindings mask, so a new model re-reads every
            // property and re-registers all three LiveData slots.
            mDirtyFlags |= 0x8L;
        }
        // Property id 2 is the same id setVariable uses, so observers of this binding's model
        // property hear about the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes its own LiveData, so it needs the same owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings.
        // Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAddTagButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelUserAddedTagsCellItems((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.tag.TagCellItem>>) object, fieldId);
            case 2 :
                return onChangeModelSuggestedTagsCellItems((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.tag.TagCellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAddTagButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ModelAddTagButtonEnabled, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserAddedTagsCellItems(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.tag.TagCellItem>> ModelUserAddedTagsCellItems, int fieldId) {
        // Same rule, but this sets bit 0x2, which alone matches only mask 0x1a, so only the
        // user-tag grid is refilled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSuggestedTagsCellItems(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.tag.TagCellItem>> ModelSuggestedTagsCellItems, int fieldId) {
        // Bit 0x4 alone matches only mask 0x1c, so only the suggested-tag grid is refilled.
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
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change arriving during binding then
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false, and these defaults reach the views when the
        // model or style is null. For example, with no model the titles are null, the colors are 0
        // and the button alpha is 0.5.
        java.lang.String modelUserAddedTagsTitle = null;
        com.renmetix.androidcore.content.reporter.tags.EditPostTagsViewModel Model = mModel;
        java.lang.String modelNewTagsTitle = null;
        java.util.List<com.renmetix.androidcore.grid.tag.TagCellItem> modelSuggestedTagsCellItemsGetValue = null;
        com.renmetix.androidcore.grid.styling.TagsGridStyle modelTagsGridStyle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ModelAddTagButtonEnabled = null;
        java.lang.String modelSuggestedTagsTitle = null;
        boolean ModelAddTagButtonEnabledGetValue = false;
        com.renmetix.androidcore.engine.styling.TextStyle StyleBodyTextStyle = null;
        com.renmetix.androidcore.content.reporter.tags.EditPostTagsStyle Style = null;
        int StyleSeparatorColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStyleThemeColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle StyleTitleTextStyle = null;
        int StyleLightTextColor = 0;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.tag.TagCellItem>> ModelUserAddedTagsCellItems = null;
        int StyleTextBackgroundColor = 0;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.tag.TagCellItem>> ModelSuggestedTagsCellItems = null;
        java.util.List<com.renmetix.androidcore.grid.tag.TagCellItem> modelUserAddedTagsCellItemsGetValue1 = null;
        com.renmetix.androidcore.engine.styling.Icon ModelButtonAddIcon = null;
        OnClickListenerImpl ModelOnAddTagButtonClickAndroidViewViewOnClickListener = null;
        float androidxDatabindingViewDataBindingSafeUnboxIntModelAddTagButtonEnabledGetValue = 0;
        OnTextChangedImpl ModelOnTextInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // Values are read only when at least one of the bits 0x1 to 0x10 is set.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x18 means the model was replaced or everything was invalidated, so the plain
                // model and style values are re-read.
                if ((dirtyFlags & 0x18L) != 0) {

                        // The listener stubs are retargeted at the current model instead of being
                        // recreated, so the views keep the same listener objects across rebinds.
                        if (Model != null) {
                            // read Model.userAddedTagsTitle
                            modelUserAddedTagsTitle = Model.getUserAddedTagsTitle();
                            // read Model.style
                            Style = Model.getStyle();
                            // read Model.buttonAddIcon
                            ModelButtonAddIcon = Model.getButtonAddIcon();
                            // read Model.newUserTagTitle
                            modelNewTagsTitle = Model.getNewUserTagTitle();
                            // read Model.tagsGridStyle
                            modelTagsGridStyle = Model.getTagsGridStyle();
                            // read Model::onAddTagButtonClick
                            ModelOnAddTagButtonClickAndroidViewViewOnClickListener = ((mModelOnAddTagButtonClickAndroidViewViewOnClickListener == null) ? 
                                                        (mModelOnAddTagButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnAddTagButtonClickAndroidViewViewOnClickListener
                                                        ).setValue(Model);
                            // read Model::onTextInputChanged
                            ModelOnTextInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mModelOnTextInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? 
                                                        (mModelOnTextInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mModelOnTextInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged
                                                        ).setValue(Model);
                            // read Model.suggestedTagsTitle
                            modelSuggestedTagsTitle = Model.getSuggestedTagsTitle();
                        }
                        // A null style leaves all four colors at 0 and both text styles null.
                        if (Style != null) {
                            // read Style.titleTextStyle
                            StyleTitleTextStyle = Style.getTitleTextStyle();
                            // read Style.separatorColor
                            StyleSeparatorColor = Style.getSeparatorColor();
                            // read Style.textBackgroundColor
                            StyleTextBackgroundColor = Style.getTextBackgroundColor();
                            // read Style.lightTextColor
                            StyleLightTextColor = Style.getLightTextColor();
                            // read Style.themeColor
                            androidxDatabindingViewDataBindingSafeUnboxStyleThemeColor = Style.getThemeColor();
                            // read Style.bodyTextStyle
                            StyleBodyTextStyle = Style.getBodyTextStyle();
                        }

                    }
                // 0x19 means the button state changed, the model changed, or everything was
                // invalidated. A null LiveData or null value unboxes to false, giving alpha 0.5,
                // while true gives 1.0.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (Model != null) {
                            // read Model.addTagButtonEnabled
                            ModelAddTagButtonEnabled = Model.getAddTagButtonEnabled();
                        }
                        // Observes this LiveData in slot 0 and drops the observer held for any
                        // previous LiveData. When the value is null, the old observer is only
                        // dropped.
                        updateLiveDataRegistration(0, ModelAddTagButtonEnabled);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Model.addTagButtonEnabled)
                        ModelAddTagButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelAddTagButtonEnabled != null ? ModelAddTagButtonEnabled.getValue() : null);
                        if((dirtyFlags & 0x19L) != 0) {
                            if(ModelAddTagButtonEnabledGetValue) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Model.addTagButtonEnabled) ? 1.0f : 0.5f
                        androidxDatabindingViewDataBindingSafeUnboxIntModelAddTagButtonEnabledGetValue = ((ModelAddTagButtonEnabledGetValue) ? (1.0F) : (0.5F));
                    }
                // 0x1a means the user cells, the model or everything changed. A null LiveData or
                // null value reaches setCells as null.
                if ((dirtyFlags & 0x1aL) != 0) {



                        if (Model != null) {
                            // read Model.userAddedTagsCellItems
                            ModelUserAddedTagsCellItems = Model.getUserAddedTagsCellItems();
                        }
                        // Slot 1 matches case 1 in onFieldChange.
                        updateLiveDataRegistration(1, ModelUserAddedTagsCellItems);


                        if (ModelUserAddedTagsCellItems != null) {
                            // read Model.userAddedTagsCellItems.getValue()
                            modelUserAddedTagsCellItemsGetValue1 = ModelUserAddedTagsCellItems.getValue();
                        }
                    }
                if ((dirtyFlags & 0x1cL) != 0) {



                        if (Model != null) {
                            // read Model.suggestedTagsCellItems
                            ModelSuggestedTagsCellItems = Model.getSuggestedTagsCellItems();
                        }
                        // Slot 2 matches case 2 in onFieldChange.
                        updateLiveDataRegistration(2, ModelSuggestedTagsCellItems);


                        if (ModelSuggestedTagsCellItems != null) {
                            // read Model.suggestedTagsCellItems.getValue()
                            modelSuggestedTagsCellItemsGetValue = ModelSuggestedTagsCellItems.getValue();
                        }
                    }
            }
        // Titles, colors, text styles and listeners are pushed only when the model is replaced or
        // everything is invalidated, never on LiveData changes alone.
        if ((dirtyFlags & 0x18L) != 0) {

            this.imageButton.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxStyleThemeColor);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.imageButton, ModelOnAddTagButtonClickAndroidViewViewOnClickListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.imageButton, ModelButtonAddIcon, null, (Integer)(StyleLightTextColor));
            // The include gets the same model, and its views update in executeBindingsOn at the
            // end.
            this.mboundView1.setModel(Model);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(StyleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.newTagInput, StyleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTintColor(this.newTagInput, (Integer)(androidxDatabindingViewDataBindingSafeUnboxStyleThemeColor));
            // Only onTextChanged is wired. With no model the stub is null, so no text callback is
            // attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newTagInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)ModelOnTextInputChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newTagsTitle, modelNewTagsTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.newTagsTitle, StyleTitleTextStyle);
            // Both grids share one style from the model.
            this.suggestedTagsGrid.setStyle(modelTagsGridStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.suggestedTagsSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(StyleSeparatorColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suggestedTagsTitle, modelSuggestedTagsTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.suggestedTagsTitle, StyleTitleTextStyle);
            this.userTagsGrid.setStyle(modelTagsGridStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.userTagsSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(StyleSeparatorColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userTagsTitle, modelUserAddedTagsTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.userTagsTitle, StyleTitleTextStyle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setAlpha exists only from API level 11, so older devices skip the dimming.
            if(getBuildSdkInt() >= 11) {
                this.imageButton.setAlpha(androidxDatabindingViewDataBindingSafeUnboxIntModelAddTagButtonEnabledGetValue);
            }
        }
        // For example, a new suggested list sets 0x4, which matches 0x1c but not 0x1a, so only
        // this grid is refilled.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.suggestedTagsGrid.setCells(modelSuggestedTagsCellItemsGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.userTagsGrid.setCells(modelUserAddedTagsCellItemsGetValue1);
        }
        // Runs the include's pending bindings after this layout's views are set.
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.content.reporter.tags.EditPostTagsViewModel value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.content.reporter.tags.EditPostTagsViewModel value) {
            this.value = value;
            // For a null model this returns null so no listener is attached. Otherwise it returns
            // itself for use in the binding call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddTagButtonClick(arg0);
        }
    }
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.renmetix.androidcore.content.reporter.tags.EditPostTagsViewModel value;
        public OnTextChangedImpl setValue(com.renmetix.androidcore.content.reporter.tags.EditPostTagsViewModel value) {
            this.value = value;
            // Same rule as the click stub: a null model yields no text listener.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextInputChanged(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.addTagButtonEnabled
        flag 1 (0x2L): model.userAddedTagsCellItems
        flag 2 (0x4L): model.suggestedTagsCellItems
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(model.addTagButtonEnabled) ? 1.0f : 0.5f
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(model.addTagButtonEnabled) ? 1.0f : 0.5f
    flag mapping end*/
}
