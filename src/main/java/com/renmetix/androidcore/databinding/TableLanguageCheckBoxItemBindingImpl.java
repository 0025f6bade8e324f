/*
 * Binds a LanguageCheckboxTableItem to the row's views: the title and subtitle text, a check mark
 * that follows item.isSelected, the enabled state and alpha, an error indicator view, colours and
 * text styles from item.table.style, and a click handler on the root. setItem, invalidateAll and
 * changes to the four observable fields each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose mask matches. Observable fields are registered in slots 0 to 3, and onFieldChange maps
 * each slot back to its bit.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.engine.table.row.LanguageCheckboxTableItem;

public class TableLanguageCheckBoxItemBindingImpl extends TableLanguageCheckBoxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id lookups, so mapBindings finds all five views by
        // the tags they carry in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the error indicator, visible only while item.error holds a non-null value.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * One listener instance is kept across rebinds, and executeBindings points it at the current
     * item through setValue.
     */
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    // long is large enough to support the number of properties our variable can track
    private long mDirtyFlags = -1L;

    public TableLanguageCheckBoxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the number of bound views: bindings holds the root ConstraintLayout at
        // 0, the error view at 1, the check box at 2 and the two labels at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TableLanguageCheckBoxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 is the number of observable slots, matching the updateRegistration ids 0
        // to 3 used for title, error, enabled and isSelected.
        super(bindingComponent, root, 4
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view; setRootTag then tags the root
        // with this binding so it can be looked up again from the view.
        this.checkbox.setTag(null);
        this.label.setTag(null);
        this.label2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and it lies inside every mask executeBindings
                // tests (0x31, 0x30, 0x32, 0x34, 0x38), so every view is rewritten on the next
                // pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setItem, invalidateAll or field change until executeBindings
            // copies and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the item variable, the same id setItem passes to notifyPropertyChanged;
        // any other id is rejected by returning false.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.LanguageCheckboxTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LanguageCheckboxTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x10 is the item bit and is included in every mask, so a new item makes
            // executeBindings re-read all fields and re-register each observable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 0 to 3 map to dirty bits 0x1
        // title, 0x2 error, 0x4 enabled and 0x8 isSelected.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemError((androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError>) object, fieldId);
            case 2 :
                return onChangeItemEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        // ObservableField and ObservableBoolean report fieldId 0 when their value is set; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemError(androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> ItemError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEnabled(androidx.databinding.ObservableBoolean ItemEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSelected(androidx.databinding.ObservableBoolean ItemIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are updating sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitleGet = null;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        com.renmetix.androidcore.engine.styling.TextStyle titleTextStyleItemTableStyleOrNull = null;
        boolean itemEnabledGet = false;
        boolean itemIsSelectedGet = false;
        java.lang.String itemSubTitle = null;
        com.renmetix.androidcore.engine.styling.TextStyle metaTextStyleItemTableStyleOrNull = null;
        androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> itemError = null;
        float floatcheckboxAndroidAttrIconDisabledAlpha5OrCheckboxAndroi = 0;
        int ItemTableStyleThemeColor = 0;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        int itemErrorViewVISIBLEViewGONE = 0;
        int ItemTableStyleTextBackgroundColor = 0;
        com.renmetix.androidcore.engine.table.row.LanguageCheckboxTableItem item = mItem;
        androidx.databinding.ObservableBoolean itemEnabled = null;
        com.renmetix.androidcore.engine.table.Table itemTable = null;
        com.renmetix.androidcore.engine.table.TableStyle itemTableStyle = null;
        androidx.databinding.ObservableBoolean itemIsSelected = null;
        com.renmetix.androidcore.engine.table.TableItemError itemErrorGet = null;

        // 0x3f covers the four field bits, the item bit and the full-refresh bit; when none of
        // them is set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 means title, item or full refresh. For example, a change to item.title
            // alone sets 0x1, so only this read and the label text update run, while styles and
            // the click handler stay as they were.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    // Re-registers slot 0 on the current title field; with a null item the null
                    // argument drops the old registration, so a previous item's title no longer
                    // marks this binding dirty.
                    updateRegistration(0, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
            // Mask 0x30 runs only on a new item or a full refresh, because subtitle, table style
            // and the click target are plain reads that are not observed.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (item != null) {
                        // read item::onClick
                        itemOnClickAndroidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener;
                        if (itemOnClickAndroidViewViewOnClickListener == null) {
                            itemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            mItemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener;
                        }
                        // setValue returns this for a non-null item; when item is null this block
                        // is skipped and the listener variable stays null, so bindOnClick receives
                        // null.
                        itemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener.setValue(item);
                        // read item.table
                        itemTable = item.getTable();
                        // read item.subTitle
                        itemSubTitle = item.getSubTitle();
                    }


                    if (itemTable != null) {
                        // read item.table.style
                        itemTableStyle = itemTable.getStyle();
                    }


                    // If item, its table or the style is null, both colours stay 0 and both text
                    // styles stay null, and these defaults are still applied below.
                    if (itemTableStyle != null) {
                        // read item.table.style.metaTextStyle
                        metaTextStyleItemTableStyleOrNull = itemTableStyle.getMetaTextStyle();
                        // read item.table.style.themeColor
                        ItemTableStyleThemeColor = itemTableStyle.getThemeColor();
                        // read item.table.style.textBackgroundColor
                        ItemTableStyleTextBackgroundColor = itemTableStyle.getTextBackgroundColor();
                        // read item.table.style.titleTextStyle
                        titleTextStyleItemTableStyleOrNull = itemTableStyle.getTitleTextStyle();
                    }
            }
            // Mask 0x32 drives the error indicator: a null error field or a null value gives GONE,
            // and any value gives VISIBLE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read item.error
                        itemError = item.getError();
                    }
                    updateRegistration(1, itemError);


                    if (itemError != null) {
                        // read item.error.get()
                        itemErrorGet = itemError.get();
                    }


                    // read (item.error.get()) != (null)
                    boolean itemErrorGetJavaLangObjectNull = (itemErrorGet) != (null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(itemErrorGetJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read (item.error.get()) != (null) ? View.VISIBLE : View.GONE
                    itemErrorViewVISIBLEViewGONE = ((itemErrorGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x34 drives the enabled state. For example, item.enabled set to false gives the
            // check box alpha 0.35 and disables both the check box and the title label, while true
            // gives alpha 1.0; label2 is not touched.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (item != null) {
                        // read item.enabled
                        itemEnabled = item.getEnabled();
                    }
                    updateRegistration(2, itemEnabled);


                    if (itemEnabled != null) {
                        // read item.enabled.get()
                        itemEnabledGet = itemEnabled.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(itemEnabledGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read item.enabled.get() ? 1.0f : 0.35f
                    floatcheckboxAndroidAttrIconDisabledAlpha5OrCheckboxAndroi = ((itemEnabledGet) ? (1.0f) : (0.35f));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (item != null) {
                        // read item.isSelected
                        itemIsSelected = item.isSelected();
                    }
                    // Slot 3 watches isSelected, so toggling it sets bit 0x8 and the next pass
                    // only updates the check mark.
                    updateRegistration(3, itemIsSelected);


                    if (itemIsSelected != null) {
                        // read item.isSelected.get()
                        itemIsSelectedGet = itemIsSelected.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.checkbox.setAlpha(floatcheckboxAndroidAttrIconDisabledAlpha5OrCheckboxAndroi);
            }
            this.checkbox.setEnabled(itemEnabledGet);
            this.label.setEnabled(itemEnabledGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                // The check-mark tint from the theme colour is applied only on API 21 or higher,
                // while the text styles, subtitle, background and click handler below are set on
                // every level.
                this.checkbox.setCheckMarkTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ItemTableStyleThemeColor));
            }
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.label, titleTextStyleItemTableStyleOrNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, itemSubTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.label2, metaTextStyleItemTableStyleOrNull);
            // The row background is a drawable of the style's text background colour, which is 0
            // when no style was found.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(ItemTableStyleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView0, itemOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.checkbox.setChecked(itemIsSelectedGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(itemErrorViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the item that receives clicks; onClick forwards to it, and it is only non-null
         * while setValue hands this listener out.
         */
        private com.renmetix.androidcore.engine.table.row.LanguageCheckboxTableItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.LanguageCheckboxTableItem value) {
            this.value = value;
            // Returning null for a null item keeps a listener with no target from being attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
