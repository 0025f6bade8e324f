/*
 * Binds a profile list row (section letter, circular avatar, name, body text and check mark) to a
 * ProfileCellItem and a ProfileCellStyle. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the values whose bits are set, and pushes them into the views through the
 * DataBindingPropertiesKt adapters. Two LiveData values of the item, the check-mark flag and the
 * first-of-section flag, are observed through local field slots 0 and 1. A change to either
 * refreshes only the views that depend on it.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellProfileBindingImpl extends CellProfileBinding {

    /**
     * Both lookup tables stay null: there are no included layouts and no id-only views, so
     * mapBindings locates the six views by their binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private OnClickListenerImpl mItemClickListener;

    public CellProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the inflated layout, and the private constructor
        // below casts each slot to its view type; index 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots: slot 0 for item.showCheckMark and slot 1
        // for item.isFirstOfSectionLiveData, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.renmetix.androidcore.android.CircularImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find the views, and setRootTag
        // then ties this binding to the root view.
        this.bodyLabel.setTag(null);
        this.checkMarkimageView.setTag(null);
        this.circularImageView.setTag(null);
        this.nameLabel.setTag(null);
        this.profileRow.setTag(null);
        this.sectionLetterLabelView.setTag(null);
        setRootTag(root);
        // Field initialisers run after super returns, so mDirtyFlags holds all ones at this point;
        // invalidateAll narrows it to 0x10, a bit contained in every item and style mask of
        // executeBindings, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 alone already passes every item and
                // style mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a LiveData callback, means executeBindings
            // has not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 1 or 6 changes nothing and returns false, which tells the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // variable ids: 1 = item, 6 = style
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 passes the 0x14, 0x15, 0x16 and 0x1c masks, so a new item rereads its
            // strings, listener, both LiveData values, profile picture and showSections, but not
            // the style's text styles and colours.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x8 passes only the 0x18 and 0x1c masks, so a style change never rereads item
            // text or LiveData; it does reread item.profile because the avatar call needs both the
            // picture and the default image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration; returning true
        // lets the base class schedule a rebind, false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemShowCheckMark((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemIsFirstOfSectionLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemShowCheckMark(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowCheckMark, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 passes only the 0x15 and 0x1f masks, so a check-mark change rereads
                    // that LiveData and updates the check mark's visibility alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsFirstOfSectionLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsFirstOfSectionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls inside mask 0x16, which rereads showSections and recomputes
                    // whether the section letter is shown.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use, so a bit set by another thread
        // during binding survives in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBody = null;
        com.renmetix.androidcore.engine.database.entity.Profile itemProfile = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemShowCheckMark = null;
        java.lang.Boolean sectionAndShowSectionItemIsFirstOfSectionLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsFirstOfSectionLiveData = null;
        OnClickListenerImpl itemClickListener = null;
        boolean sectionAndShowSectionItemIsFirstOfSection = false;
        com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem item = mItem;
        java.lang.String itemSectionLabel = null;
        int buttonContentPaddingMarginStart = 0;
        java.lang.String itemDisplayName = null;
        boolean wideMarginStart = false;
        boolean sectionAndShowSection = false;
        com.renmetix.androidcore.engine.styling.LocalImageResource styleDefaultAvatarImage = null;
        com.renmetix.androidcore.engine.styling.Icon styleCheckMarkIcon = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        int styleTextBackgroundColor = 0;
        int styleThemeColor = 0;
        boolean isSectionAndShowSection = false;
        boolean itemShowCheckMarkGetValue = false;
        java.lang.Boolean itemShowCheckMarkValue = null;
        boolean bodyStartTitle = false;
        com.renmetix.androidcore.engine.styling.TextStyle styleHeaderTextStyle = null;
        com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle style = mStyle;
        com.renmetix.androidcore.engine.styling.TextStyle styleTitleTextStyle = null;
        java.lang.String itemProfilePicture = null;

        // 0x1f covers the two LiveData bits, the item, the style and the full-invalidate bit; a
        // style-only change still enters because the avatar block under 0x1c reads item.profile.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x14L) != 0) {
                    // With a null item the strings and the listener stay null, so the labels get
                    // null text, bindOnClick gets no listener and bodyStartTitle is false.
                    if (item != null) {
                        // read item.body
                        itemBody = item.getBody();
                        // read item::onClick
                        itemClickListener = (((mItemClickListener == null) ? (mItemClickListener = new OnClickListenerImpl()) : mItemClickListener).setValue(item));
                        // read item.sectionLabel
                        itemSectionLabel = item.getSectionLabel();
                        // read item.displayName
                        itemDisplayName = item.getDisplayName();
                    }


                    // read item.body != null
                    bodyStartTitle = (itemBody) != (null);
            }
            if ((dirtyFlags & 0x15L) != 0) {


                    if (item != null) {
                        // read item.showCheckMark
                        itemShowCheckMark = item.getShowCheckMark();
                    }
                    // Registering on every pass, null included, moves slot 0's observer to the
                    // current item's LiveData and detaches it from a previous item's.
                    updateLiveDataRegistration(0, itemShowCheckMark);


                    if (itemShowCheckMark != null) {
                        // read item.showCheckMark.getValue()
                        itemShowCheckMarkValue = itemShowCheckMark.getValue();
                    }


                    // read safeUnbox(item.showCheckMark.getValue())
                    itemShowCheckMarkGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemShowCheckMarkValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (item != null) {
                        // read item.profile
                        itemProfile = item.getProfile();
                    }


                    if (itemProfile != null) {
                        // read item.profile.picture
                        itemProfilePicture = itemProfile.getPicture();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {


                    if (item != null) {
                        // read item.showSections
                        sectionAndShowSection = item.getShowSections();
                    }


                    if ((dirtyFlags & 0x16L) != 0) {
                        if (sectionAndShowSection) {
                                // Bit 0x40 is set only in the local copy; it is what makes the
                                // later block read and observe isFirstOfSectionLiveData, and with
                                // showSections false that block is skipped.
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if ((dirtyFlags & 0x14L) != 0) {
                        // read item.showSections
                        wideMarginStart = (sectionAndShowSection) ? (true) : (false);
                        if ((dirtyFlags & 0x14L) != 0) {
                            if (wideMarginStart) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read item.showSections ? 48 : 16
                        buttonContentPaddingMarginStart = (wideMarginStart) ? (48) : (16);
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {


                if (style != null) {
                    // read style.bodyTextStyle
                    styleBodyTextStyle = style.getBodyTextStyle();
                    // read style.textBackgroundColor
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                    // read style.checkMarkIcon
                    styleCheckMarkIcon = style.getCheckMarkIcon();
                    // read style.headerTextStyle
                    styleHeaderTextStyle = style.getHeaderTextStyle();
                    // read style.themeColor
                    styleThemeColor = style.getThemeColor();
                    // read style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (style != null) {
                    // read style.defaultAvatarImage
                    styleDefaultAvatarImage = style.getDefaultAvatarImage();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if (item != null) {
                    // read item.isFirstOfSectionLiveData
                    itemIsFirstOfSectionLiveData = item.isFirstOfSectionLiveData();
                }
                // Slot 1 follows the current item's first-of-section LiveData, and its changes
                // come back as bit 0x2 through onChangeItemIsFirstOfSectionLiveData.
                updateLiveDataRegistration(1, itemIsFirstOfSectionLiveData);


                if (itemIsFirstOfSectionLiveData != null) {
                    // read item.isFirstOfSectionLiveData.getValue()
                    sectionAndShowSectionItemIsFirstOfSectionLiveData = itemIsFirstOfSectionLiveData.getValue();
                }


                // read safeUnbox(item.isFirstOfSectionLiveData.getValue())
                sectionAndShowSectionItemIsFirstOfSection = androidx.databinding.ViewDataBinding.safeUnbox(sectionAndShowSectionItemIsFirstOfSectionLiveData);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                // read isSectionAndShowSection
                isSectionAndShowSection = (sectionAndShowSectionItemIsFirstOfSection) ? (sectionAndShowSection) : (false);
        }
        // All view writes follow the reads and use the same masks, so each view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyLabel, itemBody);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bodyLabel, bodyStartTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindMarginStart(this.circularImageView, buttonContentPaddingMarginStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, itemDisplayName);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.profileRow, itemClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionLetterLabelView, itemSectionLabel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.bodyLabel, styleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.checkMarkimageView, styleCheckMarkIcon, null, styleThemeColor);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.nameLabel, styleTitleTextStyle);
            // The style's background colour int is converted to a drawable and set on the whole
            // row.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.profileRow, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.sectionLetterLabelView, styleHeaderTextStyle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.checkMarkimageView, itemShowCheckMarkGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs on either the item bit or the style bit because it combines the item's picture
            // with the style's default avatar; the remaining arguments are fixed.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.circularImageView, itemProfilePicture, styleDefaultAvatarImage, null, null, null, false, false);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.sectionLetterLabelView, isSectionAndShowSection);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The single listener's current target, replaced by setValue on each pass that rebinds the
         * item.
         */
        private com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem value) {
            this.value = value;
            // Returns null for a null item, so the result can be handed straight to bindOnClick as
            // no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the item; executeBindings only hands this listener out
            // after setValue with a non-null item.
            this.value.onClick(arg0);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.showCheckMark
        flag 1 (0x2L): item.isFirstOfSectionLiveData
        flag 2 (0x4L): item
        flag 3 (0x8L): style
        flag 4 (0x10L): null
        flag 5 (0x20L): item.showSections == false
        flag 6 (0x40L): item.showSections == true
        flag 7 (0x80L): item.showSections ? 48 : 16 == false
        flag 8 (0x100L): item.showSections ? 48 : 16 == true
    flag mapping end*/
}
