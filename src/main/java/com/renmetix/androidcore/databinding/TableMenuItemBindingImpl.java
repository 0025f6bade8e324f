/*
 * Binds a MenuTableItem to the menu row: the title text, an optional subtitle, an icon tinted with
 * the table's theme colour, the background colour and text styles from item.table.style, and a
 * click handler on the root. Only item.title is observed, in slot 0; setItem and invalidateAll set
 * their own bits in mDirtyFlags. executeBindings takes and clears the bits under the lock. It
 * refreshes everything on a new item or a full refresh, and on a title change alone it only resets
 * the title text.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.MenuTableItem;

public class TableMenuItemBindingImpl extends TableMenuItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // linearLayout2 carries a view id, so mapBindings places it at index 4 of the bindings
        // array by that id rather than by tag, which is why the constructor does not clear its
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the title view; its text style comes from rowBodyTextStyle.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * This is the subtitle view; bindShow is given whether item.subtitle is non-null.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    // long is large enough to support the number of properties our variable can track
    private long mDirtyFlags = -1L;

    public TableMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings holds the root at 0, the icon at 1, the title and subtitle views at 2 and 3,
        // and linearLayout2 at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TableMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable slot is used for item.title.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside both masks tested in executeBindings
                // (0x7 and 0x6), so every view is rewritten.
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
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.MenuTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MenuTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is the item bit and lies inside both masks, so a new item re-reads the title,
            // subtitle, icon, style and click target.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        // Only fieldId 0, which the field reports when its value is set, marks bit 0x1; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Copying and zeroing the flags under the lock means any change that arrives during
            // binding sets new bits for another pass.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String itemTitleGet = null;
        java.lang.String itemSubtitle = null;
        int ItemTableStyleTextBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.LocalImageResource itemIcon = null;
        com.renmetix.androidcore.engine.styling.TextStyle titleTextStyleItemTableStyleOrNull = null;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        boolean itemSubtitleNull = false;
        com.renmetix.androidcore.engine.table.row.MenuTableItem item = mItem;
        com.renmetix.androidcore.engine.styling.TextStyle metaTextStyleItemTableStyleOrNull = null;
        com.renmetix.androidcore.engine.table.Table itemTable = null;
        com.renmetix.androidcore.engine.table.TableStyle itemTableStyle = null;
        int ItemTableStyleThemeColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // This inner test repeats the outer 0x7 mask, so the title is re-read whenever any bit
            // is set.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    // Re-registers slot 0 on the current title field, or drops the registration
                    // when item is null, so an old title no longer marks this binding dirty.
                    updateRegistration(0, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
            // Mask 0x6 means the item bit or the full-refresh bit; subtitle, icon, table style and
            // click target are plain reads that a title change alone does not refresh.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.subtitle
                        itemSubtitle = item.getSubtitle();
                        // read item.icon
                        itemIcon = item.getIcon();
                        // read item.table
                        itemTable = item.getTable();
                        // read item::onClick
                        itemOnClickAndroidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener;
                        if (itemOnClickAndroidViewViewOnClickListener == null) {
                            itemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            mItemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener;
                        }
                        // setValue returns this for a non-null item; with a null item this block
                        // is skipped and the listener stays null, so bindOnClick receives null.
                        itemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener.setValue(item);
                    }


                    // read (item.subtitle) != (null)
                    itemSubtitleNull = (itemSubtitle) != (null);


                    if (itemTable != null) {
                        // read item.table.style
                        itemTableStyle = itemTable.getStyle();
                    }


                    // With no item, table or style, both colours stay 0 and both text styles stay
                    // null, and these defaults are still applied below.
                    if (itemTableStyle != null) {
                        // read item.table.style.themeColor
                        ItemTableStyleThemeColor = itemTableStyle.getThemeColor();
                        // read item.table.style.textBackgroundColor
                        ItemTableStyleTextBackgroundColor = itemTableStyle.getTextBackgroundColor();
                        // read item.table.style.rowBodyTextStyle
                        titleTextStyleItemTableStyleOrNull = itemTableStyle.getRowBodyTextStyle();
                        // read item.table.style.metaTextStyle
                        metaTextStyleItemTableStyleOrNull = itemTableStyle.getMetaTextStyle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                // The icon tint from the theme colour is applied only on API 21 or higher; the
                // other calls in this block run on every level.
                this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ItemTableStyleThemeColor));
            }
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.iconView, itemIcon, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(ItemTableStyleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView0, itemOnClickAndroidViewViewOnClickListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView2, titleTextStyleItemTableStyleOrNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSubtitle);
            // itemSubtitleNull holds item.subtitle != null, so bindShow receives true only when a
            // subtitle exists.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView3, itemSubtitleNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView3, metaTextStyleItemTableStyleOrNull);
        }
        // For example, setting item.title sets only 0x1, so just this block runs: the title text
        // changes while the icon, subtitle, colours and click handler stay as bound.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.engine.table.row.MenuTableItem value;
        /**
         * Returns null for a null item so that no listener without a target is attached; otherwise
         * the same instance is reused across rebinds.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.MenuTableItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
