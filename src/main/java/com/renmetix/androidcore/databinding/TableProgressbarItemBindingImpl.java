/*
 * Binds a ProgressBarTableItem to a ConstraintLayout root holding a ProgressBar, a title label and
 * a percentage label. Each observable field of the item has a slot and a dirty bit: percentage and
 * percentageLabel are LiveData registered with updateLiveDataRegistration, while title is an
 * ObservableField registered with updateRegistration. Changes set bits under the instance lock and
 * request a rebind; executeBindings clears the bits and updates only the views whose bits are set.
 * Table style colours and text styles are read only when the item is set or everything is
 * invalidated.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TableProgressbarItemBindingImpl extends TableProgressbarItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // Dirty Flags
    private  long mDirtyFlags = -1L;

    /**
     * 4 slots: root 0, progress bar 1, title label 2, percentage label 3.
     */
    public TableProgressbarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TableProgressbarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: percentage, title and percentageLabel, matching onFieldChange cases
        // 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.progressLabel.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask in executeBindings, so it supersedes any pending bits.
                mDirtyFlags = 0x10L;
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
        // Id 1 is the item; other ids return false.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.ProgressBarTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.ProgressBarTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting the item marks 0x8, which every group mask includes, so all slots
            // re-register against the new item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 are LiveData, which only deliver updates once the binding has a lifecycle
        // owner; slot 1 notifies as soon as it is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPercentage((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemPercentageLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPercentage(androidx.lifecycle.MutableLiveData<java.lang.Double> ItemPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Percentage change sets 0x1, which only the progress block (mask 0x19)
                    // consumes.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPercentageLabel(androidx.lifecycle.LiveData<java.lang.String> ItemPercentageLabel, int fieldId) {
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
            // Taking and zeroing the flags together keeps changes made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the item, its fields or its style are
        // null.
        int itemTableStyleBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle itemTableStyleBodyTextStyle = null;
        int itemTableStyleThemeColor = 0;
        double itemPercentageValue = 0.0;
        com.renmetix.androidcore.engine.styling.TextStyle itemTableStyleTitleTextStyle = null;
        java.lang.String itemPercentageLabelValue = null;
        com.renmetix.androidcore.engine.table.row.ProgressBarTableItem item = mItem;
        java.lang.String itemTitleGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is percentage, item or full-refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read item != null
                    boolean itemJavaLangObjectNull = false;
                    // read item.percentage
                    androidx.lifecycle.MutableLiveData<java.lang.Double> itemPercentage = null;
                    // read item.percentage.getValue()
                    java.lang.Double itemPercentageGetValue = null;



                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {

                        itemPercentage = item.getPercentage();
                    }
                    // Moves slot 0's observer to this LiveData, or removes it when null.
                    updateLiveDataRegistration(0, itemPercentage);



                    if (itemPercentage != null) {
                        itemPercentageGetValue = itemPercentage.getValue();
                    }


                    // safeUnbox turns a null Double into 0.0, so an unset percentage shows as 0.
                    itemPercentageValue = androidx.databinding.ViewDataBinding.safeUnbox(itemPercentageGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read item.title
                    androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
                    if (item != null) {
                        itemTitle = item.getTitle();
                    }
                    updateRegistration(1, itemTitle);


                    // read item.title.get()
                    if (itemTitle != null) {
                        itemTitleGet = itemTitle.get();
                    }
            }
            // 0x1c is percentageLabel, item or full-refresh.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read item != null
                    boolean itemJavaLangObjectNull = false;
                    // read item.percentageLabel
                    androidx.lifecycle.LiveData<java.lang.String> itemPercentageLabel = null;
                    // read item.percentageLabel.getValue()
                    java.lang.String itemPercentageLabelGetValue = null;



                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {

                        itemPercentageLabel = item.getPercentageLabel();
                    }
                    // Like slot 0, slot 2 observes LiveData, so a label change marks 0x4.
                    updateLiveDataRegistration(2, itemPercentageLabel);



                    if (itemPercentageLabel != null) {
                        itemPercentageLabelGetValue = itemPercentageLabel.getValue();
                    }


                    itemPercentageLabelValue = itemPercentageLabelGetValue;
            }
            // 0x18 is item or full-refresh only; the style is not observed, so later style edits
            // appear only after setItem or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {
                    // read item.table
                    com.renmetix.androidcore.engine.table.Table itemTable = null;
                    // read item.table.style
                    com.renmetix.androidcore.engine.table.TableStyle itemTableStyle = null;



                    if (item != null) {
                        itemTable = item.getTable();
                    }
                    if (itemTable != null) {
                        itemTableStyle = itemTable.getStyle();
                    }



                    // Without a style both colours stay 0 and both text styles stay null.
                    if ((itemTableStyle) != (null)) {


                        itemTableStyleThemeColor = itemTableStyle.getThemeColor();
                        itemTableStyleBackgroundColor = itemTableStyle.getBackgroundColor();
                        itemTableStyleTitleTextStyle = itemTableStyle.getTitleTextStyle();
                        itemTableStyleBodyTextStyle = itemTableStyle.getBodyTextStyle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The raw double is handed to bindProgress; any scaling to the bar's range happens
            // there.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindProgress(this.progressBar, itemPercentageValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // themeColor colours both the progress bar and the title text, while backgroundColor
            // goes only to the bar.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindProgressBarColors(this.progressBar, itemTableStyleThemeColor, itemTableStyleBackgroundColor);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.progressLabel, itemTableStyleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleLabel, itemTableStyleTitleTextStyle);
            // Set after the title's style bind, so the theme colour is the last colour this pass
            // writes.
            this.titleLabel.setTextColor(itemTableStyleThemeColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null LiveData value clears the percentage label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressLabel, itemPercentageLabelValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null title clears the title label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, itemTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.percentage
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.percentageLabel
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
