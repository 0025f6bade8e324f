/*
 * Binds a NotificationCellItem to the eight views of a notification cell, driven by a dirty-flag
 * bitmask. setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits, reads the item and its styles, and applies colors, text
 * styles, visibility, the click listener and the texts to the views. The item's label is a
 * LiveData observed in local field slot 0, so a label change sets only bit 0x1 and refreshes just
 * the body text. Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.renmetix.androidcore.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;

public class NotificationCellItemBindingImpl extends NotificationCellItemBinding {

    /**
     * Both tables are null because this layout has no included layouts and no extra id-only views
     * to pass to mapBindings.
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
     * Created lazily by executeBindings and then reused; each rebind points it at the current
     * item.
     */
    @Nullable
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public NotificationCellItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of bound views, matching indexes 0 to 7 of the bindings array read by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotificationCellItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the label LiveData in slot 0. Index
        // 0 of bindings is the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[5]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[7]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.dateView.setTag(null);
        this.detailIconView.setTag(null);
        this.dotView.setTag(null);
        this.downVerticalLine.setTag(null);
        this.notificationRootView.setTag(null);
        this.separator.setTag(null);
        this.textView.setTag(null);
        this.verticalLine.setTag(null);
        // Associates this binding with the root so that a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 lies inside both masks 0x7 and 0x6, so the next
                // pass still refreshes every view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the item, belongs to this layout; any other id returns false so the caller
        // knows the variable was not applied.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed and falls inside both the 0x6 and 0x7 masks, so
            // every view is rebound.
            mDirtyFlags |= 0x2L;
        }
        // Uses property id 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the label LiveData registered by updateLiveDataRegistration in
        // executeBindings; no other slot is used.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLabel((LiveData<Spannable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLabel(LiveData<Spannable> ItemLabel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData value changed; returning true makes the base class
            // schedule a rebind.
            case 0: {
                synchronized(this) {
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
        // The flags are copied and cleared under the lock, so a change made while binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the item is null: null texts, 0 colors and no listener.
        // Because itemLast stays false, the down line is shown.
        boolean itemLast = false;
        android.view.View.OnClickListener itemOnClickAndroidViewViewOnClickListener = null;
        LiveData<Spannable> ItemLabel = null;
        Spannable itemLabelValue = null;
        com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem Item = mItem;
        com.renmetix.androidcore.grid.notificationcenter.NotificationCellStyle itemNotificationStyle = null;
        com.renmetix.androidcore.engine.database.entity.ContentNotification itemNotification = null;
        int itemNotificationStyleTextBackgroundColor = 0;
        java.lang.String itemNotificationFormattedDate = null;
        com.renmetix.androidcore.engine.styling.Style itemStyle = null;
        boolean itemStyleShowDownVerticalLine = false;
        com.renmetix.androidcore.engine.styling.Icon itemShowDetailIcon = null;
        int itemStyleSeparatorColor = 0;
        int itemStyleThemeColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle itemStyleBodyTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle itemStyleMetaTextStyle = null;

        // Any flag, whether label, item or full invalidation, requires the label to be re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            // Only an item change or full invalidation recomputes item-derived values; a
            // label-only change (0x1) skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                // Inside this branch setValue always receives a non-null item, so it returns the
                // cached listener.
                if (Item != null) {
                    // read Item.last
                    itemLast = Item.isLast();
                    // read Item.onClick(view) -> null
                    itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(Item));
                    // read Item.notificationStyle
                    itemNotificationStyle = Item.getNotificationStyle();
                    // read Item.notification
                    itemNotification = Item.getNotification();
                    // read Item.showDetailIcon
                    itemShowDetailIcon = Item.getShowDetailIcon();
                    // read Item.style
                    itemStyle = Item.getStyle();
                }


                // read !Item.last
                itemStyleShowDownVerticalLine = !itemLast;
                // read Item.notification.getFormattedDate()
                itemNotificationFormattedDate = (itemNotification != null) ? itemNotification.getFormattedDate() : null;

                // A null style leaves both colors at 0 and both text styles null.
                if (itemStyle != null) {
                    // read Item.style.separatorColor
                    itemStyleSeparatorColor = itemStyle.getSeparatorColor();
                    // read Item.style.bodyTextStyle
                    itemStyleBodyTextStyle = itemStyle.getBodyTextStyle();
                    // read Item.style.themeColor
                    itemStyleThemeColor = itemStyle.getThemeColor();
                    // read Item.style.metaTextStyle
                    itemStyleMetaTextStyle = itemStyle.getMetaTextStyle();
                }
                // A null notification style leaves the root background color at 0.
                if (itemNotificationStyle != null) {
                    // read Item.notificationStyle.textBackgroundColor
                    itemNotificationStyleTextBackgroundColor = itemNotificationStyle.getTextBackgroundColor();
                }
            }

            // The label is read outside the 0x6 block because a change of bit 0x1 alone still
            // needs it.
            if (Item != null) {
                // read Item.label
                ItemLabel = Item.getLabel();
            }
            // Points slot 0 at the current item's label, replacing whatever was observed there, so
            // only the new item's label triggers onChangeItemLabel.
            updateLiveDataRegistration(0, ItemLabel);

            if (ItemLabel != null) {
                // read Item.label.getValue()
                itemLabelValue = ItemLabel.getValue();
            }
        }

        // Item-derived views update only on bits 0x2 or 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.dateView, itemNotificationFormattedDate);
                DataBindingPropertiesKt.bind(this.dateView, itemStyleMetaTextStyle);
                DataBindingPropertiesKt.bindBackground(this.detailIconView, itemShowDetailIcon, null, null);
                // setBackgroundTintList exists only from API 21; on older builds the dot keeps its
                // untinted background.
                if (getBuildSdkInt() >= 21) {
                    this.dotView.setBackgroundTintList(Converters.convertColorToColorStateList(itemStyleThemeColor));
                }
                // themeColor is shared by the dot tint and both vertical lines.
                ViewBindingAdapter.setBackground(this.downVerticalLine, Converters.convertColorToDrawable(itemStyleThemeColor));
                // For the last item, itemLast is true, so show is false and the line below the
                // cell is hidden.
                DataBindingPropertiesKt.bindShow(this.downVerticalLine, itemStyleShowDownVerticalLine);
                ViewBindingAdapter.setBackground(this.notificationRootView, Converters.convertColorToDrawable(itemNotificationStyleTextBackgroundColor));
                DataBindingPropertiesKt.bindOnClick(this.notificationRootView, itemOnClickAndroidViewViewOnClickListener);
                ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(itemStyleSeparatorColor));
                DataBindingPropertiesKt.bind(this.textView, itemStyleBodyTextStyle);
                ViewBindingAdapter.setBackground(this.verticalLine, Converters.convertColorToDrawable(itemStyleThemeColor));
        }
        // The body text refreshes on any flag, including a label-only change.
        if ((dirtyFlags & 0x7L) != 0) {

                TextViewBindingAdapter.setText(this.textView, itemLabelValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem value;
        /**
         * Returns null for a null item, so bindOnClick receives no listener at all rather than one
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the item set by the most recent rebind.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.label
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
