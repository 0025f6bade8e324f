/*
 * Binds one tag cell from a TagCellItem: the label text and its text style, a cell background
 * chosen by selection state, and a remove icon with click handling. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock, then refreshes only the views whose bits are set. Bit 0x1 stands for
 * the body text style LiveData, 0x2 for the selection LiveData, 0x4 for the item and 0x8 for a
 * full refresh, so each group of view updates is keyed by a mask of these bits.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.grid.tag.TagCellItem;

public class CellTagItemBindingImpl extends CellTagItemBinding {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * mapBindings collects just the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * A single listener is reused across rebinds; setValue points it at the current item instead
     * of allocating a new one each pass.
     */
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public CellTagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 3 tagged views into an array indexed by binding tag,
        // and the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the body text style LiveData and
        // slot 1 the selection LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.removeIcon.setTag(null);
        this.tagCell.setTag(null);
        this.tagLabel.setTag(null);
        setRootTag(root);
        // The binding starts with the full-refresh bit set, so the first pass fills every view
        // even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed in, because 0x8 alone matches every mask
                // in executeBindings (0xc, 0xd, 0xe).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass is pending while a setter, LiveData change or invalidateAll has set a bit
            // that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the item, exists in this layout; any other id returns false so the
        // caller can tell the value was not applied.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.tag.TagCellItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TagCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread every item property and move both LiveData
            // observers, because a new item carries its own LiveData instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBodyTextStyle((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.TextStyle>) object, fieldId);
            case 1 :
                return onChangeItemIsSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBodyTextStyle(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.TextStyle> ItemBodyTextStyle, int fieldId) {
        // Only fieldId 0 counts as a change of the observed value; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a change that arrives during the pass
        // sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBody = null;
        com.renmetix.androidcore.engine.styling.TextStyle itemBodyTextStyleValue = null;
        com.renmetix.androidcore.engine.styling.Icon itemRemoveIcon = null;
        boolean itemIsSelectedValue = false;
        com.renmetix.androidcore.grid.tag.TagCellItem item = mItem;
        boolean itemIsAddedByUser = false;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.TextStyle> itemBodyTextStyle = null;
        boolean itemClickable = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemIsSelected = null;
        com.renmetix.androidcore.engine.styling.Style itemStyle = null;
        int iconColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemIsSelectedLiveDataValueItemStyleThemeColorItemStyleBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.Style itemStyleValue = null;
        android.view.View.OnClickListener itemOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: setItem alone leaves 0x4, which hits 0xc, 0xd and 0xe, so all three blocks
            // run; a body text style change alone (0x1) hits only 0xd and just restyles the label.
            if ((dirtyFlags & 0xcL) != 0) {
                        itemIsAddedByUser = false;
                        itemClickable = false;
                // With a null item the label gets null text, no listener is set and the icon color
                // is 0. Because addedByUser stays false, the remove icon is hidden while the cell
                // is still marked clickable.
                if (item != null) {
                    // read item.body
                    itemBody = item.getBody();
                    // read item.style
                    itemStyleValue = item.getStyle();
                    // read item.removeIcon
                    itemRemoveIcon = item.getRemoveIcon();
                    // read item::onClick
                    itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                        // read item.addedByUser
                        itemIsAddedByUser = item.isAddedByUser();
                }
                // read item.style.lightTextColor
                iconColor = (itemStyleValue != null) ? itemStyleValue.getLightTextColor() : 0;

                        // read !item.addedByUser
                        itemClickable = !itemIsAddedByUser;
            }
            // This runs for 0x1, 0x4 or 0x8; rereading the LiveData reference keeps the slot 0
            // observer on whichever LiveData the current item holds.
            if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.bodyTextStyle
                    itemBodyTextStyle = item.getBodyTextStyle();
                }
                // The slot 0 observer moves to this LiveData and leaves the previous one; a null
                // LiveData leaves the slot unobserved and the style null.
                updateLiveDataRegistration(0, itemBodyTextStyle);

                if (itemBodyTextStyle != null) {
                    // read item.bodyTextStyle.getValue()
                    itemBodyTextStyleValue = itemBodyTextStyle.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                }
                updateLiveDataRegistration(1, itemIsSelected);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(item.isSelected.getValue())
                        itemIsSelectedValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsSelected != null ? itemIsSelected.getValue() : null);
                // The chosen branch is recorded in the local flags, 0x20 for selected and 0x10
                // otherwise, and either bit lets the color block below run.
                if((dirtyFlags & 0xeL) != 0) {
                    if(itemIsSelectedValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        // Example: when selected is true, 0x20 is set and the cell takes style.themeColor; when
        // false, 0x10 is set and it takes style.backgroundColor; a missing style gives 0 either
        // way. The style is read again here because the item block does not run when only the
        // selection changed.
        if ((dirtyFlags & 0x30L) != 0) {

                // read item.style
                itemStyle = item != null ? item.getStyle() : null;

                        // read androidx.databinding.ViewDataBinding.safeUnbox(item.isSelected.getValue()) ? item.style.themeColor : item.style.backgroundColor
                        androidxDatabindingViewDataBindingSafeUnboxItemIsSelectedLiveDataValueItemStyleThemeColorItemStyleBackgroundColor = ((itemIsSelectedValue) ? ((itemStyle != null) ? itemStyle.getThemeColor() : 0) : ((itemStyle != null) ? itemStyle.getBackgroundColor() : 0));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The remove icon shows only for user-added tags, shares the item's click listener and
            // gets the item's icon with iconColor through bindBackground.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.removeIcon, itemIsAddedByUser);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.removeIcon, itemOnClickAndroidViewViewOnClickListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.removeIcon, itemRemoveIcon, null, iconColor);
            // The cell itself is clickable only when the tag was not added by the user.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tagCell, itemOnClickAndroidViewViewOnClickListener, itemClickable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagLabel, itemBody);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The chosen color int is wrapped in a ColorDrawable for the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tagCell, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxItemIsSelectedLiveDataValueItemStyleThemeColorItemStyleBackgroundColor));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.tagLabel, itemBodyTextStyleValue);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.tag.TagCellItem value;
        /**
         * For a null item this returns null, so the views receive no listener rather than one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.tag.TagCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // The click is forwarded to the item captured by the latest setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
