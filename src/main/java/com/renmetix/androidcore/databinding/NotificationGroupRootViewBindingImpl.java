/*
 * Binds a notification-group row to a NotificationGroupTableItem by observing seven of its
 * LiveData properties and copying their values into nine views, along with the table style's
 * colours and text styles. setItem, invalidateAll and each LiveData emission only OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads just the values whose bits are set and updates just the views that depend on them.
 * The expanded value decides in each pass whether the cells list is read, and together with the
 * cells it decides whether the separator shows. Clicks on the root view reach the item through one
 * reused OnClickListenerImpl.
 */
package com.renmetix.androidcore.databinding;

import android.text.Spannable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.database.entity.ContentNotification;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.LocalImageResource;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.engine.table.Table;
import com.renmetix.androidcore.engine.table.TableStyle;
import com.renmetix.androidcore.engine.table.row.NotificationGroupTableItem;
import com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem;

import java.util.List;

@SuppressWarnings("unchecked")
public class NotificationGroupRootViewBindingImpl extends NotificationGroupRootViewBinding {

    /**
     * No included layouts and no id-only views are declared, so mapBindings locates all nine views
     * through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The image view at binding index 3 has no field in the base class, so it is kept here for
     * executeBindings to set its image and tint.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Created on the first bind that has a non-null item and reused afterwards; only the item it
     * forwards to changes.
     */
    private OnClickListenerImpl mItemOnClickListener;
    /**
     * Pending-work bits: 0x1 cells, 0x2 iconRotation, 0x4 label, 0x8 expanded, 0x10 imageResource,
     * 0x20 authorImage, 0x40 newest, 0x80 item variable, 0x100 full invalidation. Starting at -1
     * makes hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public NotificationGroupRootViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of tagged views; the returned array is indexed by tag, with index 0 the
        // root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NotificationGroupRootViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData observation slots, matching localFieldId 0 to 6 in
        // onFieldChange and the slot numbers passed to updateLiveDataRegistration.
        super(bindingComponent, root, 7
                , (com.renmetix.androidcore.android.CircularImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.view.View) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[1]
        );
        // Once the views are mapped, their binding tags are cleared, and setRootTag then ties the
        // root view to this binding.
        this.circularImageView.setTag(null);
        this.dateView.setTag(null);
        this.detailIconView.setTag(null);
        this.iconContainer.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.notificationRootView.setTag(null);
        this.separator.setTag(null);
        this.textView.setTag(null);
        this.verticalLine.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 alone gives a full pass because every mask tested in executeBindings includes
            // it, for example 0x182 = 0x100 | 0x80 | 0x2.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read takes the same lock as every write to mDirtyFlags.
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
        // Only variable id 1, the item, is accepted and any other id returns false; a value of the
        // wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.NotificationGroupTableItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.NotificationGroupTableItem Item) {
        // A null item is allowed: the next pass drops the observers in slots 1 to 6 and gives the
        // views their default values.
        this.mItem = Item;
        synchronized(this) {
            // 0x80 is in every mask in executeBindings, so a new item redraws every view.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so each case
        // matches the property registered there. Returning true makes the binding schedule a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCells((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem>>) object, fieldId);
            case 1 :
                return onChangeItemIconRotation((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeItemLabel((androidx.lifecycle.LiveData<android.text.Spannable>) object, fieldId);
            case 3 :
                return onChangeItemExpanded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemImageResource((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.LocalImageResource>) object, fieldId);
            case 5 :
                return onChangeItemAuthorImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemNewest((androidx.lifecycle.MutableLiveData<com.renmetix.androidcore.engine.database.entity.ContentNotification>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCells(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem>> ItemCells, int fieldId) {
        // fieldId 0 is the value change a LiveData reports; only then is its bit set, and the six
        // handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIconRotation(androidx.lifecycle.LiveData<java.lang.Float> ItemIconRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLabel(androidx.lifecycle.LiveData<android.text.Spannable> ItemLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemExpanded(androidx.lifecycle.LiveData<java.lang.Boolean> ItemExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImageResource(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.LocalImageResource> ItemImageResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAuthorImage(androidx.lifecycle.LiveData<java.lang.String> ItemAuthorImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNewest(androidx.lifecycle.MutableLiveData<com.renmetix.androidcore.engine.database.entity.ContentNotification> ItemNewest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means changes arriving during this pass
        // set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once, so the whole pass works on one instance even if setItem runs
        // meanwhile.
        NotificationGroupTableItem item = mItem;
        // These defaults reach the views whenever the item, its table, its style or a LiveData
        // value is null: colours 0, rotation 0f, flags false, and text and images null.
        float itemIconRotationValue = 0f;
        OnClickListenerImpl itemOnClickListener = null;
        int itemTableStyleThemeColor = 0;
        int itemTableStyleTextBackgroundColor = 0;
        int itemTableStyleSeparatorColor = 0;
        boolean itemAuthorImageNotNull = false;
        TextStyle bodyTextStyleValue = null;
        int itemNotificationIconTint = 0;
        String itemAuthorImageValue = null;
        TextStyle itemTableStyleMetaTextStyleValue = null;
        Icon itemArrowIcon = null;
        LocalImageResource itemImageResourceValue = null;
        String itemNewestFormattedDate = null;
        boolean itemExpandedValue = false;
        Spannable itemLabelValue = null;
        boolean showSeparator = false;
        boolean itemCellsNotEmpty = false;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x180 is a new item or a full invalidation. The listener, arrow icon and style
            // values are plain reads that no LiveData reports, so only these bits refresh them.
            if ((dirtyFlags & 0x180L) != 0) {
                Table itemTable = null;
                TableStyle itemTableStyle = null;
                if (item != null) {
                    if (mItemOnClickListener == null) {
                        mItemOnClickListener = new OnClickListenerImpl();
                    }
                    // The same listener instance is re-pointed at the current item; because the
                    // item is non-null here, setValue returns the listener itself.
                    itemOnClickListener = mItemOnClickListener.setValue(item);
                    // read item.arrowIcon
                    itemArrowIcon = item.getArrowIcon();
                    // read item.table
                    itemTable = item.getTable();
                }
                // Each step from item to table to style may be null; a null step leaves the
                // defaults, so the colours stay 0 and the ColorDrawables built from them are
                // transparent.
                if (itemTable != null) {
                    // read item.table.style
                    itemTableStyle = itemTable.getStyle();
                }
                if (itemTableStyle != null) {
                    itemTableStyleMetaTextStyleValue = itemTableStyle.getMetaTextStyle();
                    bodyTextStyleValue = itemTableStyle.getBodyTextStyle();
                    itemTableStyleThemeColor = itemTableStyle.getThemeColor();
                    itemTableStyleTextBackgroundColor = itemTableStyle.getTextBackgroundColor();
                    itemTableStyleSeparatorColor = itemTableStyle.getSeparatorColor();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Float> itemIconRotation = null;
                if (item != null) {
                    // read item.iconRotation
                    itemIconRotation = item.getIconRotation();
                }
                // Points slot 1 at the item's current LiveData, or clears it when that is null, so
                // later emissions set bit 0x2.
                updateLiveDataRegistration(1, itemIconRotation);

                // safeUnbox turns a missing LiveData or a null value into 0f.
                itemIconRotationValue = ViewDataBinding.safeUnbox(itemIconRotation != null ? itemIconRotation.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Spannable> itemLabel = null;
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
                updateLiveDataRegistration(2, itemLabel);

                if (itemLabel != null) {
                    itemLabelValue = itemLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<LocalImageResource> itemImageResource = null;
                if (item != null) {
                    // read item.notificationIconTint
                    itemNotificationIconTint = item.getNotificationIconTint();
                    // read item.imageResource
                    itemImageResource = item.getImageResource();
                }
                updateLiveDataRegistration(4, itemImageResource);

                if (itemImageResource != null) {
                    itemImageResourceValue = itemImageResource.getValue();
                }
            }
            // 0x189 also contains the cells bit 0x1, so a change to the cells list re-reads
            // expanded and can reach the cells block below.
            if ((dirtyFlags & 0x189L) != 0) {
                LiveData<Boolean> itemExpanded = null;
                if (item != null) {
                    // read item.expanded
                    itemExpanded = item.getExpanded();
                }
                updateLiveDataRegistration(3, itemExpanded);

                itemExpandedValue = ViewDataBinding.safeUnbox(itemExpanded != null ? itemExpanded.getValue() : null);

                // 0x400 and 0x200 live only in this local copy and record which branch was taken;
                // 0x400 enables the cells read. For example, setItem with expanded true gives 0x80
                // | 0x400.
                if (itemExpandedValue) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<String> itemAuthorImage = null;
                if (item != null) {
                    // read item.authorImage
                    itemAuthorImage = item.getAuthorImage();
                }
                updateLiveDataRegistration(5, itemAuthorImage);

                if (itemAuthorImage != null) {
                    itemAuthorImageValue = itemAuthorImage.getValue();
                }
                // The author image view is shown only when this string is non-null.
                itemAuthorImageNotNull = itemAuthorImageValue != null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData<ContentNotification> itemNewest = null;
                ContentNotification itemNewestValue = null;
                if (item != null) {
                    // read item.newest
                    itemNewest = item.getNewest();
                }
                updateLiveDataRegistration(6, itemNewest);

                if (itemNewest != null) {
                    itemNewestValue = itemNewest.getValue();
                }
                if (itemNewestValue != null) {
                    itemNewestFormattedDate = itemNewestValue.getFormattedDate();
                }
            }
        }

        // the cells are only observed while the group is expanded
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData<List<NotificationCellItem>> itemCells = null;
            List<NotificationCellItem> itemCellsValue = null;
            if (item != null) {
                // read item.cells
                itemCells = item.getCells();
            }
            // Reached only in a pass where expanded is true, so slot 0 is registered or re-pointed
            // only then.
            updateLiveDataRegistration(0, itemCells);

            if (itemCells != null) {
                itemCellsValue = itemCells.getValue();
            }
            // A null LiveData or null list counts as size 0, which makes itemCellsNotEmpty false.
            itemCellsNotEmpty = (itemCellsValue != null ? itemCellsValue.size() : 0) > 0;
        }
        if ((dirtyFlags & 0x189L) != 0) {
            // Expanded with 3 cells gives true, expanded with an empty list gives false, and
            // collapsed gives false whatever the cells are.
            showSeparator = itemExpandedValue ? itemCellsNotEmpty : false;
        }

        if ((dirtyFlags & 0x1a0L) != 0) {
            DataBindingPropertiesKt.bindShow(this.circularImageView, itemAuthorImageNotNull);
            DataBindingPropertiesKt.bindImageSrc(this.circularImageView, itemAuthorImageValue, null, null, null, null, false, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, itemNewestFormattedDate);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            DataBindingPropertiesKt.bind(this.dateView, itemTableStyleMetaTextStyleValue);
            DataBindingPropertiesKt.bindBackground(this.detailIconView, itemArrowIcon, null, null);
            // Converters wraps the colour int in a ColorDrawable; the separator and vertical line
            // get their backgrounds the same way.
            ViewBindingAdapter.setBackground(this.notificationRootView, Converters.convertColorToDrawable(itemTableStyleTextBackgroundColor));
            DataBindingPropertiesKt.bindOnClick(this.notificationRootView, itemOnClickListener);
            ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(itemTableStyleSeparatorColor));
            DataBindingPropertiesKt.bind(this.textView, bodyTextStyleValue);
            ViewBindingAdapter.setBackground(this.verticalLine, Converters.convertColorToDrawable(itemTableStyleThemeColor));

            // setBackgroundTintList exists only from API 21, so on older builds the icon
            // container's background tint is left unchanged.
            if(getBuildSdkInt() >= 21) {
                this.iconContainer.setBackgroundTintList(Converters.convertColorToColorStateList(itemTableStyleThemeColor));
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            DataBindingPropertiesKt.setAnimatedRotation(this.detailIconView, itemIconRotationValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Image and tint are set in one call, so either bit in 0x190 redraws it; the tint
            // itself is a plain read from the item.
            DataBindingPropertiesKt.bindImageSrc(this.mboundView3, itemImageResourceValue, itemNotificationIconTint);
        }
        if ((dirtyFlags & 0x189L) != 0) {
            DataBindingPropertiesKt.bindShow(this.separator, showSeparator);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.textView, itemLabelValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // 0x188 leaves out the cells bit because the vertical line depends only on expanded.
            DataBindingPropertiesKt.bindShow(this.verticalLine, itemExpandedValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item that receives the click; it is replaced on every pass that has a non-null item.
         */
        private com.renmetix.androidcore.engine.table.row.NotificationGroupTableItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.NotificationGroupTableItem value) {
            this.value = value;
            // For a null item this returns null, so the root view gets no listener instead of one
            // whose onClick has no item to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRootViewClick(arg0); 
        }
    }

}
