/*
 * Binds a ProfilePictureTableItem to a row with an image and a floating action button, and rebinds
 * only what each change affects. setItem sets the item bit. The item's media picker exposes two
 * observable fields, the local image URI and the image URL, which executeBindings registers in
 * local slots 0 and 1. Changes to those fields then come back through onFieldChange and set their
 * own bits. executeBindings copies and clears the four-bit dirty mask under the lock, reads only
 * the values whose masks are hit, and then applies the button colors, icon and click, the root
 * background, and the image sources.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TableProfileFullPictureItemBindingImpl extends TableProfileFullPictureItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This listener is created once and reused across rebinds; only its target item is replaced.
     */
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public TableProfileFullPictureItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 3 bound views: root 0, image view 1 and floating action button 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TableProfileFullPictureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 watches the local image URI field and slot 1 watches the
        // image URL field.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.floatingActionButton.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit, and it falls inside all three masks (0xc, 0xd,
                // 0xe), so every view is updated.
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.ProfilePictureTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.ProfilePictureTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xc, 0xd and 0xe, so a new item refreshes the button, the
            // background and both image sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number passed to updateRegistration in executeBindings;
        // any unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMediaPickerLocalImageUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeItemMediaPickerImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMediaPickerLocalImageUri(androidx.databinding.ObservableField<android.net.Uri> ItemMediaPickerLocalImageUri, int fieldId) {
        // ObservableField reports a change to its value with field id 0. Only that case marks bit
        // 0x1, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMediaPickerImageUrl(androidx.databinding.ObservableField<java.lang.String> ItemMediaPickerImageUrl, int fieldId) {
        // Same rule as the URI handler, but for slot 1 and bit 0x2.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.table.row.ProfilePictureTableItem item = mItem;
        int itemFloatingButtonIconColor = 0;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        int itemStyleTextBackgroundColor = 0;
        int tableStyleThemeColor = 0;
        com.renmetix.androidcore.engine.styling.LocalImageResource itemFloatingButtonIcon = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource itemAddImageIcon = null;
        com.renmetix.androidcore.engine.table.row.ProfilePictureRowStyle itemStyle = null;
        com.renmetix.androidcore.engine.table.Table itemTable = null;
        com.renmetix.androidcore.engine.table.TableStyle tableStyle = null;
        com.renmetix.androidcore.engine.media.MediaPicker itemMediaPicker = null;
        androidx.databinding.ObservableField<android.net.Uri> itemMediaPickerLocalImageUriField = null;
        android.net.Uri itemMediaPickerLocalImageUriFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemMediaPickerImageUrlField = null;
        java.lang.String itemMediaPickerImageUrlFieldGet = null;

        // 0xf means any change. This trace shows the narrower masks: a new image URL gives dirty
        // 0x2, so 0xc is zero and the button and background reads are skipped, 0xd is zero so the
        // local URI is skipped, and 0xe reads the URL and the add-image icon, so only the URL
        // binding on imageView reruns.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {

                        if (item != null) {
                            // read item.floatingButtonIconColor
                            itemFloatingButtonIconColor = item.getFloatingButtonIconColor();
                            // read item.style
                            itemStyle = item.getStyle();
                            // read item.floatingButtonIcon
                            itemFloatingButtonIcon = item.getFloatingButtonIcon();
                            // read item.table
                            itemTable = item.getTable();
                            if (mItemOnClickAndroidViewViewOnClickListener == null) {
                                mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            // setValue returns null for a null item, so bindOnClick then receives
                            // no listener.
                            itemOnClickAndroidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                        }


                        if (itemStyle != null) {
                            // read item.style.textBackgroundColor
                            itemStyleTextBackgroundColor = itemStyle.getTextBackgroundColor();
                        }


                        if (itemTable != null) {
                            // read item.table.style
                            tableStyle = itemTable.getStyle();
                        }


                        if (tableStyle != null) {
                            // read item.table.style.themeColor
                            tableStyleThemeColor = tableStyle.getThemeColor();
                        }
                }


                // The media picker is read whenever any bit is set, because both observable-field
                // branches below need it.
                if (item != null) {
                    // read item.mediaPicker
                    itemMediaPicker = item.getMediaPicker();
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (itemMediaPicker != null) {
                            // read item.mediaPicker.localImageUri
                            itemMediaPickerLocalImageUriField = itemMediaPicker.getLocalImageUri();
                        }
                        // Registering a null field drops any earlier observation in slot 0. A
                        // non-null field is observed so that its changes set bit 0x1.
                        updateRegistration(0, itemMediaPickerLocalImageUriField);


                        if (itemMediaPickerLocalImageUriField != null) {
                            // read item.mediaPicker.localImageUri.get()
                            itemMediaPickerLocalImageUriFieldGet = itemMediaPickerLocalImageUriField.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (itemMediaPicker != null) {
                            // read item.mediaPicker.imageUrl
                            itemMediaPickerImageUrlField = itemMediaPicker.getImageUrl();
                        }
                        // Slot 1 does the same for the image URL, and its changes set bit 0x2.
                        updateRegistration(1, itemMediaPickerImageUrlField);


                        if (itemMediaPickerImageUrlField != null) {
                            // read item.mediaPicker.imageUrl.get()
                            itemMediaPickerImageUrlFieldGet = itemMediaPickerImageUrlField.get();
                        }


                        if (item != null) {
                            // read item.addImageIcon
                            itemAddImageIcon = item.getAddImageIcon();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Tint lists are applied only on API 21 or later; on older versions the button keeps
            // its default tint.
            if (getBuildSdkInt() >= 21) {

                this.floatingActionButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tableStyleThemeColor));
                this.floatingActionButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemFloatingButtonIconColor));
            }
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.floatingActionButton, itemOnClickAndroidViewViewOnClickListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.floatingActionButton, itemFloatingButtonIcon, null);
            // A null item, style or table leaves the colors at 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemStyleTextBackgroundColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The add-image icon is passed along with the URL, so it is available when there is no
            // URL.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.imageView, itemMediaPickerImageUrlFieldGet, itemAddImageIcon, null, null, null, false, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This binding runs on its own mask (0xd), so a local URI change does not re-request
            // the URL binding.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindLocalSrc(this.imageView, itemMediaPickerLocalImageUriFieldGet, null, null);
        }
    }
    /**
     * Forwards clicks to the item it was last given. onClick assumes setValue received a non-null
     * item, which holds because a null item produces a null listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.engine.table.row.ProfilePictureTableItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.ProfilePictureTableItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * All ones at construction, so a binding is pending until executeBindings first runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.mediaPicker.localImageUri
        flag 1 (0x2L): item.mediaPicker.imageUrl
        flag 2 (0x4L): item
        flag 3 (0x8L): full invalidate
    flag mapping end*/
}
