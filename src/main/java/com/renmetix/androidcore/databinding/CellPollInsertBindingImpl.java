/*
 * Applies a PollCellItem and a FormCellStyle to the poll cell views, tracking what changed in the
 * bit mask mDirtyFlags. Setters and LiveData change callbacks only OR bits into the mask under the
 * object's lock and request a rebind. executeBindings then takes and clears the mask, reads just
 * the item and style properties whose bits are set, and pushes them onto the views through the
 * DataBindingPropertiesKt helpers. Three LiveData values (the table sections, the expanded flag
 * and the table loading flag) are observed in slots 0, 1 and 2. They are re-registered on each
 * pass so observation follows the current item.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.forms.polls.PollQuestionsTable;
import com.renmetix.androidcore.content.forms.polls.PollQuestionsTableStyle;
import com.renmetix.androidcore.engine.inserts.forms.FormCellStyle;
import com.renmetix.androidcore.engine.inserts.forms.PollCellItem;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.Spacing;
import com.renmetix.androidcore.engine.styling.SpacingProperty;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.engine.table.TableSection;

import java.util.List;

public class CellPollInsertBindingImpl extends CellPollInsertBinding {

    /**
     * Both stay null: the layout has no included layouts and no views mapped by id alone, so
     * mapBindings collects only tagged views.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    /**
     * One instance of each listener is created lazily, kept for the binding's life and re-pointed
     * at the current item on each pass.
     */
    private OnClickListenerImpl mItemToggleExpandedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mItemDismissFormButtonHandlerAndroidViewViewOnClickListener;

    public CellPollInsertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array with the tagged views of the layout, indexed 0 to 7,
        // before the private constructor sorts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellPollInsertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of LiveData slots handled in onFieldChange. Slot 6 is the
        // loading container that has no public field, and slot 0 is the root, pollContainer.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (com.renmetix.androidcore.engine.table.TableView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags were only needed to find the views in mapBindings. Clearing them frees the tag for
        // other use.
        this.bodyLabel.setTag(null);
        this.dismissIconView.setTag(null);
        this.expandButton.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.pollContainer.setTag(null);
        this.progressBar.setTag(null);
        this.questionsTable.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll replaces that
        // with 0x20, which still forces a full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask that executeBindings tests, including 0x28, 0x29,
                // 0x2a, 0x2c, 0x2d, 0x30, 0x38 and 0x3a, so setting it alone rebinds every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, base or derived, counts as pending. The read is done under the same
            // lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 6 are the same ones setItem and setStyle report through notifyPropertyChanged.
        // An object of the wrong type throws ClassCastException. An unknown id returns false and
        // changes nothing.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.inserts.forms.PollCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.inserts.forms.FormCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PollCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 feeds every item-dependent branch. For example, a new item sets 0x8, so the
            // 0x28, 0x38, 0x3a, 0x2d and 0x2a branches all re-read from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable FormCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x10 reaches the 0x38 text, 0x30 style and 0x3a button-colour branches, but not
            // the 0x2a button-text branch.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot numbers passed to updateLiveDataRegistration in
        // executeBindings: 0 for sections, 1 for expanded, 2 for isLoading. Other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
            case 1 :
                return onChangeItemExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemTableIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ItemTableSections, int fieldId) {
        // Only fieldId 0, the change of the whole LiveData value, sets the flag. Returning true
        // tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTableIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ItemTableIsLoading, int fieldId) {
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
            // The mask is copied and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits and causes another pass instead of being lost. mItem
            // and mStyle are likewise read once into locals.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PollCellItem item = mItem;
        FormCellStyle style = mStyle;
        OnClickListenerImpl itemToggleExpandedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 itemDismissFormButtonHandlerAndroidViewViewOnClickListener = null;
        boolean itemCanShowTitle = false;
        boolean itemCanShowBody = false;
        boolean itemShowDismissButton = false;
        java.lang.String itemBody = null;
        java.lang.String itemTitle = null;
        boolean itemExpandedGetValue = false;
        List<TableSection> itemTableSectionsGetValue = null;
        int itemTableStyleThemeColor = 0;
        boolean itemTableIsLoadingGetValue = false;
        boolean styleLowerCaseTitle = false;
        boolean styleLowerCaseBody = false;
        boolean styleUpperCaseTitle = false;
        boolean styleUpperCaseBody = false;
        Icon styleDismissIcon = null;
        int styleThemeColor = 0;
        TextStyle styleTitleTextStyle = null;
        TextStyle styleBodyTextStyle = null;
        float styleSpacingCellPaddingTop = 0.0f;
        float styleSpacingCellPaddingBottom = 0.0f;
        java.lang.String itemExpandedButtonText = null;
        java.lang.String itemMinimizedButtonText = null;
        int styleLightTextColor = 0;
        int styleTextBackgroundColor = 0;
        java.lang.String expandButtonText = null;
        int expandButtonBackgroundColor = 0;
        int expandButtonTextColor = 0;

        // 0x3f covers all six base flags. Derived flags 0x40 to 0x800 are only added inside this
        // block.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x28L) != 0) {

                // With a null item, the listeners stay null and the show flags stay false, so the
                // dismiss icon, title and body are hidden and clicks are cleared.
                if (item != null) {
                    if(mItemToggleExpandedAndroidViewViewOnClickListener == null) {
                        mItemToggleExpandedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null item, so the same cached
                    // object is rebound with its target updated.
                    itemToggleExpandedAndroidViewViewOnClickListener = mItemToggleExpandedAndroidViewViewOnClickListener.setValue(item);
                    if(mItemDismissFormButtonHandlerAndroidViewViewOnClickListener == null) {
                        mItemDismissFormButtonHandlerAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    itemDismissFormButtonHandlerAndroidViewViewOnClickListener = mItemDismissFormButtonHandlerAndroidViewViewOnClickListener.setValue(item);
                    // read item.canShowTitle
                    itemCanShowTitle = item.getCanShowTitle();
                    // read item.canShowBody
                    itemCanShowBody = item.getCanShowBody();
                    // read item.showDismissButton
                    itemShowDismissButton = item.getShowDismissButton();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (item != null) {
                    // read item.body
                    itemBody = item.getBody();
                    // read item.title
                    itemTitle = item.getTitle();
                }
            }
            // Runs on item, style, expanded or full changes, because the button colours below
            // depend on both the expanded value and the style.
            if ((dirtyFlags & 0x3aL) != 0) {
                MutableLiveData<Boolean> itemExpanded = null;
                // read item.expanded
                if (item != null) {
                    itemExpanded = item.getExpanded();
                }
                // Registering slot 1 with the current item's LiveData moves observation to it. A
                // null item passes null, which stops observing that slot. safeUnbox then turns a
                // missing value into false.
                updateLiveDataRegistration(1, itemExpanded);

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.expanded.getValue())
                itemExpandedGetValue = ViewDataBinding.safeUnbox(itemExpanded != null ? itemExpanded.getValue() : null);
                // Chooses which button text to read. For example, expanded true adds 0x80, so
                // expandedButtonText is read, and false adds 0x40, so minimizedButtonText is read.
                // The text that is not shown is never fetched.
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (itemExpandedGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Marks which style colours the button needs. Expanded true adds 0x200 and 0x800
                // (textBackgroundColor and themeColor), false adds 0x100 and 0x400 (themeColor and
                // lightTextColor).
                if ((dirtyFlags & 0x3aL) != 0) {
                    if (itemExpandedGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0x2d joins the sections (0x1), loading (0x4), item and full flags. The table is
            // fetched once here and shared by the three sub-branches.
            if ((dirtyFlags & 0x2dL) != 0) {
                PollQuestionsTable itemTable = null;
                // read item.table
                if (item != null) {
                    itemTable = item.getTable();
                }

                if ((dirtyFlags & 0x29L) != 0) {
                    LiveData<List<TableSection>> itemTableSections = null;
                    if (itemTable != null) {
                        // read item.table.sections
                        itemTableSections = itemTable.getSections();
                    }
                    // Slot 0 follows the current table's sections LiveData. When it emits,
                    // onChangeItemTableSections sets 0x1 and only the 0x29 work reruns.
                    updateLiveDataRegistration(0, itemTableSections);

                    if (itemTableSections != null) {
                        // read item.table.sections.getValue()
                        itemTableSectionsGetValue = itemTableSections.getValue();
                    }
                }
                // The progress bar colour comes from the table's own style, not from
                // FormCellStyle. It stays 0 when the table or its style is null.
                if ((dirtyFlags & 0x28L) != 0) {
                    PollQuestionsTableStyle itemTableStyle = null;
                    if (itemTable != null) {
                        // read item.table.style
                        itemTableStyle = itemTable.getStyle();
                    }
                    if (itemTableStyle != null) {
                        // read item.table.style.themeColor
                        itemTableStyleThemeColor = itemTableStyle.getThemeColor();
                    }
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    LiveData<Boolean> itemTableIsLoading = null;
                    if (itemTable != null) {
                        // read item.table.isLoading
                        itemTableIsLoading = itemTable.isLoading();
                    }
                    // Slot 2 tracks the loading LiveData. A null table or null value yields false,
                    // which hides the loading container.
                    updateLiveDataRegistration(2, itemTableIsLoading);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.table.isLoading.getValue())
                    itemTableIsLoadingGetValue = ViewDataBinding.safeUnbox(itemTableIsLoading != null ? itemTableIsLoading.getValue() : null);
                }
            }
        }
        // Case flags are read whenever the item or style changes, because bindText needs both the
        // text and its case options together.
        if ((dirtyFlags & 0x38L) != 0) {

            if (style != null) {
                // read style.lowerCaseTitle
                styleLowerCaseTitle = style.getLowerCaseTitle();
                // read style.lowerCaseBody
                styleLowerCaseBody = style.getLowerCaseBody();
                // read style.upperCaseTitle
                styleUpperCaseTitle = style.getUpperCaseTitle();
                // read style.upperCaseBody
                styleUpperCaseBody = style.getUpperCaseBody();
            }
            // Only a style or full change re-reads these. Padding stays 0 when style or its
            // spacing is null.
            if ((dirtyFlags & 0x30L) != 0) {
                Spacing styleSpacing = null;

                if (style != null) {
                    // read style.dismissIcon
                    styleDismissIcon = style.getDismissIcon();
                    // read style.spacing
                    styleSpacing = style.getSpacing();
                    // read style.themeColor
                    styleThemeColor = style.getThemeColor();
                    // read style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                    // read style.bodyTextStyle
                    styleBodyTextStyle = style.getBodyTextStyle();
                }

                if (styleSpacing != null) {
                    // read style.spacing.value(CELL_PADDING_TOP)
                    styleSpacingCellPaddingTop = styleSpacing.value(SpacingProperty.CELL_PADDING_TOP);
                    // read style.spacing.value(CELL_PADDING_BOTTOM)
                    styleSpacingCellPaddingBottom = styleSpacing.value(SpacingProperty.CELL_PADDING_BOTTOM);
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (item != null) {
                // read item.expandedButtonText
                itemExpandedButtonText = item.getExpandedButtonText();
            }
        }
        // themeColor is fetched under 0x900 because it serves as the tint when collapsed (0x100)
        // and as the text colour when expanded (0x800).
        if ((dirtyFlags & 0xf00L) != 0) {
            if ((dirtyFlags & 0x400L) != 0 && style != null) {
                // read style.lightTextColor
                styleLightTextColor = style.getLightTextColor();
            }
            if ((dirtyFlags & 0x900L) != 0 && style != null) {
                // read style.themeColor
                styleThemeColor = style.getThemeColor();
            }
            if ((dirtyFlags & 0x200L) != 0 && style != null) {
                // read style.textBackgroundColor
                styleTextBackgroundColor = style.getTextBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (item != null) {
                // read item.minimizedButtonText
                itemMinimizedButtonText = item.getMinimizedButtonText();
            }
        }
        // When collapsed, itemExpandedButtonText was never read and stays null, so the minimized
        // text is picked, and the reverse when expanded.
        if ((dirtyFlags & 0x2aL) != 0) {
                // read itemExpanded ? item.expandedButtonText : item.minimizedButtonText
                expandButtonText = itemExpandedGetValue ? itemExpandedButtonText : itemMinimizedButtonText;
        }
        // Expanded swaps the colours. For example, collapsed gives background themeColor with
        // lightTextColor text, and expanded gives background textBackgroundColor with themeColor
        // text.
        if ((dirtyFlags & 0x3aL) != 0) {
                // read itemExpanded ? style.textBackgroundColor : style.themeColor
                expandButtonBackgroundColor = itemExpandedGetValue ? styleTextBackgroundColor : styleThemeColor;
                // read itemExpanded ? style.themeColor : style.lightTextColor
                expandButtonTextColor = itemExpandedGetValue ? styleThemeColor : styleLightTextColor;
        }

        // These views depend only on the item, or on a full rebind, so a style or LiveData change
        // leaves them alone.
        if ((dirtyFlags & 0x28L) != 0) {
            DataBindingPropertiesKt.bindShow(this.bodyLabel, itemCanShowBody);
            DataBindingPropertiesKt.bindOnClick(this.dismissIconView, itemDismissFormButtonHandlerAndroidViewViewOnClickListener);
            DataBindingPropertiesKt.bindShow(this.dismissIconView, itemShowDismissButton);
            DataBindingPropertiesKt.bindOnClick(this.expandButton, itemToggleExpandedAndroidViewViewOnClickListener);
            DataBindingPropertiesKt.bindProgressBarColor(this.progressBar, itemTableStyleThemeColor);
            DataBindingPropertiesKt.bindShow(this.titleLabel, itemCanShowTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            DataBindingPropertiesKt.bind(this.bodyLabel, styleBodyTextStyle);
            // styleThemeColor is boxed to tint the dismiss icon, and it is 0 when style is null.
            DataBindingPropertiesKt.bindBackground(this.dismissIconView, styleDismissIcon, null, Integer.valueOf(styleThemeColor));
            DataBindingPropertiesKt.bindPaddingTop(this.pollContainer, styleSpacingCellPaddingTop);
            DataBindingPropertiesKt.bindPaddingBottom(this.pollContainer, styleSpacingCellPaddingBottom);
            DataBindingPropertiesKt.bind(this.titleLabel, styleTitleTextStyle);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            DataBindingPropertiesKt.bindText(this.bodyLabel, itemBody, styleUpperCaseBody, styleLowerCaseBody);
            DataBindingPropertiesKt.bindText(this.titleLabel, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // setBackgroundTintList exists on View only from API 21, so older devices keep their
            // default button background and get only the text colour.
            if(getBuildSdkInt() >= 21) {
                this.expandButton.setBackgroundTintList(Converters.convertColorToColorStateList(expandButtonBackgroundColor));
            }
            this.expandButton.setTextColor(expandButtonTextColor);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.expandButton, expandButtonText);
            // The questions table is shown only while expanded is true.
            DataBindingPropertiesKt.bindShow(this.questionsTable, itemExpandedGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // mboundView6 is the loading container, shown while the table's isLoading value is
            // true.
            DataBindingPropertiesKt.bindShow(this.mboundView6, itemTableIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Receives null whenever the item, table or sections LiveData is missing, or when the
            // LiveData has no value yet.
            this.questionsTable.setSections(itemTableSectionsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.table.sections
        flag 1 (0x2L): item.expanded
        flag 2 (0x4L): item.table.isLoading
        flag 3 (0x8L): item
        flag 4 (0x10L): style
        flag 5 (0x20L): null
        flag 6 (0x40L): !itemExpanded (minimizedButtonText)
        flag 7 (0x80L): itemExpanded (expandedButtonText)
        flag 8 (0x100L): !itemExpanded (style.themeColor as button tint)
        flag 9 (0x200L): itemExpanded (style.textBackgroundColor as button tint)
        flag 10 (0x400L): !itemExpanded (style.lightTextColor as button text color)
        flag 11 (0x800L): itemExpanded (style.themeColor as button text color)
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the item whose toggleExpanded is called. It is replaced on each bind through
         * setValue.
         */
        private PollCellItem value;
        public OnClickListenerImpl setValue(PollCellItem value) {
            this.value = value;
            // Returns null for a null item, so a view bound with the result gets no click handler
            // rather than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
        value.toggleExpanded(arg0); }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PollCellItem value;
        public OnClickListenerImpl1 setValue(PollCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
        // Forwards the dismiss icon's click and the clicked view to the current item's
        // dismissFormButtonHandler.
        value.dismissFormButtonHandler(arg0); }
    }
}
