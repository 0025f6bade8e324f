/*
 * Fills the views of a birthday profile cell from a BirthdayProfileCellItem and a
 * ProfileCellStyle, and reacts to two LiveData values on the item. A setter, a LiveData change or
 * invalidateAll each sets bits in one dirty-flag mask and requests a rebind. executeBindings then
 * takes that mask and resets it under the object's lock, so a change that arrives during binding
 * triggers another pass. It reads only the values whose flags are set and applies only the view
 * updates that depend on them. The flag meanings are listed at the end of the class.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.grid.birthdays.BirthdayProfileCellItem;
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle;

public class CellBirthdayProfileBindingImpl extends CellBirthdayProfileBinding  {

    /**
     * Both tables are null because this layout includes no other layouts and has no extra id-only
     * views to look up.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // variables
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public CellBirthdayProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array; indexes 0 to 7 are the tagged views that the private
        // constructor casts and hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellBirthdayProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the LiveData slots 0 (showCheckMark) and 1
        // (isFirstOfSectionLiveData) used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.renmetix.androidcore.android.CircularImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view, so those tags no longer sit on
        // the views.
        this.bodyLabel.setTag(null);
        this.checkMarkimageView.setTag(null);
        this.circularImageView.setTag(null);
        this.headerView.setTag(null);
        // Index 3 has no public field; it is the container that receives the item's click
        // listener.
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.nameLabel.setTag(null);
        this.profileRow.setTag(null);
        this.sectionDateSpanLabelView.setTag(null);
        // Links the binding to its root view, so a later bind on the same view can find this
        // binding instead of mapping the views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than adds to, any pending bits. Every mask in executeBindings
                // includes 0x10, so the next pass reads all values and updates every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still unconsumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1 and 6 match the ids that setItem and setStyle pass to notifyPropertyChanged. Any other
     * id leaves both variables untouched and returns false. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.birthdays.BirthdayProfileCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which appears in the masks 0x14, 0x15, 0x16 and 0x1c. As a result the texts,
     * click listener, check mark, avatar and header are all refreshed, but the style-only updates
     * are not.
     */
    public void setItem(@Nullable BirthdayProfileCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which appears only in the masks 0x18 and 0x1c. It therefore re-applies
     * colours, text styles and the check-mark icon, and rebinds the avatar because the default
     * image comes from the style.
     */
    public void setStyle(@Nullable ProfileCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Runs when a registered LiveData changes. Returning true tells the base class to schedule a
     * rebind; slots without a handler return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemShowCheckMark((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemIsFirstOfSectionLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a change of the whole value. Bit 0x1 reaches only the mask 0x15, so a new
     * value rebinds nothing but the check mark's visibility.
     */
    private boolean onChangeItemShowCheckMark(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowCheckMark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the mask 0x16, so a change re-evaluates just the header's visibility.
     */
    private boolean onChangeItemIsFirstOfSectionLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsFirstOfSectionLiveData, int fieldId) {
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
        java.lang.String itemSectionLabel = null;
        int styleTextBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.Icon styleCheckMarkIcon = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        int styleThemeColor = 0;
        boolean itemIsFirstOfSection = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsFirstOfSectionLiveData = null;
        java.lang.Boolean itemIsFirstOfSectionLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemShowCheckMark = null;
        java.lang.Boolean itemShowCheckMarkGetValue = null;
        boolean showCheckMark = false;
        com.renmetix.androidcore.engine.styling.LocalImageResource styleDefaultAvatarImage = null;
        boolean itemShowSections = false;
        java.lang.String itemBody = null;
        java.lang.String itemDisplayName = null;
        java.lang.String itemProfilePicture = null;
        com.renmetix.androidcore.engine.database.entity.Profile itemProfile = null;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        com.renmetix.androidcore.grid.birthdays.BirthdayProfileCellItem item = mItem;
        int styleBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle styleHeaderTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleTitleTextStyle = null;
        com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle style = mStyle;

        // 0x1f covers all five input bits, so item values are read only when at least one input
        // changed.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {

                if (item != null) {
                    // read item.body
                    itemBody = item.getBody();
                    // read item::onClick
                    if (mItemOnClickAndroidViewViewOnClickListener == null) {
                        mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    itemOnClickAndroidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                    // read item.sectionLabel
                    itemSectionLabel = item.getSectionLabel();
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (item != null) {
                    // read item.showCheckMark
                    itemShowCheckMark = item.getShowCheckMark();
                }
                // Moves observation from the previous LiveData to the current item's LiveData, or
                // drops it when the item or its LiveData is null.
                updateLiveDataRegistration(0, itemShowCheckMark);

                if (itemShowCheckMark != null) {
                    // read item.showCheckMark.getValue()
                    itemShowCheckMarkGetValue = itemShowCheckMark.getValue();
                }
                // safeUnbox turns a null Boolean into false, so the check mark is hidden until the
                // LiveData holds true.
                showCheckMark = androidx.databinding.ViewDataBinding.safeUnbox(itemShowCheckMarkGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (item != null) {
                    // read item.profile
                    itemProfile = item.getProfile();
                }

                if (itemProfile != null) {
                    // read item.profile.getPicture()
                    itemProfilePicture = itemProfile.getPicture();
                }
            }
            // For example, with item set and showSections true, the local mask gains 0x40 and the
            // LiveData block below runs. With showSections false it gains 0x20 instead, so
            // itemIsFirstOfSection stays false and the header is hidden.
            if ((dirtyFlags & 0x16L) != 0) {

                if (item != null) {
                    // read item.showSections
                    itemShowSections = item.getShowSections();
                }
                if(itemShowSections) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The picture needs both item and style, so this block runs for either change. Within it,
        // the other style values are read only under 0x18.
        if ((dirtyFlags & 0x1cL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                if (style != null) {
                    // read style.textBackgroundColor
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                    // read style.bodyTextStyle
                    styleBodyTextStyle = style.getBodyTextStyle();
                    // read style.checkMarkIcon
                    styleCheckMarkIcon = style.getCheckMarkIcon();
                    // read style.headerTextStyle
                    styleHeaderTextStyle = style.getHeaderTextStyle();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.themeColor
                    styleThemeColor = style.getThemeColor();
                    // read style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                }
            }

                if (style != null) {
                    // read style.defaultAvatarImage
                    styleDefaultAvatarImage = style.getDefaultAvatarImage();
                }
        }
        // The isFirstOfSection LiveData is read and registered only when sections are shown.
        if ((dirtyFlags & 0x40L) != 0) {

                if (item != null) {
                    // read item.isFirstOfSectionLiveData
                    itemIsFirstOfSectionLiveData = item.isFirstOfSectionLiveData();
                }
            updateLiveDataRegistration(1, itemIsFirstOfSectionLiveData);

                if (itemIsFirstOfSectionLiveData != null) {
                    // read item.isFirstOfSectionLiveData.getValue()
                    itemIsFirstOfSectionLiveDataGetValue = itemIsFirstOfSectionLiveData.getValue();
                }
            // A null LiveData or a null value counts as not first of section.
            itemIsFirstOfSection = androidx.databinding.ViewDataBinding.safeUnbox(itemIsFirstOfSectionLiveDataGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

                    // the header only shows when sections are shown
                    itemIsFirstOfSection = itemIsFirstOfSection && itemShowSections;
        }

        // Text and click updates depend only on the item, so a style-only change skips them.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyLabel, itemBody);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView3, itemOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, itemDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionDateSpanLabelView, itemSectionLabel);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.bodyLabel, styleBodyTextStyle);
            // The theme colour is boxed to Integer to match the parameter type of bindBackground.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.checkMarkimageView, styleCheckMarkIcon, null, (java.lang.Integer)styleThemeColor);
            // Converters.convertColorToDrawable wraps the int colour in a ColorDrawable before it
            // is used as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerView, androidx.databinding.adapters.Converters.convertColorToDrawable(styleBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.nameLabel, styleTitleTextStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.profileRow, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.sectionDateSpanLabelView, styleHeaderTextStyle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.checkMarkimageView, showCheckMark);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes the item's picture together with the style's default avatar image, so either
            // can be null here when item or style has not been set.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.circularImageView, itemProfilePicture, styleDefaultAvatarImage, null, null, null, false, false);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.headerView, itemIsFirstOfSection);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holds the item that the last setValue call received; clicks are forwarded to that item.
         */
        private com.renmetix.androidcore.grid.birthdays.BirthdayProfileCellItem value;
        /**
         * Returns null for a null item, so a view bound to that result has no listener and onClick
         * never runs with a null value.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.birthdays.BirthdayProfileCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the item.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.showCheckMark
        flag 1 (0x2L): item.isFirstOfSectionLiveData
        flag 2 (0x4L): item
        flag 3 (0x8L): style
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): item.showSections is false
        flag 6 (0x40L): item.showSections is true
    flag mapping end*/
}
