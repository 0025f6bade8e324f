/*
 * Binds a GroupImagePickerTableItem to a constraint layout holding an image view and a floating
 * action button. setItem, or a change in one of three observed values (the media picker's local
 * image URI and image URL, and the item's enabled flag), sets bits in mDirtyFlags. executeBindings
 * takes and clears those bits under the instance lock, reads only what the set bits require, and
 * then updates the views. The image view is shown when the URL or the local URI is non-null; the
 * URL is checked first, and the local URI is read for that test only when the URL is null. The
 * button follows enabled, is tinted from the table style, and forwards taps to item.onClick.
 */
package com.renmetix.androidcore.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.media.MediaPicker;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.LocalImageResource;
import com.renmetix.androidcore.engine.table.Table;
import com.renmetix.androidcore.engine.table.TableStyle;
import com.renmetix.androidcore.engine.table.row.GroupImagePickerTableItem;

public class TableGroupImagePickerBindingImpl extends TableGroupImagePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null, so mapBindings finds the three views only through their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public TableGroupImagePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the view array: index 0 is the root layout, 1 the image view and 2
        // the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TableGroupImagePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first 3 is the number of observable slots: 0 for mediaPicker.localImageUri, 1 for
        // mediaPicker.imageUrl, 2 for enabled.
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.floatingActionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces the all-ones starting value and any pending bits; it is
                // enough because every mask below includes it, so the first pass fills all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change notification until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the item, is accepted; other ids return false and change nothing.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.GroupImagePickerTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.GroupImagePickerTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new item rereads the media picker, style, icon and
            // enabled flag and re-registers all three slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration. Only fieldId 0, a whole-value
        // change, marks its bit, and a true result lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMediaPickerLocalImageUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeItemMediaPickerImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMediaPickerLocalImageUri(androidx.databinding.ObservableField<android.net.Uri> ItemMediaPickerLocalImageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMediaPickerImageUrl(androidx.databinding.ObservableField<java.lang.String> ItemMediaPickerImageUrl, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step lets changes that arrive during the view
            // updates set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupImagePickerTableItem item = mItem;
        MediaPicker itemMediaPicker = null;
        ObservableField<Uri> itemMediaPickerLocalImageUri = null;
        Uri itemMediaPickerLocalImageUriGetValue = null;
        String itemMediaPickerImageUrlGetValue = null;
        boolean itemMediaPickerImageUrlHasValue = false;
        boolean itemMediaPickerLocalImageUriHasValue = false;
        boolean itemMediaPickerHasImage = false;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        LocalImageResource itemCameraIconImageResource = null;
        int itemTableStyleThemeColor = 0;
        int itemTableStyleBackgroundColor = 0;
        int itemTableStyleTextBackgroundColor = 0;
        boolean itemEnabledGetValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x1b is local URI (0x1), URL (0x2), item and full invalidation. The media picker
                // is fetched for either image source, and a null item or picker leaves both
                // sources null.
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (item != null) {
                        // read item.mediaPicker
                        itemMediaPicker = item.getMediaPicker();
                    }
                    // 0x19 leaves out the URL bit, so a URL change alone does not reread the local
                    // URI here.
                    if ((dirtyFlags & 0x19L) != 0) {
                        if (itemMediaPicker != null) {
                            // read item.mediaPicker.localImageUri
                            itemMediaPickerLocalImageUri = itemMediaPicker.getLocalImageUri();
                        }
                        updateRegistration(0, itemMediaPickerLocalImageUri);

                        if (itemMediaPickerLocalImageUri != null) {
                            // read item.mediaPicker.localImageUri.get()
                            itemMediaPickerLocalImageUriGetValue = itemMediaPickerLocalImageUri.get();
                        }
                    }
                    ObservableField<String> itemMediaPickerImageUrl = null;
                    if (itemMediaPicker != null) {
                        // read item.mediaPicker.imageUrl
                        itemMediaPickerImageUrl = itemMediaPicker.getImageUrl();
                    }
                    // Slot 1 is re-registered on every run of this block, following the current
                    // picker's URL field or dropping the listener when there is none.
                    updateRegistration(1, itemMediaPickerImageUrl);

                    if (itemMediaPickerImageUrl != null) {
                        // read item.mediaPicker.imageUrl.get()
                        itemMediaPickerImageUrlGetValue = itemMediaPickerImageUrl.get();
                    }

                    // read item.mediaPicker.imageUrl.get() != null
                    itemMediaPickerImageUrlHasValue = (itemMediaPickerImageUrlGetValue) != (null);
                    // Records which side of the image test applies: 0x40 when a URL is present,
                    // 0x20 when it is null, and 0x20 makes the step below read the local URI. For
                    // example, a null URL with a stored local URI sets 0x20, then
                    // itemMediaPickerLocalImageUriHasValue becomes true and the image view is
                    // shown.
                    if (itemMediaPickerImageUrlHasValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    Icon itemCameraIcon = null;
                    Table itemTable = null;
                    TableStyle itemTableStyle = null;
                    if (item != null) {
                        // The single listener holder is created once and reused; because the item
                        // is non-null here, setValue returns it.
                        itemOnClickAndroidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener;
                        if (itemOnClickAndroidViewViewOnClickListener == null) {
                            mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            itemOnClickAndroidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener;
                        }
                        // read (item::onClick)::invoke
                        itemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener.setValue(item);
                        // read item.cameraIcon
                        itemCameraIcon = item.getCameraIcon();
                        // read item.table
                        itemTable = item.getTable();
                    }

                    if (itemCameraIcon != null) {
                        // read item.cameraIcon.imageResource
                        itemCameraIconImageResource = itemCameraIcon.getImageResource();
                    }

                    if (itemTable != null) {
                        // read item.table.style
                        itemTableStyle = itemTable.getStyle();
                    }

                    // With no table or style, all three colors stay 0 and are still applied below.
                    if (itemTableStyle != null) {
                        // read item.table.style.themeColor
                        itemTableStyleThemeColor = itemTableStyle.getThemeColor();
                        // read item.table.style.backgroundColor
                        itemTableStyleBackgroundColor = itemTableStyle.getBackgroundColor();
                        // read item.table.style.textBackgroundColor
                        itemTableStyleTextBackgroundColor = itemTableStyle.getTextBackgroundColor();
                    }
                }
                // 0x1c is enabled (0x4), item and full invalidation; a missing enabled field
                // leaves false, which hides the button.
                if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableBoolean itemEnabled = null;
                    if (item != null) {
                        // read item.enabled
                        itemEnabled = item.getEnabled();
                    }
                    updateRegistration(2, itemEnabled);

                    if (itemEnabled != null) {
                        // read item.enabled.get()
                        itemEnabledGetValue = itemEnabled.get();
                    }
                }
        }

        // 0x20 is set only inside the 0x1b block after the URL came back null, so itemMediaPicker
        // was already fetched in this pass. When a URL is present,
        // itemMediaPickerLocalImageUriHasValue stays false, and the ternary below never looks at
        // it.
        if ((dirtyFlags & 0x20L) != 0) {

                if (itemMediaPicker != null) {
                    // read item.mediaPicker.localImageUri
                    itemMediaPickerLocalImageUri = itemMediaPicker.getLocalImageUri();
                }
                // Registering slot 0 again for the same field keeps its listener, so local URI
                // changes keep triggering passes.
                updateRegistration(0, itemMediaPickerLocalImageUri);


                if (itemMediaPickerLocalImageUri != null) {
                    // read item.mediaPicker.localImageUri.get()
                    itemMediaPickerLocalImageUriGetValue = itemMediaPickerLocalImageUri.get();
                }

                // read item.mediaPicker.localImageUri.get() != null
                itemMediaPickerLocalImageUriHasValue = (itemMediaPickerLocalImageUriGetValue) != (null);
        }
            // hasImage is the URL test or, when that fails, the local URI test; with both null the
            // image view is hidden.
            if ((dirtyFlags & 0x1bL) != 0) {
                    // read item.mediaPicker.imageUrl.get() != null ? true : item.mediaPicker.localImageUri.get() != null
                    itemMediaPickerHasImage = itemMediaPickerImageUrlHasValue ? true : itemMediaPickerLocalImageUriHasValue;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // Tint lists are set only on API 21 and above; on older builds the button keeps
                // its existing tints.
                if (getBuildSdkInt() >= 21) {
                    // The button background uses the style's text background color, and its icon
                    // uses the theme color.
                    this.floatingActionButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemTableStyleTextBackgroundColor));
                    this.floatingActionButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemTableStyleThemeColor));
                }
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.floatingActionButton, itemOnClickAndroidViewViewOnClickListener);
                DataBindingPropertiesKt.bindImageSrc(this.floatingActionButton, itemCameraIconImageResource, null);
                // The root background uses the style's background color, not the text background
                // color given to the button.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemTableStyleBackgroundColor));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.floatingActionButton, itemEnabledGetValue);
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                // The image view is shown or hidden under the same mask 0x1b that computed
                // itemMediaPickerHasImage.
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mediaView, itemMediaPickerHasImage);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // Loads from the URL when its bit, the item or full invalidation is set; a null
                // URL is passed through as is.
                DataBindingPropertiesKt.bindImageSrc(this.mediaView, itemMediaPickerImageUrlGetValue, null, null, null, null, false, false);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // Loads from the local URI under 0x19, so it runs on a local URI change, a new
                // item or full invalidation.
                DataBindingPropertiesKt.bindLocalSrc(this.mediaView, itemMediaPickerLocalImageUriGetValue, null, null);
            }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Item that taps are forwarded to; replaced by each setValue.
         */
        private com.renmetix.androidcore.engine.table.row.GroupImagePickerTableItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.GroupImagePickerTableItem value) {
            this.value = value;
            // Returns null for a null item, so no listener is bound when there is no item.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap, with the tapped view, to the stored item.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.mediaPicker.localImageUri
        flag 1 (0x2L): item.mediaPicker.imageUrl
        flag 2 (0x4L): item.enabled
        flag 3 (0x8L): item
        flag 4 (0x10L): null
        flag 5 (0x20L): item.mediaPicker.imageUrl.get() != null ? true : item.mediaPicker.localImageUri.get() != null
        flag 6 (0x40L): item.mediaPicker.imageUrl.get() != null ? true : item.mediaPicker.localImageUri.get() != null
    flag mapping end*/
}
