/*
 * Binds a basic profile cell item and its style to a row holding an avatar, a name label and a
 * body label. Setters mark bit 0x1 (item) or 0x2 (style), invalidateAll sets 0x4, and
 * executeBindings applies each group of views only when its mask matches. Text, body visibility
 * and the row click come from the item. Text styles and background color come from the style,
 * while the avatar needs both: the profile picture from the item and the default image from the
 * style. Nothing is observed, so changes inside the item appear only after setItem is called
 * again.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellBasicProfileBindingImpl extends CellBasicProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created on first bind and then reused. Each bind only swaps the item it forwards clicks to.
     */
    @Nullable
    private OnClickListenerImpl itemOnClickListener;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CellBasicProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: profileRow at 0, circularImageView at 1, nameLabel at 2 and
        // bodyLabel at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellBasicProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observable field slots, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.renmetix.androidcore.android.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.bodyLabel.setTag(null);
        this.circularImageView.setTag(null);
        this.nameLabel.setTag(null);
        this.profileRow.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass binds text, style and image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in every mask used below (0x5, 0x6, 0x7), so a full invalidation reruns
                // all bindings.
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
        // Ids 1 and 6 map to item and style; other ids return false.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.peoplefinder.BasicProfileCellItem) variable);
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
    public void setItem(@Nullable com.renmetix.androidcore.grid.peoplefinder.BasicProfileCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so a field change never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter called during binding leaves its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemBody = null;
        int styleTextBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.LocalImageResource styleDefaultAvatarImage = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleTitleTextStyle = null;
        boolean itemBodyJavaLangObjectNull = false;
        java.lang.String itemDisplayNameNameLabelSetTextAndroidStringItemDisplayName = null;
        java.lang.String itemProfileContextProfilePicture = null;
        com.renmetix.androidcore.engine.database.models.BasicProfile itemProfileContextProfile = null;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        com.renmetix.androidcore.grid.peoplefinder.BasicProfileCellItem item = mItem;
        com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle style = mStyle;
        com.renmetix.androidcore.engine.context.BasicProfileContext itemProfileContext = null;

        // 0x7 covers any change.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is item or invalidate: only then are body, name and click listener re-read.
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.body
                    itemBody = item.getBody();
                    // read item.displayName
                    itemDisplayNameNameLabelSetTextAndroidStringItemDisplayName = item.getDisplayName();
                    // read item::onClick
                    if (this.itemOnClickListener == null) {
                        this.itemOnClickListener = new OnClickListenerImpl();
                    }
                    // Inside the non-null check, setValue always returns the listener. With a null
                    // item, the local stays null and bindOnClick receives null.
                    itemOnClickAndroidViewViewOnClickListener = this.itemOnClickListener.setValue(item);
                }


                // read item.body != null
                itemBodyJavaLangObjectNull = (itemBody) != null;
            }


            // Read for both item and style changes, because the avatar binding below needs the
            // picture and the default image together.
            if (item != null) {
                // read item.profileContext
                itemProfileContext = item.getProfileContext();
            }
            if (style != null) {
                // read style.defaultAvatarImage
                styleDefaultAvatarImage = style.getDefaultAvatarImage();
            }
            if (itemProfileContext != null) {
                // read item.profileContext.profile
                itemProfileContextProfile = itemProfileContext.getProfile();
            }
            // Each step of the item, profileContext, profile and picture chain is null-checked, so
            // a break anywhere leaves the picture null.
            if (itemProfileContextProfile != null) {
                // read item.profileContext.profile.picture
                itemProfileContextProfilePicture = itemProfileContextProfile.getPicture();
            }
            // 0x6 is style or invalidate.
            if ((dirtyFlags & 0x6L) != 0) {

                if (style != null) {
                    // read style.bodyTextStyle
                    styleBodyTextStyle = style.getBodyTextStyle();
                    // read style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                    // read style.textBackgroundColor
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                }
            }
        }

        // Example: after only setStyle, flags are 0x2, and 0x2 & 0x5 = 0, so the text and click
        // bindings are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bodyLabel, itemBodyJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyLabel, itemBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, itemDisplayNameNameLabelSetTextAndroidStringItemDisplayName);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.profileRow, itemOnClickAndroidViewViewOnClickListener);
        }
        // Style values keep their defaults when style is null: null text styles and color 0.
        if ((dirtyFlags & 0x6L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.bodyLabel, styleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.nameLabel, styleTitleTextStyle);
            // The color int becomes a drawable for the row background. With no style, color 0 is
            // fully transparent in ARGB.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.profileRow, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
        }
        // Any change reaches this block. Example: flags 0x1 (item only) give 0x1 & 0x7 = 0x1, so
        // the avatar is rebound with the new picture and the current default image.
        if ((dirtyFlags & 0x7L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.circularImageView, itemProfileContextProfilePicture, styleDefaultAvatarImage, null, null, null, false, false);
        }
    }
    /**
     * Forwards a row click to the bound item's onClick. One instance serves every rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.peoplefinder.BasicProfileCellItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.peoplefinder.BasicProfileCellItem value) {
            this.value = value;
            // Returns null for a null item, so no listener is installed that would call onClick on
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the item most recently passed to setValue.
            this.value.onClick(arg0);
        }
    }
}
